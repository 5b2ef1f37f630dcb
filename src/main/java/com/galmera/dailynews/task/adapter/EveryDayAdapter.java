/*
 * Binds the tasks of one task type into item_task_row. Name, type, points and remarks come
 * straight from the NewTaskBean, and the time cell shows either the timeout label or the remaining
 * time from DateUtil.remainingTime.
 */
package com.galmera.dailynews.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.task.entity.NewTaskBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * Tasks of one task type: name, type, points and the time left.
 */
public class EveryDayAdapter extends BaseRecyclerAdapter<NewTaskBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The parent's context is used because the adapter stores none.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, NewTaskBean data, ArrayList<NewTaskBean> datas) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_title.setText(data.getTask_name());
        holder.tv_type.setText(data.getType_name());
        // Example: a total_score of 15 shows "15积分".
        holder.tv_score.setText(data.getTotal_score() + "积分");
        holder.tv_content.setText(data.getRemarks());
        // A negative difference means the deadline has passed. Example: end 5000 and now 6000 give
        // -1000 and "任务已超时". A difference of exactly 0 still shows the remaining time.
        if ((data.getEnd_date() - System.currentTimeMillis()) < 0) {
            holder.tv_time.setText("任务已超时");
        } else {
            holder.tv_time.setText(DateUtil.remainingTime(data.getEnd_date()));
        }
    }

    class ViewHolder extends Holder {
        TextView tv_title, tv_type, tv_score, tv_content, tv_time;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_score = (TextView) view.findViewById(R.id.tv_score);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
