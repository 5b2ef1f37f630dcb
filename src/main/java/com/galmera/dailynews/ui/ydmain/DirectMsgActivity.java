/*
 * Builds a list screen, then requests the signed-in user's private messages by user id and feeds
 * the parsed result into a BaseQuickAdapter. The adapter and the no-data view are fields because
 * the asynchronous success callback updates both after onCreate has returned. Each row shows the
 * remark text and a creation time held as a numeric string.
 */
package com.galmera.dailynews.ui.ydmain;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.PrivateChatBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * 我的私信: the private messages of the signed-in user, newest first as the server sends them.
 */
public class DirectMsgActivity extends BasicActivity {
    private BaseQuickAdapter<PrivateChatBean, BaseViewHolder> adapter;
    /**
     * Shown only after a successful response with no rows. Until then it keeps whatever visibility
     * the layout gives it.
     */
    private View rl_no_data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_msg);
        setBackClick();
        setBizTitle("我的私信");
        rl_no_data = findViewById(R.id.rl_no_data);
        RecyclerView recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<PrivateChatBean, BaseViewHolder>(R.layout.item_direct_msg) {
            @Override
            protected void convert(BaseViewHolder helper, PrivateChatBean item) {
                helper.setText(R.id.tv_content, item.getRemarks());
                // getCreate_date must hold a plain long in string form. A null or non-numeric
                // value such as "12a" throws NumberFormatException during binding.
                helper.setText(R.id.tv_time, DateUtil.getStringDateTime(Long.parseLong(item.getCreate_date())));
            }
        };
        recycler_view.setAdapter(adapter);
        // Called last, so the adapter and the no-data view exist before any response can arrive.
        loadPrivate();
    }

    // 加载私信列表
    private void loadPrivate() {
        ResponsStringData mPriChat = new ResponsStringData() {
            @Override
            public void success(String msg) {
                try {
                    JSONObject mJsonPri = new JSONObject(msg);
                    // Only a status of "200" touches the list. Any other status leaves the current
                    // rows and the no-data view as they were.
                    if ("200".equals(mJsonPri.getString("status"))) {
                        // The data field is read as a string and parsed again as a JSON array of
                        // PrivateChatBean.
                        List<PrivateChatBean> list = new Gson().fromJson(mJsonPri.getString("data"), new TypeToken<List<PrivateChatBean>>() {
                        }.getType());
                        adapter.setNewData(list);
                        // Gson yields null for a JSON null, so both null and empty lists show the
                        // no-data view. For example, data "[]" gives size 0, and the view becomes
                        // VISIBLE.
                        rl_no_data.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    // A missing key or malformed JSON ends here and is only logged, so the screen
                    // keeps its previous state.
                    e.printStackTrace();
                }
            }

            // Failures are ignored: no message is shown and no view changes.
            @Override
            public void failure(String e) {

            }
        };
        HashMap<String, String> mapcom = new HashMap<>();
        // The only request parameter is the signed-in user's id.
        mapcom.put("userId", LoginKeyUtil.getBizUserId());
        httpProxy.loadPrivateChat(mapcom, mPriChat);
    }
}
