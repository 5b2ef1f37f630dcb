/*
 * Collects real-name data: two image pickers fill frontPath and backPath through onActivityResult,
 * and submit checks the form and uploads it. The request codes REQUEST_FRONT and REQUEST_BACK link
 * each picker launch to the image it fills, so both pickers share one result handler. The screen
 * closes only when the server accepts; any failure leaves it open with the entries kept for
 * another try.
 */
package com.galmera.dailynews.usercenter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 实名认证：姓名、身份证号及身份证正反面照片，提交后等待审核。
 */
public class RealNameActivity extends BasicActivity {

    /**
     * These distinct request codes tell onActivityResult which side a picked image belongs to;
     * they must differ from each other and from any other request this activity receives.
     */
    private static final int REQUEST_FRONT = 126;
    private static final int REQUEST_BACK = 127;

    private EditText et_real_name;
    private EditText et_id_no;
    private ImageView img_id_front;
    private ImageView img_id_back;
    /**
     * Null until a picture is picked; a new pick replaces the old path.
     */
    private String frontPath;
    private String backPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        setBackClick();
        setBizTitle("实名认证");

        et_real_name = (EditText) findViewById(R.id.et_real_name);
        et_id_no = (EditText) findViewById(R.id.et_id_no);
        img_id_front = (ImageView) findViewById(R.id.img_id_front);
        img_id_back = (ImageView) findViewById(R.id.img_id_back);
        img_id_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(REQUEST_FRONT);
            }
        });
        img_id_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(REQUEST_BACK);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void choose(int requestCode) {
        // Opens the image picker for one image, images only; the picked path comes back in
        // onActivityResult under requestCode.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored, so a cancelled pick
        // keeps any earlier picture.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_FRONT && requestCode != REQUEST_BACK)) {
            return;
        }
        // maxSelectable(1) limits the pick to one image, so only the first path is used.
        List<String> pics = Matisse.obtainPathResult(data);
        if (pics == null || pics.isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_FRONT) {
            frontPath = pics.get(0);
            GlideUtil.with(frontPath, img_id_front);
        } else {
            backPath = pics.get(0);
            GlideUtil.with(backPath, img_id_back);
        }
    }

    private void submit() {
        String realName = et_real_name.getText().toString().trim();
        String idNo = et_id_no.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show("请输入真实姓名");
            return;
        }
        // The ID number must be exactly 18 characters after trimming, so an empty entry also fails
        // here; its content and check digit aren't tested.
        if (idNo.length() != 18) {
            ToastUtil.show("请输入18位身份证号");
            return;
        }
        // Both sides must be picked; the paths are only tested for emptiness, not that the files
        // still exist.
        if (TextUtils.isEmpty(frontPath) || TextUtils.isEmpty(backPath)) {
            ToastUtil.show("请上传身份证正反面照片");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idNo", idNo);
        HashMap<String, File> files = new HashMap<>();
        // The front picture goes under key file0 and the back picture under file1.
        files.put("file0", new File(frontPath));
        files.put("file1", new File(backPath));
        initPopDialog("提交中...");
        httpProxy.setRealName(params, files, new ResponsStringData() {
            @Override
            public void success(String result) {
                cancleDialog();
                try {
                    JSONObject object = new JSONObject(result);
                    // Status is compared as a string: optString turns a numeric 200 into "200", so
                    // both a number and a string status match.
                    if ("200".equals(object.optString("status"))) {
                        ToastUtil.show("提交成功，请等待审核");
                        // The screen closes only on success, and no result is set for the opener.
                        finish();
                    } else {
                        ToastUtil.show(object.optString("message", "提交失败"));
                    }
                } catch (JSONException e) {
                    ToastUtil.show("提交失败");
                }
            }

            @Override
            public void failure(String result) {
                cancleDialog();
                ToastUtil.show("提交失败");
            }
        });
    }
}
