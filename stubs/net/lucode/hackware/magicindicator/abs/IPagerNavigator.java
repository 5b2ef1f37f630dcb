// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator): what MagicIndicator hands the pager's events to.
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's detach and data-change calls.
 */
public interface IPagerNavigator {

    /** The navigator was put into the indicator: build its views. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
