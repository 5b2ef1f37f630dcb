/*
 * Lists the members who newly joined a team (team 1) or who quit it (any other team value) on one
 * screen built from two requests. A recent list is fetched once per reload, and a paged history
 * list is shown under the heading 三天前. A page-0 load clears every buffer and the adapter and bumps
 * loadGeneration, so responses to requests started earlier are dropped. Editing the search box
 * reloads from page 0 with the new keyword, pull-down does the same with the current keyword, and
 * pull-up asks for the next history page until the server reports the last one.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.volunteer.adapter.NewMemberAdapter;
import com.galmera.dailynews.volunteer.bean.MemberNew;
import com.galmera.dailynews.volunteer.bean.MemberNewDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的队员
 */
public class MemberNewActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRecycleView;
    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private NewMemberAdapter searchAllAdapter;
    /**
     * Read from the "team" extra in onCreate: 1 selects new members and request type "1", and any
     * other value selects the quit list and type "3".
     */
    private int team = 1;

    public static void getInstance(Context context, String id, int team) {
        Intent itent = new Intent(context, MemberNewActivity.class);
        itent.putExtra("id", id);
        itent.putExtra("team", team);
        context.startActivity(itent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_new);
        // Binding has to come first, because tvTitle, mRecycleView and etSearch are only assigned
        // by MemberNewActivity_ViewBinding.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            team = getIntent().getIntExtra("team", 0);
            tvTitle.setText(team == 1 ? "新的队员" : "退出团队");
        }
        // The adapter must exist before loadDatas runs, because its page-0 branch calls clearDatas
        // on it.
        initRecylerView();
        loadDatas();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including clearing the text, restarts from page 0 with the current
                // keyword through the same path as pull-down.
                keyWord = etSearch.getText().toString();

                onPullDownToRefresh(mRecycleView);
            }
        });
    }

    private String keyWord = "";
    private boolean lastPage;
    private int pageNo = 0;
    /**
     * Counts page-0 reloads; each request records the value it started under and ignores a success
     * once that value is no longer current. Example: typing "a" and then "ab" quickly makes
     * generations 1 and 2, so a late reply for "a" is discarded instead of being mixed into the
     * lists for "ab".
     */
    private int loadGeneration;
    private int pageSize = 10;
    private String id;

    /**
     * The lists ending in 1 hold the recent section, and those ending in 2 hold the history pages
     * gathered since the last page-0 load.
     */
    ArrayList<MemberNewDetail> friendNewDetails1 = new ArrayList<>();
    ArrayList<MemberNewDetail> friendNewDetails2 = new ArrayList<>();
    ArrayList<MemberNew.DataBean.ListBean> rows1 = new ArrayList<>();
    ArrayList<MemberNew.DataBean.ListBean> rows2 = new ArrayList<>();

    private void loadDatas() {

        showProgress();
        if (pageNo == 0) {
            loadGeneration++;
            friendNewDetails1.clear();
            friendNewDetails2.clear();
            rows1.clear();
            rows2.clear();
            searchAllAdapter.clearDatas();
        }

        // The recent list has no paging of its own, so it is requested only on page 0; the history
        // page is requested on every load.
        if (team == 1) {
            if (pageNo == 0) {
                teamCheckList("1");
            }
            teamHistoryList("1");
        } else {
            if (pageNo == 0) {
                teamCheckList("3");
            }
            teamHistoryList("3");
        }
    }

    /**
     * 最近加入的
     */
    private void teamCheckList(String types) {

        final int generation = loadGeneration;
        // Always asks for page 1 with 50 rows, whatever pageNo is.
        httpProxy.teamCheckList(keyWord, types, "" + id, "" + 1,
                "" + 50, new ResponsJsonObjectData<MemberNew>() {

                    @Override
                    public void success(MemberNew bean) {
                        // The progress is dismissed before the generation check, so even a
                        // discarded reply closes it.
                        dismissProgress();
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (bean != null && bean.getStatus() == 200) {
                            if (bean.getData() != null) {
                                List<MemberNew.DataBean.ListBean> list = bean.getData().getList();
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        MemberNew.DataBean.ListBean listBean = list.get(i);
                                        // Type "0" marks rows from the recent list and "1" marks
                                        // rows from the history list for the adapter.
                                        listBean.setType("0");
                                        rows1.add(listBean);
                                    }
                                    friendNewDetails1.add(new MemberNewDetail("", rows1));
                                    // Inserting at index 0 keeps the recent section above the
                                    // history section, whichever reply arrives first.
                                    searchAllAdapter.getmDatas().addAll(0, friendNewDetails1);
                                    searchAllAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(String errMsg) {
                        dismissProgress();
                    }
                });
    }

    /**
     * 3天前的
     */
    private void teamHistoryList(String types) {
        final int generation = loadGeneration;
        httpProxy.teamHistoryList(keyWord, types, "" + id, "" + pageNo,
                "" + pageSize, new ResponsJsonObjectData<MemberNew>() {

                    @Override
                    public void success(MemberNew bean) {
                        dismissProgress();
                        if (generation != loadGeneration) {
                            return;
                        }
                        if (bean != null && bean.getStatus() == 200) {
                            if (bean.getData() != null) {
                                List<MemberNew.DataBean.ListBean> list = bean.getData().getList();
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        MemberNew.DataBean.ListBean listBean = list.get(i);
                                        listBean.setType("1");
                                        rows2.add(listBean);
                                    }
                                    // The history section is added to the adapter once per reload;
                                    // later pages only grow rows2 and refresh the view.
                                    if (friendNewDetails2.isEmpty()) {
                                        friendNewDetails2.add(new MemberNewDetail("三天前", rows2));
                                        searchAllAdapter.addDatas(friendNewDetails2);
                                    } else {
                                        searchAllAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Taken from the server's flag even when the page is empty; a
                                // failed or non-200 reply leaves it unchanged.
                                lastPage = bean.getData().isIsLastPage();
                            }
                        }
                    }

                    @Override
                    public void failure(String errMsg) {
                        dismissProgress();
                        // A failed history page steps pageNo back so the next pull-up retries it,
                        // but only within the current generation, so a stale failure cannot undo a
                        // newer reset to 0.
                        if (generation == loadGeneration && pageNo > 0) {
                            pageNo--;
                        }
                    }
                });
    }

    private void initRecylerView() {
        mRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(
                this, OrientationHelper.VERTICAL, false));
        searchAllAdapter = new NewMemberAdapter(this, team);
        mRecycleView.getRefreshableView().setAdapter(searchAllAdapter);
        mRecycleView.setScrollingWhileRefreshingEnabled(true);
        mRecycleView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecycleView.setOnRefreshListener(this);
        mRecycleView.getRefreshableView().scrollToPosition(0);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        if (NetWorkUtil.getNetStatus(MemberNewActivity.this) ==
                NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            pullToRefreshBase.onRefreshComplete();
        } else {
            pullToRefreshBase.onRefreshComplete();
            // Clearing lastPage and pageNo makes loadDatas take its page-0 branch, which also
            // starts a new generation.
            lastPage = false;
            pageNo = 0;

            loadDatas();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {

        if (NetWorkUtil.getNetStatus(MemberNewActivity.this) ==
                NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            pullToRefreshBase.onRefreshComplete();
        } else {
            pullToRefreshBase.onRefreshComplete();
            // Once the server reports the last page, pull-up only closes the spinner.
            if (!lastPage) {
                pageNo++;
                loadDatas();
            }
        }
    }

    @OnClick({R.id.back_can})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
        }
    }


}
