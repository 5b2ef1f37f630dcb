/*
 * Loads and shows one entry's detail. getInstance packs ID, NAME and TYPE into the intent;
 * onCreate reads them, titles the toolbar with NAME and wires an empty list to listBeans; then
 * loadData issues one request picked by TYPE. The callback checks the response envelope, maps its
 * data object to a bean class and an item type, and appends a single StudyHallDetailBean row. id
 * and type are fields so the callback, which runs after onCreate has returned, can still read
 * them.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.adapter.StudyHallDetailAdapter;
import com.galmera.dailynews.volunteer.bean.BusinessPartnerBean;
import com.galmera.dailynews.volunteer.bean.GoodPeopleBean;
import com.galmera.dailynews.volunteer.bean.StudyHallBean;
import com.galmera.dailynews.volunteer.bean.StudyHallDetailBean;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail of a study hall, love, partner or good-people entry; the kind ("学习堂", "爱心汇",
 * "合作商家", "好人榜") picks the request and the row it is shown with.
 */
public class StudyHallDetailActivity extends AppCompatActivity {

    /**
     * Entry id from the ID extra, passed unchanged to whichever detail request is chosen; null if
     * the extra was not set.
     */
    private String id;
    /**
     * Kind string from the TYPE extra; it is only compared by equals on the literals, so a null
     * type falls through to the study hall branch both when requesting and when parsing.
     */
    private String type;
    private HttpProxy httpProxy;
    private Gson gson;
    /**
     * The same list object is handed to the adapter, so adding a row here and notifying is enough
     * to display it.
     */
    private List<StudyHallDetailBean> listBeans;
    private StudyHallDetailAdapter adapter;

    /**
     * onCreate reads exactly these three extras; name only sets the toolbar title.
     */
    public static void getInstance(Context context, String id, String name, String type) {
        Intent intent = new Intent(context, StudyHallDetailActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("NAME", name);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_news_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id = getIntent().getStringExtra("ID");
        type = getIntent().getStringExtra("TYPE");
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getIntent().getStringExtra("NAME"));
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
        adapter = new StudyHallDetailAdapter(listBeans);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Runs last so that the adapter and its list exist before any response can arrive.
        loadData();
    }

    private void loadData() {
        ResponsStringData detail = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only status 200 counts as success; any other status shows the envelope's
                    // message instead. A missing status or message field throws a JSONException,
                    // which the catch below shows.
                    if (200 == jsonObject.getInt("status")) {
                        String dataStr = jsonObject.getString("data");
                        Object bean;
                        int itemType;
                        // Bean class and item type are chosen together: 合作商家 gives 10, 好人榜 gives
                        // 11, and anything else, 爱心汇 included, is parsed as
                        // StudyHallBean.DataBean.ListBean with type 1. So a 爱心汇 entry is fetched
                        // with findAllLoveRemitDetail but read with the study hall bean.
                        if ("合作商家".equals(type)) {
                            bean = gson.fromJson(dataStr, BusinessPartnerBean.DataBean.ListBean.class);
                            itemType = 10;
                        } else if ("好人榜".equals(type)) {
                            bean = gson.fromJson(dataStr, GoodPeopleBean.DataBean.ListBean.class);
                            itemType = 11;
                        } else {
                            bean = gson.fromJson(dataStr, StudyHallBean.DataBean.ListBean.class);
                            itemType = 1;
                        }
                        // When the data string parses to null, no row is added and the list stays
                        // empty.
                        if (bean != null) {
                            // Rows are only ever appended here, never cleared; each successful
                            // response adds exactly one.
                            listBeans.add(new StudyHallDetailBean(itemType, bean));
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    // Errors from org.json or Gson while reading the response end here and are
                    // shown as a toast with the exception's message.
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        };
        // The request choice has four branches while parsing has three; a null or unknown type
        // goes to findAllStudyHallDetail.
        if ("合作商家".equals(type)) {
            httpProxy.findAllBusinessPartnerDetail(id, detail);
        } else if ("好人榜".equals(type)) {
            httpProxy.findAllGoodPersonDetail(id, detail);
        } else if ("爱心汇".equals(type)) {
            httpProxy.findAllLoveRemitDetail(id, detail);
        } else {
            httpProxy.findAllStudyHallDetail(id, detail);
        }
    }
}
