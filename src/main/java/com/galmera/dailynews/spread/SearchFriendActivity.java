/*
 * Shows a friend search screen, with a search box above a vertical list. The list starts with four
 * Contacts made by the no-argument constructor, and the keyboard's search action is consumed
 * without running a query. The cancel icon empties the box and the back icon closes the screen.
 * Pull-to-refresh is on in both directions, but both refresh callbacks are empty.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.adapter.SearchDetailAdapter;

import java.util.ArrayList;

/**
 * 搜索好友
 */
public class SearchFriendActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRecycleView;
    @BindView(R.id.mSearchHeadRL)
    RelativeLayout mSearchHeadRL;
    @BindView(R.id.mContactLL)
    LinearLayout mContactLL;

    private SearchDetailAdapter searchDetailAdapter;
    @BindView(R.id.back_search_left)
    ImageView backSearchLeft;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.image_cancle)
    ImageView imageCancle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search)
    TextView textSearch;

    /**
     * Starts the screen with no extras, and the activity reads nothing from its intent.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, SearchFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);
        // Binding must follow setContentView so the views exist, and it must precede initSearch
        // and initRecylerView, which use the bound fields.
        ButterKnife.bind(this);
        initSearch();
        initRecylerView();
    }

    private void initRecylerView() {
        mRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        searchDetailAdapter = new SearchDetailAdapter(this);
        mRecycleView.getRefreshableView().setAdapter(searchDetailAdapter);
        mRecycleView.setScrollingWhileRefreshingEnabled(true);
        // Both pull directions are enabled and reported to this activity, whose refresh callbacks
        // do nothing.
        mRecycleView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecycleView.setOnRefreshListener(this);
        ArrayList<Contacts> contactsArrayList = new ArrayList<>();
        // Adds four Contacts built with no arguments, so the adapter starts with four rows.
        for (int i = 0; i < 4; i++) {
            contactsArrayList.add(new Contacts());
        }
        searchDetailAdapter.addDatas(contactsArrayList);
    }

    private void initSearch() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //按下搜索键时消费该事件
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true marks the search key as handled, so the editor does no
                    // default action for it. Other actions return false and keep their default
                    // behaviour.
                    return true;

                }
                return false;
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @OnClick({R.id.back_search_left, R.id.image_cancle, R.id.mSearchHeadRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_search_left:
                finish();
                break;
            case R.id.image_cancle:
                editSearch.setText("");
                break;
            // A click on the header row is received but has no effect.
            case R.id.mSearchHeadRL:
                break;
        }
    }
}
