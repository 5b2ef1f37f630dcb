/*
 * Lets the user pick one video, enter a title and a description, and upload them. A three-column
 * grid shows the tuwens list through TuwenAdapter. It holds either a placeholder tile that opens
 * the Matisse video picker, or the chosen video with a delete button. Picker results come back in
 * onActivityResult, which puts the video first and drops the placeholder once one video is
 * present. Two text watchers keep the publish button enabled only while both fields have text.
 * publisSth checks the input and the login, collects the files that still exist and sends them
 * with httpProxy.publishTuwen2.
 */
package com.galmera.dailynews.publish;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.Common;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishVideoActivity extends BasicActivity {

    private int itemWidth;

    /**
     * One grid tile. itemType 0 marks the placeholder tile and 1 marks a chosen file. These values
     * select the layouts registered in TuwenAdapter and are checked throughout the activity. The
     * constructor argument always replaces the field initializer.
     */
    public static class TuwenEntity implements MultiItemEntity {

        private String filePath;
        private int state;
        private int itemType = 1;//默认是图文

        public TuwenEntity(String filePath, int state,int itemType) {
            this.filePath = filePath;
            this.state = state;
            this.itemType = itemType;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /**
     * Binds tiles to one of two layouts by item type and draws every tile as a square about a
     * third of the usable screen width wide.
     */
    public static class TuwenAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        private final int itemWidth;
        public TuwenAdapter(List<MultiItemEntity> data) {
            super(data);
            /*计算item宽度*/
            itemWidth =  (int)((TDevice.getScreenWidth() - TDevice.dp2px(16)*2)*0.33);
            addItemType(0, R.layout.item_tuwen_empty);
            addItemType(1, R.layout.item_tuwen);
            // Each tile takes one of the grid's three spans, so tiles of both types sit side by
            // side.
            setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                    return 1;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // The cast holds because the activity only ever adds TuwenEntity objects to the list.
            TuwenEntity tuwenEntity = (TuwenEntity) item;
            ImageView image_view = helper.getView(R.id.image_view);
            int itemType = tuwenEntity.getItemType();
            // The placeholder keeps its inflated layout; only the square size below is applied to
            // it.
            if (itemType==0) {
            }else if (itemType==1){
                // Glide loads the tile's file path into the image view. The delete icon is then
                // shown and registered, so its taps reach the activity's child click listener.
                Glide.with(image_view.getContext()).load(tuwenEntity.getFilePath())
                        .apply(new RequestOptions().priority(Priority.HIGH).fitCenter())
                        .into(image_view);
                ((ImageView)helper.getView(R.id.del_img)).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.del_img);
            }
            // Both types get the square size, and requestLayout makes the new size take effect.
            ViewGroup.LayoutParams layoutParams = image_view.getLayoutParams();
            layoutParams.height = itemWidth;
            layoutParams.width = itemWidth;
            image_view.requestLayout();
        }
    }

    private EditText edit_text_title;
    private EditText edit_text_content;
    private RecyclerView recycler_view;
    /**
     * The adapter is built on this list, and the activity edits it directly before calling
     * notifyDataSetChanged.
     */
    private ArrayList<MultiItemEntity> tuwens;
    private TuwenAdapter adapter;
    private TextView publish;
    private static final int REQUEST_CODE_CHOOSE = 125;
    /**
     * The placeholder tile. It is created only when no path arrived with the intent, so only in
     * that case does deleting a video bring it back.
     */
    private TuwenEntity empyuEnty;
    private String path;
    private String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        setBackClick();
        Intent intent = getIntent();
        // Only "shortvideo" causes the path extra to be read. Any other value leaves path null,
        // and the grid starts with the placeholder.
        from = intent.getStringExtra("from");
        if ("shortvideo".equals(from)) {

            path =intent.getStringExtra("path");
        }
        initView();
    }

    private void initView() {
        publish = findViewById(R.id.publish);
        edit_text_title = findViewById(R.id.edit_text_title);
        edit_text_content = findViewById(R.id.edit_text_content);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
        tuwens = new ArrayList<>();
        if(!TextUtils.isEmpty(path)){
            // A video handed in by the caller. No placeholder exists here, so deleting this tile
            // leaves the grid empty.
            tuwens.add(new TuwenEntity(path,1,1));
        }else {
            //添加加号
            empyuEnty = new TuwenEntity("",1,0);
            tuwens.add(empyuEnty);
        }
        adapter = new TuwenAdapter(tuwens);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TuwenEntity data = (TuwenEntity) adapter.getItem(position);
                // Only the placeholder opens the picker; tapping a video tile does nothing here.
                // The picker shows videos only and allows one choice, and it answers in
                // onActivityResult with REQUEST_CODE_CHOOSE.
                if(data.getItemType() == 0) {
                    getCurrentCount();
                   Matisse.from(PublishVideoActivity.this)
                                        .choose(MimeType.ofVideo())
                                        .countable(true)
                                    .showSingleMediaType(true)
                                       .maxSelectable(1)
                                       .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .imageEngine(new Glide4Engine())
                                    .forResult(REQUEST_CODE_CHOOSE);

                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.del_img) {
                    MultiItemEntity data = (MultiItemEntity)adapter.getItem(position);

                    // Removes the first entry equal to the tapped item. TuwenEntity does not
                    // override equals, so only the same object matches.
                    Iterator<MultiItemEntity> it=tuwens.iterator();
                    while(it.hasNext())
                    {
                        MultiItemEntity p = it.next();
                        if(p.equals(data))
                        {
                            it.remove();
                            break;
                        }
                    }
                    // When a placeholder exists, it is appended after the deletion, so the grid
                    // shows the add tile again.
                    if (empyuEnty!=null) {
                        tuwens.add(empyuEnty);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Publishing is allowed only when both the title and the description are non-empty. The
        // button is grey when disabled and blue when enabled. The content watcher repeats the same
        // check, so an edit to either field updates the state.
        edit_text_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())||TextUtils.isEmpty(edit_text_content.getText().toString())){
                    publish.setEnabled(false);
                    publish.setTextColor(Color.argb(255, 215, 215, 215));
                }else {
                    publish.setEnabled(true);
                    publish.setTextColor(Color.argb(255, 44, 118, 225));
                }
            }
        });
        edit_text_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())||TextUtils.isEmpty(edit_text_title.getText().toString())){
                    publish.setEnabled(false);
                    publish.setTextColor(Color.argb(255, 215, 215, 215));
                }else {
                    publish.setEnabled(true);
                    publish.setTextColor(Color.argb(255, 44, 118, 225));
                }
            }
        });

        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publisSth();
            }
        });
    }

    //获取图文数量，除开加号
    private int getCurrentCount(){
        // Counts the tiles whose type is not the placeholder; for [video, placeholder] it returns
        // 1.
        int currentCount = 0;
        for (MultiItemEntity multiItemEntity : tuwens) {
            if (multiItemEntity.getItemType() != 0) {
                currentCount++;
            }
        }
        return currentCount;
    }
    /**
     * Checks run in order: title, then description, then login, then the video file. The first failure shows a toast
     * and stops before any request is built.
     */
    private void publisSth() {
        String title = edit_text_title.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show("请编写标题!");
            return;
        }
        String content = edit_text_content.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请编写描述信息!");
            return;
        }
        if (!LoginKeyUtil.isLogin()){
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }
        // Fixed form fields sent with every upload alongside the user's title and text.
        HashMap<String,String> params = new HashMap<>();
        params.put("title",title);
        params.put("content",content);
        params.put("fileType","3");
        params.put("columnId","c05c5500-471c-4322-81d6-e5f212f663fa");
        params.put("columnType","1");
        HashMap files = new HashMap<>();
        // Each kept file is keyed by its list index, so a video at index 0 is sent as file0.
        for (int i = 0,size = tuwens.size(); i < size; i++) {
            TuwenEntity tuwenEntity = (TuwenEntity) tuwens.get(i);
            if (tuwenEntity.getItemType()==1) {
                String filePath = tuwenEntity.getFilePath();
                File file = new File(filePath);
                // Paths whose file no longer exists are dropped silently. If no file is left,
                // publishing stops with a toast.
                if (file.exists()) {
                    files.put("file"+i, file);
                }
            }
        }
        if (files.isEmpty()) {
            ToastUtil.show("请选择视频!");
            return;
        }
        // Upload callback. On success, a toast appears and the screen closes first, and the
        // response is read afterwards. Only status 200 with a data object leads to the points
        // dialog, which is anchored on the publish view.
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String responsString) {
                dismissProgress();
                ToastUtil.show("发布成功,等待审核");
                finish();
                try {
                    JSONObject jsonObject = new JSONObject(responsString);
                    int status = jsonObject.optInt("status");
                    JSONObject object = jsonObject.optJSONObject("data");
                    if (status == 200 && object != null) {
                        String points = object.optString("points");
                        // The points string is converted by Common.getPoints and stored in a
                        // shared static field before the dialog opens.
                        Common.task_number_vote = Common.getPoints(points);
                        Common.integralDialog(publish, PublishVideoActivity.this, "TASK_VOTE");
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String responsString) {
                ToastUtil.show("网络不给力");
                dismissProgress();
            }
        };
        // The progress indicator is shown before the request, and each callback dismisses it.
        showProgress();
        httpProxy.publishTuwen2(params,files,data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick from this screen's picker request is handled; cancelling leaves
        // the grid unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE&&resultCode == RESULT_OK) {
            List<Uri> uris = Matisse.obtainResult(data);
            Logger.d("Matisse", "mSelected: " + uris);
            List<String> strings = Matisse.obtainPathResult(data);
            ArrayList<TuwenEntity> tuwens = new ArrayList<>();
            for (String string : strings) {
                tuwens.add(new TuwenEntity(string,1,1));
            }
            // The chosen videos are inserted at the front, ahead of the placeholder.
            this.tuwens.addAll(0,tuwens);
            // With one video at index 0, the placeholder sits at index 1 and is removed:
            // [placeholder] becomes [video, placeholder], then [video].
            if (getCurrentCount()==1) {
                this.tuwens.remove(1);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
