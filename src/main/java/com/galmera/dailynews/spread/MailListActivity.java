/*
 * Shows a list of Person entries whose source depends on the integer type extra. Type 5 reads a
 * JSON history list from a cache; types 2, 3 and 4 request a page from one of three server calls.
 * Both paths replace the adapter's data with the persons list and switch the no-data layout.
 * initview must run before initData, since the data path uses the views, adapter and list it
 * creates. Pull gestures are disabled through setMode, so the refresh callbacks run only if
 * another mode is set.
 */
package com.galmera.dailynews.spread;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MailListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2{

    private PullToRefreshRecyclerView rvMain;
    private TelClassifyAdapter telListAdapter;
    private ArrayList<Person>  persons;
    private int  type;
    private  int  pageCount = 1 ;
    private  int  pageTotal = 1;
    String  phoneGroupId;
    //没数据时显示
    private RelativeLayout rl_no_data;
    private TextView tv_nodata;
    private LinearLayout back_can;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_list);
        type  = getIntent().getIntExtra("type",0);
        phoneGroupId  = getIntent().getStringExtra("phoneGroupId");
        // This creates the loading dialog; cancleDialog dismisses it once the data path finishes.
        initPopDialog("加载中...");
        initview();
        //初始化数据
        initData(1);

    }

    private void initview() {
        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        back_can = (LinearLayout) findViewById(R.id.back_can);
        rvMain = (PullToRefreshRecyclerView) findViewById(R.id.rv_main);
        rvMain.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        persons = new ArrayList<Person>();
        telListAdapter = new TelClassifyAdapter(this);
        rvMain.getRefreshableView().setAdapter(telListAdapter);
        rvMain.setScrollingWhileRefreshingEnabled(true);
        // DISABLED turns off both pull directions, so the listener registered next fires only if
        // the mode is changed later.
        rvMain.setMode(PullToRefreshBase.Mode.DISABLED);
        rvMain.setOnRefreshListener(this);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initData( final  int pageIndex) {
        if(type==5){
            // The cached string stored under tel_history is parsed with Gson into a List<Person>;
            // for a null or empty string Gson returns null, which the check below handles.
            String  string =  CacheManager.getInstance().readNewByPageFlag("tel_history");
            persons.clear();
            persons = new Gson().fromJson(string, new TypeToken<List<Person>>() {}.getType());
            if(persons!=null&&persons.size()>0){
                rl_no_data.setVisibility(View.GONE);
            }else{
                // A fresh empty list ensures addDatas below never receives null.
                persons = new ArrayList<Person>();
                rl_no_data.setVisibility(View.VISIBLE);
                tv_nodata.setText("...还没有使用记录哦...");
            }
            rvMain.onRefreshComplete();
            telListAdapter.clearDatas();
            telListAdapter.addDatas(persons);
            telListAdapter.notifyDataSetChanged();
            cancleDialog();
        }else {
            HashMap<String,String>  params =  new HashMap<String, String>();
            // The page index is sent as a decimal string, for example page=1.
            params.put("page",""+pageIndex);
            ResponsStringData  responsStringData = new ResponsStringData() {
                @Override
                public void success(String s) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getString throws JSONException when the status key is absent; the catch
                        // then shows the no-data layout.
                        String status = jsonObject.getString("status");
                        TelBean  telBean = new Gson().fromJson(s,TelBean.class);
                        // Data is applied only when status is the string 200 and the data list is
                        // non-null; otherwise the no-data layout is shown and the list is left
                        // unchanged.
                        if("200".equals(status) && telBean != null && telBean.getData() != null){
                            if(telBean.getData().size()==0){
                                rl_no_data.setVisibility(View.VISIBLE);
                            }else{
                                rl_no_data.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the accumulated list; any other page appends its
                            // results after the ones already held.
                            if(pageIndex==1){
                                persons.clear();
                            }
                            persons.addAll( telBean.getData());
                            rvMain.onRefreshComplete();
                            // The adapter is cleared and refilled with the whole persons list,
                            // because persons holds every page loaded so far.
                            telListAdapter.clearDatas();
                            telListAdapter.addDatas(persons);
                            telListAdapter.notifyDataSetChanged();
                        }else{
                            rl_no_data.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                    // The dialog is dismissed on each success outcome, including when parsing
                    // throws.
                    cancleDialog();
                }

                @Override
                public void failure(String s) {
                    cancleDialog();
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            };
            // The type selects the server call: 2 requests the hottest entries, 3 the newest and 4
            // the recommended.
            if(type==2){
                httpProxy.getPhoneHottest(params,responsStringData);
            }else if(type==3){
                httpProxy.getPhoneNewtest(params, responsStringData);
            }else if(type==4){
                // Only type 4 sets a custom empty text before its request; types 2 and 3 keep the
                // layout's own text.
                tv_nodata.setText("哎呀...没有推荐用户哦...");
                httpProxy.getPhoneRecommend(params, responsStringData);
            }
        }

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network, this stops the refresh indicator and returns without making a request.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            rvMain.onRefreshComplete();
            return;
        }
        initData(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            rvMain.onRefreshComplete();
            return;
        }
        // When pageCount has reached pageTotal, no further page is requested and only the
        // indicator is stopped.
        if(pageCount>=pageTotal){
            rvMain.onRefreshComplete();
            return;
        }else{
            initData(1);
        }
    }
}
