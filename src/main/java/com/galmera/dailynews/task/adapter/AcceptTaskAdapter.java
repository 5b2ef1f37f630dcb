/*
 * Binds TaskUserBean rows into item_accept_task, showing each content's title and its author's
 * nickname. The header and click handling come from BaseRecyclerAdapter.
 */
package com.galmera.dailynews.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.task.entity.TaskUserBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * Contents that users made for a task: title and author.
 */
public class AcceptTaskAdapter extends BaseRecyclerAdapter<TaskUserBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates from the parent's context, since the adapter keeps no context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accept_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, TaskUserBean data, ArrayList<TaskUserBean> datas) {
        // The cast holds because onCreate only builds this ViewHolder, and BaseRecyclerAdapter
        // never calls onBind for header rows.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tv_title.setText(data.getTitle());
        holder.tv_name.setText(data.getUserNickName());
    }

    class ViewHolder extends Holder {
        TextView tv_title, tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
