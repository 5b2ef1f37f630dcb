/*
 * Shows a pull-to-refresh list for one author or county column, picking one of three feeds from
 * its arguments, and handles taps, likes, shares, comments, revoking and inline video on the rows.
 * loadData picks a loader by column name or id. Each loader's callback rewrites type codes on the
 * fetched rows, then replaces or extends the homeNews list that the adapter displays, ends the
 * refresh and drops the progress header. The list can hold two row classes, the news Rows and
 * CountryAllEntity.Rows, and both click listeners branch on which one they get. A single player
 * view held by the App instance is moved into a row's container to play, and is detached and reset
 * when that row scrolls away or the fragment is paused.
 */
package com.galmera.dailynews.author;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.dialog.BottomDialog;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CountryAdapter;
import com.galmera.dailynews.author.entity.CountryAllEntity;
import com.galmera.dailynews.author.entity.commentsEntity;
import com.galmera.dailynews.author.entity.goodRankEntity;
import com.galmera.dailynews.content.ForwardDetailActivity;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.dialog.LadingDialog;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.question.AnswerQuesActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.view.RecycleViewDivider;
import com.galmera.dailynews.view.uiSuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class CountryAllFragment extends BizListFragment {

    /**
     * Log tag, also used by anaimateZan when it logs launch coordinates.
     */
    public static final String TAG = "CountryAllFragment";

    /**
     * Pull-to-refresh wrapper whose refreshable view is the RecyclerView. onRefreshComplete on it
     * ends both the pull-down and pull-up indicators.
     */
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Built in onViewCreated over homeNews, so the loaders change the adapter's data by mutating
     * that list and then calling notifyDataSetChanged.
     */
    private CountryAdapter adapter;
    private HttpProxy httpProxy;
    /**
     * Backing list shared with the adapter. Loaders clear it for page 1 and append later pages to
     * it, and deleteUserData removes entries through the adapter.
     */
    private List<HomeMultiItemEntity> homeNews;
    /**
     * Ranking header inflated only for the "好人好事" column. loadGoodRank fills its views, so it
     * stays null in the other columns.
     */
    private View goodView;
    /**
     * Player view shared through the App instance, so other screens may hold the same object. This
     * fragment reparents it and reads and writes its position and row.
     */
    uiSuperPlayerView super_player;
    private CommonPresenter commonPresenter;
    /**
     * Loading header added at index 0 while the first page loads. The loaders and both pull
     * handlers remove it.
     */
    private View progress_view;
    private FloatingActionButton btn_add;

    /**
     * Bundle keys for newInstance. Keys 1 to 4 and 6 are read back in onCreate. Key 5 is stored
     * but not read in this class.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";

    private String mParam1;
    private String mParam2;
    /**
     * User whose content is listed. It is sent as userId or createById by the loaders and
     * deleteUserData, and passed to the adapter and the add-good screen.
     */
    private String createById;

    /**
     * Holds param2, compared with "全部", "好人好事" and "作者全部" to choose the divider, header, loader
     * and columnId filter.
     */
    private String columId;
    /**
     * Holds param1. The value "作者" sends loadData to the author list before columId is checked.
     */
    private String columName;
    /**
     * Last page loaded. onPullUpToRefresh increments it before requesting, and each success
     * callback sets it again to the page it loaded.
     */
    private int pageCount = 1;
    /**
     * Total reported by the server's getTotal(). onPullUpToRefresh stops loading once pageCount
     * reaches it.
     */
    private int pageTotal;
    /**
     * Set only when the host activity implements the interface. deleteUserData calls it when the
     * last row has been removed.
     */
    private CountryAllFragment.OnFragmentInteractionListener mListener;
    /**
     * Selects the comment target in checkComment: 1 uses pingLunRow, 2 uses pingLunRow2.
     * showBottomDialog and showBottomDialog2 set it.
     */
    private int commentListType = 1;
    private String identifyInfo;
    /**
     * Row being commented on when commentListType is 1. Set by showBottomDialog.
     */
    private CountryAllEntity.Rows pingLunRow;
    /**
     * News row being commented on when commentListType is 2. Set by showBottomDialog2.
     */
    private Rows pingLunRow2;
    /**
     * Bitmaps for the like burst animation. initLike builds it and hands it to
     * super_like_layout_comment.
     */
    protected BitmapProvider.Provider superLikeProvider;
    SuperLikeLayout super_like_layout_comment;
    private String userName;
    /**
     * Most recent loading dialog from initPopDialog. cancleDialog closes only this one.
     */
    protected LadingDialog ladingDialog;

    public CountryAllFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CountryAllFragment.
     */
    public static CountryAllFragment newInstance(String param1, String param2, String param3, String param4, int param5, String param6) {
        // Packs all six values as strings, so the int param5 is converted with String.valueOf. For
        // example, 3 is stored as "3".
        CountryAllFragment fragment = new CountryAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        args.putString(ARG_PARAM4, param4);
        args.putString(ARG_PARAM5, String.valueOf(param5));
        args.putString(ARG_PARAM6, param6);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // param1 feeds both mParam1 and columName, and param2 feeds both mParam2 and columId.
        // Without arguments these fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            columId = getArguments().getString(ARG_PARAM2);
            columName = getArguments().getString(ARG_PARAM1);
            createById = getArguments().getString(ARG_PARAM3);
            identifyInfo = getArguments().getString(ARG_PARAM4);
            userName = getArguments().getString(ARG_PARAM6);
        }
        // The presenter and the comment dialog need getActivity(), which onCreate can supply.
        // initDialog must run before the showBottomDialog methods use the dialog fields.
        httpProxy = new HttpProxy();
        homeNews = new ArrayList<>();
        commonPresenter = new CommonPresenter(getActivity());
        initDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_country_all, container, false);
        // The layout must contain super_like_layout_comment, btn_add and recycle_view, which
        // onViewCreated looks up.
        return view;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The like layout has to be looked up before initLike, because initLike sets its provider.
        super_like_layout_comment = (SuperLikeLayout) view.findViewById(R.id.super_like_layout_comment);
        initLike();
        btn_add = (FloatingActionButton) view.findViewById(R.id.btn_add);
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows in the "全部" column get a divider with thickness argument 1, and the other columns
        // get 14. Both use the same line color.
        if (columId.equals("全部")) {
            recyclerView.getRefreshableView().addItemDecoration(new RecycleViewDivider(getActivity().getApplicationContext(),
                    LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_r_line)));
        } else {
            recyclerView.getRefreshableView().addItemDecoration(new RecycleViewDivider(getActivity().getApplicationContext(),
                    LinearLayoutManager.VERTICAL, 14, getResources().getColor(R.color.color_r_line)));
        }
        // The adapter wraps homeNews itself, so later clear and addAll calls on that list are what
        // the adapter shows.
        adapter = new CountryAdapter(homeNews);
        adapter.setActivity(getActivity());
        // The adapter receives the listed user's id and name to use when it binds rows.
        adapter.setUserId(createById, userName);
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down and pull-up. The fragment is the listener, so gestures arrive at
        // onPullDownToRefresh and onPullUpToRefresh.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setDividerPadding(0);

        // The progress header sits at index 0 until the first load ends. Inflated with a null
        // parent, it gets no layout params from a container.
        progress_view = LayoutInflater.from(getActivity()).inflate(R.layout.head_progress_view, null);
        adapter.addHeaderView(progress_view, 0, 0);
        // Only the "好人好事" column shows the add button and the ranking header. loadGoodRank later
        // fills goodView.
        if (columId.equals("好人好事")) {
            btn_add.setVisibility(View.VISIBLE);
            goodView = LayoutInflater.from(getActivity()).inflate(R.layout.item_country_good, null);
            adapter.addHeaderView(goodView);
        }
        // The player is taken from App so one instance is reused across screens. A new one is
        // created and registered only when none exists.
        super_player = App.getInstance().getSuperPlayerView();
        if (super_player == null) {
            super_player = new uiSuperPlayerView(App.getInstance().getActivity());
            App.getInstance().setSuperPlayerView(super_player);
        }
        super_player.isShowFullScreen(true);
        super_player.setActivity(getActivity());
        super_player.setContext(getActivity());
        super_player.setSmallBackShow(false);
        // The small controller's play callback shows the pb_live view and the small background
        // while playing, and hides them otherwise.
        super_player.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {

            @Override
            public void onPlay(boolean isPlay) {
                super_player.mVodControllerSmall.findViewById(R.id.pb_live).setVisibility(isPlay ? View.VISIBLE : View.GONE);
                super_player.mVodControllerSmall.showSmallBackground(isPlay);
            }
        });

        // The first page loads as soon as the views and listeners exist. Its callback fills
        // homeNews and removes the progress header.
        loadData(1);
        // Tapping a row opens a screen chosen by the row class and its fileType, then logs a
        // "click" for the row id. The log is skipped only when the web-link path returns early.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                // News rows go through this branch, and county rows through the
                // CountryAllEntity.Rows branch below. Any other item, such as a header, does
                // nothing.
                if (adapters.getItem(position) instanceof Rows) {
                    Rows rs = (Rows) adapters.getItem(position);
                    if (rs != null) {
                        // In the "好人好事" column every news row opens the county detail screen with
                        // type "1", whatever its fileType.
                        if (columId.equals("好人好事")) {
                            UiNavigateUtil.startCountryNewDetailActivity(getActivity(), rs.getId(), "1");
                        } else {
                            // File types 6001 to 6004 open the forward detail screen for the
                            // forwarded content, and only when it has a non-empty id.
                            if (rs.getFileType() > 6000 && rs.getFileType() < 6005) {
                                if (rs.getContentRelay() != null && !StringUtil.isEmpty(rs.getContentRelay().getId())) {
                                    ForwardDetailActivity.getInstance(getActivity(), 0, "" + rs.getContentRelay().getId());
                                }
                            } else if (rs.getFileType() == 26 || rs.getFileType() == 15 || rs.getFileType() == 14) {
                                //如果继续播着的视频与点击的不是同一个视频，那么需要重新播放
                                float CurrentPlaybackTime = 0;
                                // Applies to file types 26, 15 and 14. loadAuthorList maps its
                                // videos to 26, so those rows take this path.
                                SuperPlayerModel model = null;
                                // A player position or row that differs from the clicked one means
                                // another item was playing. The player is reset and a fresh model
                                // is built from this row. If both match, the current model is
                                // kept so playback can resume.
                                if (super_player.getPosition() != position || super_player.getRows() != rs) {
                                    super_player.resetPlayer();
                                    model = new SuperPlayerModel();
                                    model.title = rs.getTitle();
                                    model.url = rs.getTitleFilePath();
                                    model.imgUrl = rs.getVideoCover();
                                    CurrentPlaybackTime = super_player.getCurrentPlaybackTime();
                                } else {
                                    model = super_player.getModelV3();
                                    CurrentPlaybackTime = super_player.getCurrentPlaybackTime();
                                }
                                // The player remembers this position and row so the next tap can
                                // tell whether the same item is still loaded.
                                super_player.setPosition(position);
                                super_player.setRows(rs);
                                // A positive playback time opens the full player screen, carrying
                                // the row, the model and the time so playback can continue. For
                                // example, 12.5 seconds is passed as the "CurrentPlaybackTime"
                                // extra.
                                if (CurrentPlaybackTime > 0) {
                                    Intent intent = new Intent(getActivity(), NewsPlayerActivity.class);
                                    intent.putExtra("Progress", 1);
                                    intent.putExtra("ID", rs.getId());
                                    intent.putExtra("SPECIALTYPE", rs.getSpecialType());
                                    intent.putExtra("PUBLISHTIME", rs.getPublishTime());
                                    intent.putExtra("SLOGAN", rs.getSlogan());
                                    intent.putExtra("CENTERID", rs.getCenterId());
                                    intent.putExtra("AREAID", rs.getAreaId());
                                    intent.putExtra("rows", rs);
                                    intent.putExtra("CurrentPlaybackTime", CurrentPlaybackTime);
                                    intent.putExtra("SuperPlayerModel", model);
                                    intent.putExtra("position", position);
                                    getActivity().startActivity(intent);
                                    // After the row is handed to the player screen, its player
                                    // marker is cleared with an empty string.
                                    rs.setSuperPlayer("");
                                } else {
                                    // At zero playback time, "wenda" rows open the question detail
                                    // screen and other rows the normal detail screen.
                                    if (rs.getContentType() != null && rs.getContentType().equals("wenda")) {//问答
                                        QuestionDetailActivity.getInstance(getActivity(), rs.getId());
                                    } else {
                                        UiNavigateUtil.startDetailActivity(getActivity(), rs, false, position);
                                    }
                                }
                            } else if (rs.getFileType() >= 3001 && rs.getFileType() < 3102) {
                                // Question file types 3001 to 3101, including the 3003 to 3006
                                // codes set by loadAuthorList, open the question detail screen.
                                QuestionDetailActivity.getInstance(getActivity(), rs.getId());
                            } else {
                                // A row with an external link opens it in the web screen and
                                // returns, so no click log is written for it. Other rows open
                                // NewInfoActivity with the row attached.
                                if (!StringUtils.isEmpty(rs.getContentNetLink())) {
                                    UiNavigateUtil.startAboutWebActivity(getActivity(), rs.getTitle(), rs.getContentNetLink(), rs.getId());
                                    return;
                                } else {
                                    Intent intent = new Intent(getActivity(), NewInfoActivity.class);
                                    intent.putExtra("FROM", "");
                                    intent.putExtra("ID", rs.getId());
                                    intent.putExtra("rows", rs);
                                    startActivity(intent);
                                }
                            }
                        }
                        //保存统计日志
                        SaveLogsPresenter.getInstance().saveUserLogs(rs.getId(),"click");
                    }
                } else if (adapters.getItem(position) instanceof CountryAllEntity.Rows) {
                    CountryAllEntity.Rows item = (CountryAllEntity.Rows) adapters.getItem(position);
                    if (item != null) {
                        // County rows of type "2" open the activity detail screen, and other types
                        // open the news detail screen with that type.
                        if (item.getType().equals("2"))
                            UiNavigateUtil.startCountryActDetailActivity(getActivity(), item.getId());
                        else
                            UiNavigateUtil.startCountryNewDetailActivity(getActivity(), item.getId(), item.getType());
                        //保存统计日志
                        SaveLogsPresenter.getInstance().saveUserLogs(item.getId(),"click");
                    }
                }
            }
        });

        // Child views inside a row dispatch by view id. News rows and county rows support
        // different sets of ids.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                if (adapters.getItem(position) instanceof Rows) {
                    Rows rows = (Rows) adapters.getItem(position);
                    int id = view.getId();
                    // Tapping the body or content area opens question detail for fileType 6003,
                    // and the regular detail screen otherwise.
                    if (id == R.id.mBodyInfo || id == R.id.mContentData) {
                        if(rows.getFileType() == 6003){
                            QuestionDetailActivity.getInstance(getActivity(), rows.getId());
                        }else {
                            UiNavigateUtil.startDetailActivity(getActivity(), rows,"");
                        }
                        //保存统计日志
                        SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(),"click");
                    } else if (id == R.id.text_zhuanfa || id == R.id.mFollow) {
                        // Sharing is allowed only when getIsPublish() is 1. The share image is the
                        // source icon when the row has no title file path, and the title file path
                        // otherwise.
                        if (rows.getIsPublish() == 1) {
                            if (StringUtils.isEmpty(rows.getTitleFilePath())) {
                                String jumpUrl = String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId());
                                commonPresenter.initSharedDlg(getActivity(), rows.getId(), "1", rows.getTitle(), rows.getTitle(), rows.getDataSourceIcon(), jumpUrl);
                            } else {
                                String jumpUrl = String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId());
                                commonPresenter.initSharedDlg(getActivity(), rows.getId(), "1", rows.getTitle(), rows.getTitle(), rows.getTitleFilePath(), jumpUrl);
                            }
                            // The local share panel is shown after initSharedDlg has set up the
                            // share data.
                            commonPresenter.showShareLocal(rows);
                        } else {
                            ToastUtil.show("抱歉，该文章不支持转发");
                        }
                    } else if (id == R.id.text_dianzan || id == R.id.mAgree) {
                        // The like view must be a TextView, since its text holds the count that is
                        // updated in place.
                        TextView textView = (TextView) view;
                        String ztype = "1";
                        // Video rows (item type 26) send like type "2", and all other rows send
                        // "1".
                        if (rows.getItemType() == 26) {//视频
                            ztype = "2";
                        } else {
                            ztype = "1";
                        }
                        // The like request goes out on every tap. Whether it likes or unlikes is
                        // decided by the server, while the code below only flips the local state.
                        commonPresenter.clickZan(rows.getId(), ztype);

                        // getIsAgreeByMe() of 1 means liked. Liking sets it to 1 and unliking sets
                        // it to 2, and the cached count moves by one each way.
                        if (rows.getIsAgreeByMe() != 1) {
                            anaimateZan(view);
                            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_zan_red), null, null, null);
                            // A label ending in "点赞" becomes "1", and a number is incremented, so
                            // "7" becomes "8". Any other text that isn't a whole number makes
                            // Integer.valueOf throw.
                            textView.setText(textView.getText().toString().endsWith("点赞") ? "1" : "" + (Integer.valueOf(textView.getText().toString()) + 1));
                            rows.setIsAgreeByMe(1);
                            rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                            //保存统计日志
                            SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(),"thumbsUp");
                        } else {
                            //保存统计日志
                            SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(),"cancelThumbsUp");
                            textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_zan), null, null, null);
                            // Un-liking turns "1" back into the label, and otherwise decrements.
                            // For example, "8" becomes "7" and "21" becomes "20".
                            textView.setText(textView.getText().toString().equals("1") ? "点赞" : "" + (Integer.valueOf(textView.getText().toString()) - 1));
                            rows.setIsAgreeByMe(2);
                            rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() - 1);
                        }
                    } else if (id == R.id.text_pinglun) {
                        // Opens the comment box aimed at this news row with commentListType 2.
                        showBottomDialog2("添加评论", rows);
                    } else if (id == R.id.mComment) {
                        // Opens the forward detail screen in mode 1 for the forwarded content, and
                        // only when that content has an id.
                        if (rows.getContentRelay() != null && !StringUtil.isEmpty(rows.getContentRelay().getId())) {
                            ForwardDetailActivity.getInstance(getActivity(), 1, "" + rows.getContentRelay().getId());
                        }
                    } else if (id == R.id.img_close) {
                        // Opens the revoke confirmation. The "delete" log is written as soon as
                        // the popup opens, before the user confirms.
                        showDeleteUser(view, rows, position);
                        //保存统计日志
                        SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(),"delete");
                    } else if (id == R.id.tv_edit) {
                        // Video rows (fileType 26) reopen the video publisher with their file
                        // path. Other rows reopen the text-and-image publisher.
                        if (rows.getFileType() == 26) {
                            UiNavigateUtil.startPulbishVideoActivity2(getActivity(), "shortvideo", rows.getTitleFilePath(), rows);
                        } else {
                            UiNavigateUtil.startPublisTuwenActivity(getActivity(), rows);
                        }
                        //保存统计日志
                        SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(),"edit");
                    } else if (id == R.id.rl_answer) {
                        // Answering needs a logged-in user and a published row. Otherwise a login
                        // prompt or a toast is shown.
                        if (!LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.toastLoginActivity(getActivity());
                        } else
                        if (rows.getIsPublish() == 1) {
                            AnswerQuesActivity.getInstance(getActivity(), rows.getId());
                        } else {
                            ToastUtil.show("抱歉，该文章不支持回答");
                        }
                    } else if (id == R.id.image_play) {
                        // Plays the video inline by moving the shared player into the tapped row's
                        // container. Any exception in this block is caught and ignored.
                        try {
                            // Records the tapped position in oldPosition, a field of the parent
                            // fragment.
                            CountryAllFragment.this.oldPosition = position;
                            ImageView image_video_pog = (ImageView) view;
                            String url = rows.getTitleFilePath();
                            SuperPlayerModel model = new SuperPlayerModel();
                            // URL and title are set only when the row has a file path. The title
                            // is reduced to plain text by Html.fromHtml.
                            if (!TextUtils.isEmpty(url)) {
                                model.url = url;
                                model.title = Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()).toString();
                            }
                            if (!StringUtils.isEmpty(rows.getVideoCover())) {
                                model.imgUrl = rows.getVideoCover();
                            }
                            // fileType 215 sets imgBg to 1 on the model.
                            if (rows.getFileType() == 215) {
                                model.imgBg = 1;
                            }
                            // A view can have only one parent, so the player is removed from its
                            // current container before addView. Otherwise addView throws
                            // IllegalStateException.
                            ViewParent parent1 = super_player.getParent();
                            if (parent1 != null) {
                                ((ViewGroup) parent1).removeView(super_player);
                            }
                            // The player is attached only when the play icon's parent is a
                            // RelativeLayout. Otherwise it stays detached but still receives the
                            // model.
                            if (image_video_pog.getParent() instanceof RelativeLayout) {
                                ((RelativeLayout) image_video_pog.getParent()).addView(super_player);
                            }
                            //如果继续播着的视频与点击的不是同一个视频，那么需要重新播放
                            if (super_player.getPosition() != position) {
                                // A different position than the one the player last held seeks to
                                // 0 before the new model is played.
                                super_player.seekPlay(0);
                            }
                            super_player.setRows(rows);
                            // 设置position
                            super_player.setPosition(position);
                            // Release and reset clear the previous stream before playWithModel
                            // starts this row's video.
                            super_player.release();
                            super_player.resetPlayer();
                            super_player.playWithModel(model);
                        } catch (Exception e) {
                        }
                    } else if (id == R.id.img_tips_status) {
                        // Shows the row's opinion text in a full-screen popup.
                        showPpinion(view,rows);
                    }
                } else if (adapters.getItem(position) instanceof CountryAllEntity.Rows) {
                    // County rows support sharing, liking, commenting and revoking.
                    CountryAllEntity.Rows rows = (CountryAllEntity.Rows) adapters.getItem(position);
                    if (rows != null) {
                        int id = view.getId();
                        if (id == R.id.text_zhuanfa) {
                            // County rows share their head image when they have no title file
                            // path, and the file path otherwise. Unlike news rows, they are not
                            // checked for publish status.
                            if (StringUtils.isEmpty(rows.getTitlefilepath())) {
                                String jumpUrl = String.format("https://app.news.example:8073/a/hFiveInfo/toNewsdetailJsp?id=%s&index=%s&share=%s", rows.getId(), "1", "1");
                                commonPresenter.initSharedDlg(getActivity(), rows.getId(), "1", rows.getTitle(), rows.getTitle(), rows.getHeadImgUrl(), jumpUrl);
                            } else {
                                String jumpUrl = String.format("https://app.news.example:8073/a/hFiveInfo/toNewsdetailJsp?id=%s&index=%s&share=%s", rows.getId(), "1", "1");
                                commonPresenter.initSharedDlg(getActivity(), rows.getId(), "1", rows.getTitle(), rows.getTitle(), rows.getTitlefilepath(), jumpUrl);
                            }
                            commonPresenter.showShareLocal(rows);
                        } else if (id == R.id.text_dianzan) {
                            // getHasLiked() uses 1 for liked and 0 for not liked. The count and
                            // flag change locally and the list is redrawn before the like or
                            // unlike request is sent.
                            if (rows.getHasLiked() != 1) {
                                rows.setLikeNo(rows.getLikeNo() + 1);
                                rows.setHasLiked(1);
                                adapter.notifyDataSetChanged();
                                commonPresenter.countryclickZan(rows.getId(), null);
                                SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(), "thumbsUp");
                            } else {
                                rows.setLikeNo(rows.getLikeNo() - 1);
                                rows.setHasLiked(0);
                                adapter.notifyDataSetChanged();
                                commonPresenter.countryclickUnZan(rows.getId());
                                SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(), "cancelThumbsUp");
                            }
                        } else if (id == R.id.text_pinglun) {
                            // Opens the comment box aimed at this county row with commentListType
                            // 1.
                            showBottomDialog("添加评论", rows);
                        } else if (id == R.id.img_close) {
                            // Both row classes are revoked through deleteUserData, with the item's
                            // id and position.
                            showDeleteUser1(view, rows, position);
                            SaveLogsPresenter.getInstance().saveUserLogs(rows.getId(),"delete");
                        }
                    }
                }
            }
        });


        // When a row with an rl_player container leaves the window, any player inside it is
        // detached and reset, so a scrolled-away video stops.
        recyclerView.getRefreshableView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    RelativeLayout linearVideoWrapper = (RelativeLayout) view.findViewById(R.id.rl_player);
                    if (linearVideoWrapper != null) {
                        int count = linearVideoWrapper.getChildCount();
                        // count is read once before the loop. A removal shifts the children, so a
                        // later index may skip or miss a child.
                        for (int i = 0; i < count; i++) {
                            View viewChild = linearVideoWrapper.getChildAt(i);
                            if (viewChild instanceof uiSuperPlayerView) {
                                uiSuperPlayerView playerView = (uiSuperPlayerView) linearVideoWrapper.getChildAt(i);
                                ViewParent parent1 = playerView.getParent();
                                if (parent1 != null) {
                                    ((ViewGroup) parent1).removeView(playerView);
                                }
                                playerView.resetPlayer();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });


        // Only the idle scroll state matters. It asks an AuthorHomeActivity host to show its small
        // animation, and other hosts are ignored.
        recyclerView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    Log.d("onScrollStateChanged", "onScrollStateChanged");
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (getActivity() instanceof AuthorHomeActivity) {
                            ((AuthorHomeActivity) getActivity()).smallAnimShow();
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // The add button is visible only in the "好人好事" column and opens the add screen for
        // createById.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiNavigateUtil.startAddGoodActivity(getActivity(), createById);
            }
        });
    }

    /**
     * Builds a full-screen, focusable popup showing row.getOpinion(). The background, close icon
     * and OK button all just dismiss it.
     */
    private void showPpinion(View view, Rows row) {
        View popView2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_pop_opinion, null);
        PopupWindow mPopWindow = new PopupWindow(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(popView2);
        View bgView = popView2.findViewById(R.id.view);
        TextView txt_message = (TextView)popView2.findViewById(R.id.tv_content);
        TextView tv_ok = (TextView)popView2.findViewById(R.id.tv_ok);
        ImageView img_close = (ImageView)popView2.findViewById(R.id.img_close);
        txt_message.setText(row.getOpinion());
        bgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // The popup is anchored to the tapped view's window at the bottom. With match-parent size
        // it covers the screen.
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Revoke confirmation for news rows. Confirming shows the loading dialog, starts
     * deleteUserData and dismisses the popup, and the request callback closes the loading dialog.
     */
    private void showDeleteUser(View view, Rows row, int position) {
        View popView2 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_delete_user_essay, null);
        PopupWindow mPopWindow = new PopupWindow(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(popView2);
        View bgView = popView2.findViewById(R.id.view);
        TextView tv_revoke = (TextView) popView2.findViewById(R.id.tv_revoke);
        TextView tv_cancel = (TextView) popView2.findViewById(R.id.tv_cancel);
        bgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        tv_revoke.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The loading dialog must exist before the request, because deleteUserData's
                // callbacks call cancleDialog.
                initPopDialog("撤稿中");
                deleteUserData(row.getId(), position);
                mPopWindow.dismiss();
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same confirmation as showDeleteUser for county rows, calling the same delete request with
     * the row's id.
     */
    private void showDeleteUser1(View view, CountryAllEntity.Rows row, int position) {
        View popView2 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_delete_user_essay, null);
        PopupWindow mPopWindow = new PopupWindow(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(popView2);
        View bgView = popView2.findViewById(R.id.view);
        TextView tv_revoke = (TextView) popView2.findViewById(R.id.tv_revoke);
        TextView tv_cancel = (TextView) popView2.findViewById(R.id.tv_cancel);
        bgView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        tv_revoke.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initPopDialog("撤稿中");
                deleteUserData(row.getId(), position);
                mPopWindow.dismiss();
            }
        });
        mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends a revoke request for one id on behalf of createById. On status "200" the row at the
     * given position is removed locally.
     */
    private void deleteUserData(String id, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", createById);
        map.put("ids", id);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String o) {
                try {
                    JSONObject json = new JSONObject(o);
                    String status = json.getString("status");
                    json.optJSONArray("data");
                    // Status is compared as the string "200". Any other status shows the server's
                    // message field.
                    if ("200".equals(status)) {
                        // The position comes from the click that opened the popup. If the list
                        // changes in between, it can point at a different row.
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                        ToastUtil.show("撤稿成功");
                        // After the last row is removed, the host is asked to refresh its user
                        // data, if a listener is attached.
                        if (adapter.getItemCount() == 0 && mListener != null) {
                            mListener.updateUserData();
                        }
                        cancleDialog();
                    } else {
                        cancleDialog();
                        ToastUtil.show(json.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                // Network or server failures close the loading dialog and show the error text.
                cancleDialog();
                ToastUtil.show(error);
            }
        };
        httpProxy.deleteUserData(map, responsStringData);
    }

    /**
     * Targets a county row (type 1). It clears the text, and sets the hint only when the hint
     * differs from "添加评论", so a previous custom hint otherwise stays.
     */
    public void showBottomDialog(String hint, CountryAllEntity.Rows pingLunRow) {
        commentListType = 1;
        this.pingLunRow = pingLunRow;
        bottomDialog.show();
        bottom_bar_edit_text.setText("");
        if (!"添加评论".equals(hint)) {
            bottom_bar_edit_text.setHint(hint + " ");
        }
        // The keyboard is requested 50 ms later, after the dialog has been shown, so the edit text
        // can take focus.
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    /**
     * Same as showBottomDialog, but targets a news row (type 2) for checkComment.
     */
    public void showBottomDialog2(String hint, Rows pingLunRow2) {
        commentListType = 2;
        this.pingLunRow2 = pingLunRow2;
        bottomDialog.show();
        bottom_bar_edit_text.setText("");
        if (!"添加评论".equals(hint)) {
            bottom_bar_edit_text.setHint(hint + " ");
        }
        bottom_bar_editable_ex.postDelayed(new Runnable() {
            public void run() {
                TDevice.showSoftKeyboard(bottom_bar_edit_text);
            }
        }, 50);
    }

    /**
     * These dialog views are created lazily by initDialog and reused for every comment.
     */
    private BottomDialog bottomDialog;
    private View bottom_bar_editable_ex;
    private EditText bottom_bar_edit_text;
    private TextView btn_release;

    /**
     * The null check keeps repeated calls from building a second dialog. The release button runs
     * checkComment, and dismissing the dialog hides the keyboard.
     */
    private void initDialog() {
        if (bottomDialog == null) {
            bottom_bar_editable_ex = LayoutInflater.from(getActivity()).inflate(R.layout.layout_content_bottom_editable, null, false);
            bottomDialog = new BottomDialog(getActivity(), true);
            bottomDialog.setContentView(bottom_bar_editable_ex);
            bottom_bar_edit_text = (EditText) bottom_bar_editable_ex.findViewById(R.id.edit_text);
            btn_release = (TextView) bottom_bar_editable_ex.findViewById(R.id.btn_release);
            btn_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkComment();
                }
            });
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    TDevice.closeKeyboard(bottom_bar_edit_text);
                }
            });
        }
    }

    /**
     * Requires a login and a user name that is neither empty nor the string "null", and then a
     * non-empty comment. The target depends on commentListType.
     */
    private void checkComment() {
        //校验是否登录
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(getActivity());
        } else if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(getActivity());
        } else {
            if (bottom_bar_edit_text != null) {
                String text = bottom_bar_edit_text.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.show("评论点什么呢？");
                } else {
                    // County rows get the new comment inserted locally at index 0 before the
                    // request, so it shows at once. The dialog closes only in the success
                    // callback.
                    if (commentListType == 1) {
                        commentsEntity commentsEntity = new commentsEntity();
                        commentsEntity.setUserName(LoginKeyUtil.getBizUserName());
                        commentsEntity.setHeadImgUrl(LoginKeyUtil.getUserPhoto());
                        commentsEntity.setUserId(LoginKeyUtil.getBizUserId());
                        commentsEntity.setContent(text);
                        pingLunRow.getComments().add(0, commentsEntity);
                        adapter.notifyDataSetChanged();
                        commonPresenter.sendCountryComment(pingLunRow.getId(), text, new HttpResponeInterface() {
                            @Override
                            public void success() {
                                dismissBottomDialog();
                            }
                        });
                    } else if (commentListType == 2 && pingLunRow2 != null) {
                        // Item type 26 is reported as a video comment and other types as news. The
                        // cached comment count is raised only when the row has a ContentBehavior.
                        String type = pingLunRow2.getItemType() == 26 ? "视频" : "新闻";
                        ContentBehavior contentBehavior = pingLunRow2.getContentBehavior();
                        if (contentBehavior != null) {
                            contentBehavior.setCommentCount(contentBehavior.getCommentCount() + 1);
                        }
                        adapter.notifyDataSetChanged();
                        // News comments are HTML-escaped before sending, so "<b>" goes out as
                        // "&lt;b&gt;".
                        commonPresenter.sendComment(pingLunRow2.getId(), TextUtils.htmlEncode(text), "", null, new HttpResponeInterface() {
                            @Override
                            public void success() {
                                dismissBottomDialog();
                            }
                        });
                        // The report runs right after the request is issued, without waiting for
                        // its result.
                        ReportActionUtils.reportNewDetail(null, type, pingLunRow2.getId(), "评论", text);
                    }
                }
            }
        }
    }

    /**
     * Closes the keyboard first and then the dialog. It is the success callback of both comment
     * requests.
     */
    public void dismissBottomDialog() {
        TDevice.closeKeyboard(bottom_bar_edit_text);
        bottomDialog.dismiss();
    }

    private void loadData(int page) {
        // The "作者" column name loads the author's list; the county's "好人好事" column loads the
        // good deeds and, with the first page, their ranking header, and its "全部" column the
        // county's posts.
        if (columName.equals("作者")) {
            loadAuthorList(page);
        } else if (columId.equals("好人好事")) {
            loadGoodData(page);
            // The ranking header is refreshed only with page 1, so pulling up for more pages
            // doesn't reload it.
            if (page == 1) {
                loadGoodRank(goodView);
            }
        } else if (columId.equals("全部")) {
            loadUnionList(page);
        }
    }

    /**
     * Fills the three ranking slots from the rank list in order, and only the slots the list
     * covers. For example, two entries fill slots 1 and 2 and leave slot 3 unchanged.
     */
    private void loadGoodRank(View goodView) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", createById);
        ResponsJsonObjectData callback = new ResponsJsonObjectData<goodRankEntity>() {
            @Override
            public void success(goodRankEntity goodRankEntity) {
                if (goodRankEntity.getData() != null) {
                    List<goodRankEntity.goodRank> goodRanks = goodRankEntity.getData().getRankList();
                    CircleImageView icon_head1 = (CircleImageView) goodView.findViewById(R.id.icon_head1);
                    CircleImageView icon_head2 = (CircleImageView) goodView.findViewById(R.id.icon_head2);
                    CircleImageView icon_head3 = (CircleImageView) goodView.findViewById(R.id.icon_head3);
                    TextView txt_no1name = (TextView) goodView.findViewById(R.id.txt_no1name);
                    TextView txt_no2name = (TextView) goodView.findViewById(R.id.txt_no2name);
                    TextView txt_no3name = (TextView) goodView.findViewById(R.id.txt_no3name);
                    TextView txt_by1 = (TextView) goodView.findViewById(R.id.txt_by1);
                    TextView txt_by2 = (TextView) goodView.findViewById(R.id.txt_by2);
                    TextView txt_by3 = (TextView) goodView.findViewById(R.id.txt_by3);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ahg)
                            .error(R.mipmap.ahg);
                    if (goodRanks.size() > 0) {
                        GlideUtil.with(goodRanks.get(0).getHeadImgUrl(), icon_head1);
                        txt_no1name.setText(goodRanks.get(0).getName());
                        txt_by1.setText("被表扬" + goodRanks.get(0).getTotal() + "次");
                    }
                    if (goodRanks.size() > 1) {
                        GlideUtil.with(goodRanks.get(1).getHeadImgUrl(), icon_head2);
                        txt_no2name.setText(goodRanks.get(1).getName());
                        txt_by2.setText("被表扬" + goodRanks.get(1).getTotal() + "次");
                    }
                    if (goodRanks.size() > 2) {
                        GlideUtil.with(goodRanks.get(2).getHeadImgUrl(), icon_head3);
                        txt_no3name.setText(goodRanks.get(2).getName());
                        txt_by3.setText("被表扬" + goodRanks.get(2).getTotal() + "次");
                    }
                    TextView txt_bynum = (TextView) goodView.findViewById(R.id.txt_bynum);
                    TextView txt_pmnum = (TextView) goodView.findViewById(R.id.txt_pmnum);
                    // The user's own praise total and rank are shown whenever data is present,
                    // even with an empty rank list.
                    txt_bynum.setText(goodRankEntity.getData().getMyTotal() + "");
                    txt_pmnum.setText(goodRankEntity.getData().getMyRank() + "");
                }
            }

            @Override
            public void failure(String error) {
                // A failed ranking call also ends the list's refresh indicator, since it runs
                // alongside a page-1 load.
                recyclerView.onRefreshComplete();
            }
        };
        httpProxy.getCountryGoodRank(map, callback);
    }

    /**
     * Loads one page of the good-deeds list for createById. fileType 0 is turned into 2 before the
     * rows are shown.
     */
    private void loadGoodData(int pageNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("userId", createById);
        ResponsJsonObjectData callback = new ResponsJsonObjectData<RootNew>() {
            @Override
            public void success(RootNew rootNew) {
                List<Rows> rowsList = rootNew.getData().getRows();
                if (rowsList != null) {
                    for (Rows rows : rowsList) {
                        if (rows.getFileType() == 0 || rows.getFileType() == 2) {
                            rows.setFileType(2);
                        }
                    }
                }
                // pageCount and pageTotal are updated before the list changes, so the next pull-up
                // continues from this page.
                pageCount = pageNo;
                pageTotal = rootNew.getData().getTotal();
                // Page 1 replaces the list, so a pull-down refresh drops earlier pages. Later
                // pages append.
                if (pageNo == 1) {
                    homeNews.clear();
                }
                // A null rows list adds nothing.
                if (rowsList != null) homeNews.addAll(rowsList);
                adapter.notifyDataSetChanged();
                recyclerView.onRefreshComplete();
                adapter.removeHeaderView(progress_view);
            }

            @Override
            public void failure(String error) {
                recyclerView.onRefreshComplete();
                adapter.removeHeaderView(progress_view);
            }

            // These overrides only delegate to the parent callback.
            @Override
            public void failure(int code, String error) {
                super.failure(code, error);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void errorResponsDataTwo(int httpCode, String error) {
                super.errorResponsDataTwo(httpCode, error);
            }

            @Override
            public void errorResponsData(int httpCode, String strMsg) {
                super.errorResponsData(httpCode, strMsg);
            }
        };
        httpProxy.getCountryGoodList(map, callback);
    }

    /**
     * Loads one page of the county list. Each row's string fileType picks its layout: "1" gives
     * item type 15 and anything else 14.
     */
    private void loadUnionList(int pageNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("userId", createById);
        ResponsJsonObjectData callback = new ResponsJsonObjectData<CountryAllEntity>() {
            @Override
            public void success(CountryAllEntity countryAllEntity) {
                // When getData() is null, this callback changes nothing, and the refresh indicator
                // and progress header stay as they were.
                if (countryAllEntity.getData() != null) {
                    final List<CountryAllEntity.Rows> ListItemsBeen = countryAllEntity.getData().getRows();
                    if (ListItemsBeen != null) {
                        for (CountryAllEntity.Rows rows : ListItemsBeen) {
                            if (rows.getFileType().equals("1")) {
                                rows.setItemType(15);
                            } else {
                                rows.setItemType(14);
                            }
                        }
                    }
                    pageCount = pageNo;
                    pageTotal = countryAllEntity.getData().getTotal();
                    if (pageNo == 1) {
                        homeNews.clear();
                    }
                    if (ListItemsBeen != null) homeNews.addAll(ListItemsBeen);
                    adapter.notifyDataSetChanged();
                    recyclerView.onRefreshComplete();
                    adapter.removeHeaderView(progress_view);
                }
            }

            @Override
            public void failure(String error) {
                recyclerView.onRefreshComplete();
                adapter.removeHeaderView(progress_view);
            }

            // These overrides only delegate to the parent callback.
            @Override
            public void failure(int code, String error) {
                super.failure(code, error);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void errorResponsDataTwo(int httpCode, String error) {
                super.errorResponsDataTwo(httpCode, error);
            }

            @Override
            public void errorResponsData(int httpCode, String strMsg) {
                super.errorResponsData(httpCode, strMsg);
            }
        };
        httpProxy.getCountryUnionList(map, callback);
    }

    /**
     * Loads one page of the author's content, filtered by column unless the column is "作者全部".
     * Unlike the other loaders, it sends the page as "page" and adds the logged-in user id.
     */
    private void loadAuthorList(int page) {
        HashMap<String, String> map = new HashMap<>();
        if (!columId.equals("作者全部")) {
            map.put("columnId", columId);
        }
        map.put("page", page + "");
        map.put("createById", createById);
        map.put("userId", LoginKeyUtil.getBizUserId());
        ResponsJsonObjectData callback = new ResponsJsonObjectData<RootNew>() {
            @Override
            public void success(RootNew rootNew) {
                // getData() is used without a null check here. A null rows list is treated as
                // empty.
                List<Rows> rowsList = rootNew.getData().getRows();
                if (rowsList == null) rowsList = new ArrayList<>();
                // The page counters are stored before the rows are mapped. Page 1 clears the list,
                // and other pages append.
                pageCount = page;
                pageTotal = rootNew.getData().getTotal();
                if (page == 1) {
                    homeNews.clear();
                }

                // Replaces each row's server fileType with the layout code that the adapter and
                // click handlers use. After this, fileType no longer holds the server value.
                for (Rows rows : rowsList) {
                    if (rows.getFileType() > 6000 && rows.getFileType() < 6005) {
                        rows.setFileType(rows.getFileType());
                    } else if (rows.getFileType() == 3) {
                        // Server type 3 becomes the video code 26, which the item click handler
                        // treats as a video.
                        rows.setFileType(26);
                    } else if (rows.getFileType() > 3000 && rows.getFileType() < 3102) {
                        // Question rows map by parent and images: a parent id "0" gives 3003, no
                        // file path 3004, three or more comma-separated paths 3006, otherwise
                        // 3005. For example, "a.jpg,b.jpg" gives 3005.
                        if (rows.getParentContentId().equals("0")) {
                            rows.setFileType(3003);
                        } else if (TextUtils.isEmpty(rows.getTitleFilePath())) {
                            rows.setFileType(3004);
                        } else if (rows.getTitleFilePath().split(",").length >= 3) {
                            rows.setFileType(3006);
                        } else {
                            rows.setFileType(3005);
                        }
                    } else {
                        // Other rows map by their media: no file path gives 24, and fileType 15,
                        // an ".mp4" path or a video cover gives video 26.
                        if (TextUtils.isEmpty(rows.getTitleFilePath())) {
                            rows.setFileType(24);
                        } else if (rows.getFileType() == 15 ||
                                rows.getTitleFilePath().contains(".mp4") ||
                                !StringUtils.isEmpty(rows.getVideoCover())) {
                            rows.setFileType(26);
                        } else {
                            // Image rows use the comma count: "a.jpg,b.jpg,c.jpg" has 3 parts and
                            // gives 25, while one or two images give 23.
                            int imgLen = rows.getTitleFilePath().split(",").length;
                            if (imgLen >= 3) {
                                rows.setFileType(25);
                            } else {
                                rows.setFileType(23);
                            }
                        }
                    }
                }
                homeNews.addAll(rowsList);
                adapter.notifyDataSetChanged();
                recyclerView.onRefreshComplete();
                adapter.removeHeaderView(progress_view);
            }

            @Override
            public void failure(String error) {
                recyclerView.onRefreshComplete();
                adapter.removeHeaderView(progress_view);
            }

            // These overrides only delegate to the parent callback.
            @Override
            public void failure(int code, String error) {
                super.failure(code, error);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void errorResponsDataTwo(int httpCode, String error) {
                super.errorResponsDataTwo(httpCode, error);
            }

            @Override
            public void errorResponsData(int httpCode, String strMsg) {
                super.errorResponsData(httpCode, strMsg);
            }
        };
        httpProxy.loadAuthorList(map, callback);
    }

    /**
     * Pull-down removes the progress header and reloads page 1. With no network it shows a toast
     * and ends the refresh without a request.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        adapter.removeHeaderView(progress_view);

        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            loadData(1);
        }
    }

    /**
     * Pull-up loads the next page while pageCount is below pageTotal. For example, pageCount 2 and
     * pageTotal 5 requests page 3, and pageCount 5 shows the no-more-data toast.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        adapter.removeHeaderView(progress_view);

        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            if (pageCount >= pageTotal) {
                ToastUtil.show("暂无更多新闻数据");
                recyclerView.onRefreshComplete();
            } else if (pageCount < pageTotal) {
                // The counter is raised before the request. The success callback sets it again to
                // the page it received.
                pageCount++;
                loadData(pageCount);
            }
        }
    }

    /**
     * Forwards the URI to the host when it implements the interaction interface.
     */
    @Override
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The listener is set only when the host context implements OnFragmentInteractionListener, so
     * other hosts get no callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CountryAllFragment.OnFragmentInteractionListener) {
            mListener = (CountryAllFragment.OnFragmentInteractionListener) context;
        }
    }

    /**
     * Dropping the listener on detach keeps later callbacks from reaching a detached host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * On both hiding and showing, the player is paused and detached from its row, but not
     * released.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (super_player != null) {
            super_player.onPause();
            ViewParent parent = super_player.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(super_player);
            }
        }
        super.onHiddenChanged(hidden);
    }
    @Override
    public void onPause() {
        //当前页面不可见的时候，页面停止播放
        if (super_player != null) {
            // Leaving the screen pauses the player, detaches it and then releases and resets it,
            // so the next inline play starts fresh.
            super_player.onPause();
            ViewParent parent = super_player.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(super_player);
            }
            //退出播放
            super_player.release();
            super_player.resetPlayer();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Implemented by the host activity. updateUserData is called after the last row has been
     * revoked.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void updateUserData();
    }

    /**
     * Builds the like-burst provider from nine emoji images, the digit images 0 to 9 in index
     * order and three level images, and attaches it to the like layout.
     */
    private void initLike() {
        BitmapProvider.Builder builder = new BitmapProvider.Builder(getActivity());
        builder.setDrawableArray(new int[]{R.mipmap.emoji_1, R.mipmap.emoji_2,
                R.mipmap.emoji_8, R.mipmap.emoji_10, R.mipmap.emoji_11, R.mipmap.emoji_18,
                R.mipmap.emoji_21, R.mipmap.emoji_24, R.mipmap.emoji_28});
        builder.setNumberDrawableArray(new int[]{R.mipmap.multi_digg_num_0,
                R.mipmap.multi_digg_num_1, R.mipmap.multi_digg_num_2,
                R.mipmap.multi_digg_num_3, R.mipmap.multi_digg_num_4, R.mipmap.multi_digg_num_5,
                R.mipmap.multi_digg_num_6, R.mipmap.multi_digg_num_7,
                R.mipmap.multi_digg_num_8, R.mipmap.multi_digg_num_9
        });
        builder.setLevelDrawableArray(new int[]{R.mipmap.multi_digg_word_level_1,
                R.mipmap.multi_digg_word_level_2, R.mipmap.multi_digg_word_level_3});
        superLikeProvider = builder.build();
        super_like_layout_comment.setProvider(superLikeProvider);
    }

    /**
     * The mAgree view launches the burst at its screen coordinates. Other views use their parent's
     * position plus their own offset and half their width. For example, parent x 100, view x 20
     * and width 60 launch at x 150.
     */
    protected void anaimateZan(View view) {
        if (view.getId() == R.id.mAgree) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);// 获取在当前屏幕内的绝对坐标
            int rawX = location[0];
            int rawY = location[1];
            super_like_layout_comment.launch(rawX, rawY);
        } else {
            View parentView = (View) view.getParent();
            Logger.d(TAG, "X === " + (parentView.getX() + view.getX()) + "==== Y = " + (parentView.getY() + view.getY()));
            super_like_layout_comment.launch((int) (parentView.getX() + view.getX() + view.getWidth() * 0.500f), (int) (parentView.getY() + view.getY()));
        }
    }

    /**
     * Creates a new loading dialog on each call and keeps only the newest one in ladingDialog.
     * Touching outside doesn't close it.
     */
    protected void initPopDialog(String text) {
        ladingDialog = new LadingDialog(getContext(), R.style.progress_dialog, text);
        ladingDialog.setCanceledOnTouchOutside(false);
        ladingDialog.show();
    }

    protected void cancleDialog() {
        // Dismisses only a dialog that exists and is showing, so calling it when no request is
        // pending does nothing.
        if (ladingDialog != null)
            if (ladingDialog.isShowing()) {
                ladingDialog.dismiss();
            }
    }
}
