/*
 * Collects a tip-off or question form and submits it with up to nine images to one of two
 * endpoints. onCreate reads the type name, chooses the question or tip-off mode from it and starts
 * loading that mode's unit list. The image picker and UnitListActivity report back through
 * onActivityResult, which fills imagePaths and department. publish() validates the form, needs a
 * logged-in user, builds the text fields and file map, and closes the screen only on a status-200
 * reply.
 */
package com.galmera.dailynews.publish;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.bean.DepartmentBean;
import com.galmera.dailynews.util.StringUtils;
import com.zhihu.matisse.Matisse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.MimeType;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 爆料提问：标题、内容、联系电话、办理单位和最多 9 张图片。"我要问政"提交到问政接口（publishWenZheng），
 * 其余提交到爆料接口（publishBaoliao），办理单位各从自己的单位列表（UnitListActivity）选。
 * 打开者在 "name" 里给出爆料类型，也作标题栏文字。
 */
public class PublishBaoLiaoActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Request code for the image picker, so onActivityResult can tell its result apart from the
     * unit-list result.
     */
    private static final int REQUEST_CODE_CHOOSE = 125;

    private EditText edit_title, edit_content, edit_phone;
    private TextView tv_image_count, tv_unit;
    private String name;
    /**
     * Decided once in onCreate; it picks both the unit-list endpoint and the publish endpoint, so
     * the two always match.
     */
    private boolean wenZheng;
    /**
     * Replaced as a whole by each pick, not appended to, so picking again drops the earlier
     * choice.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Stays empty until the unit request succeeds; opening the unit list before then shows an
     * empty list.
     */
    private List<DepartmentBean> departments = new ArrayList<>();
    /**
     * Null until a unit is picked; publishing without one sends an empty id.
     */
    private DepartmentBean department;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_baoliao);
        setBackClick();
        name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.mTitleTv)).setText(name);
        edit_title = findViewById(R.id.edit_title);
        edit_content = findViewById(R.id.edit_content);
        edit_phone = findViewById(R.id.edit_phone);
        tv_image_count = findViewById(R.id.tv_image_count);
        tv_unit = findViewById(R.id.tv_unit);
        tv_unit.setOnClickListener(this);
        findViewById(R.id.tv_select_image).setOnClickListener(this);
        findViewById(R.id.publish).setOnClickListener(this);
        // Any name containing the question marker selects question mode; a missing name falls back
        // to tip-off mode.
        wenZheng = name != null && name.contains("问政");
        ResponsStringData units = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    // Takes the "data" array of the reply, turns it back into text and parses it
                    // as a DepartmentBean list; a parse error keeps the previous list.
                    departments = new Gson().fromJson(new JSONObject(data).getJSONArray("data").toString(),
                            new TypeToken<List<DepartmentBean>>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String str) {
            }
        };
        if (wenZheng) {
            httpProxy.findDepartmentList_wz(new HashMap<String, String>(), units);
        } else {
            httpProxy.findDepartmentList_bl(new HashMap<String, String>(), units);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_select_image) {
            // Opens the picker for images only, with numbered selection and at most nine items;
            // the paths come back under REQUEST_CODE_CHOOSE.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .showSingleMediaType(true)
                    .maxSelectable(9)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .forResult(REQUEST_CODE_CHOOSE);
        } else if (v.getId() == R.id.publish) {
            publish();
        } else if (v.getId() == R.id.tv_unit) {
            // Hands over the current units; the pick returns in onActivityResult under
            // UNIT_RESULT.
            UnitListActivity.getInstance(this, departments);
        }
    }

    private void publish() {
        // Checks run in order title, content, login, so an empty title is reported before the
        // login prompt; phone and unit are optional.
        String title = edit_title.getText().toString().trim();
        String content = edit_content.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            ToastUtil.show("请输入标题");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtil.show("请输入内容");
            return;
        }
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("koTitle", title);
        params.put("koContent", content);
        params.put("koPhone", edit_phone.getText().toString().trim());
        params.put("koType", name == null ? "" : name);
        // 单位字段名接口未给出，按单位列表接口（KoDepartemntAds）取名
        params.put("koDepartmentId", department == null ? "" : department.id);
        HashMap<String, File> files = new HashMap<>();
        // Keys keep the original index and missing files are skipped. For example, three paths
        // with the second missing give file0 and file2.
        for (int i = 0; i < imagePaths.size(); i++) {
            File file = new File(imagePaths.get(i));
            if (file.exists()) {
                files.put("file" + i, file);
            }
        }
        // Both callbacks dismiss the progress, so it closes whether the request succeeds or fails.
        showProgress();
        ResponsStringData published = new ResponsStringData() {
            @Override
            public void success(String data) {
                dismissProgress();
                try {
                    JSONObject result = new JSONObject(data);
                    // Only status 200 closes the screen; any other status shows the server message
                    // and keeps the form for a retry.
                    if (result.optInt("status") == 200) {
                        ToastUtil.show("发布成功,等待审核");
                        finish();
                    } else {
                        ToastUtil.show(result.optString("message"));
                    }
                } catch (Exception e) {
                    ToastUtil.show("发布失败");
                }
            }

            @Override
            public void failure(String str) {
                dismissProgress();
                ToastUtil.show("网络不给力");
            }
        };
        if (wenZheng) {
            httpProxy.publishWenZheng(params, files, published);
        } else {
            httpProxy.publishBaoliao(params, files, published);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous images and count unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            imagePaths = Matisse.obtainPathResult(data);
            tv_image_count.setText("已选 " + imagePaths.size() + " 张");
        } else if (requestCode == UnitListActivity.UNIT_RESULT && resultCode == UnitListActivity.UNIT_RESULT) {
            department = (DepartmentBean) data.getSerializableExtra("unitBean");
            tv_unit.setText(department.deName);
        }
    }
}
