/*
 * Opens through getInstance and builds a list of name, location and value rows. It then asks
 * httpProxy.findInfo for the records and fills the adapter with the parsed array. The request
 * carries an empty parameter map, so which records come back rests on the request layer. The
 * adapter is a field because the response arrives after onCreate.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.UserInfoQueryBean;
import com.galmera.dailynews.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询: lists the estate records entered for the signed-in user (name, location, value).
 */
public class UserInfoQueryActivity extends BasicActivity {
    private BaseQuickAdapter<UserInfoQueryBean, BaseViewHolder> adapter;

    public static void getInstance(Context context) {
        Intent intent = new Intent(context, UserInfoQueryActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in needs to be an Activity.
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_query);
        setBackClick();
        setBizTitle("查询");
        RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<UserInfoQueryBean, BaseViewHolder>(R.layout.item_user_info_query) {
            @Override
            protected void convert(BaseViewHolder helper, UserInfoQueryBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_location, item.getLocation());
                helper.setText(R.id.tv_value, item.getValue());
            }
        };
        recycler_view.setAdapter(adapter);
        // Called after setAdapter, so the callback always finds an adapter to fill.
        findInfo();
    }

    // 查询已录入的房产
    private void findInfo() {
        // Sent with no entries; nothing such as a user id is added here.
        HashMap<String, String> paramsHash = new HashMap<>();
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    // The body is parsed as a bare JSON array, with no status envelope. An empty
                    // body leaves the list untouched.
                    if (!StringUtils.isEmpty(result)) {
                        ArrayList<UserInfoQueryBean> list = new Gson().fromJson(result, new TypeToken<ArrayList<UserInfoQueryBean>>() {
                        }.getType());
                        // Replaces any rows shown before. A JSON null body gives a null list.
                        adapter.setNewData(list);
                    }
                } catch (Exception e) {
                    // A body that is not a JSON array of records is only logged, and the list
                    // keeps its earlier rows.
                    e.printStackTrace();
                }
            }

            // Errors are ignored: the list stays as it was and no message is shown.
            @Override
            public void failure(String error) {

            }
        };
        httpProxy.findInfo(paramsHash, stringData);
    }
}
