/*
 * Shows the current user's friend requests in two titled groups, under a header with search and
 * contact entries. onCreate binds views, then initRecylerView creates the adapter and header, and
 * only then does loadDatas send the request, so the adapter exists when the success callback fills
 * it. The response rows are sorted by TimeFormat.isThreeDaysBefore on each row's creation date
 * into a recent group and an older group. Each group is handed to NewFriendAdapter as one
 * FriendNewDetail. Pull-to-refresh is wired but switched off, and the back and add-friend clicks
 * go through onViewClicked.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.FriendNew;
import com.galmera.dailynews.entity.FriendNewDetail;
import com.galmera.dailynews.follow.RecommendMoreActivity;
import com.galmera.dailynews.im.jiguang.chat.utils.TimeFormat;

import java.util.ArrayList;
import java.util.List;

public class NewFriendActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mAddFriendTv)
    TextView mAddFriendTv;
    @BindView(R.id.mRecycleView)
    PullToRefreshRecyclerView mRecycleView;

    /**
     * Outer adapter with one item per group. It is created in initRecylerView, so loadDatas must
     * run after that or the success callback would use null.
     */
    private NewFriendAdapter searchAllAdapter;

    /**
     * Starts this activity from the given Context and returns nothing.
     */
    public static void getInstance(Context context) {
        final Intent intent = new Intent(context, NewFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_new);
        // Binding must come before initRecylerView, which reads mRecycleView.
        ButterKnife.bind(this);
        initRecylerView();
        // Asynchronous request. showProgress here is matched by dismissProgress in both callbacks.
        loadDatas();
    }

    private void loadDatas() {
        showProgress();
        final ResponsJsonObjectData callback = new ResponsJsonObjectData<FriendNew>() {

            @Override
            public void success(FriendNew as) {
                dismissProgress();
                // Only a status of 200 with non-null data and a non-empty row list reaches the
                // adapter. Any other reply just hides the progress indicator and leaves the list
                // as it was.
                if (as.getStatus() == 200) {
                    if (as.getData() != null) {
                        List<FriendNew.DataBean.RowsBean> rows = as.getData().getRows();
                        if (rows != null && rows.size() > 0) {
                            ArrayList<FriendNewDetail> mDatas = new ArrayList<>();
                            ArrayList<FriendNew.DataBean.RowsBean> newDatas = new ArrayList<>();
                            ArrayList<FriendNew.DataBean.RowsBean> oldDatas = new ArrayList<>();
                            for (int i = 0; i < rows.size(); i++) {
                                FriendNew.DataBean.RowsBean row = rows.get(i);
                                // Rows for which isThreeDaysBefore returns true go to the older
                                // group and all others to the recent group, each keeping response
                                // order. Example: with five rows where it returns true for the 2nd
                                // and 4th, recent = [1,3,5] and older = [2,4].
                                if (TimeFormat.isThreeDaysBefore(row.getCreateDate())) {
                                    oldDatas.add(row);
                                } else {
                                    newDatas.add(row);
                                }
                            }
                            // Both groups are always added, recent ("last three days") first and
                            // older ("three days ago") second, even when one is empty;
                            // NewFriendAdapter hides the title of an empty group.
                            mDatas.add(new FriendNewDetail("近三天", newDatas));
                            mDatas.add(new FriendNewDetail("三天前", oldDatas));
                            searchAllAdapter.addDatas(mDatas);
                        }

                    }
                }

            }

            @Override
            public void failure(String reason) {
                dismissProgress();
            }
        };
        // httpProxy comes from BasicActivity.
        httpProxy.friendRequest(callback);
    }

    private void initRecylerView() {
        mRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchAllAdapter = new NewFriendAdapter(this);
        // Inflated with a null parent, so the inflater does not apply the layout params declared
        // on the header's XML root.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_friend_headview, null);
        searchAllAdapter.setHeaderView(headView);
        mRecycleView.getRefreshableView().setAdapter(searchAllAdapter);
        mRecycleView.setScrollingWhileRefreshingEnabled(true);
        // Pull gestures are disabled, so the user cannot trigger the two refresh callbacks below
        // while this mode stays.
        mRecycleView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRecycleView.setOnRefreshListener(this);
        mRecycleView.getRefreshableView().scrollToPosition(0);
        LinearLayout mSearchLL = (LinearLayout) headView.findViewById(R.id.mSearchLL);
        RelativeLayout mContactRL = (RelativeLayout) headView.findViewById(R.id.mContactRL);
        mSearchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommendMoreActivity.getInstance(NewFriendActivity.this, 8, true);
            }
        });
        mContactRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchContactActivity.getInstance(NewFriendActivity.this);
            }
        });
    }

    /**
     * Left empty; with the mode DISABLED above, pulling does nothing.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * One handler for both bound views, chosen by view id; any other id falls through with no
     * effect.
     */
    @OnClick({R.id.mBackLL, R.id.mAddFriendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;
            case R.id.mAddFriendTv:
                FriendAddActivity.getInstance(this);
                break;
        }
    }
}
