/*
 * Lists tags as clickable text, showing each tag's remarks field. Binding sets that text and a
 * click handler on it, which reports the bound position to the listener set through
 * setOnItemClickListener.
 */
package com.galmera.dailynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {

    /**
     * Only the reference is stored, so changes the caller makes to the list appear after a notify
     * call.
     */
    private List<TagEntity.TagBean> mList;

    public TagsAdapter(List<TagEntity.TagBean> Tagsist) {
        mList = Tagsist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_textview, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TagEntity.TagBean entiry = mList.get(position);
        holder.tv_name.setText(entiry.getRemarks());
        // Only the text view takes the click, and a listener must be set before the first tap
        // because the handler calls it directly.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView tv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_img = itemView.findViewById(R.id.tv_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener mOnItemClickListener;

}
