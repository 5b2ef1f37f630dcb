/*
 * Shows one column's items as a pull-to-refresh list, with short videos as the default style.
 * onCreate reads the intent extras and calls getColums. When that lookup succeeds, it sets
 * mannerId and calls initView, which builds the adapter and layout and asks bizPresenter for page
 * 1. Each page comes back through loadNewsSuccess or loadNewsFail, where it is merged into
 * homeNews and dealData rewrites item types by mannerId before the adapter is notified. The
 * lazyRefresh override, the two pull handlers and those callbacks all share pageCount and
 * lastPage, and the click listeners send items to detail, video, live and question screens or run
 * likes, follows, shares and the dislike menu.
 */
package com.galmera.dailynews.video;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.SwitchVideoUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.popmenu.utils.FitPopupUtil;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.umeng.socialize.UMShareListener;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.ForwardDetailActivity;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.entity.showLimitBean;
import com.galmera.dailynews.follow.Follow;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.HttpBackInterface;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.manager.CustomManager;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.question.AnswerDetailsActivity;
import com.galmera.dailynews.question.AnswerQuesActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TagEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.WeatherBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.AdvetiseContent;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CivilizationPracticeVolunteerBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.DislikeRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.TypeUtil;
import com.galmera.dailynews.view.RecycleViewDivider;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets pull-down and pull-up events from the refresh view and page results from
 * BizListFragmentPresenter. Of the presenter interface, only loadNewsSuccess and loadNewsFail do
 * any work here.
 */
public class RecommendVideoActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>
        , BizListFragmentInterface {

    /**
     * The list handed to the ListAdapter. loadNewsSuccess and dealData change it in place with
     * clear and addAll, then call notifyDataSetChanged, so this object must stay the same one for
     * the whole life of the screen.
     */
    private List<HomeMultiItemEntity> homeNews;
    /**
     * A buffer filled from homeNews only when an item is tapped under mannerId "5". It is then
     * assigned to the static VideoActivity.homeRows so the video screen gets the same items in the
     * same order.
     */
    private List<HomeMultiItemEntity> homeRows;
    /**
     * Runs the paged news request. Results come back through this activity's
     * BizListFragmentInterface methods with the page index that was requested.
     */
    private BizListFragmentPresenter bizPresenter;
    private ListAdapter adapter;
    /**
     * Sends likes, follows, unfollows, the dislike-list request and dislike reports for the item
     * and child clicks.
     */
    private CommonPresenter commonPresenter;
    /**
     * Style code set only when getColums succeeds. It chooses the grid or linear layout in
     * initView, the route taken on item click, and the type rewrites in dealData. It is null until
     * the column lookup returns.
     */
    private String mannerId;
    /**
     * Column id from the intent. getColums cuts it down to the part before the first comma, and
     * every later page load, cache key and navigation call uses that shortened value.
     */
    private String columnId;

    private PullToRefreshRecyclerView recycle_view;

    private TextView mTitleTv;
    private LinearLayout back_can;
    private String title;
    /**
     * Intent extra that defaults to 0. Only the value 1 uses the column's own mannerId; any other
     * value forces style "5".
     */
    private int videoType;

    /**
     * Blocks lazyRefresh from asking for more pages. loadNewsSuccess sets it only when a page
     * comes back with no rows, and a pull-down clears it.
     */
    private boolean lastPage = false;
    private int pageCount = 1;
    /**
     * Set from the response's total on each successful page. onPullUpToRefresh reads it to decide
     * whether to report that there is no more data.
     */
    private int pageTotal = 10;

    /**
     * Dislike-reason JSON, loaded once from the CacheManager "dislike" entry and reused for every
     * later popup. While it is empty, each request for the menu fetches the list again first.
     */
    private String jsonDataStr = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_video);
        setSwipeBackEnable(false);
        mTitleTv = (TextView) findViewById(R.id.tv_name);
        title = getIntent().getStringExtra("title");
        // When the title extra is missing or empty, the fixed default title is shown.
        mTitleTv.setText(TextUtils.isEmpty(title) ? "精彩小视频" : title);

        // This may hold several ids joined by commas. It is shortened only later, inside
        // getColums.
        columnId = getIntent().getStringExtra("columnId");

        videoType = getIntent().getIntExtra("videoType", 0);

        homeNews = new ArrayList<HomeMultiItemEntity>();
        homeRows = new ArrayList<HomeMultiItemEntity>();
        bizPresenter = new BizListFragmentPresenter(this);
        commonPresenter = new CommonPresenter(this);

        // Shows a waiting dialog with the given text. cancleDialog dismisses it on the failure
        // paths of getColums and after every page result, so it stays up through the column lookup
        // and the first page load.
        initPopDialog("请稍等...");

        // The list is built only after the column lookup returns, so views and the adapter are not
        // set up before then. If that lookup fails, the screen closes.
        getColums();
    }

    /**
     * Fetches the column and picks its style, then builds the list. An empty response shows a
     * toast and closes the screen. Parse errors and request failures dismiss the progress dialog
     * and close the screen.
     */
    private void getColums() {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String praseString) {
                try {
                    if (!StringUtils.isEmpty(praseString)) {
                        // If Gson returns null here, the getMannerId call throws. The catch below
                        // treats that like a failed parse and closes the screen.
                        Colum colum = new Gson().fromJson(praseString, Colum.class);

                        // With videoType 1 the column's own style is used. That value may be null
                        // or empty, and initView then falls back to a single-column list.
                        if (videoType == 1) {
                            mannerId = colum.getMannerId();
                            initView(colum.getMannerId());
                        } else {
                            // Any other videoType forces style "5", whatever the column says, so
                            // the screen shows the two-column video grid. The waiting dialog is
                            // not dismissed here; it stays until the first page result arrives.
                            mannerId = "5";
                            initView("5");
                        }
                    } else {
                        cancleDialog();
                        ToastUtil.show("当前无小视频栏目");
                        finish();
                    }
                } catch (Exception e) {
                    cancleDialog();
                    finish();
                }

            }

            @Override
            public void failure(String errorMsg) {
                cancleDialog();
                finish();
            }
        };

        HashMap<String, String> params = new HashMap<>();
        // For example "12,34" becomes "12". The field itself is overwritten, so loadData, dealData
        // and the navigation calls later all use "12".
        if (!StringUtils.isEmpty(columnId) && columnId.contains(",")) {
            columnId = columnId.split(",")[0];
        }
        params.put("id", columnId);
        // httpProxy comes from BasicActivity and sends the lookup. The callbacks defined above run
        // when the response arrives.
        httpProxy.getColums(params, responsStringData);
    }

    /**
     * Always passes an empty string as the third argument. The page index given here is what comes
     * back as pager in loadNewsSuccess or loadNewsFail.
     */
    private void loadData(int pageCount) {
        this.bizPresenter.loadNews(pageCount, columnId, "");
    }

    /**
     * Sets up views, the adapter and both click listeners, then requests page 1. It is called only
     * from the getColums success path, once mannerId is known. Each call adds item decorations and
     * listeners again, so it is meant to run once.
     */
    private void initView(String mannerId) {

        back_can = (LinearLayout) findViewById(R.id.back_can);
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycle_view = (PullToRefreshRecyclerView) findViewById(R.id.recycle_view);
        // The adapter is built with homeNews as its data, with no multi-item flags and an empty
        // string. Its lazyRefresh override is how more pages get loaded, since pull-up does not
        // load them.
        adapter = new ListAdapter(homeNews, false, "", null) {
            @Override
            public void lazyRefresh() {
                // Advances the page before loading, so pageCount names the page last requested.
                // loadNewsFail rolls it back when that request fails.
                if (lastPage == false) {
                    pageCount += 1;
                    loadData(pageCount);
                }
            }
        };
        adapter.setActivity(this);

        // Styles "5" and "11" get a two-column grid with white dividers added in both directions.
        // Every other style, including a null or empty one, gets a plain vertical list.
        if (!TextUtils.isEmpty(mannerId) && ("5".equalsIgnoreCase(mannerId) || "11".equalsIgnoreCase(mannerId))) {
            recycle_view.getRefreshableView().setLayoutManager(new GridLayoutManager(this, 2));

            recycle_view.getRefreshableView()
                    .addItemDecoration(new RecycleViewDivider(getApplicationContext(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.white)));

            recycle_view.getRefreshableView()
                    .addItemDecoration(new RecycleViewDivider(getApplicationContext(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.white)));
        } else {
            recycle_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        }

        recycle_view.getRefreshableView().setAdapter(adapter);

        recycle_view.setScrollingWhileRefreshingEnabled(true);//是否可以在刷新过程中滚动
        // Mode BOTH means both pull directions call this activity, through onPullDownToRefresh and
        // onPullUpToRefresh.
        recycle_view.setMode(PullToRefreshBase.Mode.BOTH);//可以上下拉刷新
        recycle_view.setOnRefreshListener(this);
        loadData(1);

        // The checks run in a fixed order. Styles "11" and "12" come first, then "5", then "6";
        // after that come live types 0 to 2, then item types 3, 14, 15 and 18, and all other items
        // go to the generic detail screen. Anything that is not a Rows item is ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof Rows) {
                    Rows rows = (Rows) adapter.getItem(position);
                    if (rows == null) return;
                    try {
                        if ("11".equals(mannerId) || "12".equals(mannerId)) {
                            UiNavigateUtil.startSpecialHomeActivity(RecommendVideoActivity.this, columnId, rows.getId(), rows.getTitle());
                            return;
                        }
                        if ("5".equals(mannerId)) {
                            // homeRows is rebuilt from the whole current list, not just the page
                            // that was tapped. Each entry is cast to Rows, which holds under style
                            // "5" because dealData keeps only Rows with ids under that style.
                            homeRows.clear();
                            VideoActivity.homeRows.clear();
                            for (int i = 0; i < homeNews.size(); i++) {
                                Rows item = (Rows) homeNews.get(i);
                                homeRows.add(item);
                            }
                            VideoActivity.homeRows = homeRows;

                            // Sends the tapped id, its list position, the current pageCount and
                            // the column id to the video screen.
                            UiNavigateUtil.startVideoActivity(RecommendVideoActivity.this, rows.getId(), false, position,
                                    pageCount, columnId);
                            return;
                        }
                        if ("6".equals(mannerId)) {
                            // Under style "6", items with fileType 3102 do nothing when tapped;
                            // all others open the question detail.
                            if (rows.getFileType() != 3102) {
                                QuestionDetailActivity.getInstance(RecommendVideoActivity.this, rows.getId());
                            }
                            return;
                        }
                        // Live types 0, 1 and 2 open the picture-live screen. It gets the room
                        // ids, modality, remarks and creator data it needs to start without
                        // another lookup.
                        if (rows.getLiveType() == 1 || rows.getLiveType() == 2 || rows.getLiveType() == 0) {
                            UiNavigateUtil.startScrollingPicLiveActivity(RecommendVideoActivity.this
                                    , rows.getId()
                                    , rows.getTitle()
                                    , rows.getVideoCover()
                                    , rows.getModality()
                                    , rows.getImRoomId()
                                    , rows.getArticleImRoomId()
                                    , rows.getLiveType()
                                    , rows.getRemarks()
                                    , rows.getCreateUserPhoto()
                                    , rows.getCreateUser());
                        } else if (rows.getItemType() == 3 || rows.getItemType() == 14 || rows.getItemType() == 15|| rows.getItemType() == 18) {
                            // The inline player is looked up inside the tapped row. It is only
                            // there for row layouts that contain R.id.video_player, and any other
                            // row gives null and takes the else branch.
                            uiStandardGSYVideoPlayer video_player = (uiStandardGSYVideoPlayer) view.findViewById(R.id.video_player);
                            if (video_player != null && video_player.isInPlayingState()) {
                                // When the inline video is playing, its state is saved and it is
                                // set as GSYVideoManager's last listener before NewsPlayerActivity
                                // starts. That lets the new screen carry on playback instead of
                                // starting over.
                                SwitchVideoUtil.savePlayState(video_player);
                                GSYVideoManager.instance().setLastListener(video_player);
                                Intent oIntent = new Intent(RecommendVideoActivity.this, NewsPlayerActivity.class);
                                oIntent.putExtra("Progress", 1);
                                oIntent.putExtra("ID", rows.getId());
                                oIntent.putExtra("SPECIALTYPE", rows.getSpecialType());
                                oIntent.putExtra("PUBLISHTIME", rows.getPublishTime());
                                oIntent.putExtra("SLOGAN", rows.getSlogan());
                                oIntent.putExtra("CENTERID", rows.getCenterId());
                                oIntent.putExtra("AREAID", rows.getAreaId());
                                oIntent.putExtra("rows", rows);
                                startActivity(oIntent);
                                // The row is rebound one second later, after the player screen has
                                // opened, rather than right away during the hand-off.
                                recycle_view.getRefreshableView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.notifyItemChanged(position);
                                    }
                                }, 1000);
                            } else {
                                // Without active playback the item opens as an ordinary detail. It
                                // is saved as read in CacheManager and the row is rebound so the
                                // read state shows.
                                UiNavigateUtil.startDetailActivity(RecommendVideoActivity.this, rows, "");
                                CacheManager.getInstance().saveNewDetail(rows.getId());
                                rows.setReaded(true);
                                adapter.notifyItemChanged(position);
                            }
                        } else {
                            CacheManager.getInstance().saveNewDetail(rows.getId());
                            rows.setReaded(true);
                            // Marked read like the other branches, but the row at position 0 is
                            // not rebound, so its look changes only on the next full refresh.
                            if (position > 0) {
                                adapter.notifyItemChanged(position);
                            }
                            rows.setColumnId(columnId);
                            UiNavigateUtil.startDetailActivity(RecommendVideoActivity.this, rows, "");
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the item behind the tapped child view. The switch on that view's id
                // decides the action, and unknown ids fall through to the dislike menu.
                final Rows rows = (Rows) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.mBodyInfo:
                        if (rows.getFileType() == 6003) {
                            QuestionDetailActivity.getInstance(RecommendVideoActivity.this, rows.getId());
                        } else {
                            UiNavigateUtil.startDetailActivity(RecommendVideoActivity.this, rows, "");
                        }
                        break;
                    case R.id.text_callTel:
                        AdvetiseContent advetiseContent3 = rows.getAdvetiseContent();
                        // Tries to call straight away. If the app lacks call permission,
                        // SecurityException is thrown and the same tel: URI opens in the dialer
                        // instead, which only pre-fills the number.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + advetiseContent3.getExternal());
                        intent.setData(data);
                        try {
                            startActivity(intent);
                        } catch (SecurityException e) {
                            startActivity(new Intent(Intent.ACTION_DIAL, data));
                        }
                        break;
                    case R.id.text_download:
                        AdvetiseContent advetiseContent2 = rows.getAdvetiseContent();
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.VIEW");
                        // The advertising content's external field is opened as a URI with a plain
                        // VIEW intent, so any app that can handle it, such as a browser, receives
                        // it.
                        Uri content_url2 = Uri.parse(advetiseContent2.getExternal());
                        intent2.setData(content_url2);
                        startActivity(intent2);
                        break;
                    case R.id.image_share:
                        showSharedDlg(rows);
                        break;
                    case R.id.text_pinglun:
                        // Content of type "wenda" opens the answer detail with its title, answer
                        // count, parent question id, like count and a "pinlun" marker. All other
                        // content opens the detail screen with the comment flag set and the list
                        // position.
                        if (rows.getContentType() != null && rows.getContentType().equals("wenda")) {
                            Intent questionIntent = new Intent(RecommendVideoActivity.this, AnswerDetailsActivity.class);
                            questionIntent.putExtra("title", rows.getTitle());
                            questionIntent.putExtra("answer", rows.getSubContentCount());
                            questionIntent.putExtra("questionId", rows.getParentContentId());
                            questionIntent.putExtra("zanNum", rows.getContentBehavior().getAgreeWithCount());
                            questionIntent.putExtra("id", rows.getId());
                            questionIntent.putExtra("pinlun", "pinlun");
                            startActivity(questionIntent);
                        } else {
                            UiNavigateUtil.startDetailActivity(RecommendVideoActivity.this, rows, true, position);
                        }
                        break;
                    case R.id.text_dianzan:
                    case R.id.mAgree:
                        // An isAgree value of 1 blocks liking altogether. Nothing is sent and the
                        // toast is shown.
                        if (rows.getIsAgree() == 1) {
                            ToastUtil.show("抱歉，该内容不支持点赞");
                            return;
                        }
                        TextView textView = (TextView) view;
                        String agreeType = "1";
                        // Item type 26 is liked with agree type "2"; every other item uses "1".
                        if (rows.getItemType() == 26) {
                            agreeType = "2";
                        }
                        // The request is sent first and the UI is updated at once, without waiting
                        // for a reply, so the shown count can drift from the server if the request
                        // fails.
                        commonPresenter.clickZan(rows.getId(), agreeType);
                        if (rows.getIsAgreeByMe() != 1) {//点赞
                            Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_red);
                            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            // The label text becomes "1" on a first like; otherwise the shown
                            // number goes up by one, for example "5" becomes "6". The model's own
                            // count is changed too, so a rebind shows the same value.
                            String text = textView.getText().toString().endsWith("点赞") ? "1" : (Integer.valueOf(textView.getText().toString()) + 1) + "";
                            textView.setText(text);
                            rows.setIsAgreeByMe(1);
                            if (rows.getContentBehavior() != null) {
                                rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                            }
                        } else {//取消点赞
                            Drawable drawable = getResources().getDrawable(R.mipmap.dianzan);
                            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            // On unlike, a shown "1" goes back to the plain label, and any other
                            // number drops by one, for example "6" becomes "5". The liked state is
                            // then stored as 2, since only the value 1 counts as liked.
                            String text = textView.getText().toString().equals("1") ? "点赞" : (Integer.valueOf(textView.getText().toString()) - 1) + "";
                            textView.setText(text);
                            rows.setIsAgreeByMe(2);
                            if (rows.getContentBehavior() != null) {
                                rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() - 1);
                            }
                        }
                        break;
                    case R.id.text_zhuanfa:
                    case R.id.mFollow:
                        // An isShare value of 1 blocks forwarding. Any other value opens the same
                        // share panel as the share icon.
                        if (rows.getIsShare() == 1) {
                            ToastUtil.show("抱歉，该内容不支持转发");
                        } else {
                            showSharedDlg(rows);
                        }
                        break;
                    case R.id.mComment:
                        // Opens the forward detail of the relayed content only when it has a
                        // non-empty id; otherwise the tap does nothing.
                        if (rows.getContentRelay() != null && !StringUtil.isEmpty(rows.getContentRelay().getId())) {
                            ForwardDetailActivity.getInstance(RecommendVideoActivity.this, 1, rows.getContentRelay().getId() + "");
                        }
                        break;
                    case R.id.image_play:
                        // Builds the player model from the item's title, file path and cover. It
                        // is passed along with the same id and context extras the inline hand-off
                        // uses, plus the column id.
                        SuperPlayerModel model = new SuperPlayerModel();
                        model.title = rows.getTitle();
                        model.url = rows.getTitleFilePath();
                        model.imgUrl = rows.getVideoCover();
                        Intent oIntent = new Intent(RecommendVideoActivity.this, NewsPlayerActivity.class);
                        oIntent.putExtra("Progress", 1);
                        oIntent.putExtra("COLUMNID", rows.getColumnId());
                        oIntent.putExtra("SPECIALTYPE", rows.getSpecialType());
                        oIntent.putExtra("PUBLISHTIME", rows.getPublishTime());
                        oIntent.putExtra("SLOGAN", rows.getSlogan());
                        oIntent.putExtra("CENTERID", rows.getCenterId());
                        oIntent.putExtra("AREAID", rows.getAreaId());
                        oIntent.putExtra("ID", rows.getId());
                        oIntent.putExtra("rows", rows);
                        oIntent.putExtra("SuperPlayerModel", model);
                        startActivity(oIntent);
                        break;
                    case R.id.rl_super_zan:
                        // Users who are not logged in get only a toast; nothing is sent and
                        // nothing changes.
                        if (!LoginKeyUtil.isLogin()) {
                            ToastUtil.show("亲，请先登录...");
                            return;
                        }
                        ImageView image_zan_super = (ImageView) view.findViewById(R.id.image_zan_super);
                        TextView text_zan_volume = (TextView) view.findViewById(R.id.text_zan_volume);
                        // Items with an outside system URL are liked through externalClickZan,
                        // with that system's user id and the area id. All others use the normal
                        // clickZan with type "1".
                        if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                            commonPresenter.externalClickZan(rows.getOutsideSystemUrl(),
                                    rows.getOutsideSystemUserId(), rows.getAreaId(), rows.getId(), "1");
                        } else {
                            commonPresenter.clickZan(rows.getId(), "1");
                        }
                        if (rows.getIsAgreeByMe() == 1) {
                            int agreeCount = 0;
                            if (rows.getContentBehavior() != null) {
                                // Undoing a like lowers the count but never below zero. For
                                // example a count of 0 would become -1 and is clamped to 0, which
                                // then hides the count view. This branch stores 0 as unliked,
                                // while the text_dianzan branch stores 2; both branches test only
                                // for 1.
                                agreeCount = rows.getContentBehavior().getAgreeWithCount() - 1 == -1 ? 0 : rows.getContentBehavior().getAgreeWithCount() - 1;
                                rows.getContentBehavior().setAgreeWithCount(agreeCount);
                            }
                            rows.setIsAgreeByMe(0);
                            image_zan_super.setImageResource(AppStyleManager.PRAISE_NORMAL);
                            if (agreeCount > 0) {
                                text_zan_volume.setVisibility(View.VISIBLE);
                                text_zan_volume.setText("" + agreeCount);
                            } else {
                                text_zan_volume.setVisibility(View.GONE);
                            }
                            SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(), "cancelThumbsUp");
                        } else {
                            // After a like, the count view is shown only if the new count is above
                            // zero. Without a behavior object the count view is left as it was.
                            if (rows.getContentBehavior() != null) {
                                rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                                if (rows.getContentBehavior().getAgreeWithCount() <= 0) {
                                    text_zan_volume.setVisibility(View.GONE);
                                } else {
                                    text_zan_volume.setVisibility(View.VISIBLE);
                                    text_zan_volume.setText("" + rows.getContentBehavior().getAgreeWithCount());
                                }
                            }
                            rows.setIsAgreeByMe(1);
                            image_zan_super.setImageResource(AppStyleManager.PRAISE_SELECT);
                            SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(), "thumbsUp");
                        }
                        break;
                    case R.id.fllowView:
                        // 关注只对类型 3、14、15、16、3007 生效，其余弹出不感兴趣菜单
                        if (rows.getItemType() != 14 && rows.getItemType() != 15 && rows.getItemType() != 3
                                && rows.getItemType() != 16 && rows.getItemType() != 3007) {
                            showPopupMenu(view, rows.getId(), "", position);
                            break;
                        }
                        if (!LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.toastLoginActivity(RecommendVideoActivity.this);
                            return;
                        }
                        String createById = rows.getCreateById();
                        String createUser = rows.getCreateUser();
                        // Any followedByMe value other than 1 counts as not followed, so the tap
                        // follows; a value of 1 unfollows.
                        if (rows.getFollowedByMe() != 1) {
                            commonPresenter.followMe(createById, createUser, new HttpResponeInterface() {
                                @Override
                                public void success() {
                                    rows.setFollowedByMe(1);
                                    // On success, every Rows item in the adapter by the same
                                    // creator gets the new follow state. The whole list is then
                                    // redrawn so each of that author's rows updates, not just the
                                    // tapped one.
                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                        if (adapter.getItem(i) instanceof Rows) {
                                            Rows itemInfo = (Rows) adapter.getItem(i);
                                            if (createById.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                itemInfo.setFollowedByMe(1);
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            commonPresenter.unFollowMe(createById, createUser, new HttpResponeInterface() {
                                @Override
                                public void success() {
                                    rows.setFollowedByMe(0);
                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                        if (adapter.getItem(i) instanceof Rows) {
                                            Rows itemInfo = (Rows) adapter.getItem(i);
                                            if (createById.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                itemInfo.setFollowedByMe(0);
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.text_source:
                    case R.id.image_source:
                        // 作者页只对类型 3、14、15、16、3007 生效，其余弹出不感兴趣菜单
                        if (rows.getItemType() != 14 && rows.getItemType() != 15 && rows.getItemType() != 3
                                && rows.getItemType() != 16 && rows.getItemType() != 3007) {
                            showPopupMenu(view, rows.getId(), "", position);
                            break;
                        }
                        // Only the same item types as the follow button open the author page. A
                        // null creator id falls back to the dislike menu instead.
                        String createUserId = rows.getCreateById();
                        String createUserName = rows.getCreateUser();
                        if (createUserId == null) {
                            showPopupMenu(view, rows.getId(), "", position);
                            break;
                        }
                        UiNavigateUtil.startAuthorActivity(RecommendVideoActivity.this, createUserId, createUserName);
                        break;
                    case R.id.rl_answer:
                        if (!LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.toastLoginActivity(RecommendVideoActivity.this);
                        } else {
                            // Answering needs a login and an isPublish value of 1. Otherwise the
                            // user goes to login or sees a toast.
                            if (rows.getIsPublish() == 1) {
                                AnswerQuesActivity.getInstance(RecommendVideoActivity.this, rows.getId());
                            } else {
                                ToastUtil.show("抱歉，该文章不支持回答");
                            }
                        }
                        break;
                    default:
                        showPopupMenu(view, rows.getId(), "", position);
                        break;
                }
            }
        });

    }

    /**
     * 弹出分享面板
     */
    private void showSharedDlg(Rows rows) {
        if (rows == null || rows == null) return;
        // Picks share data by kind of item. Item types 2001 to 2008 take it from the advertising
        // content with share type "6", using the ad title as both title and subtitle, and the
        // first ad image or else the data source icon.
        if (rows.getItemType() == 2001 ||
                rows.getItemType() == 2002 ||
                rows.getItemType() == 2003 ||
                rows.getItemType() == 2004 ||
                rows.getItemType() == 2005 ||
                rows.getItemType() == 2006 ||
                rows.getItemType() == 2007 ||
                rows.getItemType() == 2008
        ) {//广告
            if (rows.getAdvetiseContent().getTitleFilepath().size() > 0) {
                initSharedDlg(rows.getAdvetiseContent().getId(), "6", rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitleFilepath().get(0), rows.getAdvetiseContent().getLinkUrl());
            } else {
                initSharedDlg(rows.getAdvetiseContent().getId(), "6", rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitle(), rows.getDataSourceIcon(), rows.getAdvetiseContent().getLinkUrl());
            }
        } else if (rows.getLiveType() == 1 || rows.getLiveType() == 2 || rows.getLiveType() == 0) {//直播
            String content = rows.getContent();
            String decodeContent;
            if (TextUtils.isEmpty(content)) {
                decodeContent = "";
            } else {
                String html2Text = StringUtils.Html2Text(content);
                // The pattern removes every whitespace character, for example "A b\nc" becomes
                // "Abc". The text is then cut to its first 50 characters for use as the share
                // subtitle.
                decodeContent = Pattern.compile("\\s*|\t|\r|\n").matcher(html2Text).replaceAll("");
                if (decodeContent.length() > 50) {
                    decodeContent = decodeContent.substring(0, 50);
                }
            }
            // Live items, meaning live types 0 to 2 as checked above, share with type "1", the
            // video cover and the share-video page built from the id, the logged-in user id and
            // the modality.
            initSharedDlg(rows.getId(), "1",
                    rows.getTitle(), decodeContent,
                    rows.getVideoCover(),
                    String.format("https://h5.news.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s", rows.getId(), LoginKeyUtil.getBizUserId(), rows.getModality() + "")
            );
        } else if (rows.getItemType() == 26) {
            String content = rows.getContent();
            String decodeContent;
            if (TextUtils.isEmpty(content)) {
                decodeContent = "";
            } else {
                String html2Text = StringUtils.Html2Text(content);
                decodeContent = Pattern.compile("\\s*|\t|\r|\n").matcher(html2Text).replaceAll("");
                if (decodeContent.length() > 50) {
                    decodeContent = decodeContent.substring(0, 50);
                }
            }
            // Item type 26 and every item type other than 23, 24 and 25 share with type "2". They
            // use the details page and pass share type 3 to the seven-argument initSharedDlg.
            initSharedDlg(rows.getId(), "2",
                    rows.getTitle(), decodeContent,
                    rows.getVideoCover(),
                    String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()),
                    3);
        } else if (rows.getItemType() != 23 && rows.getItemType() != 24 && rows.getItemType() != 25) {//普通新闻
            String content = rows.getContent();
            String decodeContent;
            if (TextUtils.isEmpty(content)) {
                decodeContent = "";
            } else {
                String html2Text = StringUtils.Html2Text(content);
                decodeContent = Pattern.compile("\\s*|\t|\r|\n").matcher(html2Text).replaceAll("");
                if (decodeContent.length() > 50) {
                    decodeContent = decodeContent.substring(0, 50);
                }
            }
            initSharedDlg(rows.getId(), "2",
                    rows.getTitle(), decodeContent,
                    rows.getVideoCover(),
                    String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()),
                    3);
        } else {
            String content = rows.getContent();
            String decodeContent;
            if (TextUtils.isEmpty(content)) {
                decodeContent = "";
            } else {
                String html2Text = StringUtils.Html2Text(content);
                decodeContent = Pattern.compile("\\s*|\t|\r|\n").matcher(html2Text).replaceAll("");
                if (decodeContent.length() > 50) {
                    decodeContent = decodeContent.substring(0, 50);
                }
            }
            // Item types 23, 24 and 25 share with type "1". The image is the first comma-separated
            // part of titleFilePath, or the data source icon when that path is empty.
            if (StringUtils.isEmpty(rows.getTitleFilePath())) {
                initSharedDlg(rows.getId(), "1",
                        rows.getTitle(), decodeContent,
                        rows.getDataSourceIcon(),
                        String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId())
                );
            } else {
                String[] split = rows.getTitleFilePath().split(",");
                // split drops trailing empty strings, so a path made only of commas, such as ",",
                // gives a zero-length array. That case falls back to the data source icon.
                if (split.length > 0) {
                    initSharedDlg(rows.getId(), "1",
                            rows.getTitle(), decodeContent,
                            split[0],
                            String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId())
                    );
                } else {
                    initSharedDlg(rows.getId(), "1",
                            rows.getTitle(), decodeContent,
                            rows.getDataSourceIcon(),
                            String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId())
                    );
                }
            }
        }
        // Every item except live type 1 also gets the local share option. showLocal uses the
        // shareDialog field, which the seven-argument initSharedDlg creates.
        if (rows.getLiveType() != 1) {
            showLocal(rows);
        }

    }

    /**
     * Replaced on every share, so it always carries the id, type and URL of the item shared last.
     */
    public UMShareListener mShareListener;
    /**
     * Created on the first share and reused after that; setShareData loads new content into it
     * each time.
     */
    ShareDialog shareDialog;

    @Override
    public void initSharedDlg(String id, String type, String title, String sub_title, String imageUrl, String shareUrl, int shareType) {
        // The listener is built on each share with the id, type and URL of the item shared.
        mShareListener = new CustomShareListener(this, id, type, shareUrl);
        // One dialog serves every item, and only its data changes between shares.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.setShareData(id, title, sub_title, shareUrl, imageUrl, type, shareType, mShareListener);
        shareDialog.show();
    }

    public void showLocal(Rows rows) {
        // TypeUtil.getContentStyle is called with the item first, and then the local share option
        // is shown on the dialog that is already open.
        TypeUtil.getContentStyle(rows);
        shareDialog.showShareLocal();
    }

    private void showPopupMenu(View view, String newsId, String colsId, int position) {
        // With the dislike JSON already cached, the menu opens at once. Otherwise the list is
        // requested and the menu opens in the callback.
        if (!TextUtils.isEmpty(jsonDataStr)) {
            initPopup(view, newsId, colsId, position);
        } else {
            commonPresenter.loadDislikeList(new HttpBackInterface() {
                @Override
                public void getResponsStringData(String response) {
                    // The response argument is not used. The JSON is read from the CacheManager
                    // "dislike" entry when the callback runs, and if that entry is still empty,
                    // initPopup shows nothing and the next tap asks again.
                    String readByPageFlag = CacheManager.getInstance().readNewByPageFlag("dislike");
                    jsonDataStr = readByPageFlag;
                    initPopup(view, newsId, colsId, position);
                }
            });
        }
    }

    private void initPopup(View view, final String newsId, final String colsId, final int position) {
        if (!TextUtils.isEmpty(jsonDataStr)) {

            JSONObject data = null;
            try {
                data = new JSONObject(jsonDataStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (data == null) return;
            // Reasons are read from the "data" array of the cached JSON. A parse failure or a
            // missing array ends the method without a popup.
            JSONArray data1 = data.optJSONArray("data");
            if (data1 == null) return;
            Gson gson = new Gson();
            ArrayList<DislikeRow> dislikeRows = gson.fromJson(data1.toString(), new TypeToken<ArrayList<DislikeRow>>() {
            }.getType());
            // The popup height is 55 for each reason plus 9. For example, 3 reasons give 3 × 55 +
            // 9 = 174.
            int contentHeight = dislikeRows.size() * 55;
            if (contentHeight >= 0) {
                contentHeight += 9;
                FitPopupUtil fitPopupUtil = new FitPopupUtil(this, jsonDataStr);
                fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                    @Override
                    public void onClick(int position1) {
                        // Picking a reason removes the item at the position captured when the menu
                        // was opened. It then reports the dislike with the index of the chosen
                        // reason.
                        adapter.remove(position);
                        commonPresenter.sendUnlike(newsId, colsId, position1 + "");
                    }
                });
                fitPopupUtil.showPopup(view, contentHeight);
            }
        }


    }

    /**
     * These follow, service, tag and circle callbacks of BizListFragmentInterface do nothing on
     * this screen, because only the paged news request is ever made here.
     */
    @Override
    public void loadFollowSuccess(List<Follow> authors) {

    }

    @Override
    public void loadFollowFail() {

    }

    @Override
    public void loadFollowNewsSuccess(int pager, RootNew rootNew) {

    }

    @Override
    public void loadFollowNewsFail(int pager) {

    }

    @Override
    public void loadSmallServiceSuccess(SmallServiceEntity entity) {

    }

    @Override
    public void loadTagsListSuccess(TagEntity entity) {

    }

    @Override
    public void loadColumnCircleSuccess(String result) {

    }

    /**
     * Receives each page the presenter loaded. It merges the page into homeNews, runs dealData
     * over the whole list, and always ends by dismissing the dialog, notifying the adapter and
     * finishing the refresh animation.
     */
    @Override
    public void loadNewsSuccess(int pager, RootNew rootNew) {
        try {
            Log.i("tag", "loadNewsSuccess");
            this.cancel();
            List<Rows> rows = rootNew.getData().getRows();
            // lastPage is changed only when a page comes back empty. A non-empty page leaves it as
            // it was, so lazy loading goes on until the server sends an empty page.
            if (rows.size() == 0) {
                lastPage = rootNew.getData().isLastPage();
            }
            this.pageTotal = rootNew.getData().getTotal();
            Log.i("deg", "pageIndex = " + pager);
            Log.i("deg", "pageTotal = " + pageTotal);
            // Page 1 replaces the list, both on first load and after a pull-down. Any later page
            // is added to the end of what is already shown.
            if (pager == 1) {
                this.homeNews.clear();
            }
            this.homeNews.addAll(rows);
            // dealData runs over the whole list, not just the new page, so rows from earlier pages
            // are rewritten again each time.
            dealData();

        } catch (Exception e) {
            // If anything in the merge throws, for example because data is null, the list is
            // emptied. The adapter is still notified below, so the screen shows no items.
            homeNews.clear();
        }
        this.cancleDialog();
        this.adapter.notifyDataSetChanged();
        this.recycle_view.onRefreshComplete();

    }

    /**
     * Rewrites each Rows item's showLimit text and file type for the current mannerId. The steps
     * run in order and later ones override earlier ones: live types 0 to 2 become 16 after the
     * styles "4", "7", "5" and "8" are applied but before "11", "12" and "13". Items with a
     * showUserList become 1001 last, over everything else. If any step throws, the steps after it
     * are skipped without notice.
     */
    private void dealData() {
        try {
            Log.e("mannerId--mannerId", mannerId + "");
            // Display thresholds are cached per column under the key "<columnId>##showLimit". If
            // no such entry parses, every item keeps its previous showLimit.
            String data = CacheManager.getInstance().readNewByPageFlag(columnId + "##showLimit");
            Gson gson = new Gson();
            showLimitBean bean = gson.fromJson(data, showLimitBean.class);
            if (bean != null) {
                for (int i = 0; i < homeNews.size(); i++) {
                    if (homeNews.get(i) instanceof Rows) {
                        Rows itemVal = (Rows) homeNews.get(i);
                        String showTime = DateUtil.getTimestampString(itemVal.getPublishTime());
                        if (itemVal.getContentBehavior() != null) {
                            // For items not ruled out by isLess against publishMinute, the first
                            // count that qualifies is put before the timestamp. With commentNumber
                            // 10 and 12 comments, that is the judged comment count plus the
                            // comment label; otherwise the likes if they reach likeNumber, else
                            // the views if they are above zero.
                            if (DateUtil.isLess(itemVal.getPublishTime(), bean.getData().getPublishMinute()) == false) {
                                if (itemVal.getContentBehavior().getCommentCount() >= bean.getData().getCommentNumber()) {
                                    showTime = CountUtil.judge(itemVal.getContentBehavior().getCommentCount()) + "评论" + "  "
                                            + DateUtil.getTimestampString(itemVal.getPublishTime());
                                } else if (itemVal.getContentBehavior().getAgreeWithCount() >= bean.getData().getLikeNumber()) {
                                    showTime = CountUtil.judge(itemVal.getContentBehavior().getAgreeWithCount()) + "点赞" + "  "
                                            + DateUtil.getTimestampString(itemVal.getPublishTime());
                                } else if (itemVal.getContentBehavior().getPageViewCount() != 0) {
                                    showTime = CountUtil.judge(itemVal.getContentBehavior().getPageViewCount()) + "浏览" + "  "
                                            + DateUtil.getTimestampString(itemVal.getPublishTime());
                                }
                            }
                        }
                        itemVal.setShowLimit(showTime);
                    }
                }
            }
            //mannerId==4  类型从3-->14
            if (!TextUtils.isEmpty(mannerId) && "4".equalsIgnoreCase(mannerId)) {
                for (int i = 0; i < homeNews.size(); i++) {
                    if (homeNews.get(i) instanceof Rows) {
                        if (((Rows) homeNews.get(i)).getFileType() == 3) {
                            ((Rows) homeNews.get(i)).setFileType(14);
                        }
                    }
                }
            }

            //mannerId==7 栏目下所有条目类型改为21
            if (!TextUtils.isEmpty(mannerId) && "7".equalsIgnoreCase(mannerId)) {
                for (int i = 0; i < homeNews.size(); i++) {
                    if (homeNews.get(i) instanceof Rows) {
                        ((Rows) homeNews.get(i)).setFileType(21);
                    }
                }
            }
            // mannerId== 5 去掉类型4001/4002/4101/4102，其余条目类型改为22
            if (!TextUtils.isEmpty(mannerId) && "5".equalsIgnoreCase(mannerId)) {
                // Style "5" rebuilds the list with only the items that have a non-empty id and are
                // not file type 4001, 4002, 4101 or 4102. Each item kept becomes file type 22,
                // though the live-type step further down can still change it to 16.
                List listvideo = new ArrayList();
                for (int i = 0; i < homeNews.size(); i++) {
                    if (!StringUtils.isEmpty(((Rows) homeNews.get(i)).getId())) {
                        if (homeNews.get(i) instanceof Rows) {
                            if (((Rows) homeNews.get(i)).getFileType() != 4001
                                    && ((Rows) homeNews.get(i)).getFileType() != 4002
                                    && ((Rows) homeNews.get(i)).getFileType() != 4101
                                    && ((Rows) homeNews.get(i)).getFileType() != 4102) {
                                Rows relows = (Rows) homeNews.get(i);
                                relows.setFileType(22);
                                listvideo.add(relows);
                            }
                        }
                    }
                }
                this.homeNews.clear();
                this.homeNews.addAll(listvideo);
            }
            // mannerId== 8
            if (!TextUtils.isEmpty(mannerId) && "8".equalsIgnoreCase(mannerId)) {
                for (int i = 0; i < homeNews.size(); i++) {
                    if (homeNews.get(i) instanceof Rows) {
                        ((Rows) homeNews.get(i)).setFileType(16);
                    }
                }
            }

            // liveType<=2 的条目类型改为16
            for (int i = 0; i < homeNews.size(); i++) {
                if (homeNews.get(i) instanceof Rows) {
                    // Applies to every style, so under style "8" the result is 16 whether or not
                    // this step matches. Under style "11", "12" or "13" the later steps override
                    // it again.
                    if (((Rows) homeNews.get(i)).getLiveType() <= 2) {
                        ((Rows) homeNews.get(i)).setFileType(16);
                    }
                }
            }

            //mannerId==11 栏目下所有条目类型改为34
            if (!TextUtils.isEmpty(mannerId) && "11".equalsIgnoreCase(mannerId)) {
                for (int i = 0; i < homeNews.size(); i++) {
                    if (homeNews.get(i) instanceof Rows) {
                        ((Rows) homeNews.get(i)).setFileType(34);
                    }
                }
            }

            //mannerId==12 栏目下所有条目类型改为4
            if (!TextUtils.isEmpty(mannerId) && "12".equalsIgnoreCase(mannerId)) {
                for (int i = 0; i < homeNews.size(); i++) {
                    if (homeNews.get(i) instanceof Rows) {
                        ((Rows) homeNews.get(i)).setFileType(4);
                    }
                }
            }

            //mannerId==13 栏目下所有条目类型改为39
            if (!TextUtils.isEmpty(mannerId) && "13".equalsIgnoreCase(mannerId)) {
                for (int i = 0; i < homeNews.size(); i++) {
                    if (homeNews.get(i) instanceof Rows) {
                        ((Rows) homeNews.get(i)).setFileType(39);
                    }
                }
            }
            //带 showUserList 的条目类型改为1001
            for (int i = 0; i < homeNews.size(); i++) {
                if (homeNews.get(i) instanceof Rows) {
                    Rows item = (Rows) homeNews.get(i);
                    if (item.getShowUserList() != null && item.getShowUserList().size() > 0) {
                        ((Rows) homeNews.get(i)).setFileType(1001);
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Stops the refresh indicator on failure. The list is kept, and a failed later page rolls
     * pageCount back so it is requested again.
     */
    @Override
    public void loadNewsFail(int pager, String message) {
        // Rolls back only when the failed page is the latest one asked for. For example, if page 3
        // fails while pageCount is 3, it drops to 2 and the next lazyRefresh asks for 3 again. A
        // failure on page 1, or on an older page, leaves pageCount as it is.
        if (pager > 1 && pager == pageCount) {
            pageCount = pager - 1;
        }
        this.cancel();
        this.cancleDialog();
        // homeNews and the adapter are not touched, so the items already loaded stay on screen
        // after a failure.
        this.recycle_view.onRefreshComplete();
    }

    /**
     * The weather, bonus, banner, recommendation, author, special and behavior callbacks are part
     * of the shared interface, and this screen leaves them empty.
     */
    @Override
    public void loadWeather(WeatherBean weatherBean) {

    }

    @Override
    public void getKnockBonus(String result) {

    }

    @Override
    public void loadQuestionBannerSuccess(BannerEntity data) {

    }

    @Override
    public void loadQuestionBannerFail(String error) {

    }

    @Override
    public void findRecommendActivity(CivilizationPracticeBean data, int total) {

    }

    @Override
    public void findRecommendVolunteer(CivilizationPracticeVolunteerBean data, int total) {

    }

    @Override
    public void findRecommendColumn(Rows total) {

    }

    @Override
    public void findHotAuthor(Rows total) {

    }

    @Override
    public void findNewAuthor(Rows total) {

    }

    @Override
    public void findSpecial(HomeMultiItemEntity homeMultiItemEntity) {

    }

    @Override
    public void findRecommendAll(List<Rows> data) {

    }

    @Override
    public void findBehaviors(List<ContentBehavior> behaviors, int position) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Paging is reset before the network check, so it happens even when no request is sent. In
        // that case the old items stay shown while pageCount is back at 1.
        lastPage = false;
        pageCount = 1;
        if (NetWorkUtil.getNetStatus(RecommendVideoActivity.this) == NetWorkUtil.NetworkType.NONE) {// 网络无网络的减少请求
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        } else {
            // Page 1 clears and refills homeNews when it arrives in loadNewsSuccess.
            loadData(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network, only a toast is shown and the pull animation is stopped; lastPage and
        // pageCount stay as they were.
        if (NetWorkUtil.getNetStatus(RecommendVideoActivity.this) == NetWorkUtil.NetworkType.NONE) {// 网络无网络的减少请求
            ToastUtil.show("暂无网络访问，请检查网络");
            recycle_view.onRefreshComplete();
        } else {
            // Pull-up never requests data itself; loading more happens through lazyRefresh. Here
            // it either reports the end or clears lastPage so lazy loading can resume. pageTotal
            // holds the item total, yet it is compared with a page index. The refresh indicator
            // is completed in every case.
            if (lastPage == true) {
                if (pageCount >= pageTotal) {
                    ToastUtil.show("暂无更多新闻数据");
                } else {
                    lastPage = false;
                }
            }
            recycle_view.onRefreshComplete();
        }
    }

    @Override
    public void onDestroy() {
        // Clears all video state held by CustomManager before the activity is torn down, so no
        // inline player from this list is left behind.
        CustomManager.clearAllVideo();
        super.onDestroy();
    }
}
