/*
 * Collects feedback in three optional text sections plus up to three photos, then submits it. The
 * photo grid is backed by datas, which holds the chosen photos plus the "+" tile; every change
 * goes through refreshPhotos, which keeps the tile last and the count label current. On submit,
 * photos are uploaded first when present, and the returned image URL is sent along with the texts.
 * The loading dialog opened by show is closed by cancel on every outcome.
 */
package com.galmera.dailynews.setting;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.SuggestBackAdapter;
import com.galmera.dailynews.entity.SuggestPhoto;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.MyCustomTextView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 意见反馈：意见建议、问题反馈、功能需求三类（勾选后填写），最多三张图片。
 */
public class SuggestBackActivity extends BasicActivity {

    /**
     * Request code for the Matisse picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 125;
    /**
     * Caps both the picker's selection and the list itself, and is the denominator in the count
     * label.
     */
    private static final int MAX_PHOTO = 3;

    @BindView(R.id.back_can)
    LinearLayout backCan;
    @Nullable
    @BindView(R.id.cb_check1)
    CheckBox cbCheck1;
    @BindView(R.id.mOpinionRl)
    RelativeLayout mOpinionRl;
    @Nullable
    @BindView(R.id.mOpinionEt)
    EditText mOpinionEt;
    @Nullable
    @BindView(R.id.cb_check2)
    CheckBox cbCheck2;
    @BindView(R.id.mProblemRl)
    RelativeLayout mProblemRl;
    @Nullable
    @BindView(R.id.mProblemEt)
    EditText mProblemEt;
    @Nullable
    @BindView(R.id.cb_check3)
    CheckBox cbCheck3;
    @BindView(R.id.mFunctionRl)
    RelativeLayout mFunctionRl;
    @Nullable
    @BindView(R.id.mFunctionEt)
    EditText mFunctionEt;
    @Nullable
    @BindView(R.id.mPhotoNum)
    TextView mPhotoNum;
    @Nullable
    @BindView(R.id.mSuggestRecyler)
    RecyclerView mSuggestRecyler;
    @BindView(R.id.mSubmitTv)
    MyCustomTextView mSubmitTv;

    /**
     * Type 2 entries are chosen photos with a file path; the type 1 entry is the shared addPhoto
     * instance, so remove and contains find it by identity.
     */
    private final List<SuggestPhoto> datas = new ArrayList<>();
    /**
     * The "+" tile; it stays last in the list while fewer than MAX_PHOTO photos are chosen.
     */
    private final SuggestPhoto addPhoto = new SuggestPhoto();
    private SuggestBackAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_back);
        ButterKnife.bind(this);

        // Type 1 marks the tile as the picker trigger; both its type and its empty path keep it
        // out of uploads.
        addPhoto.setType(1);
        addPhoto.setHeadImgUrl("");
        datas.add(addPhoto);
        adapter = new SuggestBackAdapter(datas);
        // Three columns, so three photos, or two photos plus the tile, fill exactly one row.
        mSuggestRecyler.setLayoutManager(new GridLayoutManager(this, 3));
        mSuggestRecyler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuggestPhoto photo = datas.get(position);
                if (photo.getType() == 1) {
                    // The picker allows only the free slots. For example, with one photo chosen it
                    // allows 3 - 1 = 2 more.
                    Matisse.from(SuggestBackActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(MAX_PHOTO - photoCount())
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(REQUEST_CODE_CHOOSE);
                } else {
                    // A tap on a chosen photo removes it.
                    datas.remove(position);
                    // Removing a photo brings the tile back if it was hidden at three photos.
                    refreshPhotos();
                }
            }
        });
        // Sets the initial 0/3 label and notifies the adapter with only the tile present.
        refreshPhotos();
    }

    private int photoCount() {
        // Counts photos only: [photo, photo, tile] gives 2, and [photo, photo, photo] without the
        // tile gives 3.
        return datas.contains(addPhoto) ? datas.size() - 1 : datas.size();
    }

    private void refreshPhotos() {
        // The tile is taken out and re-added at the end, so it always ends last and appears at
        // most once; at three photos it stays out.
        datas.remove(addPhoto);
        if (datas.size() < MAX_PHOTO) {
            datas.add(addPhoto);
        }
        // For example, "1/3" after one photo is chosen.
        mPhotoNum.setText(photoCount() + "/" + MAX_PHOTO);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Matisse returns the file paths of the picked images; a null list leaves everything
            // unchanged.
            List<String> pics = Matisse.obtainPathResult(data);
            if (pics != null) {
                // The tile comes out first so that the size check below counts photos only.
                datas.remove(addPhoto);
                for (String path : pics) {
                    // Any path past the third photo is dropped, in the order returned, even if the
                    // picker let more through.
                    if (datas.size() < MAX_PHOTO) {
                        SuggestPhoto photo = new SuggestPhoto();
                        photo.setType(2);
                        photo.setHeadImgUrl(path);
                        datas.add(photo);
                    }
                }
                // Puts the tile back when there is room left and refreshes the label and the grid.
                refreshPhotos();
            }
        }
    }

    @OnClick({R.id.back_can, R.id.mOpinionRl, R.id.mProblemRl, R.id.mFunctionRl, R.id.mSubmitTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mOpinionRl:
                toggle(cbCheck1, mOpinionEt);
                break;
            case R.id.mProblemRl:
                toggle(cbCheck2, mProblemEt);
                break;
            case R.id.mFunctionRl:
                toggle(cbCheck3, mFunctionEt);
                break;
            case R.id.mSubmitTv:
                submit();
                break;
        }
    }

    /**
     * A row's tick shows or hides its text field.
     */
    private void toggle(CheckBox checkBox, EditText editText) {
        // The field follows the new checked state; hiding a section keeps its text, but textOf
        // then ignores it.
        checkBox.setChecked(!checkBox.isChecked());
        editText.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
    }

    private String textOf(CheckBox checkBox, EditText editText) {
        // An unchecked section contributes an empty string whatever its field holds; checked text
        // is trimmed, so a field of only spaces counts as empty.
        return checkBox.isChecked() ? editText.getText().toString().trim() : "";
    }

    private void submit() {
        final String collection1 = textOf(cbCheck1, mOpinionEt);
        final String collection2 = textOf(cbCheck2, mProblemEt);
        final String collection3 = textOf(cbCheck3, mFunctionEt);
        // At least one checked section with non-blank text is needed; otherwise nothing is sent
        // and no dialog opens.
        if (StringUtils.isEmpty(collection1) && StringUtils.isEmpty(collection2) && StringUtils.isEmpty(collection3)) {
            ToastUtil.show("请选择反馈类型并填写内容");
            return;
        }
        HashMap<String, File> files = new HashMap<>();
        // Keys use the list index, so two photos at positions 0 and 1 give file0 and file1; the
        // tile and any path whose file no longer exists are skipped.
        for (int i = 0; i < datas.size(); i++) {
            String path = datas.get(i).getHeadImgUrl();
            if (datas.get(i).getType() != 1 && !StringUtils.isEmpty(path) && new File(path).exists()) {
                files.put("file" + i, new File(path));
            }
        }
        // The dialog opened here is closed by cancel in every success and failure callback below.
        show(this);
        // With no existing image files, the feedback goes straight out with an empty image URL.
        if (files.isEmpty()) {
            send(collection1, collection2, collection3, "");
            return;
        }
        // The upload runs first, and only its success sends the feedback, together with the
        // returned URL string.
        new UploadUtil(this).getPicPath(files, new UploadUtil.PathCallBack() {
            @Override
            public void success(String imgUrl) {
                send(collection1, collection2, collection3, imgUrl);
            }

            @Override
            public void failure(String error) {
                // A failed upload stops the whole submission: the text is not sent on its own, and
                // the screen stays open.
                cancel();
                ToastUtil.show("图片上传失败");
            }
        });
    }

    private void send(String collection1, String collection2, String collection3, String imgUrl) {
        httpProxy.suggestBack(collection1, collection2, collection3, imgUrl, new ResponsStringData() {
            @Override
            public void success(String result) {
                cancel();
                try {
                    JSONObject object = new JSONObject(result);
                    // Only a status of "200" in the reply counts as success and closes the screen;
                    // any other status shows the server's message, falling back to 提交失败.
                    if ("200".equals(object.optString("status"))) {
                        ToastUtil.show("提交成功，感谢您的反馈");
                        finish();
                    } else {
                        ToastUtil.show(object.optString("message", "提交失败"));
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object is reported as a plain failure.
                    ToastUtil.show("提交失败");
                }
            }

            @Override
            public void failure(String result) {
                cancel();
                ToastUtil.show("提交失败");
            }
        });
    }
}
