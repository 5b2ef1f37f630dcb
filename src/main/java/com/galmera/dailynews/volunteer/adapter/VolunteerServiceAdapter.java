/*
 * Renders selectable service options as text chips. Each label comes from the first non-empty of
 * name, sortName, itemName and typeName. Each chip's look follows the item's click flag: white
 * text on shape_5_red when the flag is set, textHint colour on a grey bordered shape otherwise. A
 * tap only reports the position to the listener; this adapter never changes the flag itself.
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
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.VolunteerServiceBean;

import java.util.ArrayList;

public class VolunteerServiceAdapter extends BaseRecyclerAdapter<VolunteerServiceBean> {
    /**
     * Used to resolve the text colours in onBind.
     */
    private Context context;

    public VolunteerServiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volunteer_service, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, VolunteerServiceBean item, ArrayList<VolunteerServiceBean> infos) {
        ViewHolder tHolder = (ViewHolder) holder;

        // The fallback order is name, sortName, itemName, then typeName. For example, an item with
        // an empty name and a sortName of "Elderly care" shows "Elderly care". typeName is used
        // without an emptiness check.
        if (!StringUtils.isEmpty(item.getName())) {
            tHolder.tv_name.setText(item.getName());
        } else if (!StringUtils.isEmpty(item.getSortName())) {
            tHolder.tv_name.setText(item.getSortName());
        } else if (!StringUtils.isEmpty(item.getItemName())) {
            tHolder.tv_name.setText(item.getItemName());
        } else {
            tHolder.tv_name.setText(item.getTypeName());
        }

        // Both branches set the colour and the background, so a recycled chip never keeps the
        // selected look of an earlier item.
        if (item.isClick()) {
            tHolder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            tHolder.tv_name.setBackgroundResource(R.drawable.shape_5_red);
        } else {
            tHolder.tv_name.setTextColor(context.getResources().getColor(R.color.textHint));
            tHolder.tv_name.setBackgroundResource(R.drawable.shape_4_radius_border_gray);
        }

        tHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time. The listener must be set before any
                // tap, as it is called without a null check.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    class ViewHolder extends Holder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
