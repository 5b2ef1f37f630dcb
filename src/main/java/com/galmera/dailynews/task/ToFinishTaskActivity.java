/*
 * Shows the task that the extras describe and sends the user to picture-text publishing with the
 * same taskId.
 */
package com.galmera.dailynews.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.PublishTuwenActivity;

/**
 * 去完成任务：显示任务名称、类型和说明，“去创作”打开图文发布，发布的内容作为该任务的内容保存。
 * Extras: taskId, name, remark, typeName.
 */
public class ToFinishTaskActivity extends BasicActivity {

    private String taskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_finish_task);
        setBackClick();
        setBizTitle("去完成任务");

        // Kept in a field so that the click listener can pass it on.
        taskId = getIntent().getStringExtra("taskId");
        ((TextView) findViewById(R.id.tv_task_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_task_type)).setText(getIntent().getStringExtra("typeName"));
        ((TextView) findViewById(R.id.tv_task_remark)).setText(getIntent().getStringExtra("remark"));

        findViewById(R.id.tv_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToFinishTaskActivity.this, PublishTuwenActivity.class);
                // The publishing page gets the taskId under the same key this page read it from.
                intent.putExtra("taskId", taskId);
                startActivity(intent);
                // Finishing here means that going back from the publishing page skips this page.
                finish();
            }
        });
    }
}
