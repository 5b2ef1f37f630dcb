/*
 * Draws one route row under a nearby stop: the route name, its first and last stops, an optional
 * distance and an optional time. The distance and time strings are checked and converted inside
 * onBind. Each branch sets both text and visibility, so a recycled holder never keeps a value from
 * its previous item. Taps send the bound route to a listener that must already be set.
 */
package com.galmera.dailynews.bus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 类描述 附近公交子项适配
 */
public class NearbyBusChildAdapter extends BaseRecyclerAdapter<NearbyBusBean.RouteVosBean> {

    private OnChildClickListener listener;

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public NearbyBusChildAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_bus_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final NearbyBusBean.RouteVosBean data, ArrayList<NearbyBusBean.RouteVosBean> list) {
        final NearbyBusChildAdapter.ViewHolder mHolder = (NearbyBusChildAdapter.ViewHolder) holder;

        mHolder.tv_name.setText(data.getRouteName());
        mHolder.tv_remarks.setText(data.getFirstSiteName() + " <----> " + data.getLastSiteName());

        // Distance is shown only when the string is non-empty, parses as an integer, and is not
        // "0". Otherwise the label is cleared and removed from layout.
        if (!StringUtils.isEmpty(data.getMeter()) && StringUtils.isInteger(data.getMeter()) && !"0".equals(data.getMeter())) {
            int meter = Integer.parseInt(data.getMeter());
            // Values above 1000 are turned into kilometres rounded half-up to one decimal: "1250"
            // becomes 1.25, then 1.3, shown as "1.3km", and "2000" shows "2.0km". "1000" itself
            // stays as "1000m" because the test is strict.
            if (meter > 1000) {
                double b = Double.parseDouble(data.getMeter()) / 1000;
                BigDecimal bigDecimal = new BigDecimal(b);
                bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                mHolder.tv_end.setText(bigDecimal.doubleValue() + "km");
            } else {
                mHolder.tv_end.setText(meter + "m");
            }
            mHolder.tv_end.setVisibility(View.VISIBLE);
        } else {
            mHolder.tv_end.setText("");
            mHolder.tv_end.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(data.getTime()) && StringUtils.isInteger(data.getTime()) && !"0".equals(data.getTime())) {
            // Time follows the same validity checks. Values under 60 are hidden, and larger ones
            // are divided by 60 with truncation, so "150" shows "2分钟".
            if (Integer.valueOf(data.getTime()) < 60){
                mHolder.tv_time.setText("");
                mHolder.tv_time.setVisibility(View.GONE);
            } else {
                mHolder.tv_time.setText(Integer.valueOf(data.getTime())/60 + "分钟");
                mHolder.tv_time.setVisibility(View.VISIBLE);
            }
        } else {
            mHolder.tv_time.setText("");
            mHolder.tv_time.setVisibility(View.GONE);
        }

        mHolder.ll_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // It reports the route this holder was last bound to. The parent adapter adds the
                // stop name.
                listener.OnChildClick(data);
            }
        });
    }

    /**
     * 点击回调
     */
    interface OnChildClickListener{
        void OnChildClick(NearbyBusBean.RouteVosBean bean);
    }

    /** ViewHolder */
    class ViewHolder extends BaseRecyclerAdapter.Holder {
        TextView tv_name;
        TextView tv_remarks;
        TextView tv_end;
        TextView tv_time;
        LinearLayout ll_child;

        /**
         * 构造函数
         */
        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_remarks = view.findViewById(R.id.tv_remarks);
            tv_end = view.findViewById(R.id.tv_end);
            tv_time = view.findViewById(R.id.tv_time);
            ll_child = view.findViewById(R.id.ll_child);
        }
    }
}
