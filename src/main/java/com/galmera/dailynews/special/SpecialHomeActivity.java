/*
 * Shows one special-topic news list. It fills a pull-to-refresh list from a cached first page,
 * then loads pages from the server through loadNews, and handles taps on rows and on their child
 * views. Row taps open the story. Child taps play video in the single player view shared through
 * App, toggle likes, open share dialogs built by showSharedDlg, open an author page or show a
 * dislike popup from initPopup. pageCount and pageTotal are shared by loadNews, the adapter's
 * lazyRefresh and the pull-up handler. oldPosition, super_player and isFullscreen track which row
 * holds the player and whether playback has passed to FullscreenActivity.
 */
package com.galmera.dailynews.special;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.popmenu.utils.FitPopupUtil;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.BannerRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.DislikeRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.FullscreenActivity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.TypeUtil;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialHomeActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, ListAdapter.SuperPlayerInterface {

    private PullToRefreshRecyclerView recyclerView;
    private ListAdapter adapter;
    /**
     * pageCount is the last page loadNews received (or the one lazyRefresh just asked for).
     * pageTotal is the total from the last successful response. pageTotal starts at 0, so no
     * further page is requested before the first load succeeds.
     */
    private int pageCount = 1, pageTotal;
    private String parentContentId;
    private String columnId;
    /**
     * This is the list handed to ListAdapter. loadNews and dealData change it in place and then
     * rely on adapter notifications, so it must never be replaced with a new list.
     */
    private List<HomeMultiItemEntity> homeNews;
    /**
     * This holder gathers rows with images into one banner entry for dealData. It is labelled with
     * the topic name from the intent.
     */
    private BannerRow bannerRow;
    private CommonPresenter commonPresenter;
    private View progress_view, no_data;
    private String specialName;
    /**
     * Holds the raw dislike-reasons JSON after the first successful fetch. While it is non-empty,
     * initPopup builds the popup from it and skips the network request.
     */
    private String jsonDataStr = null;
    private TextView start_load;
    /**
     * Adapter position of the row that last took the player; -1 means no row has yet. image_play
     * and setSuperPlayer both write it.
     */
    public int oldPosition = -1;
    private uiSuperPlayerView super_player;
    SuperPlayerModel playerModel;
    /**
     * Set by setFullscreen and cleared by the START event in onRefreshing. While it is true,
     * onPause leaves the player running so the fullscreen handoff is not paused.
     */
    private boolean isFullscreen;

    /**
     * Reads the intent extras first, because the cache key and every later request are built from
     * columnId and parentContentId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_home);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registration lets onRefreshing receive events. It is matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        columnId = intent.getStringExtra("columnId");
        parentContentId = intent.getStringExtra("parentContentId");
        specialName = intent.getStringExtra("specialName");
        homeNews = new ArrayList<HomeMultiItemEntity>();
        bannerRow = new BannerRow();
        // The banner takes the topic name from the intent as its tab label.
        bannerRow.setTabName(specialName);
        progress_view = findViewById(R.id.progress_view);
        commonPresenter = new CommonPresenter(this);

        // This key is the same one loadNews saves page 1 under: parentContentId + columnId +
        // pageIndex. For example, "p9" and "c3" give "p9c31". A null extra becomes the text "null"
        // in the key.
        String newStr = CacheManager.getInstance().readNewByPageFlag(parentContentId + columnId + "1");
        // Gson returns null for null or empty text. When nothing is cached, the spinner stays up
        // until loadNews answers.
        RootNew rootNew = new Gson().fromJson(newStr, RootNew.class);
        if (rootNew != null) {
            // Cached rows are shown at once. loadNews(1) then clears and replaces them when the
            // server responds.
            homeNews.addAll(rootNew.getData().getRows());
            progress_view.setVisibility(View.GONE);
        }

        initView();
        // Runs after initView, because the success callback uses adapter, recyclerView and
        // no_data, which initView assigns.
        loadNews(1);
    }

    /**
     * Wires the views, the shared video player, the adapter and its click listeners, the detach
     * cleanup and the retry button. onCreate calls it once.
     */
    private void initView() {
        no_data = findViewById(R.id.no_data);
        ImageView net_error_icon = (ImageView) no_data.findViewById(R.id.net_error_icon);
        net_error_icon.setImageResource(R.mipmap.data_has_deleted);
        start_load = (TextView) findViewById(R.id.start_load);
        // One player view is kept on the App object and reused by every screen. It is created and
        // stored only when none exists yet, then rebound to this activity.
        super_player = App.getInstance().getSuperPlayerView();
        if (super_player == null) {
            super_player = new uiSuperPlayerView(this);
            App.getInstance().setSuperPlayerView(super_player);
        }
        super_player.isShowFullScreen(true);
        super_player.setActivity(this);
        super_player.setContext(this);
        super_player.setSmallBackShow(false);
        // Shows the loading indicator and the small background only while the player reports that
        // it is playing.
        super_player.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean isPlaying) {
                super_player.mVodControllerSmall.findViewById(R.id.pb_live).setVisibility(isPlaying?View.VISIBLE:View.GONE);
                super_player.mVodControllerSmall.showSmallBackground(isPlaying);
            }
        });
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recycle_view);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(SpecialHomeActivity.this));
        // lazyRefresh asks for the next page only while pageCount < pageTotal. For example, with
        // pageTotal 3 it loads page 2 and then page 3, and then stops. pageCount is advanced
        // before the request, and loadNews sets it again from pageIndex on success.
        adapter = new ListAdapter(homeNews, false, "", null) {
            @Override
            public void lazyRefresh() {
                if (pageCount < pageTotal) {
                    pageCount++;
                    loadNews(pageCount);
                }
            }
        };
        adapter.setActivity(this);
        adapter.setSuperPlayerInterface(this);
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down and pull-up. The listener methods below decide what each one
        // does.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        // Only Rows items react. The banner or other entries in the list are ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof Rows) {
                    Rows rows = (Rows) adapter.getItem(position);
                    if (rows != null) {
                        // The row is marked as read both in the cache and on the row object, and
                        // the single item is redrawn so its read style shows at once.
                        CacheManager.getInstance().saveNewDetail(rows.getId());
                        rows.setReaded(true);
                        adapter.notifyItemChanged(position);
                        saveUserLogs(rows.getId(), "click");
                        UiNavigateUtil.startSpecialActivity(SpecialHomeActivity.this, rows, "1");
                        // Reports the visit to the statistics SDK with a fixed category label and
                        // "0" before leaving the screen.
                        StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), rows.getId(), rows.getTitle(), "专题", "0");
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The item at the clicked position is read once. Every case below uses these row
                // fields.
                final Rows rows = (Rows) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.image_play:
                        try {
                            // Recording the position first lets setSuperPlayer later find the
                            // previous row that held the player.
                            SpecialHomeActivity.this.oldPosition = position;
                            ImageView playImage = (ImageView) view;
                            String playPath = rows.getTitleFilePath();
                            SuperPlayerModel mCurPlayModel = new SuperPlayerModel();
                            if (!TextUtils.isEmpty(playPath)) {
                                mCurPlayModel.url = playPath;
                                // Html.fromHtml strips markup from the title. A null title becomes
                                // an empty string. The url and title are set only when the row has
                                // a play path.
                                mCurPlayModel.title = Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()).toString();
                            }
                            if (!StringUtils.isEmpty(rows.getVideoCover())) {
                                mCurPlayModel.imgUrl = rows.getVideoCover();
                            }
                            // For file type 215 the model's imgBg is set to 1. Other types keep
                            // the model's default.
                            if (rows.getFileType() == 215) {
                                mCurPlayModel.imgBg = 1;
                            }
                            // The shared player can be attached to only one parent. It is taken
                            // off its current row before it is added beside this row's play image.
                            ViewGroup parent = (ViewGroup) super_player.getParent();
                            if (parent != null) {
                                parent.removeView(super_player);
                            }
                            ViewParent listViewParent = playImage.getParent();
                            // The player is inserted only when the play image sits directly in a
                            // RelativeLayout. Otherwise it stays detached.
                            if (listViewParent instanceof RelativeLayout) {
                                ((RelativeLayout) listViewParent).addView(super_player);
                            }
                            // Playback restarts from 0 when the player last served a different
                            // row. The same row keeps its seek position.
                            if (super_player.getPosition() != position) {
                                super_player.seekPlay(0);
                            }
                            super_player.setRows(rows);
                            super_player.setPosition(position);
                            // release and resetPlayer clear the previous stream before
                            // playWithModel starts the new model. Any exception in this block is
                            // caught, so the list stays as it was.
                            super_player.release();
                            super_player.resetPlayer();
                            super_player.playWithModel(mCurPlayModel);
                        }catch (Exception e){
                        }
                        break;
                    case R.id.text_source:
                    case R.id.image_source:
                        //跳转到作者详情页面
                        String mTopSourceId = rows.getCreateById();
                        String mSourceName = rows.getCreateUser();
                        if (mTopSourceId != null) {
                            saveUserLogs(mTopSourceId, "作者页");
                            UiNavigateUtil.startAuthorActivity(SpecialHomeActivity.this, mTopSourceId,mSourceName);
                        }
                        break;

                    case R.id.image_share:
                        // An isShare value of 1 shows a toast that forwarding is not allowed. Any
                        // other value opens the share dialog.
                        if(rows.getIsShare()==1) {
                            ToastUtil.show("抱歉，该内容不支持转发");
                        }else{
                            showSharedDlg(rows);
                        }
                        break;

                    case R.id.text_dianzan:
                    case R.id.mAgree:
                        // An isAgree value of 1 shows a toast that likes are not allowed, and the
                        // handler returns before any request is sent.
                        if (rows.getIsAgree()==1) {
                            ToastUtil.show("抱歉，该内容不支持点赞");
                            return;
                        }
                        TextView acitionSimageTv = (TextView) view;
                        String isLiveStr = "1";
                        // Item type 26 sends "2" as the second clickZan argument. Every other type
                        // sends "1".
                        if (rows.getItemType() == 26) {
                            isLiveStr = "2";
                        }
                        // The same clickZan request is sent for both liking and unliking. Only the
                        // local view update below depends on getIsAgreeByMe.
                        commonPresenter.clickZan(rows.getId(), isLiveStr);
                        if (rows.getIsAgreeByMe() != 1) {
                            acitionSimageTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.dianzan_red), null, null, null);
                            // A label ending in the like word becomes "1". A numeric label goes up
                            // by one, so "5" becomes "6". The row flag and the stored agree count
                            // are raised to match.
                            acitionSimageTv.setText(acitionSimageTv.getText().toString().endsWith("点赞") ? "1" : "" + (Integer.valueOf(acitionSimageTv.getText().toString()) + 1));
                            rows.setIsAgreeByMe(1);
                            rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount()+1);
                            saveUserLogs(rows.getId(), "thumbsUp");
                        } else {
                            acitionSimageTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.dianzan), null, null, null);
                            // A label of "1" goes back to the "点赞" text. Otherwise the number
                            // drops by one, e.g. "6" becomes "5" and "21" becomes "20". The row's
                            // flag and its stored count are kept in step with the label.
                            acitionSimageTv.setText(acitionSimageTv.getText().toString().equals("1") ? "点赞" : "" + (Integer.valueOf(acitionSimageTv.getText().toString()) - 1));
                            // The unliked state here is stored as 2. The rl_super_zan branch
                            // stores 0. Both count as not liked, because only the value 1 is
                            // tested.
                            rows.setIsAgreeByMe(2);
                            rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount()-1);
                            saveUserLogs(rows.getId(), "cancelThumbsUp");
                        }
                        break;
                    case R.id.rl_super_zan:
                        // This like needs a login. Without one, only a toast is shown and no
                        // request or report is sent.
                        if (!LoginKeyUtil.isLogin()) {
                            ToastUtil.show("亲，请先登录...");
                            return;
                        }
                        // Both views are looked up inside the clicked container, so that layout
                        // must contain image_zan_super and text_zan_volume.
                        ImageView mImaThumbsUp = (ImageView) view.findViewById(R.id.image_zan_super);
                        TextView mTextThumbsUp = (TextView) view.findViewById(R.id.text_zan_volume);

                        //行为埋点：点击超级点赞
                        String contentId = columnId;
                        String contentName = "视频";
                        String positionId = rows.getId();
                        String positionName = "点赞";
                        ReportActionUtils.reportNewDetail(contentId, contentName, positionId, positionName);

                        commonPresenter.clickZan(rows.getId(), "1");
                        if (rows.getIsAgreeByMe() != 1) {
                            // The new count comes from the row's stored count, not the label. A
                            // count of 0 or less hides the label, and any other count is shown as
                            // digits.
                            int superZanVoloumn = rows.getContentBehavior().getAgreeWithCount() + 1;
                            rows.getContentBehavior().setAgreeWithCount(superZanVoloumn);
                            rows.setIsAgreeByMe(1);
                            mImaThumbsUp.setImageResource(AppStyleManager.PRAISE_SELECT);
                            if (superZanVoloumn <= 0) {
                                mTextThumbsUp.setVisibility(View.GONE);
                            } else {
                                mTextThumbsUp.setVisibility(View.VISIBLE);
                                mTextThumbsUp.setText("" + superZanVoloumn);
                            }
                            saveUserLogs(rows.getId(), "thumbsUp");
                        } else {
                            // Unliking subtracts one and clamps a result of -1 to 0. For example,
                            // 3 becomes 2, and 0 becomes -1 and then 0, which hides the label.
                            int superZanVoloumn = rows.getContentBehavior().getAgreeWithCount() - 1;
                            if (superZanVoloumn == -1) {
                                superZanVoloumn = 0;
                            }
                            rows.getContentBehavior().setAgreeWithCount(superZanVoloumn);
                            rows.setIsAgreeByMe(0);
                            mImaThumbsUp.setImageResource(AppStyleManager.PRAISE_NORMAL);
                            if (superZanVoloumn <= 0) {
                                mTextThumbsUp.setVisibility(View.GONE);
                            } else {
                                mTextThumbsUp.setVisibility(View.VISIBLE);
                                mTextThumbsUp.setText("" + superZanVoloumn);
                            }
                            saveUserLogs(rows.getId(), "cancelThumbsUp");
                        }

                        break;

                    default:
                        // Every child id not handled above opens the dislike popup, with type "1"
                        // and the row's position.
                        showPopupMenu(view, rows.getId(), "1", position);
                        break;
                }
            }
        });

        // When a row scrolls off screen, any player inside its rl_player is removed and reset.
        // This keeps the shared player from playing in a row that can no longer be seen.
        recyclerView.getRefreshableView().addOnChildAttachStateChangeListener(new  RecyclerView.OnChildAttachStateChangeListener(){
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                //do nothing
            }
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                //销毁uiSuperPlayerView
                try {
                    RelativeLayout rl_player = (RelativeLayout) view.findViewById(R.id.rl_player);
                    if (rl_player != null) {
                        // The child count is read once before the loop, and each match is taken
                        // out of its parent before resetPlayer is called.
                        int count = rl_player.getChildCount();
                        for (int i1 = 0; i1 < count; i1++) {
                            if (rl_player.getChildAt(i1) instanceof uiSuperPlayerView) {
                                uiSuperPlayerView uiSuperPlayerView = (uiSuperPlayerView) rl_player.getChildAt(i1);
                                ViewParent parent = uiSuperPlayerView.getParent();
                                if (parent != null) {
                                    ((ViewGroup) parent).removeView(uiSuperPlayerView);
                                }
                                uiSuperPlayerView.resetPlayer();
                            }
                        }
                    }
                }catch (Exception e){
                }
            }
        });

        // The retry button hides the empty view, shows the spinner and reloads page 1. This is the
        // same path a pull-down takes.
        start_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no_data.setVisibility(View.GONE);
                progress_view.setVisibility(View.VISIBLE);
                loadNews(1);
            }
        });

    }

    /**
     * Chooses the share URL, image and summary from the row type, then calls initSharedDlg. The
     * type checks run in order: types 6001 to 6004, then ad types 2001 to 2008, then liveType 0, 1
     * or 2, then type 26, then every type except 23 to 25, and last types 23 to 25. An earlier
     * test wins, so a type-26 row with liveType 0 takes the video branch.
     */
    private void showSharedDlg(Rows rows) {
        if (rows == null) return;
        if (rows == null) return;
        // The summary is the content converted from HTML to text, with all whitespace removed by
        // the pattern, and cut to 50 characters. For example, "Big  news\n today" becomes
        // "Bignewstoday".
        if (rows.getItemType() == 6002 || rows.getItemType() == 6001
                || rows.getItemType() == 6003 || rows.getItemType() == 6004) {
            String contentStr = rows.getContent();
            String str = "";
            if (TextUtils.isEmpty(contentStr)) {
                str = "";
            } else {
                String Str = StringUtils.Html2Text(contentStr);
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(Str);
                str = m.replaceAll("");
                if (str.length() > 50) {
                    str = str.substring(0, 50);
                }
            }
            // The first comma-separated entry is used as the share image, so "a.jpg,b.jpg" gives
            // "a.jpg". The source icon is used only when split returns no entries.
            String[] strings = rows.getTitleFilePath().split(",");
            if (strings.length > 0) {
                String urlPrefix = "https://share.example/html/hotnews/code/details.html?id=%s&userId=%s";
                String shareUrl = String.format(urlPrefix, rows.getId(), LoginKeyUtil.getBizUserId());
                initSharedDlg(rows.getId(), "1", rows.getTitle(), str, strings[0], shareUrl);
            } else {
                String urlPrefix = "https://share.example/html/hotnews/code/details.html?id=%s&userId=%s";
                String shareUrl = String.format(urlPrefix, rows.getId(), LoginKeyUtil.getBizUserId());
                initSharedDlg(rows.getId(), "1", rows.getTitle(), str, rows.getDataSourceIcon(), shareUrl);
            }
        } else if (rows.getItemType() == 2001 || rows.getItemType() == 2002 || rows.getItemType() == 2003
                || rows.getItemType() == 2004 || rows.getItemType() == 2005 || rows.getItemType() == 2006
                || rows.getItemType() == 2007 || rows.getItemType() == 2008) {
            //广告
            if (rows.getAdvetiseContent().getTitleFilepath().size() > 0) {
                // Ad rows share the ad content's own id, title and link, with type "6". The title
                // also serves as the summary, and the first ad image is used, or the source icon
                // when the ad has none.
                initSharedDlg(rows.getAdvetiseContent().getId(), "6", rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitleFilepath().get(0), rows.getAdvetiseContent().getLinkUrl());
            } else {
                initSharedDlg(rows.getAdvetiseContent().getId(), "6", rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitle(), rows.getDataSourceIcon(), rows.getAdvetiseContent().getLinkUrl());
            }
        } else if (rows.getLiveType() == 1 || rows.getLiveType() == 2 || rows.getLiveType() == 0) {
            //视频新闻
            String contentStr = rows.getContent();
            String str = "";
            if (TextUtils.isEmpty(contentStr)) {
                str = "";
            } else {
                String Str = StringUtils.Html2Text(contentStr);
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(Str);
                str = m.replaceAll("");
                if (str.length() > 50) {
                    str = str.substring(0, 50);
                }
            }
            // Video rows use a different share page that also carries the row's modality. Their
            // image is the video cover.
            String urlPrefix = "https://share.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s";
            String shareUrl = String.format(urlPrefix, rows.getId(), LoginKeyUtil.getBizUserId(),rows.getModality() + "");
            initSharedDlg(rows.getId(), "1", rows.getTitle(), str, rows.getVideoCover(), shareUrl);
        } else if (rows.getItemType() == 26) {
            String contentStr = rows.getContent();
            String str = "";
            if (TextUtils.isEmpty(contentStr)) {
                str = "";
            } else {
                String Str = StringUtils.Html2Text(contentStr);
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(Str);
                str = m.replaceAll("");
                if (str.length() > 50) {
                    str = str.substring(0, 50);
                }
            }
            // Type 26 and the general branch below pass type "2", the video cover and a trailing
            // argument of 3 to the longer initSharedDlg overload.
            initSharedDlg(rows.getId(), "2", rows.getTitle(), str, rows.getVideoCover(), String.format("https://share.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()), 3);

        } else if (rows.getItemType() != 23 && rows.getItemType() != 24 && rows.getItemType() != 25) {
            String contentStr = rows.getContent();
            String str = "";
            if (TextUtils.isEmpty(contentStr)) {
                str = "";
            } else {
                String Str = StringUtils.Html2Text(contentStr);
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(Str);
                str = m.replaceAll("");
                if (str.length() > 50) {
                    str = str.substring(0, 50);
                }
            }
            initSharedDlg(rows.getId(), "2", rows.getTitle(), str, rows.getVideoCover(), String.format("https://share.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()), 3);
        } else {
            String contentStr = rows.getContent();
            String str = "";
            if (TextUtils.isEmpty(contentStr)) {
                str = "";
            } else {
                String Str = StringUtils.Html2Text(contentStr);
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(Str);
                str = m.replaceAll("");
                if (str.length() > 50) {
                    str = str.substring(0, 50);
                }
            }
            // Types 23 to 25 fall through to here. The share image is the first path in
            // titleFilePath, or the source icon when that field is empty.
            if (StringUtils.isEmpty(rows.getTitleFilePath())) {
                String urlPrefix = "https://share.example/html/hotnews/code/details.html?id=%s&userId=%s";
                String shareUrl = String.format(urlPrefix, rows.getId(), LoginKeyUtil.getBizUserId());
                initSharedDlg(rows.getId(), "1", rows.getTitle(), str, rows.getDataSourceIcon(), shareUrl);
            } else {
                String[] strings = rows.getTitleFilePath().split(",");
                if (strings.length > 0) {
                    String urlPrefix = "https://share.example/html/hotnews/code/details.html?id=%s&userId=%s";
                    String shareUrl = String.format(urlPrefix, rows.getId(), LoginKeyUtil.getBizUserId());
                    initSharedDlg(rows.getId(), "1", rows.getTitle(), str, strings[0], shareUrl);
                } else {
                    String urlPrefix = "https://share.example/html/hotnews/code/details.html?id=%s&userId=%s";
                    String shareUrl = String.format(urlPrefix, rows.getId(), LoginKeyUtil.getBizUserId());
                    initSharedDlg(rows.getId(), "1", rows.getTitle(), str, rows.getDataSourceIcon(), shareUrl);
                }
            }
        }
        // Rows with liveType 1 get only the dialog above. All other rows also get the local share
        // view from showLocal.
        if(rows.getLiveType()!=1) {
            showLocal(rows);
        }
    }

    /**
     * getContentStyle is applied to the row before showShareLocal runs, so the local share sees
     * the row's content style.
     */
    public void showLocal(Rows rows) {
        TypeUtil.getContentStyle(rows);
        showShareLocal();
    }

    private void showPopupMenu(View view, String id, String type, int position) {
        initPopup(view, id, type, position);
    }

    /**
     * Builds the dislike popup in one of three ways. It uses the reasons kept in jsonDataStr when
     * present, otherwise it fetches them, and when the fetch fails it falls back to the "dislike"
     * cache entry. Choosing a reason removes the row at position from the adapter and sends the
     * dislike to the server.
     */
    private void initPopup(final View anchorView, final String id, final String type, final int position) {
        if (!TextUtils.isEmpty(jsonDataStr)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonDataStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A parse failure leaves jsonObject null, which is treated like a missing "data"
            // array, so no popup is shown.
            JSONArray dislikeArray = jsonObject == null ? null : jsonObject.optJSONArray("data");
            if (dislikeArray != null) {
                CacheManager.getInstance().saveNewByPageFlag("dislike", jsonDataStr);

                List<DislikeRow> dislikeRows = new Gson().fromJson(dislikeArray.toString(), new TypeToken<ArrayList<DislikeRow>>() {
                }.getType());

                //显示pop
                int showHeight = dislikeRows.size() * 55;

                if (showHeight < 0) {
                    return;
                }
                showHeight += 9;
                FitPopupUtil fitPopupUtil = new FitPopupUtil(SpecialHomeActivity.this, jsonDataStr);
                fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                    @Override
                    public void onClick(int dislikeId) {
                        // The row is removed locally before the request is sent, and sendUnlike
                        // ignores the response, so the row stays gone even if the request fails.
                        adapter.remove(position);
                        sendUnlike(id, type, dislikeId + "");
                    }
                });
                fitPopupUtil.showPopup(anchorView, showHeight);
            }
        } else {
            ResponsStringData dislikeCallback = new ResponsStringData() {
                @Override
                public void success(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Storing the raw response here lets later popups skip the network call
                        // for as long as this activity lives.
                        jsonDataStr = data;
                        JSONArray dislikeArray = jsonObject.optJSONArray("data");
                        if (dislikeArray != null) {
                            CacheManager.getInstance().saveNewByPageFlag("dislike", data);

                            List<DislikeRow> dislikeRows = new Gson().fromJson(dislikeArray.toString(), new TypeToken<ArrayList<DislikeRow>>() {
                            }.getType());

                            //显示pop
                            int showHeight = dislikeRows.size() * 55;
                            if (showHeight < 0) {
                                return;
                            }
                            FitPopupUtil fitPopupUtil = new FitPopupUtil(SpecialHomeActivity.this, data);
                            fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                                @Override
                                public void onClick(int dislikeId) {
                                    adapter.remove(position);
                                    sendUnlike(id, type, dislikeId + "");
                                }
                            });
                            fitPopupUtil.showPopup(anchorView, showHeight);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String error) {
                    // With no cached copy and no network response, nothing is shown.
                    String dislikeJson = CacheManager.getInstance().readNewByPageFlag("dislike");
                    if (TextUtils.isEmpty(dislikeJson)) {
                        return;
                    }
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(dislikeJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    JSONArray dislikeArray = jsonObject == null ? null : jsonObject.optJSONArray("data");
                    if (dislikeArray != null) {
                        // The cached text is written back under the same key unchanged.
                        CacheManager.getInstance().saveNewByPageFlag("dislike", dislikeJson);

                        List<DislikeRow> dislikeRows = new Gson().fromJson(dislikeArray.toString(), new TypeToken<ArrayList<DislikeRow>>() {
                        }.getType());

                        //显示pop
                        int showHeight = dislikeRows.size() * 55;
                        if (showHeight < 0) {
                            return;
                        }
                        FitPopupUtil fitPopupUtil = new FitPopupUtil(SpecialHomeActivity.this, dislikeJson);
                        fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                            @Override
                            public void onClick(int dislikeId) {
                                adapter.remove(position);
                                sendUnlike(id, type, dislikeId + "");
                            }
                        });
                        fitPopupUtil.showPopup(anchorView, showHeight);
                    }
                }
            };
            httpProxy.loadDislikeList(dislikeCallback);
        }
    }

    /**
     * Each call creates a one-thread executor, queues one upload and shuts it down. shutdown still
     * lets the queued task run, and the thread ends after it, so the log is sent off the main
     * thread.
     */
    private void saveUserLogs(final String id, final String behaviorTye) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("positionId", id);
                params.put("behaviorType", behaviorTye);
                SaveLogsPresenter.getInstance().saveUserLogs(params);
            }
        });
        executorService.shutdown();
    }

    /**
     * Sends the row id, the chosen reason id and the type. The success and failure callbacks do
     * nothing.
     */
    private void sendUnlike(String id, String type, String dislike) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contentId", id);
        params.put("dislikeId", dislike);
        params.put("type", type);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
            }

            @Override
            public void failure(String error) {
            }
        };
        httpProxy.setDislike(params, callback);
    }

    /**
     * Requests one page for this column and topic. Only a successful response changes the list,
     * the paging fields and the page-1 cache.
     */
    private void loadNews(final int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("columnId", columnId);
        params.put("parentContentId", parentContentId);
        params.put("page", pageIndex + "");
        ResponsJsonObjectData<RootNew> callback = new ResponsJsonObjectData<RootNew>() {
            @Override
            public void success(RootNew rootNew) {
                List<Rows> list = rootNew.getData().getRows();
                // The paging fields are updated only on success. This is why lazyRefresh and
                // onPullUpToRefresh compare against the last page that actually arrived.
                SpecialHomeActivity.this.pageCount = pageIndex;
                SpecialHomeActivity.this.pageTotal = rootNew.getData().getTotal();

                // Page 1 replaces the list and refreshes the cache that onCreate reads. Later
                // pages are appended and are not cached.
                if (pageIndex == 1) {
                    homeNews.clear();
                    CacheManager.getInstance().saveNewByPageFlag(parentContentId + columnId + pageIndex, new Gson().toJson(rootNew));
                }
                homeNews.addAll(list);
                // The empty view depends on the whole list, so an empty later page does not hide
                // rows already loaded.
                if (homeNews.size() <= 0) {
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    no_data.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                recyclerView.onRefreshComplete();
                progress_view.setVisibility(View.GONE);
            }

            // A failure only stops the refresh indicators. Existing rows and the empty view stay
            // as they were.
            @Override
            public void failure(String error) {
                recyclerView.onRefreshComplete();
                progress_view.setVisibility(View.GONE);
            }
        };
        httpProxy.loadHomeList(params, callback);
    }

    /**
     * On page 1 with more than three items, moves up to three rows that have a titleFilePath from
     * the top of the list into bannerRow. It then inserts bannerRow at index 0.
     */
    private void dealData() {
        if (pageCount == 1) {
            bannerRow.getList().clear();
            int bannerCount = homeNews.size() < 3 ? homeNews.size() : 3;
            if (homeNews.size() > 3) {
                int count = 0;
                String titleFilePath = "";
                // After each removal, i-- holds the index still, so the loop ends once three rows
                // without images stay at the front, three banners are taken or the list runs out.
                // For example, [A img, B, C img, D img, E] gives banner A, C, D and the list
                // [banner, B, E].
                for (int i = 0; i < 3; i++) {
                    boolean isInstaceof = homeNews.size() > i && homeNews.get(i) instanceof Rows;
                    if (isInstaceof) {
                        titleFilePath = ((Rows) homeNews.get(i)).getTitleFilePath();
                        if (!StringUtils.isEmpty(titleFilePath)) {
                            bannerRow.getList().add((Rows) homeNews.remove(i));
                            count++;
                            i--;
                            if (count == bannerCount) {
                                break;
                            }
                        }
                    }
                }
                if (bannerRow.getList().size() > 0) {
                    homeNews.add(0, bannerRow);
                }
            }
        }
    }

    /**
     * A pull-down with no network shows a toast and closes the header without a request. Otherwise
     * it reloads page 1.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            return;
        }

        loadNews(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            return;
        } else if (pageCount >= pageTotal) {
            ToastUtil.show("已加载全部新闻内容");
            recyclerView.onRefreshComplete();
            return;
        }
        // More pages remain and lazyRefresh loads them; the pull-up only closes the footer.
        recyclerView.onRefreshComplete();
    }

    /**
     * The adapter calls this when a row takes the player. The previous row is tagged "1" and
     * redrawn when it differs from the new position. The same row is tagged "2" without a redraw.
     * The new position is then stored.
     */
    @Override
    public void setSuperPlayer(uiSuperPlayerView superPlayer, Rows rows, int position) {
        this.super_player = superPlayer;
        if(oldPosition!=-1) { /*切换上一个视频*/
            if (oldPosition != position && adapter.getItem(oldPosition) instanceof Rows) {/*改tag*/
                ((Rows) adapter.getItem(oldPosition)).setSuperPlayer("1");
                adapter.notifyItemChanged(oldPosition);
            } else if (adapter.getItem(oldPosition) instanceof Rows) {
                ((Rows) adapter.getItem(oldPosition)).setSuperPlayer("2");
            }
        }
        oldPosition = position;
    }

    @Override
    public void volunteerFollow(String volunteerFollow,int position,int ItemPosi) {

    }

    /**
     * Runs on the main thread. A START event clears isFullscreen and seeks the player to the
     * message, which is cast to Float, so such an event must carry a Float.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshing(EventBussBean eventBussBean) {
        if (eventBussBean.getState() == EventBussBean.ACTIVITY_MSG_START && super_player != null) {
            Log.e("isFullscreen", "START");
            isFullscreen = false;
            super_player.seekPlay((Float) eventBussBean.getMessage());
        }
    }

    /**
     * Hands playback to FullscreenActivity. When the player has a model, that model and the
     * current playback time are passed. Otherwise a model is built from the row's title and path
     * with a seek time of 0. The small player is reset before the handoff.
     */
    public void setFullscreen(uiSuperPlayerView superPlayer, Rows rows, int position) {
        this.super_player = superPlayer;
        isFullscreen = true;
        Log.e("isFullscreen", "isFullscreen");
        float seekTime = 0;
        if (super_player != null && super_player.getModelV3() != null) {
            playerModel = super_player.getModelV3();
            seekTime = super_player.getCurrentPlaybackTime();
        } else {
            playerModel = new SuperPlayerModel();
            playerModel.title = rows.getTitle();
            playerModel.url = rows.getTitleFilePath();
        }
        super_player.resetPlayer();
        FullscreenActivity.getInstance(this, seekTime, playerModel, rows, false);
    }

    /**
     * Pausing is skipped while isFullscreen is set, so leaving for the fullscreen screen does not
     * pause the handoff.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isFullscreen&&super_player != null) {
            super_player.onPause();
        }
    }

    /**
     * Releases the player instance shared through App and ends the EventBus registration made in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (super_player != null) {
            super_player.release();
        }
        EventBus.getDefault().unregister(this);
    }
}
