/*
 * Shows a ranking list together with the current user's own standing. onCreate binds the views,
 * reads the "type" extra and fills the header from the login info. It then creates the adapter
 * over the shared rankEntities list and only after that sends the ranking request. The response
 * appends the "list" array into rankEntities and writes the "personal" object into the header text
 * views.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KnockRankActivity extends BasicActivity {

    /**
     * Bound by ButterKnife to the back control, this closes the screen.
     */
    @OnClick(R.id.rl_back)
    void back(View view){
        finish();
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.civ_head_image)
    CircleImageView civ_head_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_allnum)
    TextView tv_allnum;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private KnockRankAdapter knockRankAdapter;
    /**
     * This list is shared with the adapter by reference. The response handler appends into it and
     * then notifies the adapter, so the field must not be reassigned to a new list.
     */
    private List<RankEntity> rankEntities = new ArrayList<>();
    /**
     * This value picks the endpoint in initDataInfo: "2" selects the WZ ranking request, and any
     * other value, including null, selects the BL one.
     */
    private String type;

    /**
     * Starts this screen with the given type stored as the "type" extra; despite its name, it
     * returns nothing.
     */
    public static void getInstance(Context context, String type) {
        Intent intent = new Intent(context, KnockRankActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knock_rank);
        // Binding must come before the view fields are used, because they stay null until then.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        tv_title.setText("榜单");
        initUserInfo();
        // The adapter has to exist before the request goes out, because the success callback calls
        // knockRankAdapter.notifyDataSetChanged.
        initRecycleView();
        initDataInfo();
    }

    private void initUserInfo() {
        GlideUtil.with(LoginKeyUtil.getUserPhoto(),civ_head_image);
        tv_name.setText(LoginKeyUtil.getUserName());
    }

    private void initDataInfo() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    // A non-200 status shows the server's message. getJSONObject and getJSONArray
                    // throw JSONException when their key is absent, and any such throw, or a
                    // malformed body, ends in the generic failure toast.
                    JSONObject object = new JSONObject(result);
                    if (200 == object.optInt("status")) {
                        JSONObject data = object.getJSONObject("data");
                        if (data != null) {
                            if (data.getJSONArray("list") != null) {
                                Gson gson = new Gson();
                                List<RankEntity> rankEntityList = gson.fromJson(data.getJSONArray("list").toString(),
                                        new TypeToken<List<RankEntity>>() {
                                        }.getType());
                                // The new rows are appended after any entries already in the list,
                                // not swapped in for them.
                                rankEntities.addAll(rankEntityList);
                                knockRankAdapter.notifyDataSetChanged();
                            }
                            // The personal object fills the header: rowNo becomes the rank,
                            // koMoney the amount, and num the total, shown as 共N名. getString also
                            // converts numeric JSON values to text.
                            JSONObject personal = data.getJSONObject("personal");
                            if (personal != null) {
                                tv_rank.setText(personal.getString("rowNo"));
                                tv_money.setText(personal.getString("koMoney"));
                                tv_allnum.setText("共" + personal.getString("num") + "名");
                            }
                        }
                    } else {
                        ToastUtil.show(object.optString("message"));
                    }
                } catch (JSONException e) {
                    ToastUtil.show("抱歉，查询失败");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show(msg);
            }
        };
        if ("2".equals(type)) {
            httpProxy.getIntegrationRankWZ(responsStringData);
        } else {
            httpProxy.getIntegrationRankBL(responsStringData);
        }
    }


    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // KnockRankAdapter is abstract, so it is created as an anonymous subclass with an empty
        // lazyRefresh.
        knockRankAdapter = new KnockRankAdapter(this, rankEntities) {
            @Override
            public void lazyRefresh() {
            }
        };
        mRecyclerView.setAdapter(knockRankAdapter);
    }


}
