/*
 * Supplies ViewPager pages for long-image news Rows, building every page up front in the
 * constructor and handing out the prebuilt views by position afterwards. instantiateItem attaches
 * the stored view and destroyItem detaches it. isViewFromObject compares by identity because the
 * page object returned is the view itself. The page count is fixed to the list size at
 * construction.
 */
package com.galmera.dailynews.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

import java.util.ArrayList;
import java.util.List;

public class CzNewsLongImgAdapter extends PagerAdapter {

    private CzNewsGridAdapter.OnItemClickListener onItemClickListener;
    private Context context;
    private List<View> views;

    public CzNewsLongImgAdapter(List<Rows> list, Context context, final OnItemClickListener onItemClickListener) {
        this.context = context;
        views = new ArrayList<>();
        LayoutInflater from = LayoutInflater.from(context);
        for (int i = 0; i < list.size(); i++) {
            Rows rows = list.get(i);
            // Inflated without a parent because the pager attaches the view later in
            // instantiateItem. A view already added to a parent here could not be added again.
            View inflate = from.inflate(R.layout.item_cz_news_long_img, null);
            ImageView czNewsImg = inflate.findViewById(R.id.czNewsImg);
            TextView czNewsTag = inflate.findViewById(R.id.czNewsTag);
            if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
                GlideUtil.with(UriUtil.checkUri(UriUtil.getSingleUri(rows.getTitleFilePath())), czNewsImg);
            }
            // A final copy of the loop index is needed for the anonymous listener, and it gives
            // each page its own position.
            final int pos = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so the one passed to the
                    // constructor must be non-null if pages can be tapped.
                    onItemClickListener.onItemClick(pos);
                }
            });
            views.add(inflate);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is added and returned, which is what lets isViewFromObject match it
        // with ==.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
