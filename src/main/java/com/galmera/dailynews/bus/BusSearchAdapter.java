/*
 * Shows a list of search results in which each row has a title and its own nested list of matches.
 * onBind builds a fresh BusSearchChildAdapter for every bound row and fills it from the bean's
 * sites, its routes, or both. When a nested row is clicked, the click goes back through this
 * adapter's listener. setListener must therefore be called before the user can tap a nested row.
 */
package com.galmera.dailynews.bus;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 公交车站名列表适配
 */
public class BusSearchAdapter extends BaseRecyclerAdapter<BusSearchBean> {

    /**
     * Receives nested-row clicks. It is dereferenced without a check, so it must be set before any
     * click.
     */
    private OnChildClickListener listener;

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public BusSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_bus_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, BusSearchBean bean, ArrayList<BusSearchBean> list) {
        final BusSearchAdapter.ViewHolder mHolder = (BusSearchAdapter.ViewHolder) holder;

        mHolder.tv_name.setText(bean.getName());

        // A new layout manager and child adapter are created on every bind, so a recycled holder
        // never shows the previous row's nested items.
        mHolder.recycler_child.setLayoutManager(new LinearLayoutManager(context));
        BusSearchChildAdapter childAdapter = new BusSearchChildAdapter(context);
        mHolder.recycler_child.setAdapter(childAdapter);
        // The child adapter holds one type for all its rows. When both lists are non-empty, the
        // later setType("1") decides how every nested row is drawn.
        if (bean.getSites() != null && bean.getSites().size() > 0) {
            childAdapter.setType("0");
            // The cast only succeeds when the bean's list really is an ArrayList. Any other List
            // implementation throws ClassCastException here.
            childAdapter.addDatas((ArrayList<BusInfoBean.BusInfoSitesBean>) bean.getSites());
        }

        if (bean.getRoutes() != null && bean.getRoutes().size() > 0) {
            childAdapter.setType("1");
            childAdapter.addDatas((ArrayList<BusInfoBean.BusInfoSitesBean>) bean.getRoutes());
        }

        childAdapter.setListener(new BusSearchChildAdapter.OnChildClickListener() {
            @Override
            public void OnChildClick(BusInfoBean.BusInfoSitesBean bean) {
                // The site name is always passed as an empty string, because the clicked item
                // alone identifies the match.
                listener.OnChildClick(bean,"");
            }
        });
    }

    /**
     * 点击回调
     */
    interface OnChildClickListener{
        void OnChildClick(BusInfoBean.BusInfoSitesBean bean,String siteName);
    }

    /** ViewHolder */
    class ViewHolder extends BaseRecyclerAdapter.Holder {
        TextView tv_name;
        RecyclerView recycler_child;

        /**
         * 构造函数
         */
        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            recycler_child = view.findViewById(R.id.recycler_child);
        }
    }
}
