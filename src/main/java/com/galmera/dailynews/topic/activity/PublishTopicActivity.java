/*
 * Builds a new post from text, up to nine picked images, an optional location and an optional
 * topic tag, then sends it to the server. Picked images live in tuwens, which backs the
 * three-column grid adapter: the grid's add tile, the picture button and onActivityResult add to
 * it, and the delete icon removes from it. Pressing confirm stores the text in inputContent. When
 * the grid holds items, the files are first uploaded through UploadUtil and the returned path is
 * passed to publisSth; otherwise publisSth gets an empty path. publisSth reads inputContent and
 * subjectName, so both must be set before it runs.
 */
package com.galmera.dailynews.topic.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.TuwenAdapter;
import com.galmera.dailynews.publish.TuwenEntity;
import com.galmera.dailynews.topic.bean.SubjectListBean;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.MsgEditText;
import com.galmera.dailynews.view.PoiSearchView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PublishTopicActivity extends BasicActivity implements View.OnClickListener {

    private TextView publishCancel;
    private TextView publishConfirm;
    private MsgEditText publishInput;
    private RecyclerView recyclerView;
    private TuwenAdapter adapter;
    /**
     * Selected images in display order, shared with the adapter, so each change here is followed
     * by notifyDataSetChanged for the grid to update.
     */
    private ArrayList<MultiItemEntity> tuwens;
    /**
     * Caps both the list size checked before opening the picker and the picker's own selection
     * limit.
     */
    private static final int MAX_PICTURE_COUNT = 9;
    /**
     * Matched in onActivityResult to read the picked image paths through Matisse.
     */
    private static final int REQUEST_CODE_CHOOSE_CONTENT = 555;

    // 文本
    private String inputContent;
    private TextView publishAddress;
    private ImageView publishPicture;
    private ImageView publishTopic;
    private HttpProxy httpProxy;

    // 定位
    private LatLng latLng;
    /**
     * Set together with latLng from the location screen's result under request code 25.
     */
    private String address;
    // 话题
    private String subjectName;
    private static final int REQUEST_CODE_CHOOSE_TOPIC = 200;
    /**
     * Request code for SelectTopicActivity, whose result carries the chosen topic under the
     * "SelectTopic" extra.
     */
    public static final int SUBJECT_CODE = 703;

    /**
     * A null or empty subjectName means no topic span is inserted and no topic prefix is added on
     * publish.
     */
    public static void getInstance(Context context,String subjectName){
        Intent intent = new Intent(context, PublishTopicActivity.class);
        intent.putExtra("subjectName", subjectName);
        context.startActivity(intent);
    }
    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic);
        subjectName=getIntent().getStringExtra("subjectName");
        publishCancel = (TextView) findViewById(R.id.publish_cancel);
        publishConfirm = (TextView) findViewById(R.id.publish_confirm);
        publishInput = (MsgEditText) findViewById(R.id.publish_input);
        recyclerView = (RecyclerView) findViewById(R.id.publish_images);
        publishAddress = (TextView) findViewById(R.id.publish_address);
        publishPicture = (ImageView) findViewById(R.id.publish_picture);
        publishTopic=(ImageView)findViewById(R.id.publish_topic);

        publishCancel.setOnClickListener(this);
        publishConfirm.setOnClickListener(this);
        // The address row starts hidden, and the location flow below is reached only through this
        // view's click.
        publishAddress.setVisibility(View.GONE);
        publishAddress.setOnClickListener(this);
        publishPicture.setOnClickListener(this);
        publishTopic.setOnClickListener(this);
        httpProxy = new HttpProxy();
       tuwens = new ArrayList<>();

        adapter = new TuwenAdapter(tuwens);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item is cast to TuwenEntity. A type-0 item acts as the add tile and opens
                // the picker, while taps on other types do nothing.
                TuwenEntity droneriInfo = (TuwenEntity) adapter.getItem(position);
                if (droneriInfo.getItemType() == 0) {
                    // Counts every entry, so with nine entries the picker is refused before any
                    // limit is computed.
                    if (tuwens.size() >= MAX_PICTURE_COUNT) {
                        ToastUtil.show("最多上传九张图!");
                    } else {
                        // Counts items whose type is not 0 and lets the picker take the rest of
                        // the nine; e.g. 4 pictures give maxSelectable 5, and the fallback of 1
                        // keeps the limit positive.
                        int picCount = 0;
                        for (MultiItemEntity multiItemEntity : tuwens) {
                            if (multiItemEntity.getItemType() != 0) {
                                picCount++;
                            }
                        }
                        // Unlike the picture button, this picker has no GifSizeFilter.
                        Matisse.from(PublishTopicActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .showSingleMediaType(true)
                                .maxSelectable(MAX_PICTURE_COUNT - picCount > 0 ? MAX_PICTURE_COUNT - picCount : 1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(REQUEST_CODE_CHOOSE_CONTENT);
                    }

                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del_img:
                        // Removes only the first entry equal to the tapped item, then refreshes
                        // the whole grid.
                        MultiItemEntity tuwenEntity = (MultiItemEntity) adapter.getItem(position);
                        Iterator<MultiItemEntity> iterator = tuwens.iterator();
                        while (iterator.hasNext()) {
                            MultiItemEntity info = iterator.next();
                            if (info.equals(tuwenEntity)) {
                                iterator.remove();
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        // The preset topic is inserted through post, so it runs on the UI thread after onCreate
        // returns; its id is empty because only the name is known here.
        if (!StringUtils.isEmpty(subjectName)){
            publishInput.post(new Runnable() {
                @Override
                public void run() {
                    publishInput.setFocusable(true);
                    publishInput.addAtSpan("#",subjectName,"");

                }
            });
        }
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.publish_cancel:
                finish();
                break;
            case R.id.publish_confirm:
                // Text is required even when images are picked; empty input stops here with a
                // toast and nothing is sent.
                if (TextUtils.isEmpty(publishInput.getText())) {
                    ToastUtil.show("请输入描述");
                    return;
                }
                //上传
                inputContent = publishInput.getText().toString();
               if (tuwens.size() > 0){
                    uploadFile();
                }else {
                    publisSth("");
                }
                break;
            // Below Android M the permission counts as granted. Otherwise both location
            // permissions are requested under code 1001, and onRequestPermissionsResult continues
            // the flow.
            case R.id.publish_address:
                // 检查该权限是否已经获取
                int i = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        : PackageManager.PERMISSION_GRANTED;
                // 权限是否已经 授权 GRANTED--授权 DENIED--拒绝
                if (i != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有授予该权限，就去提示用户请求
                    ActivityCompat.requestPermissions(PublishTopicActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            1001);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(PublishTopicActivity.this, PoiSearchView.class);
                    // Code 25 is matched in onActivityResult to read the latlng and position
                    // extras.
                    startActivityForResult(intent, 25);
                }
                break;
            case R.id.publish_picture:
                // Same limit logic as the grid's add tile, but picks here also pass through
                // GifSizeFilter with 320, 320 and 30·K·K.
                if (tuwens.size() >= MAX_PICTURE_COUNT) {
                    ToastUtil.show("最多上传九张图!");
                } else {
                    int picCount = 0;
                    for (MultiItemEntity tuwenEntity : tuwens) {
                        if (tuwenEntity.getItemType() != 0) {
                            picCount++;
                        }
                    }
                    Matisse.from(PublishTopicActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(MAX_PICTURE_COUNT - picCount > 0 ? MAX_PICTURE_COUNT - picCount : 1)
                            .addFilter(new GifSizeFilter(320, 320, 30 * Filter.K * Filter.K))
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(REQUEST_CODE_CHOOSE_CONTENT);
                }
                break;

            case R.id.publish_topic:
                // The chosen topic comes back in onActivityResult under SUBJECT_CODE.
                Intent intent1 = new Intent(this, SelectTopicActivity.class);
                startActivityForResult(intent1, SUBJECT_CODE);
                break;

            default:
                break;
        }
    }

    /**
     * Collects the picked files and asks UploadUtil for one path covering them, which then becomes
     * titleFilePath in the post.
     */
    private void uploadFile() {
        HashMap<String, File> fileHashMap = new HashMap<>();
        int k = tuwens.size();
        for (int i = 0; i < k; i++) {
            // Casts every entry to TuwenEntity and uses its file path.
            TuwenEntity liminItemInfo = (TuwenEntity) tuwens.get(i);

            String thum = liminItemInfo.getFilePath();
            File file = new File(thum);
            // Missing files are skipped but keep their index in the key, so keys can have gaps
            // such as file0 and file2.
            if (file.exists()) {
                fileHashMap.put("file" + i, file);
            }
        }

        UploadUtil uploadUtil = new UploadUtil(this);
        // On failure only the message is shown. No progress dialog is up yet, because showProgress
        // runs inside publisSth.
        uploadUtil.getPicPath(fileHashMap, new UploadUtil.PathCallBack() {
            @Override
            public void success(String filePath) {
                publisSth(filePath);

            }

            @Override
            public void failure(String msg) {
                ToastUtil.show(msg);

            }
        });
    }

    /**
     * Builds the request map and sends the post, closing the screen on success.
     */
    private void publisSth(String filePath) {
        // Prefixes the topic only when the text lacks its name; e.g. topic news with text hello
        // becomes #news#hello, while text already containing news is sent unchanged.
        if (!StringUtils.isEmpty(subjectName) && !inputContent.contains(subjectName)){
            inputContent="#"+subjectName+"#"+inputContent;
        }
        // Apart from title and titleFilePath, every field is sent with the same fixed value in
        // each post.
        HashMap<String, String> param = new HashMap<>();
        param.put("title", inputContent);
        param.put("content", "");
        param.put("fileType", "51");
        param.put("columnId", "");
        param.put("columnType", "1");

        // With no uploaded images the key is still sent, holding an empty string.
        if (!TextUtils.isEmpty(filePath)) {
            param.put("titleFilePath", filePath);
        } else {
            param.put("titleFilePath","");
        }
        param.put("tIds", "");
        param.put("ifReward", "0");
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
                dismissProgress();
                ToastUtil.show("发布成功,等待审核");
                finish();
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show("网络不给力");
                dismissProgress();
            }
        };
        // The progress dialog opens just before the request and both callbacks close it. Only
        // success finishes the screen, so after a failure the user can press confirm again;
        // inputContent is re-read from the input then.
        showProgress();
        httpProxy.publishTuwen2(param, null, responsStringData);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which belongs to ACCESS_FINE_LOCATION as the first
        // requested permission. Granting it opens the location screen the same way as the click
        // path.
        if (grantResults.length > 0) {
            int l = grantResults[0];
            if (l == PackageManager.PERMISSION_GRANTED) {
                switch (requestCode) {
                    case 1001:
                        Intent intent = new Intent();
                        intent.setClass(PublishTopicActivity.this, PoiSearchView.class);
                        startActivityForResult(intent, 25);
                        break;
                    default:
                        break;
                }
            }

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and location results need RESULT_OK and data; a cancelled screen changes nothing.
        if (resultCode == RESULT_OK && data != null) {

            if (requestCode == REQUEST_CODE_CHOOSE_CONTENT) {
                List<String> mSelected = Matisse.obtainPathResult(data);
                List<MultiItemEntity> res = new ArrayList<>();
                for (String path : mSelected) {
                    res.add(new TuwenEntity(path, 1, 1));
                }
                // New picks go to the front, ahead of items already in the grid.
                tuwens.addAll(0, res);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 25) {
                latLng = data.getParcelableExtra("latlng");
                address = data.getStringExtra("position");
                // An empty position keeps the address text shown before.
                if (!StringUtils.isEmpty(this.address)){
                    publishAddress.setText(address);
                }
            }
        }
        // Handled apart from the block above; the chosen title and id become a span in the input.
        if (requestCode == SUBJECT_CODE && resultCode == RESULT_OK && data != null) {
            SubjectListBean.DataBean.ListBean listBean = (SubjectListBean.DataBean.ListBean) data.getSerializableExtra("SelectTopic");
            if (listBean != null) {
                publishInput.addAtSpan("#",listBean.getTitle(),listBean.getId());
            }
        }

    }
}
