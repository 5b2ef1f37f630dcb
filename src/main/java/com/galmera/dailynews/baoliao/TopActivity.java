/*
 * Shows a ranking list together with the signed-in user's own rank. onCreate creates its own
 * HttpProxy, fills the name and photo from LoginKeyUtil, attaches a ListAdapter over topList and
 * then calls loadData. On success, data.list is parsed into TopEntity objects numbered from 1 in
 * reply order and appended. Then data.personal fills in the user's rank, amount and the total
 * count.
 */
package com.galmera.dailynews.baoliao;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopActivity extends AppCompatActivity {
    protected HttpProxy httpProxy;
    private RecyclerView recycler_view;
    private ListAdapter adapter;
    private TextView txt_name, txt_money, txt_cur, txt_total;
    private CircleImageView icon_head;
    /**
     * The adapter shares this list, so adding entries and then notifying is enough to show them;
     * TopEntity must be a HomeMultiItemEntity for the addAll below to compile.
     */
    private List<HomeMultiItemEntity> topList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        httpProxy = new HttpProxy();

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));

        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_money = (TextView) findViewById(R.id.txt_money);
        txt_cur = (TextView) findViewById(R.id.txt_cur);
        txt_total = (TextView) findViewById(R.id.txt_total);
        icon_head = (CircleImageView) findViewById(R.id.icon_head);

        GlideUtil.with(LoginKeyUtil.getUserPhoto(), icon_head);
        txt_name.setText(LoginKeyUtil.getUserName());

        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The adapter is built over topList, so rows added to that list later reach it.
        adapter = new ListAdapter(topList, false, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };

        recycler_view.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        ResponsStringData res = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                try {
                    JSONObject json = new JSONObject(jsonData);
                    // optInt gives 0 when "status" is missing or not a number, which leads to the
                    // message toast in the else branch.
                    if (200 == json.optInt("status")) {
                        JSONObject data = json.getJSONObject("data");
                        if (data != null) {
                            // A missing "list" makes getJSONArray throw, which lands in the catch
                            // below and shows the failure toast.
                            if (data.getJSONArray("list") != null) {
                                Gson gs = new Gson();
                                List<TopEntity> topEntities = gs.fromJson(data.getJSONArray("list").toString(), new TypeToken<List<TopEntity>>() {
                                }.getType());
                                // Ranks follow the order of the reply: three entries get 1, 2 and
                                // 3.
                                int i = 1;
                                for (TopEntity topEntity : topEntities) {
                                    topEntity.setRank(i);
                                    i++;
                                }
                                // Entries are appended rather than replacing earlier ones;
                                // loadData runs once, from onCreate.
                                topList.addAll(topEntities);
                                adapter.notifyDataSetChanged();
                            }
                            // A missing "personal" throws after the ranking rows are already
                            // shown, so the list stays and the failure toast appears.
                            JSONObject personal = data.getJSONObject("personal");
                            if (personal != null) {
                                txt_cur.setText(personal.getString("rowNo"));
                                txt_money.setText(personal.getString("koMoney"));
                                // The total is shown as "共" + num + "名".
                                txt_total.setText("共" + personal.getString("num") + "名");
                            }
                        }
                    } else {
                        ToastUtil.show(json.optString("message"));
                    }
                } catch (JSONException e) {
                    ToastUtil.show("抱歉，查询失败");
                }

            }

            @Override
            public void failure(String message) {
                // The failure text passed in from the HTTP layer is shown as it is.
                ToastUtil.show(message);
            }
        };
        httpProxy.getIntegrationRankWZ(res);
    }
}
