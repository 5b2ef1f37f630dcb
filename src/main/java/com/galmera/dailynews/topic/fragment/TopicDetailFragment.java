/*
 * Shows a paged list of content rows for one topic, fetched ten at a time by topic name and type,
 * with pull-to-refresh and load-more. It also routes taps on rows and their child views to video
 * playback, detail screens, follow and unfollow, likes, sharing, dislike popups and ad actions.
 * onActivityCreated runs initData, attaches the player view held by App, wires the adapter
 * listeners and then starts the first load through onRefresh. loadData fills homeNews, the list
 * the adapter displays, and the load-more listener, onRefresh and loadListDataFail all share the
 * pageNo counter. Many of these actions also record a behaviour entry through saveUserLogs on a
 * short-lived background thread.
 */
package com.galmera.dailynews.topic.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.popmenu.utils.FitPopupUtil;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.umeng.socialize.UMShareListener;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.ForwardDetailActivity;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.HttpBackInterface;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.question.AnswerDetailsActivity;
import com.galmera.dailynews.question.AnswerQuesActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.AdvetiseContent;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.DislikeRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.ListAdapter;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.TypeUtil;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Inflated in onCreateView but not attached there; the adapter shows it in place of the list
     * whenever it has no data.
     */
    private View emptyView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HttpProxy httpProxy;
    private Gson gson;
    private List<HomeMultiItemEntity> homeNews;
    /**
     * Built over homeNews, so the replacements and appends in loadData reach the screen through
     * this adapter.
     */
    private ListAdapter adapter;
    /**
     * The topic type, read from the arguments in initData. It is sent with every list request and
     * prefixes some logged ids.
     */
    private String type;
    /**
     * The topic name, read from the arguments. Every '#' is stripped from it before it is sent as
     * the list query.
     */
    private String name;
    /**
     * The player view comes from App and may be reused from earlier, so its stored position and
     * row can belong to a previous tap. The click handlers compare against them before reusing its
     * state.
     */
    private uiSuperPlayerView super_player;
    private CommonPresenter commonPresenter;
    /**
     * The page the next request asks for, starting at 1. onRefresh sets it back to 1, load-more
     * raises it, and loadListDataFail lowers it again when a page after the first fails.
     */
    private int pageNo = 1;
    /**
     * Holds the cached dislike-reason JSON. It stays null until showPopupMenu loads it once; after
     * that, every popup built through initPopup reuses it without another request.
     */
    private String jsonDataStr = null;
    /**
     * Copied onto a row through setModel just before that row's detail screen is opened from the
     * body area.
     */
    private boolean model;
    /**
     * Stores the name and type in the argument bundle under the keys initData reads back. A
     * fragment built any other way has no arguments, and getArguments() in initData would then
     * return null.
     */
    public static TopicDetailFragment newInstance(String Name, String type){

        TopicDetailFragment fragment = new TopicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("name", Name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root layout supplies both the refresh container and the list. The references are
        // kept for onActivityCreated, which runs after this method.
        View rootView = inflater.inflate(R.layout.fragment_my_circle, container, false);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Inflated against the list's parent only to get matching layout params. attachToRoot is
        // false, so the view joins the hierarchy only when the adapter shows it.
        emptyView = inflater.inflate(R.layout.item_empty, (ViewGroup) recyclerView.getParent(), false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first: it creates homeNews, which the adapter below wraps, and httpProxy, name
        // and type, which the onRefresh call at the end of this method needs.
        initData();
        // Reuses the player view stored on App if one exists. Otherwise it creates one and stores
        // it there, so later calls get back the same instance.
        super_player = App.getInstance().getSuperPlayerView();
        if(super_player==null) {
            super_player = new uiSuperPlayerView(getActivity());
            App.getInstance().setSuperPlayerView(super_player);
        }
        // Each time the fragment is created, the shared player is pointed at this fragment's
        // activity, because the stored instance may still refer to another one.
        super_player.isShowFullScreen(true);
        super_player.setActivity(getActivity());
        super_player.setContext(getActivity());
        super_player.setSmallBackShow(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false));
        // Adds a divider between vertical list items.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(),DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        this.adapter = new ListAdapter(homeNews, false, "", null) {
            @Override
            public void lazyRefresh() {

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // Registered with the RecyclerView so the adapter fires the request when the user scrolls
        // near the end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter is bumped before the request and rolled back on failure, so a
                // retried load-more asks for the page that failed.
                pageNo ++;
                loadData(pageNo);
            }
        }, this.recyclerView);
        adapter.setActivity(getActivity());
        // Handles a tap on a whole row: fileType 100 opens a web page, item types 3, 14, 15 and 18
        // open the video player, and any other row opens the article detail.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list can hold entities that are not Rows. Taps on those do nothing.
                if (!(adapter.getItem(position) instanceof Rows)) {
                    return;
                }
                Rows rows = (Rows) adapter.getItem(position);
                if(rows==null){
                    return;
                }
                try {
                    if (rows.getFileType() == 100) {
                        UiNavigateUtil.startWebActivity(getActivity(), rows.getTitle(), rows.getUrl(), "5", rows.getId(),"");
                    } else {
                        // For video rows, the shared player decides between a fresh start and a
                        // resume before NewsPlayerActivity opens.
                        if (rows.getItemType() == 3 || rows.getItemType() == 14 || rows.getItemType() == 15 || rows.getItemType() == 18) {//视频
                            float position1 = 0.0f;
                            SuperPlayerModel model = null;
                            // A new model starting at time 0 is built if the player last held
                            // another position or another Rows object. Otherwise the existing
                            // model and current playback time are passed on. For example, tapping
                            // row 4 again while the player still holds row 4 resumes at the
                            // current time.
                            if (super_player.getPosition() != position || super_player.getRows() != rows) {
                                super_player.resetPlayer();//此处提前重置，防止显示上次播放的残留图
                                model = new SuperPlayerModel();
                                model.title = rows.getTitle();
                                model.url = rows.getTitleFilePath();
                                model.imgUrl = rows.getVideoCover();
                            } else {
                                model = super_player.getModelV3();
                                position1 = super_player.getCurrentPlaybackTime();
                            }
                            // Recorded so the comparison above can detect a repeat tap on the same
                            // row next time.
                            super_player.setPosition(position);
                            super_player.setRows(rows);
                            Intent intent = new Intent(getActivity(), NewsPlayerActivity.class);
                            intent.putExtra("FROM", "");
                            intent.putExtra("ID", rows.getId());
                            intent.putExtra("COLUMNID", rows.getColumnId());
                            intent.putExtra("SPECIALTYPE", rows.getSpecialType());
                            intent.putExtra("PUBLISHTIME", rows.getPublishTime());
                            intent.putExtra("SLOGAN", rows.getSlogan());
                            intent.putExtra("CENTERID", rows.getCenterId());
                            intent.putExtra("AREAID", rows.getAreaId());
                            intent.putExtra("rows", rows);
                            intent.putExtra("tabId", "");
                            intent.putExtra("CurrentPlaybackTime", position1);
                            intent.putExtra("SuperPlayerModel", model);
                            // rows was already checked for null above, so these extras are always
                            // added. The title is added only for item types 14 and 18.
                            if (rows != null) {
                                if (rows.getItemType() == 14 || rows.getItemType() == 18) {
                                    intent.putExtra("title", rows.getTitle());
                                }
                                intent.putExtra("createUserName", rows.getCreateUser());
                                intent.putExtra("userIcon", rows.getCreateUserPhoto());
                                intent.putExtra("createDate", rows.getCreateDate());
                                intent.putExtra("isFoll", rows.getFollowNumber());
                                intent.putExtra("url", rows.getTitleFilePath());
                            }

                            startActivity(intent);
                            // Marks the row as read both in the cache and on the object, then
                            // rebinds only that position so its read styling updates.
                            CacheManager.getInstance().saveNewDetail(rows.getId());
                            rows.setReaded(true);
                            adapter.notifyItemChanged(position);

                        } else {//文章
                            UiNavigateUtil.startDetailActivity(getActivity(), rows, "");
                        }
                    }
                }catch (Exception e){}
            }
        });
        // Handles taps on views inside a row. Each branch below either returns or falls through to
        // the next check, so the order of the checks matters.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final Rows rows = (Rows) adapter.getItem(position);
                // A tap on the body area opens question detail for fileType 6003 and regular
                // detail for anything else, then logs a click with the row id.
                if (view.getId() == R.id.mBodyInfo) {
                    if (rows.getFileType() == 6003) {
                        QuestionDetailActivity.getInstance(getActivity(), rows.getId());
                    } else {
                        rows.setModel(model);
                        UiNavigateUtil.startDetailActivity(getActivity(), rows, "");
                    }
                    saveUserLogs(rows.getId(), "click");
                    return;
                }
                // Only item types 14, 15, 3, 16 and 3007 get the source, follow and super-like
                // handling. For those types, other child views fall through to the shared checks
                // below, as does a source tap on a row with no creator id. Other rows stop here
                // only when fileType is -4004.
                if (rows.getItemType() == 14 || rows.getItemType() == 15 || rows.getItemType() == 3 || rows.getItemType() == 16 || rows.getItemType() == 3007) {
                    if (view.getId() == R.id.text_source || view.getId() == R.id.image_source) {
                        final String userId = rows.getCreateById();
                        final String userName = rows.getCreateUser();
                        if (userId != null) {
                            // The author page opens only for rows without an outside system URL.
                            // Either way, the method returns as long as a creator id exists.
                            if (StringUtils.isEmpty(rows.getOutsideSystemUrl())){
                                UiNavigateUtil.startAuthorActivity(getActivity(), userId, userName);
                                saveUserLogs("用户信息", "click");
                            }
                            return;
                        }
                    } else if (view.getId() == R.id.fllowView) {
                        // Following needs a login. Without one the login prompt opens and nothing
                        // is sent.
                        if (LoginKeyUtil.isLogin()) {
                            try {
                                final String userId = rows.getCreateById();
                                final String userName = rows.getCreateUser();
                                // followedByMe equal to 1 means the tap unfollows; any other value
                                // means it follows. Rows with an outside system URL use the
                                // external variant, which also sends that URL, the outside user id
                                // and the area id.
                                if (rows.getFollowedByMe() != 1) {
                                    // 关注
                                    if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                                        commonPresenter.followMe(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getCreateById(),
                                                rows.getCreateUser(), new HttpResponeInterface() {
                                                    @Override
                                                    public void success() {
                                                        // After a successful follow, every Rows entry by the
                                                        // same creator is flagged, not just the one tapped.
                                                        // findViewByPosition returns null for rows that are
                                                        // not laid out, so only visible follow buttons get
                                                        // their text and colour changed here.
                                                        rows.setFollowedByMe(1);
                                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                                            if (!(adapter.getItem(i) instanceof Rows)) {
                                                                continue;
                                                            }
                                                            // This loop variable hides the tapped row only
                                                            // inside the loop. The log call after the loop uses
                                                            // the tapped row's id.
                                                            Rows rows = (Rows) adapter.getItem(i);
                                                            if (userId.equals((((Rows) adapter.getItem(i))).getCreateById())) {
                                                                rows.setFollowedByMe(1);
                                                                View child = recyclerView.getLayoutManager().findViewByPosition(i);
                                                                if (child != null) {
                                                                    TextView textView = child.findViewById(R.id.fllowView);
                                                                    if (textView != null) {
                                                                        textView.setText("已关注");
                                                                        textView.setTextColor(getResources().getColor(R.color.color_999999));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        saveUserLogs(rows.getId(), "attention");
                                                    }
                                                });
                                    } else {
                                        // Same success handling as the external branch, but the
                                        // follow request carries only the creator id and name.
                                        commonPresenter.followMe(userId ,userName,
                                                new HttpResponeInterface() {
                                                    @Override
                                                    public void success() {
                                                        rows.setFollowedByMe(1);
                                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                                            if (!(adapter.getItem(i) instanceof Rows)) {
                                                                continue;
                                                            }
                                                            Rows rows = (Rows) adapter.getItem(i);
                                                            if (userId.equals((((Rows) adapter.getItem(i))).getCreateById())) {
                                                                rows.setFollowedByMe(1);
                                                                View child = recyclerView.getLayoutManager().findViewByPosition(i);
                                                                if (child != null) {
                                                                    TextView textView = child.findViewById(R.id.fllowView);
                                                                    if (textView != null) {
                                                                        textView.setText("已关注");
                                                                        textView.setTextColor(getResources().getColor(R.color.color_999999));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        saveUserLogs(rows.getId(), "attention");
                                                    }
                                                });
                                    }

                                } else {
                                    // Unfollow mirrors follow: it clears the flag on every row by
                                    // the same creator and restores the unfollowed label and
                                    // colour on the buttons that are visible.
                                    if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                                        // 取消关注
                                        commonPresenter.unFollowMe(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getCreateById(),
                                                rows.getCreateUser(), new HttpResponeInterface() {
                                                    @Override
                                                    public void success() {
                                                        rows.setFollowedByMe(0);
                                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                                            if (!(adapter.getItem(i) instanceof Rows)) {
                                                                continue;
                                                            }
                                                            Rows rows = (Rows) adapter.getItem(i);
                                                            if (userId.equals((((Rows) adapter.getItem(i))).getCreateById())) {
                                                                rows.setFollowedByMe(0);
                                                                View child = recyclerView.getLayoutManager().findViewByPosition(i);
                                                                if (child != null) {
                                                                    TextView textView = child.findViewById(R.id.fllowView);
                                                                    if (textView != null) {
                                                                        textView.setText("关注");
                                                                        textView.setTextColor(getResources().getColor(R.color.colorPrimary_btm));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        saveUserLogs(rows.getId(), "cancelAttention");
                                                    }
                                                });
                                    } else {
                                        // Unfollow for rows without an outside system URL, sending
                                        // only the creator id and name.
                                        commonPresenter.unFollowMe(userId ,userName ,
                                                new HttpResponeInterface() {
                                                    @Override
                                                    public void success() {
                                                        rows.setFollowedByMe(0);
                                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                                            if (!(adapter.getItem(i) instanceof Rows)) {
                                                                continue;
                                                            }
                                                            Rows rows = (Rows) adapter.getItem(i);
                                                            if (userId.equals((((Rows) adapter.getItem(i))).getCreateById())) {
                                                                rows.setFollowedByMe(0);
                                                                View child = recyclerView.getLayoutManager().findViewByPosition(i);
                                                                if (child != null) {
                                                                    TextView textView = child.findViewById(R.id.fllowView);
                                                                    if (textView != null) {
                                                                        textView.setText("关注");
                                                                        textView.setTextColor(getResources().getColor(R.color.colorPrimary_btm));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        saveUserLogs(rows.getId(), "cancelAttention");
                                                    }
                                                });
                                    }
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            UiNavigateUtil.toastLoginActivity(getActivity());
                        }
                        return;
                    } else if (view.getId() == R.id.rl_super_zan) {
                        if (!LoginKeyUtil.isLogin()) {
                            ToastUtil.show("亲，请先登录...");
                            return;
                        }
                        ImageView superZanImage = (ImageView) view.findViewById(R.id.image_zan_super);
                        TextView textBottomZan = (TextView) view.findViewById(R.id.text_zan_volume);
                        ReportActionUtils.reportNewDetail("", "视频", rows.getId(), "点赞");
                        if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                            commonPresenter.externalClickZan(rows.getOutsideSystemUrl(), rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getId(),
                                    "1");
                        } else {
                            commonPresenter.clickZan(rows.getId(), "1");
                        }

                        if (rows.getIsAgreeByMe() == 1) {//取消赞数字统一减一，并且取消点赞
                            int currentZan = 0;
                            // The count is kept from going below zero. For example, a count of 0
                            // would give -1, so it is stored as 0 and the number is hidden.
                            if (rows.getContentBehavior().getAgreeWithCount() - 1 == -1) {
                                currentZan = 0;
                            } else {
                                currentZan = rows.getContentBehavior().getAgreeWithCount() - 1;
                            }
                            rows.getContentBehavior().setAgreeWithCount(currentZan);
                            rows.setIsAgreeByMe(0);
                            superZanImage.setImageResource(AppStyleManager.PRAISE_NORMAL);
                            if (currentZan <= 0) {
                                textBottomZan.setVisibility(View.GONE);
                            } else {
                                textBottomZan.setVisibility(View.VISIBLE);
                                textBottomZan.setText("" + currentZan);
                            }
                            saveUserLogs(rows.getId(), "cancelThumbsUp");
                        } else {//点赞数字统一加一，并且将状态改为1
                            rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                            rows.setIsAgreeByMe(1);
                            superZanImage.setImageResource(AppStyleManager.PRAISE_SELECT);
                            // After a like, the count is shown only if it is above zero; a count
                            // of 0 or less hides the number.
                            if (rows.getContentBehavior().getAgreeWithCount() <= 0) {
                                textBottomZan.setVisibility(View.GONE);
                            } else {
                                textBottomZan.setVisibility(View.VISIBLE);
                                textBottomZan.setText("" + rows.getContentBehavior().getAgreeWithCount());
                            }
                            saveUserLogs(rows.getId(), "thumbsUp");
                        }
                        return;
                    }
                } else if (rows.getFileType() == -4004) {
                    return;
                }

                // Both forward buttons share one rule: isShare equal to 1 blocks forwarding, and
                // any other value opens the share dialog.
                if (view.getId() == R.id.text_zhuanfa || view.getId() == R.id.mFollow) {
                    if (rows.getIsShare() == 1) {
                        ToastUtil.show("抱歉，该内容不支持转发");
                    } else {
                        showSharedDlg(rows);
                    }
                    return;
                }

                // Opens the forwarded item's detail only when the row carries relay content with a
                // non-empty id. Otherwise the tap is consumed without action.
                if (view.getId() == R.id.mComment) {//点击转发的评论
                    if (rows.getContentRelay() != null && !StringUtil.isEmpty(rows.getContentRelay().getId())) {
                        ForwardDetailActivity.getInstance(getActivity(), 1, rows.getContentRelay().getId() + "");
                        saveUserLogs(rows.getContentRelay().getId(), "click");
                    }
                    return;
                }

                // isAgree equal to 1 disables liking for this row. Otherwise subject type "2" is
                // used for item type 26 and "1" for everything else.
                if (view.getId() == R.id.text_dianzan || view.getId() == R.id.mAgree) {
                    if (rows.getIsAgree() == 1) {
                        ToastUtil.show("抱歉，该内容不支持点赞");
                        return;
                    }
                    TextView textView = (TextView) view;
                    String subjectType = "1";
                    if (rows.getItemType() == 26){
                        subjectType = "2";//视频
                    }
                    if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())){
                        commonPresenter.externalClickZan(rows.getOutsideSystemUrl(),rows.getOutsideSystemUserId(),rows.getAreaId(),rows.getId(),
                                subjectType);
                    }else{
                        commonPresenter.clickZan(rows.getId(), subjectType);
                    }

                    // The label shows either a number or the word 点赞 when there are no likes.
                    // Liking turns the word into "1" or adds one to the number, so "7" becomes
                    // "8". Unliking turns "1" back into the word and otherwise subtracts one.
                    if (rows.getIsAgreeByMe() != 1) {
                        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_zan_red);
                        textView.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
                        String currentString = "";
                        if (textView.getText().toString().endsWith("点赞")) {
                            currentString = "1";
                        } else {
                            int count = Integer.valueOf(textView.getText().toString());
                            currentString = "" + (count + 1);
                        }
                        textView.setText(currentString);
                        // Unliking stores 2, not 0. The check above treats any value other than 1
                        // as not liked, so both states allow a new like.
                        rows.setIsAgreeByMe(1);//改变状态为已点赞
                        rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                        saveUserLogs(rows.getId(), "thumbsUp");
                    } else {
                        Drawable nav_up = getResources().getDrawable(R.mipmap.icon_zan);
                        textView.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
                        String currentString = "";
                        if (textView.getText().toString().equals("1")) {
                            currentString = "点赞";
                        } else {
                            String textString = textView.getText().toString();
                            // A label that still shows the word is treated as a count of 1, so
                            // unliking from it shows "0".
                            if (textString.equals("点赞")) {
                                textString = "1";
                            }
                            currentString = (Integer.valueOf(textString) - 1) + "";
                        }
                        textView.setText(currentString);
                        rows.setIsAgreeByMe(2);
                        rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() - 1);
                        saveUserLogs(rows.getId(), "cancelThumbsUp");
                    }
                    return;
                }

                switch (view.getId()) {
                    case R.id.text_pinglun:
                        // Comments on rows whose content type is "wenda" open the answer screen
                        // with the question and answer details. Other rows open the regular detail
                        // in comment mode, which also receives the list position.
                        if (rows.getContentType() != null && rows.getContentType().equals("wenda")) {//问答

                            Intent intent = new Intent(getContext(), AnswerDetailsActivity.class);
                            intent.putExtra("title", rows.getTitle());
                            intent.putExtra("answer", rows.getSubContentCount());
                            intent.putExtra("questionId", rows.getParentContentId());
                            intent.putExtra("zanNum", rows.getContentBehavior().getAgreeWithCount());
                            intent.putExtra("id", rows.getId());
                            intent.putExtra("pinlun", "pinlun");
                            getActivity().startActivity(intent);
                        } else {
                            UiNavigateUtil.startDetailActivity(getActivity(), rows, true, position);
                        }
                        saveUserLogs(rows.getId(), "click");
                        break;
                    // Plays the video inside the list. The shared player view is moved into this
                    // row's container and started with a model built from the row.
                    case R.id.image_play://视频
                        try {
                            Log.d("xyp","TopicDetailFragment");
                            ImageView imageView = (ImageView) view;
                            String url = rows.getTitleFilePath();
                            SuperPlayerModel model = new SuperPlayerModel();
                            // Without a file path the model keeps no url or title. The cover is
                            // still applied if present, and fileType 215 sets imgBg to 1.
                            if (!TextUtils.isEmpty(url)) {
                                model.url =url;
                                model.title = Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()).toString();
                            }
                            if (!StringUtils.isEmpty(rows.getVideoCover())){
                                model.imgUrl = rows.getVideoCover();
                            }
                            if(rows.getFileType() == 215){
                                model.imgBg = 1;
                            }

                            // A view can have only one parent, so the player must be detached from
                            // the previous row before addView, or addView would throw.
                            ViewParent viewParent = super_player.getParent();
                            if (null != viewParent) {
                                ((ViewGroup) viewParent).removeView(super_player);
                            }
                            if(imageView.getParent() instanceof RelativeLayout){
                                ((RelativeLayout) imageView.getParent()).addView(super_player);
                            }
                            // Switching to a different row seeks to the start. Tapping the same
                            // row again does not seek here.
                            if(super_player.getPosition()!=position){
                                super_player.seekPlay(0.0f);
                            }
                            super_player.setRows(rows);
                            super_player.setModel(false);
                            super_player.setPosition(position);
                            // Release and reset run before playWithModel so that state from the
                            // previous video does not carry into this one.
                            super_player.release();
                            super_player.resetPlayer();
                            super_player.playWithModel(model);
                            // The small controller shows its progress bar and background only
                            // while playing.
                            super_player.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
                                @Override
                                public void onPlay(boolean isPlaying) {
                                    super_player.mVodControllerSmall.findViewById(R.id.pb_live).setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                                    super_player.mVodControllerSmall.showSmallBackground(isPlaying);
                                }
                            });
                            loadDetail(rows.getId());
                            // This click log id is the topic type joined directly to the row id.
                            saveUserLogs(type + rows.getId(), "click");
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.image_share:
                        showSharedDlg(rows);
                        break;
                    // Opens the ad's external address with a generic VIEW intent, so the system
                    // picks the app that handles it.
                    case R.id.text_download:
                        AdvetiseContent bean = rows.getAdvetiseContent();
                        Intent inDowload = new Intent();
                        inDowload.setAction("android.intent.action.VIEW");
                        Uri contentUrl = Uri.parse(bean.getExternal());
                        inDowload.setData(contentUrl);
                        startActivity(inDowload);
                        saveUserLogs(bean.getExternal(), "download");
                        break;
                    case R.id.text_callTel:
                        AdvetiseContent bean1 = rows.getAdvetiseContent();
                        // ACTION_CALL needs the call permission. Without it startActivity throws
                        // SecurityException, and the fallback ACTION_DIAL only opens the dialer
                        // with the number filled in.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri uri = Uri.parse("tel:" + bean1.getExternal());
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (SecurityException e) {
                            startActivity(new Intent(Intent.ACTION_DIAL, uri));
                        }
                        saveUserLogs(bean1.getExternal(), "phone");
                        break;
                    // Answering needs a login, and isPublish must equal 1 for the answer screen to
                    // open.
                    case R.id.rl_answer:
                        if (!LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.toastLoginActivity(getActivity());
                        } else {
                            if (rows.getIsPublish() == 1) {
                                AnswerQuesActivity.getInstance(getActivity(), rows.getId());
                                saveUserLogs(rows.getId(), "click");
                            } else {
                                ToastUtil.show("抱歉，该文章不支持回答");
                            }
                        }
                        break;
                    // Any other child view opens a dislike popup. fileTypes 1001, 4001, 7001,
                    // 7002, 8001, 8002, 9001 and 2001 through 2008 get the fixed single-reason
                    // popup; 2000 itself does not. All other rows get the server-loaded reason
                    // list.
                    default: {
                        if (rows.getFileType() == 1001 || rows.getFileType() == 4001 || rows.getFileType() == 7001 || rows.getFileType() == 7002
                                || rows.getFileType() == 8001 || rows.getFileType() == 8002
                                || rows.getFileType() == 9001||(rows.getFileType() > 2000 && rows.getFileType() <= 2008)) {
                            initPopupTj(view, rows.getId(), "", position);
                        } else {
                            showPopupMenu(view, rows.getId(), "", position);
                            saveUserLogs(type + rows.getId(), "click");
                        }
                        break;
                    }
                }
            }
        });
        // This fragment is the refresh listener, so pulling down runs onRefresh and reloads page
        // 1.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary
                , R.color.colorPrimary
                , R.color.colorPrimary
                , R.color.colorPrimary);
        // Converts 24dp to pixels for the current screen. For example, at density 3.0 the spinner
        // comes to rest 72 pixels below the top.
        int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, topPadding);
        //模拟首次加载
        onRefresh();

    }
    /**
     * Reads the arguments set in newInstance. It must run before any load, because loadData uses
     * httpProxy, gson, homeNews, name and type.
     */
    private void initData() {
        httpProxy = new HttpProxy();
        gson = new Gson();
        homeNews = new ArrayList<>();
        commonPresenter = new CommonPresenter(getActivity());
        type = getArguments().getString("type");
        name = getArguments().getString("name");
    }

    /**
     * The parameter hides the field, so this method always works with the page it was called for.
     * loadListDataFail reads the field instead.
     */
    private void loadData(final int pageNo) {
        if (mSwipeRefreshLayout != null) {
            // Only the first page shows the pull-to-refresh spinner; later pages rely on the
            // adapter's load-more footer.
            if (pageNo == 1) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
        // Requests one page of 10 rows for the topic, with every '#' removed from the name.
        httpProxy.findSubjectDetailsList(name.replaceAll("#",""), type, String.valueOf(pageNo), String.valueOf(10), new ResponsStringData() {
            @Override
            public void success(String s) {
                if (mSwipeRefreshLayout != null) {
                    if (pageNo == 1) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                try {//这里真正业务逻辑
                    RootNew rn = gson.fromJson(s, new TypeToken<RootNew>() {
                    }.getType());
                    if (rn != null && rn.getData() != null && rn.getData().getRows() != null
                            && rn.getData().getRows().size() > 0) {
                        // Page 1 replaces the list contents and later pages append to it. In both
                        // cases the same homeNews list is handed back to the adapter.
                        if (pageNo == 1) {
                            homeNews.clear();
                            homeNews.addAll(rn.getData().getRows());
                            adapter.setNewData(homeNews);
                        } else {
                            homeNews.addAll(rn.getData().getRows());
                            adapter.setNewData(homeNews);
                        }
                        // On the last page, loadMoreEnd(true) stops further load-more requests.
                        // Otherwise loadMoreComplete lets the next scroll to the end trigger
                        // another page.
                        if (rn.getData().isLastPage()) {
                            adapter.loadMoreEnd(true);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    } else {
                        // An empty result on page 1 clears the list, so the empty view appears. On
                        // a later page it just ends load-more, leaving pageNo on the empty page.
                        if (pageNo == 1) {
                            homeNews.clear();
                            adapter.setNewData(homeNews);
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String s) {
                if (mSwipeRefreshLayout != null) {
                    if (pageNo == 1) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                loadListDataFail();
            }
        });
    }

    /**
     * Uses the field pageNo, which the load-more listener raised before the request. A first-page
     * failure shows the empty view; a later-page failure marks the load-more footer as failed.
     */
    private void loadListDataFail() {
        if (pageNo == 1) {
            adapter.setEmptyView(emptyView);
        } else {
            pageNo--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Also called once at the end of onActivityCreated for the first load. Resetting to 1
        // makes loadData replace the list instead of appending.
        pageNo = 1;
        loadData(pageNo);
    }


    /**
     * Builds the dislike popup from a fixed JSON string holding one reason, so no request is made.
     */
    private void initPopupTj(final View view, final String id, final String tabId, final int position) {
        String json = "{\"message\":\"成功\",\"data\":[{\"id\":3,\"name\":\"不感兴趣\"}],\"result\":null,\"status\":200}";
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                Gson gson = new Gson();
                ArrayList<DislikeRow> list = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<DislikeRow>>() {
                }.getType());
                // The size passed to showPopup is 55 per reason plus 9. For the single fixed
                // reason that gives 64.
                int arc = list.size() * 55;
                if (arc < 0) {
                    return;
                }
                arc = arc + 9;
                FitPopupUtil popup = new FitPopupUtil(getActivity(), json);
                popup.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                    @Override
                    public void onClick(int reasonId) {
                        adapter.remove(position);
                        commonPresenter.sendUnlike(id, tabId, reasonId + "");
                        saveUserLogs(id, "dislike");
                    }
                });
                popup.showPopup(view, arc);
            }
        }
    }

    private void loadDetail(String newsId) {
        // The detail is requested for the row that started playing. Both callbacks are empty, so
        // the response changes nothing on this screen.
        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<NewDetail>() {
            @Override
            public void success(NewDetail newDetail) {
            }

            @Override
            public void failure(String error) {
            }
        };
        new HttpProxy().httpGetActyNews(newsId, responsJsonObjectData);
    }

    /**
     * Uses the cached reasons when present. Otherwise it loads the list, then reads the "dislike"
     * entry from CacheManager instead of using the callback's argument.
     */
    private void showPopupMenu( final View view, final String id, final String tabId, final int position){
        if(!TextUtils.isEmpty(jsonDataStr)){
            initPopup(view,id,tabId,position);
        }else{
            commonPresenter.loadDislikeList(new HttpBackInterface() {
                @Override
                public void getResponsStringData(String json) {
                    // If the cache entry is still empty, initPopup shows nothing and the next tap
                    // requests the list again.
                    String json1 = CacheManager.getInstance().readNewByPageFlag("dislike");
                    jsonDataStr =  json1;
                    initPopup(view,id,tabId,position);
                }
            });

        }

    }

    /**
     * Builds the popup from jsonDataStr. If the string fails to parse, jsonObject stays null and
     * no popup appears.
     */
    private void initPopup(final View view, final String id, final String tabId, final int position) {
        //先获取缓存
        if(!TextUtils.isEmpty(jsonDataStr)){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonDataStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray jsonArray = jsonObject == null ? null : jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                Gson gson = new Gson();
                ArrayList<DislikeRow> list = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<DislikeRow>>() {
                }.getType());
                // Same sizing as the fixed popup: 55 per reason plus 9. For example, three reasons
                // give 174.
                int arc = list.size()*55;
                if (arc<0){
                    return;
                }
                arc = arc+9;
                FitPopupUtil popup = new FitPopupUtil(getActivity(),jsonDataStr);
                popup.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                    @Override
                    public void onClick( int reasonId) {
                        adapter.remove(position);
                        commonPresenter.sendUnlike(id,tabId ,reasonId + "");
                        // This dislike log id joins the topic type, the row id and the reason id
                        // with no separator.
                        saveUserLogs(type + id + reasonId, "dislike");
                    }
                });
                popup.showPopup(view, arc);
            }
        }

    }
    /**
     * Created on the first share and reused afterwards. showLocal relies on it being set by
     * initSharedDlg.
     */
    ShareDialog shareDialog;
    public UMShareListener mShareListener;
    /**
     * Picks the title, summary, image and link by row kind, then opens the share dialog. Rows with
     * an outside system user id cannot be shared.
     */
    private void showSharedDlg(Rows rows){
        if(rows==null){
            return;
        }
        if(!StringUtils.isEmpty(rows.getOutsideSystemUserId())){
            ToastUtil.show("该内容禁止分享！");
        }else{
            if (rows != null) {
                // Item types 6001 to 6004 use the first entry of the comma-separated file path as
                // the image.
                if (rows.getItemType() == 6002 || rows.getItemType() == 6001 || rows.getItemType() == 6003 || rows.getItemType() == 6004) {
                    String content = rows.getContent();
                    String subContent = "";
                    if(TextUtils.isEmpty(content)){
                        subContent = "";
                    }else{
                        subContent = StringUtils.Html2Text(content);
                        // "\\s*" matches every run of whitespace, so the summary loses all
                        // whitespace, including spaces between words. For example, "Hello
                        // world\n" becomes "Helloworld". It is then cut to 50 characters at most.
                        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                        Matcher m = p.matcher(subContent);
                        subContent = m.replaceAll("");
                        if(subContent.length()>50){
                            subContent = subContent.substring(0,50);
                        }
                    }
                    String[] images = rows.getTitleFilePath().split(",");
                    if (images.length >0){
                        initSharedDlg(rows.getId(),"1",rows.getTitle(),subContent,images[0], String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                    }else{
                        initSharedDlg(rows.getId(),"1",rows.getTitle(),subContent,rows.getDataSourceIcon(), String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                    }

                }else if(rows.getItemType() == 2001 || rows.getItemType() == 2002 || rows.getItemType() == 2003
                        || rows.getItemType() == 2004 || rows.getItemType() == 2005
                        || rows.getItemType() == 2006 || rows.getItemType() == 2007 || rows.getItemType() == 2008) {//广告
                    // Ads are shared under type "6", with the ad title as both title and summary.
                    // They use the ad's first image if it has any, otherwise the source icon, and
                    // link to the ad's own URL.
                    if (rows.getAdvetiseContent().getTitleFilepath().size() > 0) {
                        initSharedDlg(rows.getAdvetiseContent().getId(),"6", rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitleFilepath().get(0),rows.getAdvetiseContent().getLinkUrl());
                    } else {
                        initSharedDlg(rows.getAdvetiseContent().getId(),"6", rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitle(), rows.getDataSourceIcon(),rows.getAdvetiseContent().getLinkUrl());
                    }
                } else if(rows.getLiveType() == 1 || rows.getLiveType() == 2 || rows.getLiveType() ==0){//直播分享

                    String content = rows.getContent();
                    String subContent = "";
                    if(TextUtils.isEmpty(content)){
                        subContent = "";
                    }else{
                        subContent = StringUtils.Html2Text(content);
                        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                        Matcher m = p.matcher(subContent);
                        subContent = m.replaceAll("");
                        if(subContent.length()>50){
                            subContent = subContent.substring(0,50);
                        }
                    }initSharedDlg(rows.getId(),"1",rows.getTitle(),subContent,rows.getVideoCover(), String.format("https://news.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s", rows.getId(), LoginKeyUtil.getBizUserId(), rows.getModality()+""));
                }else if(rows.getItemType() == 26 ||
                        (rows.getItemType() != 23 && rows.getItemType() != 24 && rows.getItemType() != 25)){
                    String content = rows.getContent();
                    String subContent = "";
                    if(TextUtils.isEmpty(content)){
                        subContent = "";
                    }else{
                        subContent = StringUtils.Html2Text(content);
                        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                        Matcher m = p.matcher(subContent);
                        subContent = m.replaceAll("");
                        if(subContent.length()>50){
                            subContent = subContent.substring(0,50);
                        }
                    }
                    if(rows.getItemType()==26){
                        initSharedDlg(rows.getId(),"2",rows.getTitle(),subContent,rows.getVideoCover(), String.format(
                                "https://news.example/html/hotnews/code/details.html?id=%s&userId=%s"
                                ,
                                rows.getId(), LoginKeyUtil.getBizUserId()),3);
                    }else{
                        initSharedDlg(rows.getId(),"2",rows.getTitle(),subContent,rows.getVideoCover(),String.format(
                                "https://news.example/html/hotnews/code/details.html?id=%s&userId=%s"
                                ,
                                rows.getId(), LoginKeyUtil.getBizUserId()),3);
                    }

                } else {//文章分享
                    // Only item types 23, 24 and 25 that were not caught by the live check reach
                    // this branch. It uses the source icon when the file path is empty, otherwise
                    // the first image in it.
                    String content = rows.getContent();
                    String subContent = "";
                    if(TextUtils.isEmpty(content)){
                        subContent = "";
                    }else{
                        subContent = StringUtils.Html2Text(content);
                        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                        Matcher m = p.matcher(subContent);
                        subContent = m.replaceAll("");
                        if(subContent.length()>50){
                            subContent = subContent.substring(0,50);
                        }
                    }

                    if(StringUtils.isEmpty(rows.getTitleFilePath())){
                        initSharedDlg(rows.getId(), "1",rows.getTitle(), subContent, rows.getDataSourceIcon(), String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                    }else {
                        String[] images = rows.getTitleFilePath().split(",");
                        if (images.length > 0) {
                            initSharedDlg(rows.getId(), "1",rows.getTitle(), subContent, images[0], String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                        } else {
                            initSharedDlg(rows.getId(),"1", rows.getTitle(), subContent, rows.getDataSourceIcon(), String.format("https://news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                        }
                    }

                }

                // Every branch above goes through initSharedDlg, so the dialog exists here. The
                // local share option is added for every row except those with liveType 1.
                if (rows.getLiveType() != 1) {
                    showLocal(rows);
                }
            }
        }

    }
    /**
     * The dialog is created on first use and then reused, so later shares only replace its data;
     * the listener is built on each share with that share's id, type and link.
     */
    public void initSharedDlg(String id,String type,String content,String digest, String imageUrl, String url){
        mShareListener = new CustomShareListener(getActivity(),id,type,url);
        if(shareDialog==null){
            shareDialog = new ShareDialog(getActivity());
        }
        shareDialog.setShareData(id,content,digest,url,imageUrl,type,mShareListener);
        shareDialog.show();
    }

    /**
     * Same as the overload above, but it also passes the isVideo value to the dialog.
     */
    public void initSharedDlg(String id,String type,String content,String digest, String imageUrl,String url,int isVideo){
        mShareListener = new CustomShareListener(getActivity(),id,type,url);
        if(shareDialog==null){
            shareDialog = new ShareDialog(getActivity());
        }
        shareDialog.setShareData(id,content,digest,url,imageUrl,type,isVideo,mShareListener);
        shareDialog.show();
    }

    /**
     * Needs shareDialog to exist already. It does here because showSharedDlg calls it only after
     * one of the initSharedDlg overloads.
     */
    public void showLocal(Rows rows) {
        TypeUtil.getContentStyle(rows);
        shareDialog.showShareLocal();
    }
    /**
     * 保存用户行为标识统计
     */
    private void saveUserLogs(final String id, final String behaviorType) {
        // Each call creates its own single-thread executor. Calling shutdown right after execute
        // still lets the queued task run, but no further tasks are accepted, so the thread ends
        // once the log is sent.
        ExecutorService single = Executors.newSingleThreadExecutor();
        single.execute(new Runnable() {
            @Override
            public void run() {

                // The request carries two entries: positionId, the id passed in, and behaviorType,
                // the action name.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("positionId", id);
                map.put("behaviorType", behaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(map);
            }
        });
        single.shutdown();
    }
}
