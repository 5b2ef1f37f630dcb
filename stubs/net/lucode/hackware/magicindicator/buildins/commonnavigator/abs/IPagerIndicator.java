// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator): the mark under the
// selected title; it follows the pager between the titles' bounds.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * onPositionDataProvide takes Rect bounds here, where MagicIndicator passes PositionData objects.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the navigator's content coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
