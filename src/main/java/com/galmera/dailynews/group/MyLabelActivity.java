/*
 * Shows the current user's tags in a list below a create button, and opens EditLabelActivity
 * either for a tapped tag or for a new one. The layout is built in code in onCreate. The tag list
 * is fetched in onResume, so it reloads every time the screen returns to view, including after
 * coming back from the edit screen.
 */
package com.galmera.dailynews.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.group.adapter.MyLabelAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * 我的标签：列出给联系人打过的标签，点一个进入编辑，也可新建
 */
public class MyLabelActivity extends BasicActivity {

    private MyLabelAdapter adapter;

    /**
     * Starts this screen; it takes no extras.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, MyLabelActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button create = new Button(this);
        create.setText("新建标签");
        RecyclerView recyclerView = new RecyclerView(this);
        root.addView(create);
        // A height of 0 with weight 1 lets the list fill whatever space the button leaves.
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        adapter = new MyLabelAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The tag string at the tapped position goes to the edit screen, so adapter data
                // and list positions must stay aligned.
                EditLabelActivity.getInstance(MyLabelActivity.this, adapter.getData().get(position));
            }
        });
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditLabelActivity.getInstance(MyLabelActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        httpProxy.getTags(LoginKeyUtil.getBizUserId(), new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // status is compared as the text "200"; any other value leaves the current
                    // list as it is.
                    if ("200".equals(jsonObject.optString("status"))) {
                        // data must be a JSON array of strings. If it is missing or malformed, the
                        // exception is caught below and the list keeps its old contents.
                        List<String> tags = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<List<String>>() {
                        }.getType());
                        adapter.replaceData(tags);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the list keeps whatever it showed before.
            @Override
            public void failure(String error) {
            }
        });
    }
}
