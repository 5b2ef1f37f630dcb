/*
 * Shows one news column as a paged, pull-to-refresh list and opens an article when a row is
 * tapped. getInstance packs the column id, title and a type string into the launching intent;
 * onCreate reads them back, and initView builds the list and requests page 1 through
 * BizListFragmentPresenter. Results come back through the BizListFragmentInterface callbacks, of
 * which only loadNewsSuccess acts here: it fills homeNews, which the adapter renders. Further
 * pages are requested from the adapter's lazyRefresh hook, gated by the shared lastPage and
 * pageCount fields, which pull-down resets and pull-up may reopen.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.Follow;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

public class HotColumnActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, BizListFragmentInterface {
    private ListAdapter adapter;
    private PullToRefreshRecyclerView recycle_view;
    private List<HomeMultiItemEntity> homeNews;
    private BizListFragmentPresenter bizPresenter;
    private TextView tv_no_data;
    /**
     * Set only from the server's isLastPage flag, and only when a page comes back with no rows;
     * while it is true, lazyRefresh stops requesting pages.
     */
    private boolean lastPage = false;
    /**
     * Number of the most recently requested page; lazyRefresh increments it before each load and
     * pull-down puts it back to 1.
     */
    private int pageCount = 1;
    /**
     * Starts at 10 and is overwritten by the total from each successful response; pull-up compares
     * pageCount against it to decide whether everything has been loaded.
     */
    private int pageTotal = 10;
    private String columnId;
    /**
     * Passed unchanged, together with columnId, to the presenter on every page request.
     */
    private String type;
    private LinearLayout back_can;
    private TextView tv_name;
    private String name;

    /**
     * Starts this screen. The three values travel as intent extras under the same keys that
     * onCreate reads, so the key strings must match in both places.
     */
    public static void getInstance(Context context, String columnId, String title_name, String widgetType) {
        Intent intent = new Intent(context, HotColumnActivity.class);
        intent.putExtra("columnId", columnId);
        intent.putExtra("name", title_name);
        intent.putExtra("type", widgetType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_column);
        columnId = getIntent().getStringExtra("columnId");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        tv_name = (TextView) findViewById(R.id.tv_name);
        back_can = (LinearLayout) findViewById(R.id.back_can);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_name.setText(name);
        homeNews = new ArrayList<>();
        recycle_view = (PullToRefreshRecyclerView) findViewById(R.id.recycle_view);

        // The adapter shares the homeNews list instance, so loadNewsSuccess edits that list in
        // place and then calls notifyDataSetChanged instead of handing the adapter a new list.
        adapter = new ListAdapter(homeNews,false,"",null) {
            @Override
            public void lazyRefresh() {
                if (!lastPage) {
                    pageCount++;
                    loadData(pageCount);
                }
            }
        };
        // Created after the adapter but before the loadData call below, because loadData calls
        // straight into this presenter.
        bizPresenter = new BizListFragmentPresenter(this);
        adapter.setActivity(this);
        recycle_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recycle_view.getRefreshableView().setAdapter(adapter);
        recycle_view.setScrollingWhileRefreshingEnabled(true);
        // Both pull directions are enabled, but only pull-down fetches data; pull-up only settles
        // the end-of-list state.
        recycle_view.setMode(PullToRefreshBase.Mode.BOTH);
        recycle_view.setOnRefreshListener(this);
        tv_no_data.setVisibility(View.GONE);
        // The loading dialog is dismissed at the start of loadNewsSuccess.
        initPopDialog("加载中...");
        loadData(1);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof Rows) {
                    Rows item = (Rows) adapter.getItem(position);
                    if (item != null) {
                        try {
                            // Rows with file type 100 open as a web page from their URL, and every
                            // other type opens the native detail screen. Any exception thrown
                            // while navigating is swallowed, so one bad row does not crash the
                            // list.
                            if (item.getFileType() == 100) {
                                UiNavigateUtil.startWebActivity(HotColumnActivity.this, item.getTitle(), item.getUrl(), "5", item.getId(), "");
                            } else {
                                UiNavigateUtil.startDetailActivity(HotColumnActivity.this, item, "");
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }


    private void loadData(int pageCount) {
        bizPresenter.loadHelpNews(pageCount, columnId, type);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Clearing lastPage and resetting pageCount first lets lazyRefresh page forward again
        // after a refresh. With no network these resets still happen, but nothing is reloaded.
        lastPage = false;
        pageCount = 1;
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        } else {
            loadData(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        } else {
            // No page is fetched here. If the last page was reached and pageCount is at or above
            // pageTotal, the user is told all news is loaded; otherwise lastPage is cleared so the
            // adapter's next lazyRefresh tries again.
            if (lastPage) {
                if (pageCount >= pageTotal) {
                    ToastUtil.show("已加载全部新闻内容");
                } else {
                    lastPage = false;
                }
            }
            recycle_view.onRefreshComplete();
        }
    }

    /**
     * The follow, service, tag, weather, banner and recommendation callbacks from
     * BizListFragmentInterface have empty bodies here, so those results leave this screen
     * unchanged.
     */
    @Override
    public void loadFollowSuccess(List<Follow> list) {

    }

    @Override
    public void loadFollowFail() {

    }

    @Override
    public void loadFollowNewsSuccess(int page, RootNew entity) {

    }

    @Override
    public void loadFollowNewsFail(int page) {

    }

    @Override
    public void loadSmallServiceSuccess(SmallServiceEntity entity) {

    }

    @Override
    public void loadTagsListSuccess(TagEntity entity) {

    }

    @Override
    public void loadColumnCircleSuccess(String imRoomId) {

    }

    /**
     * The first argument is treated as a page number: when it is 1 the current list is replaced,
     * otherwise the new rows are appended.
     */
    @Override
    public void loadNewsSuccess(int pagesize, RootNew entity) {
        cancleDialog();
        try {
            // A null rows field is treated like an empty page.
            List<Rows> lists = entity.getData().getRows();
            if (lists == null || lists.size() == 0) {
                // lastPage is updated only from an empty page, so a full page never changes it,
                // even if the server flags that page as the last.
                lastPage = entity.getData().isLastPage();
            }
            // For example, a response with 3 rows for page 1 clears the list, adds the 3 rows,
            // hides the no-data label and sets pageTotal to the reported total.
            pageTotal = entity.getData().getTotal();
            if (pagesize == 1) {
                homeNews.clear();
            }
            if (lists != null && lists.size() > 0) {
                homeNews.addAll(lists);
            }
            if (homeNews.size() > 0) {
                tv_no_data.setVisibility(View.GONE);
            } else {
                tv_no_data.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception while reading the response, such as a null entity or data object,
            // empties the list. The notify and refresh-complete calls below still run afterwards.
            homeNews.clear();
        }
        adapter.notifyDataSetChanged();
        recycle_view.onRefreshComplete();
    }


    @Override
    public void loadNewsFail(int pageCount, String title) {

    }

    @Override
    public void loadWeather(WeatherBean weatherBean) {

    }

    @Override
    public void getKnockBonus(String msg) {

    }

    @Override
    public void loadQuestionBannerSuccess(BannerEntity entry) {

    }

    @Override
    public void loadQuestionBannerFail(String message) {

    }

    @Override
    public void findRecommendActivity(CivilizationPracticeBean civilizationPracticeBean, int position) {

    }

    @Override
    public void findRecommendVolunteer(CivilizationPracticeVolunteerBean practiceVolunteerBean, int position) {

    }

    @Override
    public void findRecommendColumn(Rows clunmn) {

    }

    @Override
    public void findHotAuthor(Rows clunmn) {

    }

    @Override
    public void findNewAuthor(Rows clunmn) {

    }

    @Override
    public void findSpecial(HomeMultiItemEntity item) {

    }

    @Override
    public void findRecommendAll(List<Rows> mListDatas) {

    }

    @Override
    public void findBehaviors(List<ContentBehavior> datas, int position) {

    }
}
