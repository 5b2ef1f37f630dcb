/*
 * Lists regions by city name on top of the app's BaseRecyclerAdapter. onCreate inflates
 * item_volunteer_region rows, and onBind writes the city name and attaches a click handler. A tap
 * on the name reports the row position to the listener set with setOnItemClickListener; the
 * adapter itself keeps no selection state.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.volunteer.bean.RegionBean;

import java.util.ArrayList;

public class VolunteerRegionAdapter extends BaseRecyclerAdapter<RegionBean> {
    private Context context;

    public VolunteerRegionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volunteer_region, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, RegionBean item, ArrayList<RegionBean> infos) {
        ViewHolder tHolder = (ViewHolder) holder;

        tHolder.tv_name.setText(item.getCityName());

        tHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onRegionItemClick(position);
            }
        });
    }

    /**
     * Holds the name TextView so onBind does not have to search the layout on each bind.
     */
    class ViewHolder extends Holder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        public void onRegionItemClick(int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
