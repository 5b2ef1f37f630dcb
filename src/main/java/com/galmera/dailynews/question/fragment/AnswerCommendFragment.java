/*
 * Shows the recommended-answers page: a loading animation, an image banner, and a paged list of
 * answer rows with pull-to-refresh and load-more. onCreateView binds the views, then sends three
 * separate requests through HttpProxy: banner images, the first page of rows, and a check whose
 * result turns the point marker on the host AnswerActivity on or off. Each page of rows is
 * appended to mRowEntitys, the list it shares with AnsweCommendAdapter, while pageNo and lastPage
 * track paging across refresh and load-more. The host activity must be an AnswerActivity, since it
 * is cast to one.
 */
package com.galmera.dailynews.question.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.AnswerActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.question.adapter.AnsweCommendAdapter;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.question.entity.BaseBannerEntity;
import com.galmera.dailynews.question.entity.BaseQuestionEntity;
import com.galmera.dailynews.question.entity.BaseRowEntity;
import com.galmera.dailynews.question.entity.MineQuestionEntity;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.TipViewAnimation;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnswerCommendFragment extends Fragment implements OnRefreshLoadmoreListener, AnsweCommendAdapter.OnItemClickListener {

    @BindView(R.id.mAnimationRoot)
    View mAnimationRoot;
    @BindView(R.id.mAnimationView)
    ImageView mAnimationView;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mNullView)
    TextView mNullView;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.mUpdateText)
    TextView mUpdateText;
    @BindView(R.id.mNoMoreView)
    TextView mNoMoreView;
    @BindView(R.id.mUpdateView)
    RelativeLayout mUpdateView;

    /**
     * Set in onCreateView from getActivity and null before that.
     */
    private Context context;
    private HttpProxy httpProxy = new HttpProxy();
    private AnsweCommendAdapter mAnswerAdapter;
    private List<String> mBanners = new ArrayList<>();
    /**
     * The same list object is given to AnsweCommendAdapter, so it is only changed in place and
     * never replaced, and the adapter is notified after each change.
     */
    private List<BaseRowEntity> mRowEntitys = new ArrayList<>();

    /**
     * Turns true when the server says so or when a page has fewer than 10 rows; only onRefresh
     * resets it.
     */
    private boolean lastPage = false;
    private int pageNo = 1;
    /**
     * The natural height of mUpdateView, measured once and passed to
     * TipViewAnimation.startTipAnimation.
     */
    private int tipViewHeight = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the root element are not applied.
        // ButterKnife.bind must run before the helpers below, because each one uses the bound
        // views.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_answer_commend, null);
        ButterKnife.bind(this,view);
        context = getActivity();
        initTipViewHeight();
        startAnimantion();
        initBanner();
        startBanner();
        initRecycleView();
        // pageNo is still 1 here, so this loads the first page.
        initDateInfo(pageNo);
        initVisitInfo();
        return view;
    }

    /*
     *  通过网络请求判断泛问模块是否有数据
     * */
    private void initVisitInfo() {
        // The cast fails unless the fragment sits in an AnswerActivity.
        final AnswerActivity answerActivity = (AnswerActivity) getActivity();
        final HashMap<String,String> map = new HashMap<>();
        map.put("pageNo","1");
        map.put("pageSize","10");
        httpProxy.getAnswerVisit(map, new ResponsJsonObjectData<BaseQuestionEntity>() {
            @Override
            public void success(BaseQuestionEntity baseQuestionEntity) {
                // The point is shown only for status 200 with at least one row; any other status,
                // an empty or null row list, or a failed request hides it.
                if(baseQuestionEntity.getStatus() == 200){
                    List<BaseRowEntity> baseRowEntityList = baseQuestionEntity.getData().getRows();
                    if(baseRowEntityList != null && baseRowEntityList.size() > 0){
                        answerActivity.displayPoint(true);
                    }else{
                        answerActivity.displayPoint(false);
                    }
                }else{
                    answerActivity.displayPoint(false);
                }
            }

            @Override
            public void failure(String error) {
                answerActivity.displayPoint(false);
            }
        });
    }

    /**
     * 初始化tipView高度
     * */
    private void initTipViewHeight() {
        // Both specs are UNSPECIFIED with size 0, so measure returns the height mUpdateView asks
        // for with no limit, even before the view has been laid out.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mUpdateView.measure(width, height);
        tipViewHeight = mUpdateView.getMeasuredHeight();
    }

    /**
     *  初始化数据
     * */
    private void initDateInfo(int pageNo) {
        HashMap<String,String> map = new HashMap<>();
        map.put("pageNo",""+pageNo);
        map.put("pageSize","10");
        httpProxy.getAnswerCommend(map, new ResponsJsonObjectData<BaseQuestionEntity>() {
            @Override
            public void success(BaseQuestionEntity entity) {
                // Stops the loading animation on any reply, whatever its status.
                cancelAnimation();
                if(entity.getStatus() == 200){
                    MineQuestionEntity mineQuestionEntity = entity.getData();
                    String isLastPage = mineQuestionEntity.getLastPage();
                    // An empty value leaves lastPage unchanged; any text other than "true" (in any
                    // case) parses to false.
                    if(!StringUtils.isEmpty(isLastPage)){
                        lastPage = Boolean.parseBoolean(isLastPage);
                    }
                    List<BaseRowEntity> rowEntities = mineQuestionEntity.getRows();
                    if(rowEntities != null && rowEntities.size() > 0){
                        for (int i = 0; i < rowEntities.size(); i++ ){
                            // A row with no image path becomes a text row. Otherwise only the
                            // first of the comma-joined paths is kept: "a.jpg,b.jpg" becomes
                            // "a.jpg", while ",b.jpg" stays as it is because its first part is
                            // empty.
                            if(StringUtils.isEmpty(rowEntities.get(i).getTitleFilePath())){
                                rowEntities.get(i).setType(BaseRowEntity.QUES_TYPE_TEXT);
                            }else{
                                rowEntities.get(i).setType(BaseRowEntity.QUES_TYPE_TEXTIMAGE);
                                String imgs = rowEntities.get(i).getTitleFilePath();
                                if(imgs.contains(",")){
                                    String[] imgArr = imgs.split(",");
                                    if(!StringUtils.isEmpty(imgArr[0])){
                                        rowEntities.get(i).setTitleFilePath(imgArr[0]);
                                    }
                                }
                            }
                            mRowEntitys.add(rowEntities.get(i));
                        }
                        // A page shorter than the page size of 10 marks the end, so 7 rows sets
                        // lastPage, and showNullView then shows the no-more text and stops
                        // load-more.
                        if(rowEntities.size() < 10){
                            lastPage = true;
                            showNullView();
                        }
                    }else{
                        // An empty page shows the empty view only if no rows were loaded before;
                        // otherwise the no-more text follows the current lastPage.
                        showNullView();
                    }
                    String newCounts = mineQuestionEntity.getNewCount();
                    // The update tip appears only when newCount is a non-empty integer above 0.
                    if(!StringUtils.isEmpty(newCounts) && StringUtils.isInteger(newCounts)){
                        int count = Integer.parseInt(newCounts);
                        if(count > 0){
                            setNewCountView(count);
                        }
                    }
                }
                // Runs for every status, so a reply other than 200 still ends the refresh and
                // load-more spinners.
                mAnswerAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }
            @Override
            public void failure(String error) {
                cancelAnimation();
                // pageNo never drops below 1, so a failed first page or refresh leaves it at 1.
                if(AnswerCommendFragment.this.pageNo > 1)
                    AnswerCommendFragment.this.pageNo--;
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     *  RecycleView数据初始化
     * */
    private void initRecycleView() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);
        mAnswerAdapter = new AnsweCommendAdapter(context,mRowEntitys);
        // The layout manager reports that it cannot scroll vertically, so the list never scrolls
        // by itself; pull and load-more gestures reach this fragment through mSmartRefreshLayout.
        mRecycleView.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycleView.setAdapter(mAnswerAdapter);
        mAnswerAdapter.setOnItemClickListener(this);
    }

    /*
     * 初始化banner
     * */
    private void initBanner() {
        mBanner.setImageLoader(new BannerImageLoader());
        // Waits 1500 ms between images.
        mBanner.setDelayTime(1500);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(7);
        mBanner.setOnBannerListener(new OnBannerListener() {//点击事件
            @Override
            public void OnBannerClick(int position) {}
        });
    }

    private void startBanner() {
        HashMap<String,String> map = new HashMap<>();
        map.put("location","1");
        httpProxy.answerBanner(map, new ResponsJsonObjectData<BaseBannerEntity>() {
            @Override
            public void success(BaseBannerEntity baseBannerEntity) {
                // The banner is shown only for status 200 with at least one image entry, and
                // entries with an empty URL are skipped; any other result hides it.
                if(baseBannerEntity.getStatus() == 200){
                    mBanner.setVisibility(View.VISIBLE);
                    List<BannerEntity.BannerBean> imgs = baseBannerEntity.getData();
                    if(imgs != null && imgs.size() > 0){
                        for (int i = 0; i < imgs.size(); i++){
                            if(!StringUtils.isEmpty(imgs.get(i).getImgUrl())){
                                mBanners.add(""+imgs.get(i).getImgUrl());
                            }
                        }
                        mBanner.setImages(mBanners);
                        mBanner.start();
                    }else{
                        mBanner.setVisibility(View.GONE);
                    }
                }else{
                    mBanner.setVisibility(View.GONE);
                }
            }
            @Override
            public void failure(String error) {
                mBanner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called after a page that has fewer than 10 rows or none. The empty view appears only when no
     * rows are held; otherwise the no-more text and the end of load-more depend on lastPage, and
     * only onRefresh turns load-more back on.
     */
    public void showNullView(){
        if(mRowEntitys.size() == 0){
            mNullView.setVisibility(View.VISIBLE);
            mNoMoreView.setVisibility(View.GONE);
        }else{
            mNullView.setVisibility(View.GONE);
            //显示没有更多数据提示
            mNoMoreView.setVisibility(View.GONE);
            if(lastPage){
                mNoMoreView.setVisibility(View.VISIBLE);
                mSmartRefreshLayout.setLoadmoreFinished(true);
            }
        }
    }

    /**
     *  开始动画
     * */
    private void startAnimantion() {
        mAnimationRoot.setVisibility(View.VISIBLE);
        // Plays R.anim.no_data_style until cancelAnimation runs on the first reply to the row
        // request.
        Animation mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.no_data_style);
        mAnimationView.startAnimation(mAnimation);
    }
    /**
     *  停止动画
     * */
    private void cancelAnimation() {
        mAnimationRoot.setVisibility(View.GONE);
        mAnimationView.clearAnimation();
    }

    /**
     * Stops the banner from paging by itself once the fragment is destroyed; the null check covers
     * a destroy that happens before the views are bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //结束Banner滚动
        if(null != mBanner){
            mBanner.releaseBanner();
        }
    }

    static {
        // Sets defaults for every SmartRefreshLayout created after this class loads, not only this
        // fragment's: a header that hides the last-update time and a footer that finishes in 200
        // ms.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setEnableLastTime(false);
                return classicsHeader;
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                // REFRESH_FOOTER_LOADING is static, so assigning it here changes the loading text
                // of every ClassicsFooter.
                ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载中...";
                classicsFooter.setFinishDuration(200);
                return classicsFooter;
            }
        });
    }

    //设置最新内容提示View
    private void setNewCountView(int count) {
        // A count of 3 shows "您有3条更新". After 2000 ms the tip view, the root and tipViewHeight are
        // passed to TipViewAnimation.
        mUpdateText.setText("您有"+count+"条更新");
        mSmartRefreshLayout.finishRefresh();
        mUpdateView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TipViewAnimation.startTipAnimation(mUpdateView,mRootView,tipViewHeight);
            }
        }, 2000);
    }

    /*加载更多*/
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page number is advanced before the request and rolled back on failure, so a failed
        // page is asked for again next time.
        pageNo = pageNo + 1;
        initDateInfo(pageNo);
    }
    /*下拉刷新*/
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the rows and paging state before asking for page 1, and turns load-more back on
        // in case showNullView switched it off.
        mRowEntitys.clear();
        mAnswerAdapter.notifyDataSetChanged();
        lastPage = false;
        pageNo = 1;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        initDateInfo(1);
    }

    @Override
    public void onClickItem(int position) {
        // Opens the question detail for the tapped row's id, passed as text together with the
        // context saved in onCreateView.
        QuestionDetailActivity.getInstance(context,""+mRowEntitys.get(position).getId());
    }

    /**
     * Removes the row from the shared list and animates only that row's removal instead of
     * redrawing the whole list.
     */
    @Override
    public void onDeleteItem(int position) {
        //刷新界面
        mRowEntitys.remove(position);
        mAnswerAdapter.notifyItemRemoved(position);
    }
}
