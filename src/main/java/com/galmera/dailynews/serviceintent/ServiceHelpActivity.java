/*
 * Shows one form for sending either a help request (type 1) or a suggestion (type 2), chosen by
 * the extra that getInstance sets. onCreate sets the texts and field visibility once, and a
 * three-column grid shows images picked with Matisse, followed by a null entry kept as the add
 * slot. On submit, isCorrect checks the input first. commitDataMZ then uploads any images through
 * UploadUtil and passes the returned path string to commitHelpData or commitData, which post to
 * different endpoints and close the screen on status 200. maxSelect tracks how many more images
 * may be picked and is updated with mImageUrls in onActivityResult and onClickDelete.
 */
package com.galmera.dailynews.serviceintent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.BaseNullEntity;
import com.galmera.dailynews.question.adapter.NineImageAdapter;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceHelpActivity extends BasicActivity implements NineImageAdapter.OnItemClickListener {
    @BindView(R.id.mCommit)
    Button mCommit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mServiceBody)
    EditText mServiceBody;
    @BindView(R.id.mUserName)
    EditText mUserName;
    @BindView(R.id.mUserPhone)
    EditText mUserPhone;
    @BindView(R.id.mServiceBodyTitle)
    TextView mServiceBodyTitle;
    @BindView(R.id.mServeceThing)
    TextView mServeceThing;
    @BindView(R.id.mUserNameTitle)
    TextView mUserNameTitle;
    @BindView(R.id.mUserPhoneTitle)
    TextView mUserPhoneTitle;
    /**
     * Picked image URIs followed by one null entry while fewer than nine images are held; once
     * nine are held the null is removed.
     */
    private List<Uri> mImageUrls = new ArrayList<>();
    public static int REQUEST_CODE_CHOOSE = 1001;
    private NineImageAdapter mImageAdapter;
    /**
     * Remaining picks, computed as 10 minus the list size so the null entry counts as a slot: 3
     * images plus null gives 10 - 4 = 6.
     */
    private int maxSelect = 9;
    private int type = 1;//1 求助 2 建议
    /**
     * Sent only with suggestions; getStringExtra can return null, which commitData's + "" turns
     * into the text "null".
     */
    private String smallProgramId = "";
    /**
     * Values of type; any other value matches neither case in initServiceView, so the layout's own
     * texts stay.
     */
    public static final int CLICK_HELP = 0x01;
    public static final int CLICK_SUGGESTION = 0x02;

    /**
     * Starts this activity with the program id and form type as extras.
     */
    public static void getInstance(Context context, String smallProgramId, int type) {
        Intent intent = new Intent(context, ServiceHelpActivity.class);
        intent.putExtra("smallProgramId", smallProgramId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.mCommit, R.id.rl_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.mCommit:
                // Submission starts only after validation passes; isCorrect has already shown a
                // toast otherwise.
                if (isCorrect()) {
                    commitDataMZ();
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_help);
        ButterKnife.bind(this);
        rl_right.setVisibility(View.GONE);
        // A missing extra defaults to 1, the help form.
        type = getIntent().getIntExtra("type", 1);
        smallProgramId = getIntent().getStringExtra("smallProgramId");
        // initRecycleView must run before initImagesData, which notifies mImageAdapter; that
        // adapter is created in initRecycleView and would still be null otherwise.
        initServiceView();
        initRecycleView();
        initImagesData();
    }

    private void initServiceView() {
        switch (type) {
            case CLICK_HELP:
                initHelpView();
                break;
            case CLICK_SUGGESTION:
                initSuggView();
                break;
        }
    }

    /**
     * The help form hides the name field, and the phone field stays required.
     */
    private void initHelpView() {
        mCommit.setText("提交帮助");
        tv_title.setText("求帮助");
        mServiceBodyTitle.setText("求助内容");
        mServeceThing.setText("相关材料");
        mServiceBody.setHint("请输入你的求助内容");
        mUserNameTitle.setVisibility(View.GONE);
        mUserName.setVisibility(View.GONE);
        mUserPhoneTitle.setVisibility(View.VISIBLE);
        mUserPhone.setVisibility(View.VISIBLE);
        mUserPhone.setHint("请输入你的手机号");
    }

    private void initSuggView() {
        mCommit.setText("提交建议");
        tv_title.setText("建个议");
        mServiceBodyTitle.setText("建议内容");
        mServeceThing.setText("参考材料");
        mServiceBody.setHint("请输入你的建议");
        mUserNameTitle.setVisibility(View.VISIBLE);
        mUserName.setVisibility(View.VISIBLE);
        mUserPhoneTitle.setVisibility(View.VISIBLE);
        mUserPhone.setVisibility(View.VISIBLE);
        mUserName.setHint("请输入你的姓名");
        mUserPhone.setHint("请输入你的手机号");
    }

    /**
     * 设置添加的图片
     */
    private void initImagesData() {
        // The list starts with only the null add slot, which is why commitDataMZ treats size 1 as
        // having no images.
        mImageUrls.add(null);
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化图片列表
     */
    private void initRecycleView() {
        // Three columns give the nine images plus add slot a fixed grid that does not scroll.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //设置recyclerview禁止上下滚动
                return false;
            }
        };
        mRecycleView.setLayoutManager(gridLayoutManager);
        mImageAdapter = new NineImageAdapter(this, mImageUrls);
        mRecycleView.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this);
    }

    /**
     * 监测数据正确
     *
     * @return
     */
    private boolean isCorrect() {
        // Checks run in order: content not empty, phone not empty, phone format. Only the first
        // failure is toasted, and the name is never checked, even for suggestions.
        boolean isCorrect = false;
        String userName = mUserName.getText().toString().trim();
        String phone = mUserPhone.getText().toString().trim();
        if (!StringUtils.isEmpty(mServiceBody.getText().toString().trim())) {
            if (!StringUtils.isEmpty(phone)) {
                if (StringUtils.isMobileNO(phone)) {
                    isCorrect = true;
                } else {
                    ToastUtil.show("请检查手机号格式");
                }
            } else {
                ToastUtil.show("请填写手机号");
            }
        } else {
            ToastUtil.show("请先编辑内容");
        }
        return isCorrect;
    }

    /**
     * 选择照片
     */
    private void selectPic(int maxSelect) {
        // 0 means nine images are already held; larger values are clamped to 9 before the picker
        // opens.
        if (maxSelect == 0) {
            Toast.makeText(this, "最多上传9张图片", Toast.LENGTH_SHORT).show();
        } else {
            if (maxSelect > 9) {
                maxSelect = 9;
            }
            // Images only, numbered selection, capped at maxSelect; the result comes back to
            // onActivityResult under REQUEST_CODE_CHOOSE.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .showSingleMediaType(true)
                    .maxSelectable(maxSelect)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())   // for glide-V4
                    .forResult(REQUEST_CODE_CHOOSE);
        }
    }

    /**
     * 判断是否有图片，有图片先上次图片在提交，没有图片直接提交
     */
    private void commitDataMZ() {
        Map<String, File> params = new HashMap<>();
        // Size 1 means only the null add slot is present, so the form is sent without images.
        if (mImageUrls.size() > 0) {
            if (mImageUrls.size() == 1) {
                if (type == CLICK_SUGGESTION) {
                    commitData("");
                } else {
                    commitHelpData("");
                }
            } else {
                // The null slot is skipped. Keys use the list index, such as "file0" and "file1",
                // and URIs whose real path does not exist on disk are left out.
                for (int i = 0; i < mImageUrls.size(); i++) {
                    if (mImageUrls.get(i) != null) {
                        String realPath = FileUtil.getRealPathFromUri(this, mImageUrls.get(i));
                        File file = new File(realPath);
                        if (file.exists()) {
                            params.put("file" + i, file);
                        }
                    }
                }
                UploadUtil uploadUtil = new UploadUtil(this);
                // The path string from the upload is passed unchanged to the endpoint matching the
                // form type.
                uploadUtil.getPicPath(params, new UploadUtil.PathCallBack() {
                    @Override
                    public void success(String picPath) {
                        Log.i("tag", picPath);
                        if (type == CLICK_SUGGESTION) {
                            commitData(picPath);
                        } else {
                            commitHelpData(picPath);
                        }
                    }

                    @Override
                    public void failure(String error) {
                        Toast.makeText(ServiceHelpActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // An empty list, with not even the add slot, is also sent without images.
            if (type == CLICK_SUGGESTION) {
                commitData("");
            } else {
                commitHelpData("");
            }
        }
    }

    /**
     * @param filePath 图片路径
     */
    private void commitHelpData(String filePath) {
        // Help requests add the user's photo, name and id from LoginKeyUtil to the phone and
        // content; msgType and expertName are fixed values sent as they stand.
        show(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("msgType", "10");
        params.put("expertName", "1");
        params.put("createUserImg", LoginKeyUtil.getUserPhoto());
        params.put("createUserName", LoginKeyUtil.getUserName());
        params.put("createUserId", LoginKeyUtil.getBizUserId());
        params.put("linkPhone", mUserPhone.getText().toString().trim() + "");
        params.put("content", mServiceBody.getText().toString().trim() + "");
        params.put("type", type + "");
        params.put("filePath", filePath + "");
        httpProxy.commitHelp(params, new ResponsJsonObjectData<BaseNullEntity>() {
            @Override
            public void success(BaseNullEntity entity) {
                // The screen closes only on status 200; other statuses show nothing.
                if (entity.getStatus() == 200) {
                    Toast.makeText(ServiceHelpActivity.this, entity.getMessage() + "", Toast.LENGTH_SHORT).show();
                    ServiceHelpActivity.this.finish();
                }
            }

            @Override
            public void failure(String error) {
                Toast.makeText(ServiceHelpActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * @param filePath 图片路径
     */
    private void commitData(String filePath) {
        show(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("smallProgramId", smallProgramId + "");
        params.put("userName", mUserName.getText().toString().trim() + "");
        params.put("telephone", mUserPhone.getText().toString().trim() + "");
        params.put("content", mServiceBody.getText().toString().trim() + "");
        params.put("type", type + "");
        // Suggestions send the uploaded image paths under imgUrl, whereas help requests use
        // filePath.
        params.put("imgUrl", filePath + "");
        httpProxy.commitService(params, new ResponsJsonObjectData<BaseNullEntity>() {
            @Override
            public void success(BaseNullEntity entity) {
                if (entity.getStatus() == 200) {
                    Toast.makeText(ServiceHelpActivity.this, entity.getMessage() + "", Toast.LENGTH_SHORT).show();
                    ServiceHelpActivity.this.finish();
                }
            }

            @Override
            public void failure(String error) {
                Toast.makeText(ServiceHelpActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; a cancelled pick leaves the list as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // Restores the add slot if the list has been emptied.
            if (mImageUrls.size() == 0) {
                mImageUrls.add(null);
            }
            // New picks go in at index 0, ahead of earlier ones, so the null slot stays last.
            mImageUrls.addAll(0, Matisse.obtainResult(data));
            // With 6 images plus null (size 7), picking 3 gives size 10 and maxSelect 0, so index
            // 9, the null slot, is removed.
            maxSelect = 10 - mImageUrls.size();
            if (maxSelect == 0) {
                mImageUrls.remove(9);
            }
            mImageAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onClickAdd(int position) {
        // Opens the picker limited to the current remaining count.
        selectPic(maxSelect);
    }

    @Override
    public void onClickDelete(int position) {
        mImageUrls.remove(position);
        mImageAdapter.notifyItemRemoved(position);
        // A full list (maxSelect 0) had no null slot, so one is appended and maxSelect becomes 1,
        // which matches 8 images plus null. Otherwise the count is recomputed: 5 images plus null
        // gives 10 - 6 = 4.
        if (maxSelect == 0) {
            mImageUrls.add(null);
            mImageAdapter.notifyDataSetChanged();
            maxSelect = 1;
        } else {
            maxSelect = 10 - mImageUrls.size();
        }

    }
}
