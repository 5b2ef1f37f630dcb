/*
 * Shows one topic: a header with name, cover image, discussion count, starter and lead text above
 * a two-tab pager for the same topic id. onCreate reads the id, builds the tabs and pager adapter,
 * adds the two fragments, then requests the header data. initTabLayout must come before
 * initColoumFragment because the latter notifies the adapter the former creates. A collapsing app
 * bar toggles a second title view, so the topic name shows in the bar only while it is collapsed.
 */
package com.galmera.dailynews.question;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.SubjectPagerAdapter;
import com.galmera.dailynews.interfaces.AppBarStateChangeListener;
import com.galmera.dailynews.question.entity.SubjectDetail;
import com.galmera.dailynews.question.entity.SubjectList;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;

import java.util.ArrayList;
import java.util.HashMap;

public class SubjectDetailActivity extends BasicActivity {

    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mCommentTv)
    TextView mCommentTv;
    @BindView(R.id.mAuthTv)
    TextView mAuthTv;
    @BindView(R.id.mHeadImg)
    SimpleDraweeView mHeadImg;
    @BindView(R.id.mContentTv)
    TextView mContentTv;
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mTitleTv_)
    TextView mTitleTv_;

    /**
     * Passed to SubjectPagerAdapter in initTabLayout while still empty; initColoumFragment fills
     * it afterwards and notifies the adapter.
     */
    private ArrayList<SubjectDetailFragment> fragments = new ArrayList<>();
    /**
     * Tab titles passed to the same adapter, one per fragment in the same order.
     */
    private ArrayList<Colum> colums = new ArrayList<>();

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    /**
     * Topic id from the "id" extra; used for the detail request and for both tab fragments.
     */
    private String id;
    private SubjectPagerAdapter adapter;

    /**
     * The extra key must match the one onCreate reads.
     */
    public static void getInstance(Context context, String id) {
        Intent intent = new Intent(context, SubjectDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_detail);

        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");

        initTabLayout();
        initColoumFragment();
        subjectDetail();
    }

    /**
     * Requests the topic with type "1". Views are filled only when the status is 200 and a row is
     * present; failures and exceptions are only logged, so the header keeps its layout defaults.
     */
    public void subjectDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "1");

        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<SubjectDetail>() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void success(SubjectDetail data) {
                try {
                    if (data != null && (data.getStatus() == 200)) {
                        SubjectList.DataBean.RowsBean rowsBean = data.getData();

                        if (rowsBean != null) {
                            // An empty or null name gives "##", and the same text goes to both the
                            // header title and the collapsed-bar title.
                            mTitleTv.setText("#" + (TextUtils.isEmpty(rowsBean.getName()) ? "" : rowsBean.getName()) + "#");
                            mTitleTv_.setText("#" + (TextUtils.isEmpty(rowsBean.getName()) ? "" : rowsBean.getName()) + "#");
                            mHeadImg.setImageURI(TextUtils.isEmpty(rowsBean.getCoverPath()) ? "" : rowsBean.getCoverPath());
                            // The count is a number and is concatenated as is, for example 12
                            // becomes "12讨论".
                            mCommentTv.setText(rowsBean.getCommentCount() + "讨论");
                            mAuthTv.setText("话题发起人：" + (TextUtils.isEmpty(rowsBean.getCreateUser()) ? "" : rowsBean.getCreateUser()));
                            mContentTv.setText("导语：" + (TextUtils.isEmpty(rowsBean.getContent()) ? "" : rowsBean.getContent()));
                        }
                    }
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void failure(String errMsg) {
                Logger.e(errMsg);
            }
        };
        httpProxy.subjectDetail(params, responsJsonObjectData);
    }

    private void initTabLayout() {
        colums.clear();
        colums.add(new Colum("文章"));
        colums.add(new Colum("视频"));

        adapter = new SubjectPagerAdapter(getSupportFragmentManager(), fragments, colums);

        // setupWithViewPager is given autoRefresh true, so the tabs are rebuilt when the adapter
        // is set and whenever it changes.
        mTabLayout.setupWithViewPager(mViewPager, true);
        // With only two pages, a limit of 1 keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(adapter);

        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
                Logger.e("onStateChanged", appBarLayout.getTotalScrollRange() + "---------" + state + "---------" + i);

                // Only the fully expanded and fully collapsed states change the title;
                // intermediate states leave it as it was.
                if (state == State.EXPANDED) {
                    //展开状态
                    mTitleTv_.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    mTitleTv_.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initColoumFragment() {
        fragments.clear();
        // Types "1" and "2" line up with the tab titles added in initTabLayout.
        fragments.add(SubjectDetailFragment.newInstance("1", id));
        fragments.add(SubjectDetailFragment.newInstance("2", id));

        // Needed because the fragments are added after the adapter was set on the pager.
        adapter.notifyDataSetChanged();

        // The count check ensures getTabAt(0) returns a tab; the first tab is selected 100 ms
        // later through a post on the tab layout.
        if (mTabLayout.getTabCount() > 0) {
            mTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTabLayout.getTabAt(0).select();
                }
            }, 100);
        }
    }

    @OnClick({R.id.mBackLL})
    public void onViewClicked(View view) {
        // Only mBackLL is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
        }
    }
}
