/*
 * RecyclerView adapter that shows each VR comment as one line: the user name and a full-width
 * colon in dark gray, followed by the comment text.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.VRCommentBean;

import java.util.List;

public class VRCommentAdapter extends RecyclerView.Adapter<VRCommentAdapter.ViewHolder> {

    private Context                  context;
    private List<VRCommentBean>      list;


    public VRCommentAdapter(Context context) {
        this.context = context;
    }


    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the rows to update.
     */
    public void setList(List<VRCommentBean> list) {
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters on the item's root are not applied.
        View view = View.inflate(context, R.layout.item_vr_comment, null);
        VRCommentAdapter.ViewHolder holder = new VRCommentAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final VRCommentBean bean = list.get(position);
        // The name sits inside a font tag with color #222222; the content follows outside it and
        // keeps the TextView's own color.
        holder.tv_comment.setText(Html.fromHtml("<font color= '#222222'>"+bean.getUserName()+"："+"</font>" + bean.getContent()));
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_comment;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_comment = itemView.findViewById(R.id.tv_comment);
        }

    }
}
