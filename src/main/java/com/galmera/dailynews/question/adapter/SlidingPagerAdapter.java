/*
 * A base pager adapter that wraps each page fragment in an ItemObject holding the fragment and the
 * data it was made for. After notifyDataSetChanged, each page can then be moved or dropped
 * according to where its data now sits. instantiateItem records the wrapper by position and
 * registers the page as a ScrollTabListener. The other overrides unwrap the fragment before
 * delegating to FragmentStatePagerAdapter. Subclasses supply the position-to-data mapping, its
 * inverse and an equality test.
 */
package com.galmera.dailynews.question.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galmera.dailynews.question.listener.ScrollTabListener;

import java.util.ArrayList;
import java.util.List;

public
abstract class SlidingPagerAdapter <T> extends FragmentStatePagerAdapter{
    private List<ItemObject> mCurrentItems = new ArrayList<>();
    private SparseArrayCompat<ScrollTabListener> mScrollTabHolders = new SparseArrayCompat<>();

    public SlidingPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pads the list with nulls so that set(position) is in range; for example, size 1 and
        // position 3 adds three nulls.
        while (mCurrentItems.size() <= position){
            mCurrentItems.add(null);
        }
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        ItemObject object = new ItemObject(fragment,getItemData(position));
        // Every page fragment must implement ScrollTabListener, or this cast throws.
        mScrollTabHolders.put(position, (ScrollTabListener) fragment);
        mCurrentItems.set(position,object);
        // The wrapper, not the fragment, is the key object the pager keeps, so every override that
        // receives an object casts it to ItemObject.
        return object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clears the slot so that getItemPosition no longer finds this wrapper in the list.
        mCurrentItems.set(position,null);
        ItemObject itemObject = (ItemObject) object;
        super.destroyItem(container, position, itemObject.fragment);
    }

    @Override
    public int getItemPosition(Object object) {
        int result = PagerAdapter.POSITION_UNCHANGED;
        ItemObject itemObject = (ItemObject) object;
        // A wrapper not found in the list stays POSITION_UNCHANGED. If the data now at its slot
        // differs, the page moves to its data's new index, or is dropped when that data is gone.
        // For example, when titles [A, B] become [B], A's page gets -1 and so POSITION_NONE, and
        // B's page at slot 1 now reads null there and moves to 0.
        if (mCurrentItems.contains(itemObject)){
            T data = itemObject.t;
            if (!equals(data,getItemData(mCurrentItems.indexOf(itemObject)))){
                result = getDataPosition(data);
                if (result < 0){
                    result = PagerAdapter.POSITION_NONE;
                }
            }
        }
        return result;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        ItemObject itemObject = (ItemObject) object;
        super.setPrimaryItem(container, position, itemObject.fragment);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        ItemObject itemObject = (ItemObject) object;
        return super.isViewFromObject(view, itemObject.fragment);
    }

    public SparseArrayCompat<ScrollTabListener> getScrollTabHolders() {
        return mScrollTabHolders;
    }

    public abstract T getItemData(int position);

    public abstract int getDataPosition(T data);

    public abstract boolean equals(T data1,T data2);

    public class ItemObject {
        public Fragment fragment;
        public T t;

        public ItemObject(Fragment fragment, T t) {
            this.fragment = fragment;
            this.t = t;
        }
    }
}
