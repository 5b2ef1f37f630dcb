/*
 * Builds one centred, black TextView per string for a ViewPager, using each string as both the
 * page content and its title. getItemPosition finds a page's index again by its text. After the
 * list changes and notifyDataSetChanged runs, pages whose text is still present are kept, and the
 * others are removed.
 */
package com.galmera.dailynews.video.adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class RadioMenuPagerAdapter extends PagerAdapter{
    private List<String> mDataList;

    public RadioMenuPagerAdapter(List<String> list) {
        mDataList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(mDataList.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        // The size is in scaled pixels (sp), so it follows the user's font-size setting.
        textView.setTextSize(24);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        String text = ((TextView) object).getText().toString();
        // With duplicate strings, indexOf returns the first match, so every page with that text
        // maps to the same index.
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            return index;
        }

        // the page's text is no longer in the list
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
