/*
 * Lays out every emoticon group's pages one after another as a single pager sequence and builds
 * each page as a GridView of text cells. A global page position is mapped back to its group by
 * walking mPageSetEntityList and subtracting each group's getPageCount(), so getCount, getPageSet
 * and getPageSetStartPosition all depend on the same list order. Every page gets a trailing null
 * item that acts as the delete key. Clicks go to the listener with a flag that tells the delete
 * key apart from an emoticon. add does not call notifyDataSetChanged.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.adpater;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.galmera.dailynews.im.jiguang.chat.model.Constants;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.EmoticonEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.PageSetEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import com.sj.emoji.EmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情键盘的翻页适配器：所有表情组的所有页依次排开，每页是一个表情网格
 */
public class PageSetAdapter extends PagerAdapter {

    /**
     * Groups in display order; this order defines the global page positions. getPageSetEntityList
     * hands out this same list, not a copy.
     */
    private final ArrayList<PageSetEntity> mPageSetEntityList = new ArrayList<>();
    private EmoticonClickListener mClickListener;

    public void setEmoticonClickListener(EmoticonClickListener listener) {
        this.mClickListener = listener;
    }

    public ArrayList<PageSetEntity> getPageSetEntityList() {
        return mPageSetEntityList;
    }

    public void add(PageSetEntity pageSetEntity) {
        mPageSetEntityList.add(pageSetEntity);
    }

    /** 表情组第一页在全部页中的位置 */
    public int getPageSetStartPosition(PageSetEntity pageSetEntity) {
        // Sums the page counts of the groups before the match, e.g. groups of 3 and 2 pages put
        // the second group's start at 3. Matching is by identity, and an unknown group yields 0.
        int count = 0;
        for (PageSetEntity entity : mPageSetEntityList) {
            if (entity == pageSetEntity) {
                return count;
            }
            count += entity.getPageCount();
        }
        return 0;
    }

    /** 第 position 页所属的表情组 */
    public PageSetEntity getPageSet(int position) {
        // Subtracts each group's page count until the position falls inside one, e.g. with groups
        // of 3 and 2 pages, position 4 passes the first (4 - 3 = 1) and lands on local page 1 of
        // the second; past the last page it returns null.
        for (PageSetEntity entity : mPageSetEntityList) {
            if (position < entity.getPageCount()) {
                return entity;
            }
            position -= entity.getPageCount();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity entity : mPageSetEntityList) {
            count += entity.getPageCount();
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the
        // match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageSetEntity set = getPageSet(position);
        // Local page index is the global position minus the group's start. The page is copied into
        // a new list because getPage returns a subList view, and adding the delete slot to it
        // would change the group's own list.
        final List<Object> items = new ArrayList<>(set.getPage(position - getPageSetStartPosition(set)));
        items.add(null); // 删除键
        GridView gridView = new GridView(container.getContext());
        // Column count is the group's row value, matching how PageSetEntity sizes a page as line *
        // row.
        gridView.setNumColumns(set.getRow());
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int i) {
                return items.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // Recycled TextViews are reused, so every property is set again below rather than
                // only on creation.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(24);
                tv.setPadding(0, 12, 0, 12);
                Object item = items.get(i);
                // The null slot appended above is the delete key and is drawn in gray.
                if (item == null) {
                    tv.setText("\u232B");
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setText(textOf(item));
                    tv.setTextColor(Color.BLACK);
                }
                return tv;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // With no listener set, taps are ignored.
                if (mClickListener == null) {
                    return;
                }
                Object item = items.get(i);
                if (item == null) {
                    // Delete key: no item is passed and isDelBtn is true.
                    mClickListener.onEmoticonClick(null, Constants.EMOTICON_CLICK_TEXT, true);
                } else {
                    mClickListener.onEmoticonClick(item, Constants.EMOTICON_CLICK_TEXT, false);
                }
            }
        });
        // The grid must be added to the container and returned so isViewFromObject and destroyItem
        // can find it.
        container.addView(gridView);
        return gridView;
    }

    /**
     * EmojiBean shows its emoji field and EmoticonEntity its content; anything else uses
     * String.valueOf. The null delete slot is handled in getView and never reaches here.
     */
    private static String textOf(Object item) {
        if (item instanceof EmojiBean) {
            return ((EmojiBean) item).emoji;
        }
        if (item instanceof EmoticonEntity) {
            return ((EmoticonEntity) item).getContent();
        }
        return String.valueOf(item);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned.
        container.removeView((View) object);
    }
}
