/*
 * Shows the signed-in user's Q&A page: a header of read and like counts loaded from the server, a
 * tab bar that swaps list fragments, and a scroll listener that pins the tab area. getInstance is
 * the entry point and routes users who are not logged in to login instead. onCreate recovers
 * fragments by tag, builds the tabs and shows the collection list, and onResume refreshes the
 * header on each return to the foreground. Each tab selection runs switchQuestion, which hides
 * every held fragment and adds or shows the chosen one in one transaction.
 */
package com.galmera.dailynews.question;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.entity.MineQuesHeadEntity;
import com.galmera.dailynews.question.fragment.MineQuestionFragment;

import java.util.HashMap;

/**
 * 我的问答
 * */

public class MineQuestionActivity extends BasicActivity implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * Fragment kinds: each value goes to MineQuestionFragment.getInstance and is stored as a tab
     * tag, and its decimal string is the fragment's FragmentManager tag, e.g. CLICK_ANSWER 3
     * becomes tag "3".
     */
    public static final int CLICK_COLLECT = 1;//我的收藏
    public static final int CLICK_QUESTION = 2;//我的提问
    public static final int CLICK_ANSWER = 3;//我的回答
    public static final int CLICK_DAFT = 4;//回答草稿


    @BindView(R.id.mRead)
    TextView mRead;//阅读
    @BindView(R.id.mReadAll)
    TextView mReadAll;//本月阅读
    @BindView(R.id.mLove)
    TextView mLove;//点赞
    @BindView(R.id.mLoveAll)
    TextView mLoveAll;//本月点赞
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mTopView)
    LinearLayout mTopView;
    @BindView(R.id.mBodyLinear)
    LinearLayout mBodyLinear;
    @BindView(R.id.mFixLinear)
    LinearLayout mFixLinear;
    @BindView(R.id.mScrollLinear)
    LinearLayout mScrollLinear;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    private HttpProxy httpProxy = new HttpProxy();


    private FragmentManager manager;
    /**
     * One fragment per kind, created lazily by switchQuestion; null means it has not yet been
     * added to the FragmentManager.
     */
    private MineQuestionFragment mCollectionF, mQuestionF, mAnswerF,mDaftF;

    /**
     * Opens this activity only when LoginKeyUtil reports a login; otherwise UiNavigateUtil shows
     * the login prompt and nothing else is opened.
     */
    public static void getInstance(Context context) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(context);
        } else {
            context.startActivity(new Intent(context, MineQuestionActivity.class));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_mine);
        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        // After recreation the FragmentManager already holds the fragments added earlier under
        // tags "1" to "4". Looking them up stops switchQuestion from adding second copies on top
        // of the restored ones.
        if (savedInstanceState != null) {
            mCollectionF = (MineQuestionFragment) manager.findFragmentByTag(String.valueOf(CLICK_COLLECT));
            mQuestionF = (MineQuestionFragment) manager.findFragmentByTag(String.valueOf(CLICK_QUESTION));
            mAnswerF = (MineQuestionFragment) manager.findFragmentByTag(String.valueOf(CLICK_ANSWER));
            mDaftF = (MineQuestionFragment) manager.findFragmentByTag(String.valueOf(CLICK_DAFT));
        }
        initToolBar();
        initScrollView();
        initTabLayout();
        // Shows the collection list, since 1 is CLICK_COLLECT. The call is needed because the
        // first tab is selected as it is added, before the listener is attached, so no selection
        // event fires for it.
        switchQuestion(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the counts each time the user comes back
        // from another screen.
        initHeadInfo();
    }

    private void initHeadInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "");
        httpProxy.getQuesHead(map, new ResponsJsonObjectData<MineQuesHeadEntity>() {
            @Override
            public void success(MineQuesHeadEntity mQuesHeadEntity) {
                // Only status 200 updates the header; any other status, and any failure, leaves
                // the previous text in place.
                if (mQuesHeadEntity.getStatus() == 200) {
                    MineQuesHeadEntity.QuesHeadEntity entity = mQuesHeadEntity.getData();
                    mRead.setText("回答获" + entity.getSeeCount() + "人阅读");
                    mReadAll.setText("本月共" + entity.getSeeCountThisMonth() + "人阅读");
                    mLove.setText("回答获" + entity.getAgreeCount() + "人点赞");
                    mLoveAll.setText("本月共" + entity.getAgreeCountThisMonth() + "人点赞");
                }
            }

            @Override
            public void failure(String s) {

            }
        });
    }


    private void initToolBar() {
        tv_title.setText("我的问答");
    }

    @OnClick(R.id.rl_back)
    void back(View view) {
        finish();
    }

    private void switchQuestion(int type) {
        // Hide, then show, in one transaction. For example, going from collection to answers hides
        // mCollectionF and, the first time, adds mAnswerF under tag "3"; later switches only show
        // it, so each list keeps its state. A type that matches no case leaves every fragment
        // hidden.
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);
        switch (type) {
            case CLICK_COLLECT:
                if (mCollectionF == null) {
                    mCollectionF = MineQuestionFragment.getInstance(CLICK_COLLECT);
                    transaction.add(R.id.mFragmentContent, mCollectionF, String.valueOf(CLICK_COLLECT));
                } else {
                    transaction.show(mCollectionF);
                }
                break;
            case CLICK_QUESTION:
                if (mQuestionF == null) {
                    mQuestionF = MineQuestionFragment.getInstance(CLICK_QUESTION);
                    transaction.add(R.id.mFragmentContent, mQuestionF, String.valueOf(CLICK_QUESTION));
                } else {
                    transaction.show(mQuestionF);
                }
                break;
            case CLICK_ANSWER:
                if (mAnswerF == null) {
                    mAnswerF = MineQuestionFragment.getInstance(CLICK_ANSWER);
                    transaction.add(R.id.mFragmentContent, mAnswerF, String.valueOf(CLICK_ANSWER));
                } else {
                    transaction.show(mAnswerF);
                }
                break;
            case CLICK_DAFT:
                if (mDaftF == null) {
                    mDaftF = MineQuestionFragment.getInstance(CLICK_DAFT);
                    transaction.add(R.id.mFragmentContent, mDaftF, String.valueOf(CLICK_DAFT));
                } else {
                    transaction.show(mDaftF);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mCollectionF != null) {
            transaction.hide(mCollectionF);
        }
        if (mQuestionF != null) {
            transaction.hide(mQuestionF);
        }
        if (mAnswerF != null) {
            transaction.hide(mAnswerF);
        }
        if (mDaftF != null) {
            transaction.hide(mDaftF);
        }
    }

    private void initTabLayout() {
        mTabLayout.addTab(mTabLayout.newTab().setText("收藏").setTag(CLICK_COLLECT));
        mTabLayout.addTab(mTabLayout.newTab().setText("提问").setTag(CLICK_QUESTION));
        mTabLayout.addTab(mTabLayout.newTab().setText("回答").setTag(CLICK_ANSWER));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag was stored as an autoboxed Integer, so this cast unboxes it back to the
                // kind constant.
                int index = (int) tab.getTag();
                switchQuestion(index);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initScrollView() {
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    /**
     * getLocalVisibleRect returns true when any part of the view is on screen, so a partly
     * scrolled header still counts as visible.
     */
    private boolean isVisible(View view) {
        return view.getLocalVisibleRect(new Rect());
    }

    @Override
    public void onScrollChanged() {
        // While the top header is visible, mBodyLinear stays inside the scrolling content; once
        // the header leaves the screen, it moves into mFixLinear outside the scroll view. The
        // parent checks make each move happen once per crossing. removeView must come first
        // because a view that still has a parent cannot be added to another.
        if (isVisible(mTopView)) {
            if (mBodyLinear.getParent() != mScrollLinear) {
                mFixLinear.removeView(mBodyLinear);
                mScrollLinear.addView(mBodyLinear);
            }
        } else {
            if (mBodyLinear.getParent() != mFixLinear) {
                mScrollLinear.removeView(mBodyLinear);
                mFixLinear.addView(mBodyLinear);
            }
        }
    }
}
