/*
 * Screen listing stored uploads for the logged-in user with their progress, failure or success.
 * initdata builds rows from stored records whose files still exist, each starting at status 1 and
 * 0%. Upload events arrive over EventBus on the main thread and are matched to rows by file path
 * to update status and progress; the adapter reads status 0 as start, 1 as uploading, 2 as failed
 * and anything else as success. Retry restarts the upload service for a row, and delete stops the
 * task and drops both its record and its row. EventBus registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.galmera.dailynews.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.db.model.UploadVideoModel;
import com.ellalin.manager.FileUpload;
import com.ellalin.manager.PersonRes;
import com.ellalin.manager.UploadVideoManager;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.publish.bean.PublishProgressBean;
import com.galmera.dailynews.service.UploadVideoService;
import com.galmera.dailynews.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublishProgressActivity extends BasicActivity implements PublishProgressAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private PublishProgressAdapter adapter;
    private ImageView image_left;
    /**
     * Rows shown by the adapter, which holds this same list, so changes here need only a notify
     * call.
     */
    private List<PublishProgressBean> list;
    private UploadVideoModel model;
    private RelativeLayout rl_nodata;

    /**
     * Opens this screen from the given context.
     */
    public static void getInstance(Context context){
        Intent intent = new Intent(context,PublishProgressActivity.class);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadFile(EventBussBean event) {
        int state = event.getState();
        if (state == EventBussBean.UPLOAD_FILE_SUCCESS) {
            String message = "" + event.getMessage();
            if (!StringUtils.isEmpty(message)) {
                // The success message is split on semicolons and its second part is taken as the
                // path; a message without a semicolon is ignored.
                String[] split = message.split(";");
                if (split.length > 1) {
                    String resId = split[1];
                    if (list != null && list.size() > 0) {
                        for (int i=0; i<list.size(); i++) {
                            if (list.get(i).path.equals(resId)){
                                // Only success sets 100 and status 3; progress events stop at 98.
                                list.get(i).progress = "100";
                                list.get(i).status = 3;
                                // The size check keeps notifyItemChanged within the adapter's
                                // range.
                                if (adapter != null && adapter.getItemCount() > i) {
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        }else if (state == EventBussBean.UPLOAD_FILE_FAILURE) {//上传失败
            // Failure messages hold the path itself; status 2 makes the adapter show the retry
            // icon and hide delete.
            String resId = "" + event.getMessage();
            if (list != null && list.size() > 0) {
                for (int i=0; i<list.size(); i++) {
                    if (list.get(i).path.equals(resId)){
                        list.get(i).status = 2;
                        if (adapter != null && adapter.getItemCount() > i) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }else if (state == EventBussBean.UPLOAD_FILE_PROGRESS) {//上传中
            String resId = event.getMessage() + "";
            // Chunk count of the file, used as the denominator of the percentage below.
            int totalCount = FileUpload.getFileChunks(resId);
            if (list != null && list.size() > 0) {
                for (int i=0; i<list.size(); i++) {
                    if (list.get(i).path.equals(resId)){
                        // index holds the chunks already reported for the row, so each progress
                        // event counts one more.
                        int partNumber = list.get(i).index + 1;
                        Logger.d("upload==u==", partNumber + "%");
                        // Integer percent of chunks done, capped at 98 so the bar reaches 100 only
                        // on success; with 10 chunks the third event gives 3*100/10 = 30, and the
                        // tenth gives 100, shown as 98.
                        int numProcess = (partNumber * 100) / totalCount;
                        if (numProcess > 98) {
                            numProcess = 98;
                        }
                        list.get(i).progress = numProcess + "";
                        list.get(i).index = partNumber;
                        if (adapter != null && adapter.getItemCount() > i) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }else if (state == EventBussBean.REUPLOAD_FILE) {//重新上传

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_progress);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        // Registered here and unregistered in onDestroy, so upload events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);

        list = new ArrayList<>();
        image_left = (ImageView) findViewById(R.id.image_left);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        rl_nodata = (RelativeLayout) findViewById(R.id.rl_nodata);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PublishProgressAdapter(this);
        adapter.setListener(this);
        // The adapter keeps this list reference, which initdata fills afterwards.
        adapter.setList(list);
        recyclerView.setAdapter(adapter);
        model = new UploadVideoModel();

        image_left.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initdata();
    }

    private void initdata() {
        // Loads the stored upload records of the logged-in user for the type value 2.
        List<PersonRes> personRes = model.getPersonResByType(2,LoginKeyUtil.getBizUserId());
        if (personRes.size() > 0) {
            for (int i=0; i<personRes.size(); i++) {
                PersonRes res = personRes.get(i);
                File file = new File(res.filePath);
                // Records whose file is gone are deleted from storage instead of shown; a record
                // with an existing file but no title in its JSON content is skipped and kept.
                if(file != null && file.exists()){
                    Gson gson = new Gson();
                    HashMap<String,String> map = gson.fromJson(res.res_content,new TypeToken<HashMap<String,String>>(){}.getType());
                    if (map != null && map.containsKey("title")) {
                        PublishProgressBean progressBean = new PublishProgressBean();
                        progressBean.name = map.get("title");
                        progressBean.path = res.filePath;
                        // Restored rows always start at status 1 and 0%, whatever progress the
                        // upload had made before.
                        progressBean.progress = "0";
                        progressBean.status = 1;
                        list.add(progressBean);
                    }
                }else{
                    model.deleteByKes(personRes.get(i).filePath, LoginKeyUtil.getBizUserId());
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Shows the empty-state view instead of the list when no row was built.
        if (list == null || list.size() == 0) {
            rl_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            rl_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnItemClick(int position) {
        //重新上传
        UploadVideoModel model = new UploadVideoModel();
        // Looks the record up again by path, so a row whose record is already gone does nothing.
        PersonRes personRes = model.findFile(list.get(position).path, LoginKeyUtil.getBizUserId());
        //开启上传视频服务
        if (personRes != null) {
            File file = new File(personRes.filePath);
            if(file != null && file.exists()){
                Gson gson = new Gson();
                // The stored JSON content is sent whole as videoParams and single fields are also
                // pulled from it; fromVideo and isEdit become true only when their value is the
                // string "1".
                HashMap<String,String> map = gson.fromJson(personRes.res_content,new TypeToken<HashMap<String,String>>(){}.getType());
                Intent intent = new Intent(this,UploadVideoService.class);
                intent.putExtra("videoParams",personRes.res_content);
                intent.putExtra("path",map.get("path"));
                intent.putExtra("taskId",map.get("taskId"));
                intent.putExtra("fromVideo","1".equals(map.get("fromVideo")));
                intent.putExtra("isEdit","1".equals(map.get("isEdit")));
                intent.putExtra("parentContentId",map.get("parentContentId"));
                startService(intent);
            }else{
                // If the file is gone only the stored record is removed; the row stays and is
                // still reset below.
                new UploadVideoModel().deleteByKes(personRes.filePath,LoginKeyUtil.getBizUserId());
            }
            // The row goes back to uploading at 0% whether or not the service was started.
            list.get(position).status = 1;
            list.get(position).progress = "0";
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void OnItemDeleteClick(int position) {
        // Ignores positions outside the current list.
        if (list != null && list.size() > position && list.get(position) != null) {
            PersonRes personRes = new UploadVideoModel().findFile(list.get(position).path,LoginKeyUtil.getBizUserId());
            if (personRes != null) {
                File file = new File(personRes.filePath);
                // Only a record whose file still exists is stopped and removed; otherwise the row
                // stays.
                if(file != null && file.exists()){
                    //停止当前任务
                    UploadVideoManager.getInstance().stopCurrentTask(personRes.filePath);
                    new UploadVideoModel().deleteByKes(personRes.filePath,LoginKeyUtil.getBizUserId());
                    list.remove(position);
                    // Full refresh because the positions of all later rows shift by one.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
