/*
 * Hosts the upload picker. The SendFileView in the layout shows the pages, and a
 * SendFileController built with the groupId extra handles clicks, page changes and sending. The
 * controller reports back through the two callbacks here, and each one sets an OK result and
 * closes the screen.
 */
package com.galmera.dailynews.group.groupfile;

import android.content.Intent;
import android.os.Bundle;

import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.controller.SendFileController;
import com.galmera.dailynews.group.view.SendFileView;

import org.json.JSONArray;

/**
 * 上传文件：按视频、图片、文档、其他分页选本地文件后上传；有群 id 时存入群文件，否则把上传结果（status 为文件数组的 JSON）带回
 */
public class UploadFilesActivity extends BasicActivity implements SendFileController.SendFileResultListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_files);
        SendFileView sendFileView = findViewById(R.id.send_file_view);
        // The view is initialised before the controller is created around it.
        sendFileView.initModule();
        SendFileController controller = new SendFileController(this, sendFileView, getIntent().getStringExtra("groupId"));
        controller.setListener(this);
        sendFileView.setOnClickListener(controller);
        sendFileView.setOnPageChangeListener(controller);
    }

    @Override
    public void sendFileCallBack(int index) {
        Intent data = new Intent();
        data.putExtra("status", String.valueOf(index));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void sendFileCallBack(int index, JSONArray array) {
        Intent data = new Intent();
        // Both callbacks use the key "status", so a caller has to tell a plain index from a JSON
        // array by its text.
        data.putExtra("status", array.toString());
        setResult(RESULT_OK, data);
        finish();
    }
}
