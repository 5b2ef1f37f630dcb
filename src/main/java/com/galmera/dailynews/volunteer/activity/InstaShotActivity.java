/*
 * Collects a title, a style, an address, a description and media for a new instant-shot post, then
 * uploads the media and submits the post. The chosen style in hardType drives the rest: it gates
 * the media picker, sets the MIME types and how many items the picker allows, decides in
 * onActivityResult how picked paths fill images and the three previews, and picks image or video
 * upload on submit. Submission runs as a fixed chain: validation in onClick, then uploadImage or
 * uploadVideo, whose success callback stores the returned remote path string in url or urls and
 * calls saveInstaShotContent. saveInstaShotContent sends the post and closes the screen on a "200"
 * status. The location comes from PoiSearchView through request code 25, opened once location
 * permission request 1001 is granted.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.PoiSearchView;
import com.galmera.dailynews.volunteer.bean.ShengBean;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 即时拍(发布)
 *
 */

public class InstaShotActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private EditText inputTitle;
    private TextView selectStyle;
    private EditText inputAddress;
    private ImageView selectAddress;
    private EditText inputContent;
    private TextView submitContent;
    private HttpProxy httpProxy;
    /**
     * Path string returned by the image upload; sent unsplit as titleFilePath for every style
     * except video.
     */
    private String url;
    private ImageView selectOne;
    private ImageView selectTwo;
    private ImageView selectThree;
    /**
     * Local paths of the currently picked media; cleared whenever a style is chosen or a pick is
     * accepted, and its size is what the submit check tests.
     */
    private ArrayList<String> images;
    /**
     * Style code set by the picker in showDefaultChoiceView (1 to 4, where 2 is three images and 3
     * is video); -1 means no style yet, which blocks both picking media and submitting.
     */
    private int hardType = -1;
    /**
     * Set only from the location screen; stays null when the address is typed by hand, and then no
     * coordinates are sent.
     */
    private LatLng latLng;
    private String address;
    /**
     * Video upload response split on commas; used only when it has exactly three entries.
     */
    private String[] urls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instashot);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InstaShotActivity.this.finish();
            }
        });
        inputTitle = (EditText) findViewById(R.id.instashot_input_title);
        selectStyle = (TextView) findViewById(R.id.instashot_select_style);
        inputAddress = (EditText) findViewById(R.id.instashot_address_input);
        selectAddress = (ImageView) findViewById(R.id.instashot_address_select);
        inputContent = (EditText) findViewById(R.id.instashot_content_input);
        submitContent = (TextView) findViewById(R.id.instashot_submit);
        selectOne = (ImageView) findViewById(R.id.edit_upload_image_one);
        selectTwo = (ImageView) findViewById(R.id.edit_upload_image_two);
        selectThree = (ImageView) findViewById(R.id.edit_upload_image_three);

        selectStyle.setOnClickListener(this);
        selectAddress.setOnClickListener(this);
        submitContent.setOnClickListener(this);
        // Only the first preview is clickable; it opens the picker for every style, while the
        // second and third previews only display results.
        selectOne.setOnClickListener(this);

        // images and httpProxy are created here, so the click handlers and callbacks rely on
        // onCreate having run first.
        images = new ArrayList<>();
        httpProxy = new HttpProxy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.instashot_select_style:
                showDefaultChoiceView();
                break;
            case R.id.instashot_address_select:
                // state starts at 0, the value of PERMISSION_GRANTED, so below API 23 the location
                // screen opens directly without asking.
                int state = 0;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    state = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                if (state != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1001 is matched in onRequestPermissionsResult, which opens the
                    // same location screen once the permission is granted.
                    ActivityCompat.requestPermissions(InstaShotActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            1001);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, PoiSearchView.class);
                    // Request code 25 is handled in onActivityResult, which reads the latlng and
                    // position extras.
                    startActivityForResult(intent, 25);
                }
                break;
            case R.id.instashot_submit:
                // Checks run in order and stop at the first failure, so only one toast appears;
                // with an empty title and no style, only the title message shows.
                if (TextUtils.isEmpty(inputTitle.getText())) {
                    ToastUtil.show("请输入标题");
                } else if (hardType == -1) {
                    ToastUtil.show("请选择样式");
                } else if (TextUtils.isEmpty(inputAddress.getText())) {
                    ToastUtil.show("请输入事件发生地址");
                } else if (TextUtils.isEmpty(inputContent.getText())) {
                    ToastUtil.show("请输入内容描述");
                } else if (images.size() == 0) {
                    ToastUtil.show("请上传图片或视频");
                } else {
                    // Style 3 goes through video compression and upload; every other style,
                    // including 4, uploads as images.
                    if (3 == hardType) {
                        //视频地址上传
                        uploadVideo(images);
                    } else {
                        //图片上传
                        uploadImage(images);
                    }
                }

                break;

            case R.id.edit_upload_image_one:
                if (hardType == -1) {
                    ToastUtil.show("请选择样式");
                } else {
                    Set<MimeType> mimeTypes;
                    int maxSelect;
                    // Example: style 2 lets the picker return up to three images, and
                    // onActivityResult then rejects a pick of fewer than three.
                    if (hardType == 1) {
                        //单图
                        mimeTypes = MimeType.ofImage();
                        maxSelect = 1;
                    } else if (hardType == 2) {
                        //3图
                        mimeTypes = MimeType.ofImage();
                        maxSelect = 3;
                    } else if (hardType == 3) {
                        //视频
                        mimeTypes = MimeType.ofVideo();
                        maxSelect = 1;
                    } else {
                        //默认类似于单图
                        mimeTypes = MimeType.ofImage();
                        maxSelect = 1;
                    }
                    Matisse.from(InstaShotActivity.this)
                            .choose(mimeTypes)
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(maxSelect)// 最大选择数量
                            .addFilter(new GifSizeFilter(320, 320, 300 * 1024 * 1024)) //过滤器
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)) // 图片显示表格的大小
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 图像选择和预览活动所需的方向
                            .thumbnailScale(0.85f) // 缩放比例
                            .imageEngine(new Glide4Engine()) // 图片加载方式
                            .forResult(27); // 设置作为标记的请求代码
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes, so the earlier address and images
        // stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 25) {
                if (data != null) {
                    // latLng is overwritten on every accepted result, but the address field
                    // changes only when position is non-empty.
                    latLng = data.getParcelableExtra("latlng");
                    address = data.getStringExtra("position");
                    if (!StringUtils.isEmpty(address)) {
                        inputAddress.setText(address);
                    }
                }
            } else if (requestCode == 27) {
                // An accepted pick replaces the earlier paths in images rather than adding to them.
                List<String> pathResult = Matisse.obtainPathResult(data);
                // A three-image pick with fewer than three paths only shows a toast and leaves
                // images and the previews unchanged.
                if (hardType == 2) {
                    //说明是三张图片
                    if (pathResult.size() < 3) {
                        ToastUtil.show("三图样式必须选择三张图片");
                    } else {
                        images.clear();
                        //说明第一个图片存在
                        String s = pathResult.get(0);
                        if (!TextUtils.isEmpty(s)) {
                            images.add(s);
                            Glide.with(this)
                                    .load(s)
                                    .apply(new RequestOptions()
                                            .priority(Priority.HIGH)
                                            .fitCenter())
                                    .into(selectOne);
                        } else {
                            selectOne.setImageResource(R.mipmap.add_photo);
                        }
                        String s2 = pathResult.get(1);
                        if (!TextUtils.isEmpty(s2)) {
                            images.add(s2);
                            selectTwo.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(s2)
                                    .apply(new RequestOptions()
                                            .priority(Priority.HIGH)
                                            .fitCenter())
                                    .into(selectTwo);
                        } else {
                            selectTwo.setVisibility(View.GONE);
                        }
                        String s3 = pathResult.get(2);
                        if (!TextUtils.isEmpty(s3)) {
                            images.add(s3);
                            selectThree.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load(s3)
                                    .apply(new RequestOptions()
                                            .priority(Priority.HIGH)
                                            .fitCenter())
                                    .into(selectThree);
                        } else {
                            selectThree.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Single-item styles (1, 3 and 4) keep only the first path and hide the second
                    // and third previews.
                    images.clear();
                    String s = pathResult.get(0);
                    if (!TextUtils.isEmpty(s)) {
                        images.add(s);
                        Glide.with(this)
                                .load(s)
                                .apply(new RequestOptions()
                                        .priority(Priority.HIGH)
                                        .fitCenter())
                                .into(selectOne);
                    } else {
                        selectOne.setImageResource(R.mipmap.add_photo);
                    }
                    selectTwo.setVisibility(View.GONE);
                    selectThree.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 下拉框菜单
     */
    private void showDefaultChoiceView() {
        // The list is rebuilt on each call, and its order fixes the picker index, so options1 maps
        // straight to a position in shengList.
        final List<ShengBean> shengList = new ArrayList<>();
        ShengBean bean = new ShengBean();
        bean.name = "右单图";
        bean.type = 1;
        shengList.add(bean);

        ShengBean bean2 = new ShengBean();
        bean2.name = "三图";
        bean2.type = 2;
        shengList.add(bean2);

        ShengBean bean3 = new ShengBean();
        bean3.name = "视频";
        bean3.type = 3;
        shengList.add(bean3);

        ShengBean bean4 = new ShengBean();
        bean4.name = "大图";
        bean4.type = 4;
        shengList.add(bean4);

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                hardType = shengList.get(options1).type;
                selectStyle.setText(shengList.get(options1).name);
                //重置图片选择区域
                selectOne.setImageResource(R.mipmap.add_photo);
                selectTwo.setVisibility(View.GONE);
                selectThree.setVisibility(View.GONE);
                images.clear();
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(App.getInstance().getApplicationContext().getResources()
                        .getDimensionPixelSize(R.dimen.textsiz_18px))
                .setSubmitText("完成")
                .setSubmitColor(Color.RED)
                .setCancelColor(Color.GRAY)
                .build();
        // Only one level of options is given, so only options1 carries a selection.
        pvOptions.setPicker(shengList);
        pvOptions.show();
    }

    /**
     * 图片上传
     */
    private void uploadImage(List<String> images) {
        // Keys are "file" plus the index in images, so a missing file leaves a gap; with the
        // second file gone, the map holds file0 and file2.
        Map<String, File> filemap = new HashMap<>();
        for (int i = 0; i < images.size(); i++) {
            File file = new File(images.get(i));
            if (file.exists()) {
                filemap.put("file" + i, file);
            }
        }

        UploadUtil util = new UploadUtil(this);
        // On success the returned string is kept in url and the post is saved; on failure only a
        // toast shows and nothing is saved.
        util.getPicPath(filemap, new UploadUtil.PathCallBack() {
            @Override
            public void success(String paths) {
                //图片地址获取成功
                url = paths;
                saveInstaShotContent();
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message);
            }
        });
    }

    /**
     * 视频上传
     */
    private void uploadVideo(List<String> videos) {
        // Only the first path is used, because the video style limits the picker to one item.
        String s = videos.get(0);//目前只能支持选取一个视频
        PressorManager pressor = new PressorManager(this);
        //压缩
        pressor.getPressorVideoPath(s, new PressorManager.PressorListener() {
            @Override
            public void onSuccess(String compressPath) {
                //压缩成功，上传
                UploadUtil util = new UploadUtil(InstaShotActivity.this);
                util.getVideoPath(compressPath, new UploadUtil.PathCallBack() {
                    @Override
                    public void success(String paths) {
                        // Example: a response of "a,b,c" gives three entries, which
                        // saveInstaShotContent needs before it sends titleFilePath and videoCover;
                        // any other count sends neither.
                        urls = paths.split(",");
                        saveInstaShotContent();
                    }

                    @Override
                    public void failure(String message) {
                        ToastUtil.show(message);
                    }
                });

            }
        });
    }

    private void saveInstaShotContent() {
        // Values are read when the upload succeeds, so edits made to the fields during the upload
        // are included.
        HashMap<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("areaId", HttpRequest.getAreaId());
        paraMap.put("productAppId", LoginKeyUtil.getBizUserId());
        paraMap.put("productAppName", LoginKeyUtil.getBizUserName());
        paraMap.put("title", inputTitle.getText().toString());
        // The style code is sent as text, such as "2" for three images.
        paraMap.put("fileType", String.valueOf(hardType));
        paraMap.put("address", inputAddress.getText().toString());
        if (latLng != null) {
            paraMap.put("addressLat", "" + latLng.latitude);
            paraMap.put("addressLng", "" + latLng.longitude);
        }
        paraMap.put("content", inputContent.getText().toString());
        if (hardType == 3) {
            if (urls != null && urls.length == 3) {
                //上传视频
                paraMap.put("titleFilePath", urls[0]);
                paraMap.put("videoCover", urls[1]);
            }
        } else {
            // For image styles the whole string from uploadImage is sent as one value.
            if (!TextUtils.isEmpty(url)) {
                paraMap.put("titleFilePath", url);
            }
        }

        ResponsStringData resp = new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    if (!StringUtils.isEmpty(json)) {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only status "200" counts as success; any other status leaves the screen
                        // open with no message, and a missing status key throws, so its message is
                        // shown as a toast.
                        if ("200".equals(jsonObject.getString("status"))) {
                            ToastUtil.show("提交成功");
                            //关闭窗口
                            InstaShotActivity.this.finish();
                        }
                    }

                } catch (Exception e) {
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void failure(String err) {
                ToastUtil.show(err);
            }
        };
        // The request goes through the httpProxy created in onCreate, and resp reports the result.
        httpProxy.saveInstaShotContent(paraMap, resp);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                // Only the first result, fine location, is checked; the result for coarse location
                // is ignored.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setClass(this, PoiSearchView.class);
                    startActivityForResult(intent, 25);
                } else {
                    ToastUtil.show("用户拒绝定位权限");
                }
                break;
        }
    }

    /**
     * Starts this screen from any Context; despite the name it returns nothing and keeps no
     * instance.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, InstaShotActivity.class);
        context.startActivity(intent);
    }
}
