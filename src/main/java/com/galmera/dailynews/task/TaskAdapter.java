/*
 * Binds TaskEntity rows into item_mine_task, one row per entry of the list given at construction.
 * The adapter holds no state other than that list and a context for inflating.
 */
package com.galmera.dailynews.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.task.entity.TaskEntity;

import java.util.List;

/**
 * The user's daily points strategies: name, points and how often they were used of the limit.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference and never copied, so the caller changes it and then notifies
     * the adapter.
     */
    private final List<TaskEntity> entities;

    public TaskAdapter(Context context, List<TaskEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_task, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskEntity entity = entities.get(position);
        holder.tv_name.setText(entity.getTacticsName());
        // Example: a tacticsScore of 5 shows "+5积分".
        holder.tv_score.setText("+" + entity.getTacticsScore() + "积分");
        // Example: useCount 2 and limitCount 3 show "2/3".
        holder.tv_count.setText(entity.getUseCount() + "/" + entity.getLimitCount());
    }

    @Override
    public int getItemCount() {
        // The count is the list size; a null list would fail here.
        return entities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_score, tv_count;

        ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_score = (TextView) view.findViewById(R.id.tv_score);
            tv_count = (TextView) view.findViewById(R.id.tv_count);
        }
    }
}
