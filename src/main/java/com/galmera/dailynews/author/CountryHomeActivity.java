/*
 * Shows a profile screen for the user whose id arrives in the launching intent. The screen has a
 * header with photo, name and statistics, a banner carousel, a horizontal visitor strip, tabbed
 * column lists and up to three bottom menu links. onCreate binds the views and hands an empty
 * fragment list and an empty column list to a pager adapter. It then starts three requests through
 * the inherited httpProxy, and each callback fills its own part of the screen whenever it returns.
 * The column callback refills those same lists and then notifies the adapter. Menu entries open
 * WebviewActivity with their URL.
 */
package com.galmera.dailynews.author;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BizPagerAdapter;
import com.galmera.dailynews.adapter.CountryAdapter;
import com.galmera.dailynews.author.entity.CountryEntity;
import com.galmera.dailynews.author.entity.CountryMenuEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryHomeActivity extends BasicActivity {
    private CircleImageView icon_head;
    private TextView txt_countryName,txt_rqb,txt_hyb,txt_ttnum,txt_fsnum,txt_gznum,txt_hznum,txt_fknum;
    private Banner banner;
    private TabLayout tab_layout;
    private ViewPager view_pager;
    private BizPagerAdapter adapter;
    private ArrayList<BizListFragment> fragments;
    private ArrayList<Colum> colums;
    private RecyclerView recyclerView_visitor;
    private List<HomeMultiItemEntity> visitors;
    private CountryAdapter visitorAdapter;
    private TextView country_bottom_txt1;
    private TextView country_bottom_txt2;
    private TextView country_bottom_txt3;

    /**
     * onCreate replaces this initial value with the "userId" intent extra, which getStringExtra
     * returns as null when the extra is absent; every request sends whatever value ends up here.
     */
    private String userId="0A60E519AC9B772927099A023DE0DF96";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // isSwipe is assigned before super.onCreate runs, so the base onCreate already sees false.
        isSwipe=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_country);
        userId=getIntent().getStringExtra("userId");
        // initHeadView must run before initVisitor, because it assigns recyclerView_visitor and
        // its horizontal layout manager, and initVisitor then sets an adapter on that view.
        initHeadView();
        colums=new ArrayList<>();
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        country_bottom_txt1=(TextView)findViewById(R.id.country_bottom_txt1);
        country_bottom_txt2=(TextView)findViewById(R.id.country_bottom_txt2);
        country_bottom_txt3=(TextView)findViewById(R.id.country_bottom_txt3);
        fragments=new ArrayList<BizListFragment>();
        // The adapter is given the fragments and colums list objects. Later code only clears and
        // refills these same objects and then calls notifyDataSetChanged; it never assigns new
        // lists to them.
        adapter = new BizPagerAdapter(getSupportFragmentManager(),fragments,colums);
        // With autoRefresh true, the tab layout rebuilds its tabs from the pager whenever the
        // adapter is set or reports a data change, so tab titles follow the adapter.
        tab_layout.setupWithViewPager(view_pager, true);
        // Keeps one page on each side of the visible page alive in the pager.
        view_pager.setOffscreenPageLimit(1);
        view_pager.setAdapter(adapter);
        // These requests are independent and asynchronous, and their callbacks can arrive in any
        // order; each one writes only to its own views and lists.
        loadColumn();
        initVisitor();
        loadCountryInfor();
        initViewEvent();
        loadBottomMenu();
    }

    private void initViewEvent() {
        findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * visitors starts empty here and is filled only by the loadCountryInfor callback, which then
     * notifies visitorAdapter.
     */
    private void initVisitor() {
        visitors = new ArrayList<>();
        visitorAdapter = new CountryAdapter(visitors);
        recyclerView_visitor.setAdapter(visitorAdapter);
        visitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Finds the header views and gives the visitor list a horizontal LinearLayoutManager, so
     * visitors scroll sideways.
     */
    private void initHeadView() {
        icon_head=(CircleImageView)findViewById(R.id.icon_head);
        txt_countryName=(TextView)findViewById(R.id.txt_countryName);
        txt_rqb=(TextView)findViewById(R.id.txt_rqb);
        txt_hyb=(TextView)findViewById(R.id.txt_hyb);
        txt_ttnum=(TextView)findViewById(R.id.txt_ttnum);
        txt_fsnum=(TextView)findViewById(R.id.txt_fsnum);
        txt_gznum=(TextView)findViewById(R.id.txt_gznum);
        txt_hznum=(TextView)findViewById(R.id.txt_hznum);
        txt_fknum=(TextView)findViewById(R.id.txt_fknum);
        banner=(Banner) findViewById(R.id.banner);
        recyclerView_visitor=(RecyclerView)findViewById(R.id.recyclerView_visitor);
        LinearLayoutManager ms=new LinearLayoutManager(CountryHomeActivity.this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_visitor.setLayoutManager(ms);
    }

    /**
     * Requests the profile for userId and fills the header, the visitor strip and the banner from
     * the response. If the response or its data is null, nothing changes. If the statistics object
     * is null, the seven counters keep their layout text.
     */
    private void loadCountryInfor() {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", userId);
        ResponsJsonObjectData callBack=new ResponsJsonObjectData<CountryEntity>() {
            @Override
            public void success(CountryEntity tmt) {
                if(tmt!=null&&tmt.getData()!=null){
                    GlideUtil.with(tmt.getData().getPhoto(),icon_head);
                    txt_countryName.setText(tmt.getData().getNickName());
                    if(tmt.getData().getUserStatisticsData()!=null){
                        txt_rqb.setText(CountUtil.judge(tmt.getData().getUserStatisticsData().getUserHotRank()));
                        txt_hyb.setText(CountUtil.judge(tmt.getData().getUserStatisticsData().getActiveRank()));
                        txt_ttnum.setText(CountUtil.judge(tmt.getData().getUserStatisticsData().getToutiao()));
                        txt_fsnum.setText(CountUtil.judge(tmt.getData().getUserStatisticsData().getFans()));
                        txt_gznum.setText(CountUtil.judge(tmt.getData().getUserStatisticsData().getFocus()));
                        txt_hznum.setText(CountUtil.judge(tmt.getData().getUserStatisticsData().getLike()));
                        txt_fknum.setText(CountUtil.judge(tmt.getData().getUserStatisticsData().getVisit()));
                    }
                    // Visitors are appended rather than replaced. Because this request runs once
                    // per onCreate, the list starts empty and ends up holding exactly the returned
                    // visitors.
                    if(tmt.getData().getUserVisits()!=null&&tmt.getData().getUserVisits().size()>0){
                        visitors.addAll(tmt.getData().getUserVisits());
                        visitorAdapter.notifyDataSetChanged();
                    }
                    if(tmt.getData().getBanners()!=null&&tmt.getData().getBanners().size()>0){
                        // Only banners with a non-empty image URL are kept, so images can be
                        // shorter than the banner list. For example, three banners where one has a
                        // blank URL give two slides.
                        List images = new ArrayList<>();
                        for(int i=0;i<tmt.getData().getBanners().size();i++){
                            if(!TextUtils.isEmpty(tmt.getData().getBanners().get(i).getImgurl())){
                                images.add(tmt.getData().getBanners().get(i).getImgurl());
                            }
                        }
                        // The image loader and images must be set before start(). Slides use the
                        // default transition and banner style 0, and advance every 3000 ms.
                        banner.setImageLoader(new BannerImageLoader());
                        banner.setImages(images);
                        banner.setBannerAnimation(Transformer.Default);
                        banner.setBannerStyle(0);
                        banner.setDelayTime(3000);
                        banner.start();
                    }
                }
            }
            @Override
            public void failure(String failureString) {
                // A failure shows the message as a toast and is not retried.
                ToastUtil.show(failureString);
            }
        };
        httpProxy.getCountryInfor(map,callBack);
    }
    /**
     * Parses the response as a JSON array of Colum. colums is rebuilt with a fixed first entry
     * named 全部 with id 1, followed by the server's columns in order.
     */
    private void loadColumn() {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", userId);
        ResponsStringData callBack=new ResponsStringData() {
            @Override
            public void success(String arg_string) {
                try {
                    ArrayList<Colum> tmt = new Gson().fromJson(arg_string,
                            new TypeToken<ArrayList<Colum>>(){}.getType());
                    // If parsing throws or yields null, the exception is caught after the fixed
                    // entry was added. The fragments are then not rebuilt, and the stack trace is
                    // printed without a toast.
                    colums.clear();
                    Colum d=new Colum();
                    d.setName("全部");
                    d.setId("1");
                    colums.add(d);
                    colums.addAll(tmt);
                    // After the fixed entry the list has at least one element, so every successful
                    // parse reaches initColoumFragment.
                    if(colums.size()>0){
                        initColoumFragment(colums);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String failureString) {
                ToastUtil.show(failureString);
            }
        };
        httpProxy.getCountryColums(map,callBack);
    }

    /**
     * Builds one fragment per column in the same order, so tab i shows column i. getName() must
     * not be null here, because equals is called on it. For example, if the server returns [A,
     * 好人好事], then colums is [全部, A, 好人好事] and the fragments are [CountryAllFragment,
     * CountryAppearanceFragment, CountryAllFragment].
     */
    private void initColoumFragment(ArrayList<Colum> colums) {
        fragments.clear();
        for(int i=0;i<colums.size();i++){
            if(colums.get(i).getName().equals("好人好事")||colums.get(i).getName().equals("全部")){
                // Receives the column name, userId in two positions, and the total number of
                // columns; the column id is not passed.
                CountryAllFragment searchFragment = CountryAllFragment.newInstance("",colums.get(i).getName(),userId,"",colums.size(),userId);
                fragments.add(searchFragment);
            }else{
                CountryAppearanceFragment clubFragment = CountryAppearanceFragment.newInstance(colums.get(i).getName(),colums.get(i).getId(),userId);
                fragments.add(clubFragment);
            }
        }
        // Notifying the adapter makes the tab layout rebuild its tabs from the refilled lists.
        adapter.notifyDataSetChanged();
        // When tabs exist, the first one is selected 100 ms later through the tab layout's message
        // queue rather than right away.
        if(tab_layout.getTabCount()>0){
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(0).select();
                }
            },100);
        }
    }
    /**
     * Requests menu entries for userId with parentId "0". Entries 0, 1 and 2 fill the three bottom
     * text views in order, and any further entries are ignored. With fewer than three entries, the
     * remaining views keep their layout text and get no click listener.
     */
    public void loadBottomMenu(){
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("parentId", "0");
        ResponsStringData callBack=new ResponsStringData() {
            @Override
            public void success(String arg_string) {
                try {
                    // tmp is final so the click listeners can read it. Each click looks up its
                    // entry's menu URL at click time and passes it as the "url" extra to
                    // WebviewActivity.
                    final CountryMenuEntity tmp = new Gson().fromJson(arg_string,
                            new TypeToken<CountryMenuEntity>(){}.getType());
                    if(tmp.data!=null&&tmp.data.size()>0){
                        country_bottom_txt1.setText(tmp.data.get(0).getMenuName());
                        country_bottom_txt1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(CountryHomeActivity.this, WebviewActivity.class);
                                intent.putExtra("url",tmp.data.get(0).getMenuUrl());
                                startActivity(intent);
                            }
                        });
                    }
                    if(tmp.data!=null&&tmp.data.size()>1){
                        country_bottom_txt2.setText(tmp.data.get(1).getMenuName());
                        country_bottom_txt2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(CountryHomeActivity.this, WebviewActivity.class);
                                intent.putExtra("url",tmp.data.get(1).getMenuUrl());
                                startActivity(intent);
                            }
                        });
                    }
                    if(tmp.data!=null&&tmp.data.size()>2){
                        country_bottom_txt3.setText(tmp.data.get(2).getMenuName());
                        country_bottom_txt3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(CountryHomeActivity.this, WebviewActivity.class);
                                intent.putExtra("url",tmp.data.get(2).getMenuUrl());
                                startActivity(intent);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String failureString) {
                ToastUtil.show(failureString);
            }
        };
        httpProxy.getCountryButtomMenu(map,callBack);
    }
}
