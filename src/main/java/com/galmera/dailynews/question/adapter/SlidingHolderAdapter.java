/*
 * Supplies AnswerDetailsFragment pages, one per title, plus the data callbacks that
 * SlidingPagerAdapter uses to track each page by its title. Each page is built from its position,
 * the height given to the constructor, and the answer and check flag as they stand when getItem
 * runs. So setAnswer and setCheck must be called before a page is created if they are to affect
 * it.
 */
package com.galmera.dailynews.question.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.galmera.dailynews.question.fragment.AnswerDetailsFragment;

import java.util.List;

public class SlidingHolderAdapter extends SlidingPagerAdapter<String> {

    private List<String> mTitles;
    private String answer;
    boolean isCheck;
    private int height;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public SlidingHolderAdapter(FragmentManager fragmentManager, List<String> titles, int height) {
        super(fragmentManager);
        mTitles = titles;
        this.height = height;
    }

    @Override
    public String getItemData(int position) {
        // A position past the list gives null; for example, position 3 with two titles.
        return mTitles.size() > position ? mTitles.get(position) : null;
    }

    @Override
    public int getDataPosition(String data) {
        // A title that is no longer present gives -1, which the base class turns into
        // POSITION_NONE.
        return mTitles.indexOf(data);
    }

    @Override
    public boolean equals(String data1, String data2) {
        // TextUtils.equals counts two nulls as equal.
        return TextUtils.equals(data1, data2);
    }

    @Override
    public Fragment getItem(int position) {
        return AnswerDetailsFragment.newInstance(position,height, answer, isCheck);
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }
}
