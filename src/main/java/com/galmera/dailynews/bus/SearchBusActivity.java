/*
 * Lets the user search bus routes and stations by keyword, and keeps a recent-search history in
 * the cache under the key search_bus_history as a #-separated string. At startup that string is
 * read into a two-column history grid. Tapping search or a history item runs searchBus, which
 * first rewrites the history with the keyword at the front and then queries the server. The reply
 * is split into a routes section and a stations section for the results list, and tapping a result
 * opens either a route-detail screen or a web page. The history, results and empty-state views are
 * switched by visibility as the user searches, clears or cancels.
 */
package com.galmera.dailynews.bus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.im.jiguang.chat.adapter.TextWatcherAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 查公交
 * */
public class SearchBusActivity extends BasicActivity {
    /**
     * Heading shown in the title bar, taken from the title extra that getInstance puts on the
     * intent.
     */
    private String title;
    private RelativeLayout rl_back,rl_right;
    private TextView tv_title,tv_search,text_view;
    private ImageView image_cancle,image_view;
    private EditText edit_search;
    private RecyclerView recycler_line;
    private View no_data;
    private LinearLayout ll_his,ll_line;

    private RecyclerView recycler_his;
    private BusSearchHisAdapter hisAdapter;

    private BusSearchAdapter  searchAdapter;
    /**
     * Sections handed to the results adapter; it is rebuilt on each successful search and holds at
     * most two entries, routes before stations.
     */
    private List<BusSearchBean>  allList;

    public static void getInstance(Context context,String sourceTitle){
        Intent intent = new Intent(context, SearchBusActivity.class);
        intent.putExtra("title",sourceTitle);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bus);
        setSwipeBackEnable(false);
        title = getIntent().getStringExtra("title");
        // Created before initView so the list exists before any search reply can arrive.
        allList = new ArrayList<>();
        initView();
    }
    private void initView() {
        no_data =  findViewById(R.id.no_data);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        rl_right.setVisibility(View.GONE);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(title);
        edit_search = (EditText) findViewById(R.id.edit_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        text_view = (TextView) findViewById(R.id.text_view);
        image_view = (ImageView) findViewById(R.id.image_view);
        image_cancle = (ImageView) findViewById(R.id.image_cancle);
        ll_his = (LinearLayout) findViewById(R.id.ll_his);
        ll_line = (LinearLayout) findViewById(R.id.ll_line);
        recycler_his = (RecyclerView) findViewById(R.id.recycler_his);
        recycler_line = (RecyclerView) findViewById(R.id.recycler_line);

        text_view.setText("搜索历史");
        // History keywords are laid out in two columns.
        recycler_his.setLayoutManager(new GridLayoutManager(this,2));
        hisAdapter  = new BusSearchHisAdapter(this);
        recycler_his.setAdapter(hisAdapter);

        searchAdapter = new BusSearchAdapter(this);
        recycler_line.setLayoutManager(new LinearLayoutManager(this));
        recycler_line.setAdapter(searchAdapter);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String curSearch  = edit_search.getText().toString();
                // An empty box shows a prompt instead of searching, so no request is sent and no
                // history entry is written for it.
                if(StringUtils.isEmpty(curSearch)){
                    ToastUtil.show("请输入公交线路、车站、目的地");
                }else{
                    searchBus(curSearch);
                }
            }
        });

        image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes an empty history string, so the next startup or search finds no earlier
                // entries; here only the history section is hidden.
                CacheManager.getInstance().saveNewByPageFlag("search_bus_history","");
                ll_his.setVisibility(View.GONE);
            }
        });
        image_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the screen to its starting state: the history view is shown and any
                // results or empty-state message are hidden.
                edit_search.setText("");
                ll_his.setVisibility(View.VISIBLE);
                ll_line.setVisibility(View.GONE);
                // setText above fires afterTextChanged, which shows the clear icon again, so it
                // must be hidden after the reset and not before it.
                image_cancle.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
            }
        });
        edit_search.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit reveals the clear icon, including the setText done by a history tap.
                image_cancle.setVisibility(View.VISIBLE);
            }
        });
        //读取缓存
        String hisStr = CacheManager.getInstance().readNewByPageFlag("search_bus_history");
        // With no saved history, the whole history section stays hidden.
        if(StringUtils.isEmpty(hisStr)){
            ll_his.setVisibility(View.GONE);
        }else{
            // Entries are stored newest first. String.split drops the empty piece after the final
            // #, so a#b# gives [a, b].
            String[] hisArr = hisStr.split("#");
            List<String> his = new ArrayList<String>();
            for(int i = 0; i < hisArr.length; i++){
                his.add(hisArr[i]);
            }
            ll_his.setVisibility(View.VISIBLE);
            hisAdapter.addDatas((ArrayList) his);
            hisAdapter.notifyDataSetChanged();
        }

        hisAdapter.setListener(new BusSearchHisAdapter.OnClickListener() {
            @Override
            public void OnClick(String keyWord) {
                // Filling the box first keeps the keyword visible, and a later tap on the search
                // button repeats the same search.
                edit_search.setText(keyWord);
                searchBus(keyWord);
            }
        });

        searchAdapter.setListener(new BusSearchAdapter.OnChildClickListener() {
            @Override
            public void OnChildClick(BusInfoBean.BusInfoSitesBean sites, String keyWords) {
                // A result with no route name is treated as a station and opened as a web page
                // keyed by the site id and site name. A result with a route name opens the
                // route-detail screen with the route id, the route name and the search keyword.
                if(StringUtils.isEmpty(sites.getRouteName())){//跳转H5
                    WebViewBaseBean webViewBaseBean = new WebViewBaseBean();
                    webViewBaseBean.contentId = sites.getId();
                    webViewBaseBean.contentName ="查公交";
                    webViewBaseBean.interfaceType ="searchBus";
                    webViewBaseBean.showNavigation ="1";
                    webViewBaseBean.primaryParam = sites.getSiteName();
                    WebViewIntent.getInstance().intentActivity(SearchBusActivity.this, webViewBaseBean);
                }else{
                    BusLineActivity.getInstance(SearchBusActivity.this,sites.getId(),sites.getRouteName(),keyWords);
                }
            }
        });
    }

    private void searchBus(String keyWord) {
        // The keyword is appended to the query string exactly as typed.
        String url = HttpUrl.FIND_BUS_SEARCH + "?content=" + keyWord;
        //保存缓存
        String temp = CacheManager.getInstance().readNewByPageFlag("search_bus_history");
        StringBuilder b = new StringBuilder();
        b.append(keyWord).append("#");
        List<String> his = new ArrayList<String>();
        his.add(keyWord);
        // Builds the new history: the keyword first, then the older entries without any copy of
        // the keyword. m caps the older indexes kept. It starts at 11 (indexes 0 to 10) and grows
        // by one when an old copy of the keyword is skipped, so at most 11 older entries survive.
        // Example: stored b#a#c# with keyword a gives a#b#c#.
        int m=11;
        if(!StringUtils.isEmpty(temp)){
            String[] dataArr = temp.split("#");
            for(int n = 0; n < dataArr.length; n++){
                if(!keyWord.equals(dataArr[n])){
                    if(n<m){
                        b.append(dataArr[n]).append("#");
                        his.add(dataArr[n]);
                    }
                }else{
                    m++;
                }
            }
        }
        // Saved before the request is sent, so the keyword is remembered whatever the reply turns
        // out to be.
        CacheManager.getInstance().saveNewByPageFlag("search_bus_history",b.toString());

        // The history grid is refreshed at once from the same list that was just saved.
        hisAdapter.clearDatas();
        hisAdapter.addDatas((ArrayList) his);
        hisAdapter.notifyDataSetChanged();

        //查询接口
        new HttpProxy().findNearSite(url, new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    // Any reply switches from the history view to the results view before parsing;
                    // the checks below can override this.
                    ll_his.setVisibility(View.GONE);
                    ll_line.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);

                    Logger.d("findNearSite",response);
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("code");
                    // Only a code of 200 replaces the results. Any other code leaves whatever the
                    // adapter already held.
                    if ("200".equals(code)) {
                        allList.clear();
                        BusSearchBean busSearchBean = new Gson().fromJson(obj.getString("data"), BusSearchBean.class);
                        if(busSearchBean!=null){
                            if(busSearchBean.getRoutes()!=null&&busSearchBean.getRoutes().size()>0){
                                // The parsed bean itself becomes the routes section; its stations
                                // are moved into a separate section below.
                                busSearchBean.setName("路线");
                                allList.add(busSearchBean);
                            }
                            if(busSearchBean.getSites()!=null&&busSearchBean.getSites().size()>0){
                                // Stations get their own bean so the adapter receives one section
                                // per kind. If there are stations but no routes, only this station
                                // section is added.
                                BusSearchBean siteBean = new BusSearchBean();
                                siteBean.setName("车站");
                                siteBean.setSites(busSearchBean.getSites());
                                allList.add(siteBean);
                                // The route section keeps only its routes.
                                busSearchBean.setSites(null);
                            }
                            searchAdapter.clearDatas();
                            searchAdapter.addDatas((ArrayList) allList);
                        }
                    }
                    // An adapter left with no sections shows the empty-state view and hides the
                    // other two. This happens, for example, when both lists come back empty.
                    if(searchAdapter.getmDatas()==null||searchAdapter.getmDatas().size()==0){
                        no_data.setVisibility(View.VISIBLE);
                        ll_his.setVisibility(View.GONE);
                        ll_line.setVisibility(View.GONE);
                    }
                    
                } catch (Exception e) {
                    // Malformed JSON, a missing code or data field, or a Gson mapping error ends
                    // up here and shows the empty-state view.
                    Logger.e("findNearSite_e",e.getMessage());
                    no_data.setVisibility(View.VISIBLE);
                    ll_his.setVisibility(View.GONE);
                    ll_line.setVisibility(View.GONE);
                }
            }
            @Override
            public void failure(String error) {
            }
        });
    }
}
