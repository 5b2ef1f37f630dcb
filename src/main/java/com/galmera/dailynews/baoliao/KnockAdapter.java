/*
 * Binds the user's tip-off and enquiry list into the item_knock row. Each row shows the title,
 * status, date, comment count and first image. When the entity is editable the row also shows a
 * check box. Taps and check changes are forwarded by position to an optional OnClickListener. The
 * adapter never changes an entity itself, so the listener must record selection state in the
 * entity to keep it after rebinding.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

/**
 * 我的爆料/问政列表：标题、审核状态、日期、评论数和首图；编辑状态下每行显示勾选框。
 */
public class KnockAdapter extends RecyclerView.Adapter<KnockAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; after changing it, the caller must notify the adapter.
     */
    private List<KnockEntity> list;
    /**
     * Optional: while it is null, taps and check changes are ignored.
     */
    private OnClickListener listener;

    public KnockAdapter(Context context, List<KnockEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_knock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        KnockEntity entity = list.get(position);
        holder.tv_title.setText(entity.getKoTitle());
        holder.tv_status.setText(entity.getKoExamineStatusName());
        holder.tv_date.setText(entity.getCreateDate());
        // An empty or null count shows "0" rather than blank.
        holder.tv_comment.setText(StringUtils.isEmpty(entity.getCommentNum()) ? "0" : entity.getCommentNum());
        // titleFilePath is comma-separated and only the first path is loaded; for example,
        // "a.jpg,b.jpg" shows a.jpg.
        if (!StringUtils.isEmpty(entity.getTitleFilePath())) {
            holder.image_view.setVisibility(View.VISIBLE);
            GlideUtil.with(entity.getTitleFilePath().split(",")[0], holder.image_view);
        } else {
            // A row without an image hides the view entirely, so recycled rows do not keep an old
            // picture.
            holder.image_view.setVisibility(View.GONE);
        }
        // 先去掉监听再设状态，免得复用的行把旧监听触发
        holder.cb_check.setOnCheckedChangeListener(null);
        // The check box appears only for entities that report getEditAble.
        holder.cb_check.setVisibility(entity.getEditAble() ? View.VISIBLE : View.GONE);
        // This restores the state stored in the entity. Because the box's own changes are not
        // written back here, a row reverts on rebind unless the listener updates the entity.
        holder.cb_check.setChecked(entity.getChecked());
        // The position is captured at bind time, so the callback reports the position the row had
        // when it was last bound.
        holder.cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onItemChange(position, isChecked);
                }
            }
        });
        // A tap on the whole row goes to onItemClick, separately from the check box.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once at creation so that binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_check;
        ImageView image_view;
        TextView tv_title, tv_status, tv_date, tv_comment;

        ViewHolder(View itemView) {
            super(itemView);
            cb_check = itemView.findViewById(R.id.cb_check);
            image_view = itemView.findViewById(R.id.image_view);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_comment = itemView.findViewById(R.id.tv_comment);
        }
    }

    /**
     * onItemClick handles a row tap and onItemChange handles a check box toggle; both receive the
     * adapter position.
     */
    public interface OnClickListener {
        void onItemClick(int position);

        void onItemChange(int position, boolean isChecked);
    }
}
