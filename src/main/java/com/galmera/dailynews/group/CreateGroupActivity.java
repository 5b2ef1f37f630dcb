/*
 * Collects a new group's name, introduction, location, avatar and up to three tags, then creates
 * the group on the server in two network steps. On open, the header is set up and the tag list is
 * fetched into mTagBeans, which fills the tag flow layout. Picking an avatar and picking a place
 * are both started for a result, and their answers land in onActivityResult, filling groupHead and
 * the location field. On submit, isCorrect gates the flow, the avatar file is uploaded to get its
 * path, and only a successful upload calls creatGroup, which maps the selected tag positions back
 * to ids in mTagBeans.
 */
package com.galmera.dailynews.group;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.CreatGroupEntity;
import com.galmera.dailynews.group.entity.TagEntity;
import com.galmera.dailynews.util.GsonUtils;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.PoiSearchView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CreateGroupActivity extends BasicActivity {

    @BindView(R.id.tv_title)
    TextView      tv_title;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;


    /**
     * Request code for the image picker started in selectPic; onActivityResult matches on it to
     * read the chosen image.
     */
    public static int REQUEST_CODE_CHOOSE   = 1001;
    /**
     * Request code for the place search screen; its result carries the chosen place under the
     * extra "position".
     */
    public static int REQUEST_CODE_LOCATION = 1010;


    @BindView(R.id.mGroupHead)
    ImageView     mGroupHead;
    @BindView(R.id.mLocation)
    ImageView     mLocation;
    @BindView(R.id.mGroupName)
    EditText      mGroupName;
    @BindView(R.id.mGroupIntroduce)
    EditText      mGroupIntroduce;
    @BindView(R.id.mGroupLocal)
    EditText      mGroupLocal;
    @BindView(R.id.mTagLayout)
    TagFlowLayout mTagLayout;

    /**
     * Content URI of the chosen avatar, null until the picker returns; isCorrect refuses to submit
     * while it is null, so the upload step never resolves a null URI.
     */
    private Uri groupHead = null;

    /**
     * Tags loaded from the server, in the same order as the labels given to the tag layout, so a
     * selected position in mTagLayout is an index into this list.
     */
    private List<TagEntity.TagBean> mTagBeans = new ArrayList<>();

    /**
     * Starts this screen from any context; despite the name it returns nothing.
     */
    public static void getInstance(Context mContext) {
        Intent intent = new Intent(mContext,CreateGroupActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * One handler serves all four clickable views and tells them apart by view id.
     */
    @OnClick({R.id.mGroupHead, R.id.mLocation, R.id.mCommitInfo, R.id.rl_back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.mGroupHead:
                selectPic();
                break;
            case R.id.mLocation:
                // Stays 0 (granted) below API 23, where location access is granted at install
                // time, so the permission request is skipped there.
                int checkOp1 = 0;
                if (Build.VERSION.SDK_INT >= 23) {
                    checkOp1 = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                // Any non-zero result means not granted; the permission prompt is shown and the
                // place screen is not opened on this tap, so the user has to tap again after
                // granting.
                if ((checkOp1 != 0)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
                } else {
                    // LocationUtils.street holds "-1" when no street is known; only a real value
                    // is copied into the field before the place search opens.
                    if (!LocationUtils.street.equals("-1")) {
                        mGroupLocal.setText("");
                        mGroupLocal.setText(LocationUtils.street);//更改当前位置
                    }
                    //启动定位界面进行定位操作
                    Intent intent = new Intent();
                    intent.setClass(CreateGroupActivity.this, PoiSearchView.class);
                    // The chosen place comes back in onActivityResult under REQUEST_CODE_LOCATION.
                    startActivityForResult(intent, REQUEST_CODE_LOCATION);
                }
                break;
            case R.id.mCommitInfo:
                if (isCorrect()) {

                    //先把图片地址拿到  获得图片地址的接口
                    HashMap<String, File> mFileMap = new HashMap<>();
                    // groupHead is non-null here because isCorrect checked it; the URI is turned
                    // into a file path for the upload.
                    String          temImg        = FileUtil.getRealPathFromUri(this, groupHead);
                    File            temImgFile    = new File(temImg);
                    // If the file does not exist, the map stays empty and is still passed to the
                    // upload call.
                    if (temImgFile.exists()) {
                        mFileMap.put("file", temImgFile);
                    }
                    UploadUtil mUploadUtil = new UploadUtil(this);
                    // Group creation waits for the upload: only success hands the returned path on
                    // to creatGroup, while failure just shows a toast with the error.
                    mUploadUtil.getPicPath(mFileMap, new UploadUtil.PathCallBack() {
                        @Override
                        public void success(String path) {
                            //创建群组  图片地址解析成功此处调用接口
                            creatGroup(path);
                        }

                        @Override
                        public void failure(String errorMsg) {
                            Toast.makeText(CreateGroupActivity.this, "创建群组失败" + errorMsg, Toast.LENGTH_SHORT).show();

                        }
                    });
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
        setContentView(R.layout.activity_group_creat);
        ButterKnife.bind(this);
        // The header and location field are filled before the tag request starts, so a known
        // street appears right away.
        initHead();
        initTagData();
    }

    private void initTagData() {
        // Shows the loading indicator; both callbacks call cancel, so it is hidden whatever the
        // outcome.
        show(this);
        HashMap<String, String> hashMap = new HashMap<>();
        httpProxy.getAllTag(hashMap, new ResponsJsonObjectData<TagEntity>() {
            @Override
            public void success(TagEntity tagEntity) {
                cancel();
                // Only status 200 with a non-empty list fills the layout; otherwise the tag area
                // stays empty and no tags can be chosen.
                if (tagEntity.getStatus() == 200) {
                    List<TagEntity.TagBean> tagBeans = tagEntity.getData();
                    if (tagBeans != null && tagBeans.size() > 0) {
                        // addAll appends, so positions in the layout line up with indices here
                        // only as long as this request runs once per screen.
                        mTagBeans.addAll(tagBeans);
                        initTag();
                    }
                }
            }

            @Override
            public void failure(String error) {
                cancel();
            }
        });
    }

    private void initTag() {
        // Labels come from each tag's remarks; concatenating with "" turns a null remark into the
        // text "null" instead of failing.
        final List<String> dates = new ArrayList<>();
        for (int i = 0; i < mTagBeans.size(); i++) {
            dates.add(mTagBeans.get(i).getRemarks() + "");
        }
        mTagLayout.setAdapter(new TagAdapter<String>(dates) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(CreateGroupActivity.this).inflate(R.layout.itme_tag, null);
                tv.setText(s);
                return tv;
            }
        });

        // Limits selection to three tags, so at most three ids are sent in creatGroup.
        mTagLayout.setMaxSelectCount(3);
        // The listener does nothing; the selection is read later through getSelectedList.
        mTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    /**
     * Sends the create request with the uploaded image path. If the reply is a token response, the
     * new token is stored and the same request is sent again with the same path; otherwise the
     * reply is parsed as CreatGroupEntity, and status 200 closes the screen.
     */
    private void creatGroup(final String path) {
        show(this);
        // Starts from the parameters returned by TokenUtils.getParams and adds the form fields;
        // memberIds is sent empty.
        HashMap<String, String> hashMap = TokenUtils.getParams();
        hashMap.put("name", mGroupName.getText().toString().trim());
        hashMap.put("memberIds", "");
        hashMap.put("photo", path);
        hashMap.put("location", mGroupLocal.getText().toString().trim());
        hashMap.put("remarks", mGroupIntroduce.getText().toString().trim());
        //tags
        Set<Integer> selectTagList = mTagLayout.getSelectedList();
        List<String> tagList       = new ArrayList<>();
        for (Integer i : selectTagList) {
            tagList.add(mTagBeans.get(i).getId() + "");
        }
        // List.toString gives "[3, 7]"; stripping the first and last character leaves "3, 7", and
        // with no selection "[]" becomes "".
        hashMap.put("tags", tagList.toString().substring(1, tagList.toString().length() - 1).trim());
        Log.i("tag", tagList.toString().substring(1, tagList.toString().length() - 1));
        httpProxy.groupCreate(hashMap, new ResponsStringData() {
            @Override
            public void success(String s) {
                cancel();
                // A reply holding both token markers is handled as a token response rather than as
                // the create result.
                if (s.contains(TokenUtils.RESPSIGN) && s.contains(TokenUtils.CODE)) {
                    TokenUtils.getToken(s);
                    // Retries the whole request, which rebuilds the parameters from
                    // TokenUtils.getParams after the token was stored.
                    creatGroup(path);
                } else {
                    CreatGroupEntity mCreatGroupEntity = GsonUtils.josnToModule(s, CreatGroupEntity.class);
                    if (mCreatGroupEntity.getStatus() == 200) {
                        Toast.makeText(CreateGroupActivity.this, "群组创建成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // On a non-200 status the server message is shown; appending "" shows
                        // "null" when there is no message.
                        Toast.makeText(CreateGroupActivity.this, mCreatGroupEntity.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void failure(String error) {
                // A network failure only hides the loading indicator; no message is shown.
                cancel();
            }
        });

    }

    /**
     * Only the name and the avatar are required; the description, location and tag selection are
     * read but not checked. The name is checked first and each failure shows its own toast, so one
     * tap reports at most one problem.
     */
    private boolean isCorrect() {
        String                 mGroupNameStr    = mGroupName.getText().toString().trim();
        String                 mGroupDescStr    = mGroupIntroduce.getText().toString().trim();
        String                 mGroupLocationS  = mGroupLocal.getText().toString().trim();
        Set<Integer>           selectedList     = mTagLayout.getSelectedList();
        boolean                isRight          = false;
        if (StringUtils.isEmpty(mGroupNameStr)) {
            Toast.makeText(this, "请填写群名称", Toast.LENGTH_SHORT).show();
        } else if (groupHead == null) {
            Toast.makeText(this, "请选择群头像", Toast.LENGTH_SHORT).show();
        } else {
            isRight = true;
        }
        return isRight;
    }

    //加载封面
    private void selectPic() {
        // Opens the image picker limited to a single image; the result arrives in onActivityResult
        // under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())    // for glide-V4
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Sets the title, hides the right-hand header action and pre-fills the location from the
     * cached street when one is known.
     */
    private void initHead() {
        tv_title.setText("创建群组");
        rl_right.setVisibility(View.GONE);
        if (!LocationUtils.street.equals("-1")) {
            mGroupLocal.setText(LocationUtils.street);//更改当前位置
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or place screen leaves the earlier avatar and location untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                // maxSelectable(1) in selectPic means the first URI is the only one.
                groupHead = Matisse.obtainResult(data).get(0);
                RequestOptions options = new RequestOptions()
                        .fallback(R.mipmap.def_bg)//图片地址为空时的默认图
                        .error(R.mipmap.def_bg);//加载失败时的默认图
                // Loads with the application context and falls back to the default image when the
                // URI is null or loading fails.
                Glide.with(App.getInstance().getApplicationContext())
                        .load(groupHead)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mGroupHead);
            } else if (requestCode == REQUEST_CODE_LOCATION) {
                // The place screen's "position" extra replaces whatever the field held, including
                // a cached street.
                if (data != null) {
                    String mPositionStr = data.getStringExtra("position");
                    mGroupLocal.setText(mPositionStr);
                }
            }
        }
    }
}
