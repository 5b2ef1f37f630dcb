/*
 * Lets the user write a question, attach up to three pictures and publish it under a chosen
 * column. onCreate builds the editor and the picture grid, then loadColumn fetches the column list
 * into columns. Tapping publish opens ShowChoise, and picking a column there calls publisSth,
 * which uploads the text and the picture files. The grid, its click handlers, onActivityResult and
 * publisSth all share the tuwens list: entries of item type 0 open the Matisse picker when tapped,
 * and entries of type 1 are uploaded. Publishing needs loadColumn to have filled columns first;
 * until then ShowChoise only shows a toast.
 */
package com.galmera.dailynews.anwser;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.TuwenAdapter;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.publish.TuwenEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布提问
 * */
public class PublishQuestionActivity extends BasicActivity {

    private TextView publish;
    /**
     * Request code passed to Matisse.forResult and matched in onActivityResult, so only the
     * picker's reply is read as new pictures.
     */
    private static final int REQUEST_CODE_CHOOSE = 0X7D;
    private EditText shared_info;
    private RecyclerView recycler_view;
    /**
     * Backing list for the grid adapter; picked pictures and the starting entry live here
     * together, so its size is always one more than the picture count while the starting entry
     * remains.
     */
    private ArrayList<MultiItemEntity> tuwens;
    private TuwenAdapter adapter;
    private int itemWidth;
    /**
     * Cap on attached pictures; the add-tile check compares the list size against this plus one
     * because the list also holds the starting entry.
     */
    private static final int MAX_PICTURE_COUNT = 3;
    /**
     * Rebuilt from columns each time ShowChoise opens, so its indexes match columns at that
     * moment.
     */
    String[ ] columnNames=null;
    ArrayList<Colum> columns=new ArrayList<Colum>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_question);
        setBackClick();
        initView();
        // Columns are requested at start so they are ready before the user taps publish;
        // ShowChoise refuses to open its dialog while the list is empty.
        loadColumn();
    }

    private void initView() {
        publish = (TextView) findViewById(R.id.publish);
        shared_info = (EditText) findViewById(R.id.shared_info);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);

        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        tuwens = new ArrayList<>();
        // The single starting entry; picked images are later inserted at index 0, so this entry
        // stays last in the grid.
        tuwens.add(new TuwenEntity("", 1, 0));
        adapter = new TuwenAdapter(tuwens);
        recycler_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TuwenEntity tuwenEntity = (TuwenEntity) adapter.getItem(position);
                if (tuwenEntity.getItemType() == 0) {
                    // A size of four or more means three pictures sit in front of the starting
                    // entry, so the picker is not opened.
                    if (tuwens.size() >= (MAX_PICTURE_COUNT+1)) {
                        ToastUtil.show("最多上传三张图!");
                    }else{
                        // Counts attached pictures so the picker offers only the remaining slots,
                        // e.g. one picture attached gives maxSelectable 3 - 1 = 2; the fallback of
                        // 1 keeps the value positive.
                        int count =0;
                        for (MultiItemEntity t: tuwens) {
                            if(t.getItemType()!=0){
                                count++;
                            }
                        }
                        Matisse.from(PublishQuestionActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .showSingleMediaType(true)
                                .maxSelectable((MAX_PICTURE_COUNT-count)>0?(MAX_PICTURE_COUNT-count):1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del_img:
                        MultiItemEntity item = (MultiItemEntity) adapter.getItem(position);
                        // Removes only the first entry equal to the tapped item, then redraws the
                        // whole grid.
                        for (Iterator<MultiItemEntity> iterator = tuwens.iterator(); iterator.hasNext(); ) {
                            MultiItemEntity next = iterator.next();
                            if (next.equals(item)) {
                                iterator.remove();
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }

            }
        });

        shared_info.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Publishing is disabled whenever the text box is empty and re-enabled, with a
            // different text colour, as soon as it holds any text.
            @Override public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    publish.setEnabled(false);
                    publish.setTextColor(Color.argb(0xff,0xd7,0xd7,0xd7));
                }else{
                    publish.setEnabled(true);
                    publish.setTextColor(Color.argb(0xff,0x2c,0x76,0xe1));
                }
            }
        });

        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowChoise();
            }
        });
    }

    /**
     * Builds the upload for the chosen column id and hands it to httpProxy.publishTuwen, showing a
     * progress indicator that the success or failure callback dismisses.
     */
    private void publisSth(String columid) {
        String info = shared_info.getText().toString();
        // Empty text stops here with a toast, and nothing is sent.
        if (TextUtils.isEmpty(info)) {
            ToastUtil.show("请编写图文信息");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("content",info);
        params.put("fileType","1");
        params.put("columnId",columid);
        HashMap<String, File> files = new HashMap<>();
        int length = tuwens.size();
        // fileType switches from 1 to 2 when the list has more than three entries, e.g. three
        // pictures plus the starting entry gives size 4.
        if(length>3){
            params.put("fileType","2");
        }
        for (int i = 0; i < length; i++) {
            TuwenEntity tuwenEntity = (TuwenEntity) tuwens.get(i);
            if (tuwenEntity.getItemType() == 1) {
                String filePath = tuwenEntity.getFilePath();
                File file = new File(filePath);
                if (file.exists()) {
                    // Keys use the list index, so pictures at indexes 0 and 1 are sent as file0
                    // and file1; a picture whose file no longer exists is skipped without notice.
                    files.put("file" + i, file);
                }
            }
        }

        ResponsStringData call = new ResponsStringData() {
            @Override public void success(String json) {
                // Any reply counts as success for the user: the toast and finish run before the
                // body is parsed. The points dialog appears only when status is 200 and a data
                // object is present.
                dismissProgress();
                ToastUtil.show("发布成功,等待审核");
                finish();
                try {
                    JSONObject object = new JSONObject(json);
                    int status = object.optInt("status");
                    if (status == 200) {
                        JSONObject data = object.optJSONObject("data");
                        if (data != null) {
                            // The points value from the reply is stored in Common before the
                            // dialog is shown for the TASK_VOTE task.
                            Common.task_number_vote=Common.getPoints( data.optString("points"));
                            Common.integralDialog(publish,PublishQuestionActivity.this,"TASK_VOTE");
                        }
                    }
                }catch (JSONException e){
                }
            }

            @Override public void failure(String errorinfo) {
                ToastUtil.show("网络不给力");
                dismissProgress();
            }
        };
        showProgress();
        httpProxy.publishTuwen(params, files, call);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and replies to other request codes leave the list unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            Logger.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
            List<String> pathList = Matisse.obtainPathResult(data);
            ArrayList<TuwenEntity> tuwenEntities = new ArrayList<>();
            for (String filePath : pathList) {
                tuwenEntities.add(new TuwenEntity(filePath, 1, 1));
            }
            // New pictures go to the front, ahead of earlier pictures and the starting entry.
            tuwens.addAll(0, tuwenEntities);
            adapter.notifyDataSetChanged();
        }
    }

    private void getUserByComuln() { }


    /**
     * Lists the loaded column names. Choosing one publishes under that column's id, because the
     * names array keeps the same order as columns.
     */
    private void ShowChoise(){
        if(columns!=null&&columns.size()!=0){
            AlertDialog.Builder builder=new AlertDialog.Builder(PublishQuestionActivity.this);
            builder.setTitle("选择一个栏目");
            columnNames = new String[columns.size()];
            for(int i = 0; i < columns.size(); i++){
                columnNames[i] = columns.get(i).getName();
            }
            builder.setItems(columnNames, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //which 点击选项的索引
                    Colum cl = columns.get(which);
                    publisSth(cl.getId());
                }
            });
            builder.show();
        }else{
            Toast.makeText(PublishQuestionActivity.this,"未获取到栏目信息",Toast.LENGTH_SHORT).show();
        }
    }


    private void loadColumn() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Requests columns for the business user id with type 1; on failure only the error text is
        // shown, and columns keeps its previous contents.
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("type", "1");
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String jsonString) {
                try{
                    JSONObject object=new JSONObject(jsonString);
                    // The data array replaces the whole column list. A body without a data array
                    // throws JSONException, which is caught and leaves columns unchanged.
                    ArrayList<Colum> cs=new Gson().fromJson(object.getJSONArray("data").toString(),new TypeToken<ArrayList<Colum>>(){}.getType());
                    columns.clear();
                    columns.addAll(cs);
                    getUserByComuln();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String errorinfo) {
                ToastUtil.show(errorinfo);
            }
        };
        httpProxy.getPublishColums(params, callback);
    }

}
