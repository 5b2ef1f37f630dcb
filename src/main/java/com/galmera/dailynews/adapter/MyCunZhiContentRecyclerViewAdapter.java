/*
 * Renders each CunZhiEntity.Rows as one RecyclerView row showing its content text and its creation
 * date, inflating item_country_cunzhi_content_child for every holder the RecyclerView asks for.
 */
package com.galmera.dailynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.author.entity.CunZhiEntity;

import java.util.List;

public class MyCunZhiContentRecyclerViewAdapter extends RecyclerView.Adapter<MyCunZhiContentRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference to the caller's list, so later edits to that list appear only after the
     * RecyclerView is told to refresh.
     */
    private List<CunZhiEntity.Rows> list;

    public MyCunZhiContentRecyclerViewAdapter(List<CunZhiEntity.Rows> arrayList) {
        list = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row to its parent
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country_cunzhi_content_child, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_content, txt_time;

        ViewHolder(View view) {
            super(view);
            txt_content = (TextView) view.findViewById(R.id.txt_content);
            txt_time = (TextView) view.findViewById(R.id.txt_time);
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.txt_content.setText((list.get(position).getContent()));
        holder.txt_time.setText((list.get(position).getCreateDate()));
    }


    @Override
    public int getItemCount() {
        // The row count follows the list size, so every position passed to onBindViewHolder is a
        // valid index.
        return list.size();
    }
}
