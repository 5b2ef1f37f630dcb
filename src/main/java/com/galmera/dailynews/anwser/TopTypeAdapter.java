/*
 * Binds a list of TopTypeEntity items into rows that show each service name, and reports taps on
 * that text to a listener by position. The list is held by reference, so callers change it and
 * then notify the adapter; a null list shows zero rows.
 */
package com.galmera.dailynews.anwser;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;

import java.util.List;

public class TopTypeAdapter extends RecyclerView.Adapter<TopTypeAdapter.ViewHolder> {
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text_top_type;
        public ViewHolder(View view) {
            super(view);
            text_top_type = (TextView) view.findViewById(R.id.text_top_type);
        }
    }
    private List<TopTypeEntity> list;
    public TopTypeAdapter(List<TopTypeEntity> list) {
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_anwser_toptype_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TopTypeEntity entity = list.get(position);
        holder.text_top_type.setText(entity.getServiceName());

        // setOnItemClickListener must be called before any row is tapped, since this handler calls
        // the listener without a null check; the position passed is the one captured when the row
        // was bound.
        holder.text_top_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }


}
