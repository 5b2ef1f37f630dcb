/*
 * ListView adapter over circle categories, where each row is a TextView built in code.
 * selectPosition marks the single highlighted row. A click moves the highlight, redraws every row
 * through notifyDataSetChanged, then passes the category to the listener. setSelectPosition only
 * stores the index, so the caller must call notifyDataSetChanged for the highlight to repaint.
 */
package com.galmera.dailynews.circle.catalog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmera.dailynews.circle.bean.CircleType;

import java.util.List;

/**
 * 发现圈子左侧的分类列表；点一个分类时高亮它并回调
 */
public class CircleInfoAdapter extends BaseAdapter {

    public interface OnCircleInfoItemClickListener {
        void onItemClick(CircleType.CircleTypeBean circleTypeBean);
    }

    private final Context context;
    private final List<CircleType.CircleTypeBean> circleTypeBeans;
    private OnCircleInfoItemClickListener listener;
    /**
     * Starts at 0, so the first row is highlighted before any click; an index outside the list
     * highlights no row.
     */
    private int selectPosition;

    public CircleInfoAdapter(Context context, List<CircleType.CircleTypeBean> circleTypeBeans) {
        this.context = context;
        this.circleTypeBeans = circleTypeBeans;
    }

    public void setOnItemClickListener(OnCircleInfoItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public int getCount() {
        return circleTypeBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return circleTypeBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row may still carry another row's text and colours, so every property below
        // is set again on each bind.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 14dp in pixels; at density 2 this gives 28px of vertical padding and 14px of horizontal
        // padding.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(pad / 2, pad, pad / 2, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setText(circleTypeBeans.get(position).getName());
        boolean selected = position == selectPosition;
        tv.setTextColor(selected ? Color.BLACK : Color.GRAY);
        tv.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        // A new listener is attached on every bind and captures that bind's position, so a
        // recycled view always reports the row it currently shows.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is updated and redrawn before the callback, so the listener sees
                // the new selection already applied.
                selectPosition = position;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(circleTypeBeans.get(position));
                }
            }
        });
        return tv;
    }
}
