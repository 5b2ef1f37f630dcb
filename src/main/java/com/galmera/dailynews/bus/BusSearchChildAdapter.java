/*
 * Draws the nested rows inside one BusSearchAdapter row. Each row is drawn either as a route or as
 * a site, depending on one type string set for the whole adapter. Clicking a row hands its item to
 * the listener, which must be set before any row is clicked. The owning adapter sets the type
 * before it adds data, so rows are bound with the right branch.
 */
package com.galmera.dailynews.bus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * 公交车站名列表 子项适配
 */
public class BusSearchChildAdapter extends BaseRecyclerAdapter<BusInfoBean.BusInfoSitesBean> {

    private OnChildClickListener listener;

    /**
     * The value "1" selects route display with the arrow icon and the route name. Any other value,
     * including null, selects the site icon and the site name.
     */
    private String type;
    public void setType(String type) {
        this.type = type;
    }

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public BusSearchChildAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_bus_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final BusInfoBean.BusInfoSitesBean data, ArrayList<BusInfoBean.BusInfoSitesBean> list) {
        final BusSearchChildAdapter.ViewHolder mHolder = (BusSearchChildAdapter.ViewHolder) holder;
        // "1".equals is written this way round so that a null type falls through to the site
        // branch instead of throwing.
        if ("1".equals(type)) {
            mHolder.img_logo.setImageResource(R.mipmap.icon_emei_uparrow);
            mHolder.tv_name.setText(data.getRouteName());
        } else {
            mHolder.img_logo.setImageResource(R.mipmap.icon_emei_zhanpai);
            mHolder.tv_name.setText(data.getSiteName());
        }

        // The click target is the row's ll_child layout, not the whole item view.
        mHolder.ll_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final bound item is captured, so a click reports the item this holder was
                // last bound to.
                listener.OnChildClick(data);
            }
        });
    }

    /**
     * 点击回调
     */
    interface OnChildClickListener{
        void OnChildClick(BusInfoBean.BusInfoSitesBean bean);
    }

    /** ViewHolder */
    class ViewHolder extends BaseRecyclerAdapter.Holder {
        TextView tv_name;
        ImageView img_logo;
        LinearLayout ll_child;

        /**
         * 构造函数
         */
        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            img_logo = view.findViewById(R.id.img_logo);
            ll_child = view.findViewById(R.id.ll_child);
        }
    }
}
