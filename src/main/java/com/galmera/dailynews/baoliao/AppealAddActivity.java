/*
 * Shows the user's blacklist entries in a list and lets them send an appeal with a reason and a
 * phone number. onCreate binds the views, sets up the list with pull-to-refresh switched off,
 * starts loading the entries, and then adds a header holding both input fields. The adapter and
 * the load callback share one backing list: the callback appends to it and tells the adapter to
 * redraw. A tap on submit reads the header fields, checks them and posts the appeal, and a reply
 * with status 200 closes the screen.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AppealAddActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    @BindView(R.id.image_left)
    ImageView image_left;

    @BindView(R.id.recycler)
    PullToRefreshRecyclerView recycler;
    /**
     * This backing list is handed to the adapter in onCreate. It is appended to, never replaced,
     * so the adapter keeps seeing the same list.
     */
    private List<AppealAddBean> list;
    private AppealAddAdapter adapter;
    /**
     * Both inputs live in the list header and stay null until onCreate inflates it, so submit
     * depends on onCreate having finished.
     */
    private EditText mContentEt;
    private EditText et_phone;


    @OnClick({R.id.image_left, R.id.tv_submit})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.image_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The reason is checked first, then the phone. The method stops at the first empty field with
     * that field's own toast, so only one message shows per tap.
     */
    private void submit() {
        if (StringUtils.isEmpty(mContentEt.getText().toString())) {
            ToastUtil.show("请输入申诉理由");
            return;
        }
        if (StringUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtil.show("请输入联系电话");
            return;
        }
        // A reply whose status is not the text 200, any parse error, and any transport failure all
        // end in the same failure toast. Only a 200 reply closes the screen.
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject1 = new JSONObject(data);
                    String status = jsonObject1.getString("status");
                    if ("200".equals(status)) {
                        ToastUtil.show("申诉成功，等待审核");
                        finish();
                    } else {
                        ToastUtil.show("申诉失败");
                    }
                } catch (Exception e) {
                    ToastUtil.show("申诉失败");
                }
            }

            @Override
            public void failure(String data) {
                ToastUtil.show("申诉失败");
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("reason", mContentEt.getText().toString());
        params.put("tel", et_phone.getText().toString());
        params.put("koUserId", LoginKeyUtil.getBizUserId());
        // This key is sent as an empty string rather than left out, so it is present in every
        // appeal request.
        params.put("koAdsId", "");
        httpProxy.addAppeal(params, callback);
    }

    /**
     * This returns nothing. It only starts this screen from the given Context with a plain intent
     * that carries no extras.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, AppealAddActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_add);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        list = new ArrayList<>();
        adapter = new AppealAddAdapter(list);
        adapter.setContext(this);
        recycler.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycler.getRefreshableView().setAdapter(adapter);
        recycler.setScrollingWhileRefreshingEnabled(true);
        // Mode DISABLED turns off both pull gestures, which is why the two refresh callbacks below
        // have empty bodies.
        recycler.setMode(PullToRefreshBase.Mode.DISABLED);
        recycler.setOnRefreshListener(this);
        // The load starts before the header is added. The callback touches only the list and the
        // adapter, both already set up, so the header's later creation does not affect it.
        initData();

        View header = LayoutInflater.from(this).inflate(R.layout.item_appeal_add_head, null);
        mContentEt = (EditText) header.findViewById(R.id.mContentEt);
        et_phone = (EditText) header.findViewById(R.id.et_phone);
        // Added as a header view, it sits above the loaded rows and is not an element of list.
        adapter.addHeaderView(header);
    }

    /**
     * This fetches only the first page, with up to 50 rows. No later pages are ever requested.
     */
    private void initData() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject1 = new JSONObject(data);
                    String status = jsonObject1.getString("status");
                    if ("200".equals(status)) {
                        // The rows array is read from inside the data object. If data or rows is
                        // missing, the exception is swallowed and the list stays empty.
                        String data1 = jsonObject1.getString("data");
                        JSONObject jsonObject2 = new JSONObject(data1);
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<AppealAddBean>>() {
                        }.getType();
                        List<AppealAddBean> bean = gson.fromJson(jsonObject2.getString("rows"), type);
                        // This appends rather than replaces, so calling initData a second time
                        // would show every row twice.
                        list.addAll(bean);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void failure(String data) {

            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("koUserId", LoginKeyUtil.getBizUserId());
        params.put("pageNo", "1");
        params.put("pageSize", "50");
        httpProxy.findUserBlackList(params, callback);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }
}
