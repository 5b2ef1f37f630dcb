/*
 * RecyclerView adapter that draws one row per upload: name, a thumbnail loaded from the file path,
 * a progress bar with percent text, and a status label. The list and the click listener come from
 * the owning screen through setters; the list is held by reference, so the screen's changes show
 * after a notify call. Retry taps go straight to the listener, while delete taps first ask for
 * confirmation in a MaterialDialog.
 */
package com.galmera.dailynews.publish;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.bean.PublishProgressBean;

import java.util.List;

public class PublishProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller; may be null, which getItemCount treats as empty.
     */
    private List<PublishProgressBean> list;
    private Context context;
    private OnItemClickListener listener;

    public PublishProgressAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<PublishProgressBean> list) {
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params from the XML are not applied.
        View view = View.inflate(context, R.layout.item_publish_progress_list, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PublishProgressBean bean = list.get(position);
        viewHolder.tv_name.setText(bean.name);

        GlideUtil.with(bean.path,viewHolder.img_video);
        // progress is kept as a string and must hold an integer such as "30", or parseInt throws.
        viewHolder.progressBar.setProgress(Integer.parseInt(bean.progress));
        viewHolder.tv_progress.setText(bean.progress + "%");
        // Views are recycled, so the retry icon and label colour are reset on every bind before
        // the status branch sets them; otherwise a failed row's red label could carry over to
        // another row.
        viewHolder.img_start.setVisibility(View.GONE);
        viewHolder.tv_type.setTextColor(viewHolder.defaultTypeColors);
        // Status 0 and 1 allow delete, 2 shows retry instead, and any other value counts as
        // success with neither.
        if (bean.status == 0) {
            viewHolder.tv_type.setText("开始上传");
            viewHolder.img_delete.setVisibility(View.VISIBLE);
        }else if (bean.status == 1){
            viewHolder.tv_type.setText("上传中");
            viewHolder.img_delete.setVisibility(View.VISIBLE);
        }else if (bean.status == 2){
            viewHolder.tv_type.setText("上传失败");
            viewHolder.tv_type.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.img_start.setVisibility(View.VISIBLE);
            viewHolder.img_delete.setVisibility(View.GONE);
        }else {
            viewHolder.tv_type.setText("上传成功");
            viewHolder.img_delete.setVisibility(View.GONE);
        }
        // position is captured when the row is bound, and listener must be set before any tap.
        viewHolder.img_start.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                listener.OnItemClick(position);
            }
        });
        viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete asks for confirmation first; only the positive button calls the listener.
                new MaterialDialog.Builder(context)
                        .title("删除任务")
                        .content("是否删除当前上传中的任务?")
                        .positiveText("确认")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                materialDialog.dismiss();
                                listener.OnItemDeleteClick(position);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                materialDialog.dismiss();
                            }
                        })
                        .build()
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setList is called with a non-null list.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        ImageView img_video;
        ImageView img_start;
        ProgressBar progressBar;
        TextView tv_progress;
        TextView tv_type;
        ImageView img_delete;
        ColorStateList defaultTypeColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            img_video = (ImageView) itemView.findViewById(R.id.img_video);
            img_start = (ImageView) itemView.findViewById(R.id.img_start);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tv_progress = (TextView) itemView.findViewById(R.id.tv_progress);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            // Colour taken from the layout before any bind changes it, used to undo the red
            // failure colour.
            defaultTypeColors = tv_type.getTextColors();
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }

    /**
     * Receives retry taps and confirmed delete taps with the row position captured at bind time.
     */
    interface OnItemClickListener{
        void OnItemClick(int position);
        void OnItemDeleteClick(int position);
    }
}
