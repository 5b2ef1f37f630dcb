/*
 * Loads the tags for an area and shows them as a three-column grid to pick from. It then sends the
 * picked tag IDs back to the server. A loading dialog opened with show(this) covers each request,
 * and every outcome of its callback closes it with cancel(). The adapter is built only after a
 * non-empty list arrives, so until then the confirm button does nothing.
 */
package com.galmera.dailynews.ui.ydmain;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.LabelBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.RecycleViewDivider;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择标签
 */
public class SelectLabelActivity extends BasicActivity {

    /**
     * Intent extra key for the area, also used as the request parameter name for the label query.
     */
    public static final String KEY_AREA_ID = "areaId";

    private RecyclerView labelsRv;

    /**
     * Index-aligned with the adapter's choose array; onClick relies on this to map a selected
     * position back to its label ID.
     */
    private List<LabelBean> labelsList;

    private String areaId;

    private LabelAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_label);
        // A missing extra leaves areaId null, and it is still sent as the parameter.
        areaId = getIntent().getStringExtra(KEY_AREA_ID);
        labelsRv = findViewById(R.id.labels);
        // Three labels per row; the two dividers add white spacing in the two orientations.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        labelsRv.setLayoutManager(layoutManager);
        labelsRv.addItemDecoration(new RecycleViewDivider(getApplicationContext(), 0, 36, getResources().getColor(R.color.white)));
        labelsRv.addItemDecoration(new RecycleViewDivider(getApplicationContext(), 1, 30, getResources().getColor(R.color.white)));
        show(this);
        initData();
    }

    /**
     * Requests the labels for areaId. On status "200" it reads data.rows as a JSON array of
     * LabelBean. An empty or null list keeps the previous state, so the grid stays blank.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_AREA_ID, areaId);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String res) {
                Logger.d("getLabels", res);
                try {
                    if (!StringUtils.isEmpty(res)) {
                        JSONObject json = new JSONObject(res);
                        if ("200".equals(json.getString("status"))) {
                            JSONObject data = json.getJSONObject("data");
                            String rows = data.getString("rows");
                            Gson gson = new Gson();
                            List<LabelBean> list = gson.fromJson(rows, new TypeToken<List<LabelBean>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                labelsList = list;
                                adapter = new LabelAdapter(SelectLabelActivity.this, labelsList);
                                labelsRv.setAdapter(adapter);
                            }
                            // Every branch, including exceptions and network failure, ends with
                            // cancel() so the dialog from onCreate never stays open.
                            cancel();
                        } else {
                            cancel();
                        }
                    } else {
                        cancel();
                    }
                } catch (Exception e) {
                    cancel();
                }
            }

            @Override
            public void failure(String errMsg) {
                cancel();
            }
        };
        httpProxy.getLabels(params, responsStringData);
    }

    /**
     * The skip view just closes the screen. The confirm view joins the IDs of the selected labels
     * with commas, stopping with a toast if none is selected.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.labelSkipTxt:
                finish();
                break;
            case R.id.labelSureBtn:
                if (adapter != null) {
                    boolean[] choose = adapter.getChoose();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < choose.length; i++) {
                        boolean c = choose[i];
                        if (c) {
                            // For example, choose = [true, false, true] over IDs 5, 7 and 9 builds
                            // "5,9,". The trailing comma is removed next, giving "5,9".
                            builder.append(labelsList.get(i).getId() + ",");
                        }
                    }
                    if (TextUtils.isEmpty(builder)) {
                        ToastUtil.show("选择不能为空");
                        return;
                    }
                    builder.deleteCharAt(builder.length() - 1);
                    bindLabel(builder.toString());
                }
                break;
        }
    }

    /**
     * Sends the comma-joined IDs as "labelIds" behind a loading dialog. The screen closes only on
     * status "200". Any other status, empty reply or error just closes the dialog with no message.
     */
    private void bindLabel(String labelIds) {
        show(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("labelIds", labelIds);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String res) {
                Logger.d("bindLabel", res);
                try {
                    if (!StringUtils.isEmpty(res)) {
                        JSONObject json = new JSONObject(res);
                        if ("200".equals(json.getString("status"))) {
                            ToastUtil.show("提交成功");
                            finish();
                        }
                        // cancel() also runs after finish() on success, so the dialog is dismissed
                        // in every case.
                        cancel();
                    } else {
                        cancel();
                    }
                } catch (Exception e) {
                    cancel();
                }
            }

            @Override
            public void failure(String errMsg) {
                cancel();
            }
        };
        httpProxy.bindLabels(params, responsStringData);
    }
}
