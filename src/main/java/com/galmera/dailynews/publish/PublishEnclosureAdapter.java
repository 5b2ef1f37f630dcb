/*
 * Shows a list of attachment files by name, each row with a remove icon whose taps are reported by
 * position to a listener set through setClickListener. The list is kept by reference, so changes
 * the caller makes to it show up once the caller notifies the adapter.
 */
package com.galmera.dailynews.publish;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.FileInfoBean;

import java.util.List;

/**
 * @desc 附件列表适配器
 */
public class PublishEnclosureAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FileInfoBean> list;

    public PublishEnclosureAdapter(Context context, List<FileInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_enclosure_file, parent, false);
        return new EnclosureViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to EnclosureViewHolder always
        // holds.
        EnclosureViewHolder enclosureViewHolder = (EnclosureViewHolder) holder;
        enclosureViewHolder.tv_file_name.setText(list.get(position).getFileName());
        enclosureViewHolder.img_file_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at this bind; setClickListener must have been
                // called before any tap, since the listener is invoked without a null check.
                onClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class EnclosureViewHolder extends BaseViewHolder{
        private TextView tv_file_name;
        private ImageView img_file_remove;

        public EnclosureViewHolder(View itemView) {
            super(itemView);
            tv_file_name = (TextView) itemView.findViewById(R.id.tv_file_name);
            img_file_remove = (ImageView) itemView.findViewById(R.id.img_file_remove);
        }
    }

    private OnClickListener onClickListener;
    public void setClickListener (OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
