/*
 * Shows the user's task list. onCreate binds the views, sets the header and gives two vertical
 * lists their adapters over in-memory lists, then requests the tasks once. The response is
 * appended to the list behind the first adapter, which is then redrawn.
 */
package com.galmera.dailynews.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.task.entity.BaseTaskEntity;
import com.galmera.dailynews.task.entity.TaskEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineTaskActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.mRecycleDay)
    RecyclerView mRecycleDay;
    @BindView(R.id.mRecycleNew)
    RecyclerView mRecycleNew;
    private TaskAdapter taskAdapter;
    private TaskAdapter taskAdapterNew;

    private List<TaskEntity> entities  = new ArrayList<>();
    private List<TaskEntity> entitiesNew = new ArrayList<>();

    public static void getInstance(Context context){
        Intent intent = new Intent(context,MineTaskActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.rl_back)
    void back(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_task);
        // This must follow setContentView, because the bound fields are found in the inflated
        // layout and stay null until this call.
        ButterKnife.bind(this);
        tv_title.setText("我的任务");
        rl_right.setVisibility(View.GONE);

        // The adapters exist before the request starts, so the success callback can always notify
        // taskAdapter.
        initRecycleView();
        initTaskDate();
    }

    private void initTaskDate() {
        // show is paired with cancel in both callbacks, so the progress state ends whether the
        // request succeeds or fails.
        show(this);
        HashMap<String, String> params = new HashMap<>();

        httpProxy.getMineTask(params, new ResponsJsonObjectData<BaseTaskEntity>() {
            @Override
            public void success(BaseTaskEntity entity) {
                cancel();
                List<TaskEntity> data = entity.getData();
                // Null or empty data leaves entities unchanged, but the adapter is still notified.
                if (data!=null&&data.size()>0){
                    entities.addAll(data);
                }
                taskAdapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String error) {
                Log.i("tag",error);
               cancel();
            }
        });
    }

    private void initRecycleView() {

        // The adapter receives the entities list passed here, which the success callback appends
        // to before notifying.
        taskAdapter = new TaskAdapter(this, entities);
        mRecycleDay.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        mRecycleDay.setAdapter(taskAdapter);


        taskAdapterNew = new TaskAdapter(this, entitiesNew);
        // Unlike the first list's layout manager, this one reports that it cannot scroll
        // vertically.
        mRecycleNew.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycleNew.setAdapter(taskAdapterNew);
    }
}
