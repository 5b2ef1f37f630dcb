/*
 * Screen with a back bar, a search field, four selectable title tabs and a pull-to-refresh list of
 * goods. onCreate inflates the layout, binds the annotated fields with ButterKnife and then sets
 * up the list, so the list setup depends on binding having already run. Tapping a tab recolors the
 * titles so that only the tapped one is highlighted, and tapping the back bar closes the screen.
 */
package com.galmera.dailynews.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.entity.LiveVideoProgramBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsSelectActivity extends BasicActivity {
    @BindView(R.id.mBackLL)
    LinearLayout mBackLL;
    @BindView(R.id.mSearchET)
    EditText mSearchET;
    @BindView(R.id.mTitle1Tv)
    TextView mTitle1Tv;
    @BindView(R.id.mTiTle1RL)
    RelativeLayout mTiTle1RL;
    @BindView(R.id.mTitle2Tv)
    TextView mTitle2Tv;
    @BindView(R.id.mTiTle2RL)
    RelativeLayout mTiTle2RL;
    @BindView(R.id.mTitle3Tv)
    TextView mTitle3Tv;
    @BindView(R.id.mTiTle3RL)
    RelativeLayout mTiTle3RL;
    @BindView(R.id.mTitle4Tv)
    TextView mTitle4Tv;
    @BindView(R.id.mTiTle4RL)
    RelativeLayout mTiTle4RL;
    @BindView(R.id.mRefreshReylerView)
    PullToRefreshRecyclerView mRefreshReylerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_rank);
        // Must come after setContentView, since binding looks up views in the inflated layout. It
        // must also come before initRecylerView, which reads mRefreshReylerView.
        ButterKnife.bind(this);
        initRecylerView();

    }

    private void initRecylerView() {
        // Placeholder items; the adapter below is created without them
        List<LiveVideoProgramBean> mdatas = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            LiveVideoProgramBean bean=new LiveVideoProgramBean();
            mdatas.add(bean);
        }
        // The inner RecyclerView comes from getRefreshableView and is given a vertical,
        // non-reversed linear layout.
        mRefreshReylerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Created with null data, so no items are given to the adapter here.
        GoodsPieceAdapter goodsPieceAdapter=new GoodsPieceAdapter(null);
        mRefreshReylerView.getRefreshableView().setAdapter(goodsPieceAdapter);
    }



    /**
     * Five ids are routed to this method and view.getId() picks the action. The switch has no
     * default case, so any other id does nothing.
     */
    @OnClick({R.id.mBackLL, R.id.mTiTle1RL, R.id.mTiTle2RL, R.id.mTiTle3RL, R.id.mTiTle4RL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackLL:
                finish();
                break;

            case R.id.mTiTle1RL:
                setTitleBarBg(mTitle1Tv);
                break;

            case R.id.mTiTle2RL:
                setTitleBarBg(mTitle2Tv);
                break;

            case R.id.mTiTle3RL:
                setTitleBarBg(mTitle3Tv);
                break;

            case R.id.mTiTle4RL:
                setTitleBarBg(mTitle4Tv);
                break;
        }
    }

    /**
     * Resets all four titles to the normal color and then paints the chosen one red, so only one
     * tab is highlighted at a time. For example, tapping tab 3 after tab 1 turns tab 1 back to the
     * normal color.
     */
    private void setTitleBarBg(TextView textView){
        mTitle1Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle2Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle3Tv.setTextColor(getResources().getColor(R.color.textTitle));
        mTitle4Tv.setTextColor(getResources().getColor(R.color.textTitle));

        textView.setTextColor(getResources().getColor(R.color.color_red));
    }
}
