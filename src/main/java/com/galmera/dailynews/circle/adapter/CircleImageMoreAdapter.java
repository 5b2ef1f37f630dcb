/*
 * Shows a list of image URLs, loading each one through GlideUtil into an item_more_image cell. A
 * count passed at construction decides whether the cells also show a "+count" label. The
 * constructor copies the caller's strings once into this adapter's own list, so later adds or
 * removals on the caller's list are not seen here.
 */
package com.galmera.dailynews.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;

import java.util.ArrayList;
import java.util.List;

public class CircleImageMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Total count shown in the label. It is compared against 9, not against the list size.
     */
    private int num;
    private List<String> datas =new ArrayList<>();

    public CircleImageMoreAdapter(Context context, List<String> datas, int num) {
        mContext = context;
        this.num = num;
        // Null or empty input leaves datas empty, so getItemCount returns 0.
        if(null!=datas && datas.size()>0){
            this.datas.addAll(datas);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(mContext, R.layout.item_more_image, null);
        RecyclerView.ViewHolder holder = new CircleImageHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final String url = datas.get(i);
        final CircleImageHolder holder = (CircleImageHolder) viewHolder;
        GlideUtil.with(url,holder.image_head);
        // Only counts above 9 show the label, and then every bound cell gets it. For example, num
        // 12 shows "+12", while num 9 shows nothing.
        if(num>9){
            holder.txt_imgmore.setVisibility(View.VISIBLE);
            holder.txt_imgmore.setText("+"+num);
        }
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }
    class CircleImageHolder extends RecyclerView.ViewHolder {
        ImageView image_head;
        TextView txt_imgmore;

        CircleImageHolder(@NonNull View itemView) {
            super(itemView);
            image_head =itemView.findViewById(R.id.image_head);
            txt_imgmore = itemView.findViewById(R.id.txt_imgmore);
        }
    }
}
