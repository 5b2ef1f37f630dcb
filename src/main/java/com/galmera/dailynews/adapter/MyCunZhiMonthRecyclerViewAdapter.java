/*
 * Shows a list of month strings in a RecyclerView, one item_country_cunzhi_month row per string,
 * with the text put into txt_month on bind. The list is kept by reference, so changes to it appear
 * once the adapter is notified.
 */
package com.galmera.dailynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;

import java.util.List;

/**
 * Adapter for the month column of the village records, one month label per row.
 */
public class MyCunZhiMonthRecyclerViewAdapter extends RecyclerView.Adapter<MyCunZhiMonthRecyclerViewAdapter.ViewHolder> {

    private List<String> list;

    public MyCunZhiMonthRecyclerViewAdapter(List<String> arrayList) {
        list = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false takes the parent's layout params but leaves attaching
        // to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country_cunzhi_month, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_month;

        ViewHolder(View view) {
            super(view);
            txt_month = (TextView) view.findViewById(R.id.txt_month);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.txt_month.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
