/*
 * Shows one creator's profile with a follow button, plus two fixed answer tabs. onCreate binds the
 * views and reads the "userId" and "userName" extras. When a userId is present it requests the
 * creator's info, and the reply fills in the name, the photo and the follow button. The tab strip,
 * the pager and BizPagerAdapter share the colums and fragments lists, and onResume refills both
 * lists on every resume. The follow button's own text is the only follow state: it picks the type
 * sent by followMe, and a successful reply rewrites it, which sets what the next tap sends.
 */
package com.galmera.dailynews.anwser;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BizPagerAdapter;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.view.RecycleViewDivider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HighlightColors;

public class ActivityAnwser extends BasicActivity {

    RecyclerView recyclerview_title_type;
    TopTypeAdapter topTypeAdapter;
    List<TopTypeEntity> list = new ArrayList<TopTypeEntity>();
    private TabLayout tab_layout;
    private String userId, userName;
    private ArrayList<Colum> colums;
    private ViewPager view_pager;
    private BizPagerAdapter adapter;
    private ArrayList<BizListFragment> fragments;
    ViewHolder holder;
    private TextView text_source_2, btn_follow;
    private CircleImageView image_portrait_2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isSwipe = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anwser_list);

        // The views must be bound before the creator request starts, because its callback writes
        // into text_source_2, image_portrait_2 and btn_follow.
        initView();
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");
        // Without a userId no creator info is requested, and the follow button keeps whatever
        // visibility the layout gives it.
        if (userId != null) {
            loadCreater();
            if (userId.equals(LoginKeyUtil.getBizUserId())) {
            } else {
            }
        }

        colums = new ArrayList<>();
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        fragments = new ArrayList<>();
        // The adapter gets these exact list instances, and later code clears and refills them in
        // place rather than reassigning them, so the adapter always sees the current contents.
        adapter = new BizPagerAdapter(getSupportFragmentManager(), fragments, colums);
        // Passing true makes the TabLayout rebuild its tabs whenever the pager adapter's data
        // changes, so the tabs follow notifyDataSetChanged in initColoumFragment.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        initViewEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not only the first, so columns and fragments are rebuilt each
        // time the activity comes back to the front.
        loadColumn();

    }

    private void initView(){
        recyclerview_title_type = findViewById(R.id.recyclerview_title_type);
        text_source_2 = findViewById(R.id.text_source_2);
        btn_follow = findViewById(R.id.btn_follow_2);
        // This assumes the layout gives the button a GradientDrawable background. The tint lasts
        // only until loadCreater or followMe replaces the background with a drawable resource.
        GradientDrawable gradientDrawable = (GradientDrawable) btn_follow.getBackground();
        gradientDrawable.setColor(getResources().getColor(HighlightColors.currentTextColor));
        image_portrait_2 = findViewById(R.id.image_portrait_2);

        // The type strip scrolls horizontally and holds the two fixed entries added below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        TopTypeEntity topTypeEntity=new TopTypeEntity();
        topTypeEntity.setServiceName("情感");
        TopTypeEntity topTypeEntity1=new TopTypeEntity();
        topTypeEntity1.setServiceName("小说");
        list.add(topTypeEntity);
        list.add(topTypeEntity1);
        topTypeAdapter = new TopTypeAdapter(list);
        recyclerview_title_type.setLayoutManager(linearLayoutManager);
        recyclerview_title_type.addItemDecoration(
                new RecycleViewDivider(getApplicationContext(), LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.white)));
        recyclerview_title_type.setAdapter(topTypeAdapter);
        topTypeAdapter.setOnItemClickListener(new TopTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    private void initViewEvent(){
        findViewById(R.id.back_can).setOnClickListener(v -> {
            ActivityAnwser.this.finish();
        });

        findViewById(R.id.ll_right).setOnClickListener(v -> {
            showSharedDlg();
        });
        // Example: if loadCreater saw followedByMe "1", the text is "已关注", so a tap sends type
        // "2". When the text is "关注", the tap sends "1".
        btn_follow.setOnClickListener(view -> {
            String s = btn_follow.getText().toString();
            if (s.equals("关注")){
                followMe(userId, userName, "1");
            }else {
                followMe(userId, userName, "2");
            }
        });
    }

    /**
     * Holds the tab_item_text view of a tab item. A null view leaves the field null.
     */
    class ViewHolder{
        TextView tab_item_text;

        public ViewHolder(View view){
            if (view != null) {
                this.tab_item_text = (TextView) view.findViewById(R.id.tab_item_text);
            }
        }
    }

    /**
     * Sends the profile's userId together with the logged-in user's id, so the reply can say
     * whether the current user follows this creator.
     */
    private void loadCreater(){
        HashMap<String,String> data = new HashMap<>();
        data.put("userId",userId);
        data.put("currentUserId", LoginKeyUtil.getUserID());

        ResponsStringData callBack = new ResponsStringData() {
            @Override
            public void success(String responses) {
                // The reply arrives asynchronously, so a closing activity skips all view updates.
                if (!isFinishing()){
                    try {
                        JSONObject object = new JSONObject(responses);
                        // In org.json, getJSONObject throws when the key is missing, so a reply
                        // without "data" or "appUser" ends in the catch below and leaves the views
                        // unchanged.
                        JSONObject data = object.getJSONObject("data");
                        if (data != null){
                            JSONObject appUser=data.getJSONObject("appUser");
                            if (appUser != null){
                                if (!isFinishing()){
                                    // This replaces the name taken from the extras, so later
                                    // followMe calls send the server's nickname.
                                    userName=appUser.getString("nickName");
                                    text_source_2.setText(userName);
                                    GlideUtil.with(appUser.getString("photo"),image_portrait_2);
                                    btn_follow.setVisibility(View.VISIBLE);
                                    // Only the exact string "1" gives the followed look. Any other
                                    // value gives the unfollowed look, which also sets the text
                                    // that the click handler checks.
                                    if (appUser.getString("followedByMe").equals("1")){
                                        btn_follow.setText("已关注");
                                        btn_follow.setTextColor(getResources().getColor(R.color.textTitle));
                                        btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
                                    }else {
                                        btn_follow.setText("关注");
                                        btn_follow.setTextColor(getResources().getColor(R.color.color_white));
                                        btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                                    }

                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void failure(String message) {
                // The failure message is only shown as a toast, and the profile views keep their
                // layout defaults.
                ToastUtil.show(message);
            }
        };
        httpProxy.getCreaterInfor(data, callBack);
    }

    /**
     * Builds one AnwserFragment per column. The column name is passed as both the first and second
     * argument, with an empty third, and the fragment picks its content from that name.
     */
    private void initColoumFragment(ArrayList<Colum> colums) {
        fragments.clear();
        for (Colum colum : colums) {
            AnwserFragment fragment = AnwserFragment.newInstance(colum.getName(), colum.getName(), "");
            fragments.add(fragment);
        }
        adapter.notifyDataSetChanged();
        // After the refresh the first tab is selected after a 100 ms post, once the tabs exist.
        // Example: two columns give two tabs, and tab 0 gets selected.
        if (tab_layout.getTabCount() > 0) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(0).select();
                }
            }, 100);
        }
    }

    /**
     * The two names must match the strings AnwserFragment compares, or the fragment loads no rows.
     * Clearing first keeps repeated resumes from adding duplicate columns.
     */
    private void loadColumn() {
        colums.clear();
        Colum colums1=new Colum();
        colums1.setName("精选回答");
        colums1.setId("1");
        colums.add(colums1);

        Colum colums11=new Colum();
        colums11.setName("最新回答");
        colums11.setId("2");
        colums.add(colums11);


        initColoumFragment(colums);
    }

    /**
     * Created on the first share and reused after that.
     */
    ShareDialog shareDialog;

    private void showSharedDlg() {
        String title_dynamic = "测试";
        String title = "测试";
        // The link fills a fixed id and the current business user id into a template.
        String url = String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", "6d65b92ea0c34c01a00f9fd3c2b7f3e4", LoginKeyUtil.getBizUserId());
        initSharedDlg(title, title_dynamic, url);
    }


    protected void initSharedDlg(String title, String dynamic, String httpUrl) {
        // The listener is built only once, with the first URL it receives. Later calls reuse it,
        // while setShareData receives the current URL each time.
        if (mShareListener == null) {
            mShareListener = new CustomShareListener(this, "", "", httpUrl);
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(ActivityAnwser.this);
        }
        shareDialog.setShareData("",title,dynamic,httpUrl,"",mShareListener);
        shareDialog.show();

    }

    private void followMe(String userId, String userName, String attentType) {
        HashMap<String, String> data = new HashMap<>();
        data.put("attentUserId", userId);
        // A null name is sent as an empty string, so the request always carries all three keys.
        data.put("attentUserName", userName == null ? "" : userName);
        data.put("attentType", attentType);

        ResponsStringData callBack = new ResponsStringData() {
            @Override
            public void success(String responses) {
                // The button is redrawn from the type that was requested, not from the reply body.
                // On failure the text stays as it was, so the next tap repeats the same request.
                if (attentType.equals("1")) {
                    btn_follow.setText("已关注");
                    btn_follow.setTextColor(getResources().getColor(R.color.textTitle));
                    btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
                }else {
                    btn_follow.setText("关注");
                    btn_follow.setTextColor(getResources().getColor(R.color.color_white));
                    btn_follow.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
                }
            }

            @Override
            public void failure(String message) {
            }
        };
        httpProxy.followMe(data, callBack);
    }
}
