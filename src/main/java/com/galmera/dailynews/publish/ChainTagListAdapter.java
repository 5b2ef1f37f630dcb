/*
 * Shows a list of ChainTagBean items as rows of text and reports the tapped bean through
 * ItemClickListener. The constructor's source decides which field is shown: remarks when source is
 * empty, the nickname otherwise. setList only stores the reference and does not notify the
 * adapter, so the list should be set before the adapter is attached, or the caller must notify it.
 */
package com.galmera.dailynews.publish;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.bean.ChainTagBean;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class ChainTagListAdapter extends RecyclerView.Adapter<ChainTagListAdapter.ViewHolder> {

    private Context context;
    private String source;
    private List<ChainTagBean> list;
    private ItemClickListener listener;


    public ChainTagListAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public void setList(List<ChainTagBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item layout's root layout parameters are not applied
        // from the RecyclerView.
        View contentView = View.inflate(context, R.layout.item_chain_tag_list, null);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list must contain every position up to getItemCount() - 1, because each row reads
        // its bean directly by position.
        ChainTagBean bean = list.get(position);
        if (StringUtils.isEmpty(source)) {
            holder.tv_comment.setText(bean.getRemarks());
        } else {
            holder.tv_comment.setText(bean.getNickName());
        }
        holder.tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setListener must be called
                // before any row can be tapped.
                listener.onClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set (null) shows as zero rows rather than failing.
        return list == null ? 0 : list.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_comment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_comment = itemView.findViewById(R.id.tv_comment);
        }
    }

    public interface ItemClickListener {
        void onClick(ChainTagBean bean);
    }
}
