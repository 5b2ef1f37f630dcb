/*
 * Shows a paged, pull-to-refresh list of content rows for one subject, chosen by the "type" and
 * "id" arguments, and routes taps on rows and their child views to detail screens, video playback,
 * sharing, following, liking, answering and the dislike or withdraw menus. loadDatas opens a modal
 * progress dialog and asks BizListFragmentPresenter for a page. The presenter answers through the
 * BizListFragmentInterface callbacks, where loadNewsSuccess and loadNewsFail close the dialog and
 * merge rows into homeNews, the list the ListAdapter draws. Paging state (pageCount, lastPage,
 * pageTotal) is shared by the adapter's lazyRefresh override, the two pull listeners and
 * loadNewsSuccess. For sharing, showSharedDlg must call initSharedDlg before showLocal, because
 * showLocal uses the dialog that initSharedDlg creates.
 */
package com.galmera.dailynews.question;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.SwitchVideoUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.popmenu.utils.FitPopupUtil;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.UMShareListener;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.ForwardDetailActivity;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.follow.Follow;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.HttpBackInterface;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.question.entity.BannerEntity;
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
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.video.VideoActivity;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own pull listener and as the presenter's view, so every refresh gesture and every
 * load result comes back to this class.
 */
public class SubjectDetailFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, BizListFragmentInterface {

    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views
     * must not be touched between those two points.
     */
    Unbinder unbinder;
    @BindView(R.id.recycle_view)
    PullToRefreshRecyclerView recyclerView;

    private BizListFragmentPresenter bizPresenter;
    private CommonPresenter commonPresenter;
    private ListAdapter adapter;

    /**
     * The adapter is built on this same list, so any change here needs a notify call to show up.
     * Page 1 replaces the contents and later pages append to them.
     */
    private List<HomeMultiItemEntity> homeNews = new ArrayList<>();// 获取到的所有数据
    /**
     * Advanced by lazyRefresh before each request and reset to 1 by pull-down; the video screen
     * also receives the current value.
     */
    private int pageCount = 1;// 表示访问第几页数据
    private String tabId;// 文章栏目ID
    /**
     * Starts empty. It is passed to the special-home and video screens, copied onto rows before
     * detail navigation, and used to build the preference key for the withdraw permission.
     */
    private String columId = "";// 如果有专栏的文章，该专栏ID用于跳转到对应的专栏首页

    ShareDialog shareDialog;
    public UMShareListener mShareListener;
    /**
     * Overwritten with the server's total on each successful load. onPullUpToRefresh compares it
     * with pageCount to decide whether to allow more paging.
     */
    private int pageTotal = 10;// 总记录数
    /**
     * Set only by a user-driven pull-down and cleared after the next successful load, so the
     * new-item notice is raised at most once per manual refresh.
     */
    private boolean isHandRefresh = false;
    /**
     * While true, lazyRefresh stops requesting pages. It is set from the server only when a page
     * comes back empty, and is cleared by pull-down or by pull-up when pageCount is still below
     * pageTotal.
     */
    private boolean lastPage;// 判断是否是最后一页

    /**
     * Cached text of the dislike-reason list. Once it is non-empty, later dislike menus are built
     * without another request.
     */
    private String jsonDataStr = null;
    /**
     * Holds the most recently shown progress dialog; show() replaces it and cancel() closes the
     * one it points to.
     */
    private Dialog newDialog;
    /**
     * Empty-state view that the follow callbacks toggle against the list.
     */
    @BindView(R.id.ll_no) LinearLayout ll_no;
    /**
     * Reload prompt. It is shown when the first page fails with nothing on screen, or when a
     * pull-down finds no network and the list is empty.
     */
    @BindView(R.id.tv_refrash) RelativeLayout tv_refrash;

    /**
     * The only shown way to supply the "type" and "id" arguments that onViewCreated reads. A
     * fragment created without them would get null from getArguments() there.
     */
    public static SubjectDetailFragment newInstance(String type, String id) {
        SubjectDetailFragment fragment = new SubjectDetailFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private String type;
    private String id;
    /**
     * Chooses the screen an item click opens: "11" or "12" the special home page, "5" the video
     * screen, "6" question detail, anything else the live or detail paths.
     */
    private String mannerId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the list layout and binds the fields annotated with BindView to views inside
        // it.
        View view = inflater.inflate(R.layout.fragment_biz_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are read here rather than in onCreate, so type and id are set before the
        // first loadDatas call below.
        type = getArguments().getString("type");
        id = getArguments().getString("id");
        // The presenter gets this fragment as its view, so its results arrive in the load
        // callbacks further down.
        bizPresenter = new BizListFragmentPresenter(this);
        commonPresenter = new CommonPresenter(getActivity());
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // lazyRefresh is this screen's paging hook. Unless lastPage is set, it raises pageCount
        // and requests that page, so page N+1 is asked for while page N is still in the list.
        adapter = new ListAdapter(homeNews, false, "", null) {
            @Override
            public void lazyRefresh() {
                if (!lastPage) {// 不是最后一页，请求更多数据
                    pageCount = pageCount + 1;
                    loadDatas(pageCount);
                }
            }
        };
        adapter.setActivity(getActivity());
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pull-down and pull-up. Pull-down reloads page 1, while pull-up only adjusts
        // lastPage and closes its footer.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);

        // Requests the first page as soon as the view exists, with the progress dialog shown until
        // a callback cancels it.
        loadDatas(1);

        // Item taps are routed by mannerId first and then by the row's live type and item type.
        // Any exception thrown along the way is swallowed, so a failed navigation leaves the
        // screen unchanged.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter.getItem(position) instanceof Rows) {
                    Rows rows = (Rows) adapter.getItem(position);
                    if (rows != null) {
                        try {
                            // Rows with these file types ignore taps altogether.
                            if (rows.getFileType() == 1001 || rows.getFileType() == 4001 || rows.getFileType() == 10000) {
                                return;
                            }
                            if ("11".equals(mannerId) || "12".equals(mannerId)) {
                                UiNavigateUtil.startSpecialHomeActivity(getActivity(), columId, rows.getId(), rows.getTitle());
                            } else if ("5".equals(mannerId)) {
                                // The video screen reads its list from the static homeRows, so it
                                // is refilled with every current item before launch. The cast
                                // assumes every item is a Rows; if one is not, the exception lands
                                // in the catch below and nothing opens.
                                VideoActivity.homeRows.clear();
                                for (int i = 0; i < homeNews.size(); i++) {
                                    Rows row = (Rows) homeNews.get(i);
                                    VideoActivity.homeRows.add(row);
                                }
                                UiNavigateUtil.startVideoActivity(getActivity(), rows.getId(), false, position, pageCount, columId);
                            } else if ("6".equals(mannerId)) {
                                if (rows.getFileType() == 3102) {
                                    return;
                                }
                                QuestionDetailActivity.getInstance(getActivity(), rows.getId());
                            } else {
                                // Live types 0, 1 and 2 open the live screen with the room ids and
                                // creator details from the row.
                                if (rows.getLiveType() == 1 || rows.getLiveType() == 2 || rows.getLiveType() == 0) {
                                    UiNavigateUtil.startScrollingPicLiveActivity(getActivity(), rows.getId(), rows.getTitle(), rows.getVideoCover(), rows.getModality(), rows.getImRoomId(), rows.getArticleImRoomId(), rows.getLiveType(), rows.getRemarks(), rows.getCreateUserPhoto(), rows.getCreateUser());
                                } else {
                                    // These video item types may have an inline player. If it is
                                    // playing, playback is handed to the full player screen
                                    // instead of the detail page.
                                    if (rows.getItemType() == 3 || rows.getItemType() == 14 || rows.getItemType() == 15 || rows.getItemType() == 18) {
                                        View video_player = view.findViewById(R.id.video_player);
                                        if (video_player != null) {
                                            uiStandardGSYVideoPlayer gsyVideoPlayer = (uiStandardGSYVideoPlayer) video_player;
                                            if (gsyVideoPlayer.isInPlayingState()) {
                                                // The play state and last listener are stored before
                                                // the new screen starts, so that screen can pick up
                                                // the same playback.
                                                SwitchVideoUtil.savePlayState(gsyVideoPlayer);
                                                GSYVideoManager.instance().setLastListener(gsyVideoPlayer);
                                                Intent intent = new Intent(getActivity(), NewsPlayerActivity.class);
                                                intent.putExtra("Progress", 1);
                                                intent.putExtra("ID", rows.getId());
                                                intent.putExtra("SPECIALTYPE", rows.getSpecialType());
                                                intent.putExtra("PUBLISHTIME", rows.getPublishTime());
                                                intent.putExtra("SLOGAN", rows.getSlogan());
                                                intent.putExtra("CENTERID", rows.getCenterId());
                                                intent.putExtra("AREAID", rows.getAreaId());
                                                intent.putExtra("rows", rows);
                                                getActivity().startActivity(intent);
                                                // The cell is redrawn a second later, after the
                                                // player screen has taken the video over, and the
                                                // early return skips the detail navigation below.
                                                recyclerView.getRefreshableView().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        adapter.notifyItemChanged(position);
                                                    }
                                                }, 1000);
                                                return;
                                            }
                                        }
                                        // When nothing is playing, the detail page opens, the id
                                        // is saved as read in the cache, and the cell is redrawn
                                        // in its read state.
                                        UiNavigateUtil.startDetailActivity(getActivity(), rows, tabId);
                                        CacheManager.getInstance().saveNewDetail(rows.getId());
                                        rows.setReaded(true);
                                        adapter.notifyItemChanged(position);
                                    } else {
                                        // The read mark is saved first. The cell is redrawn only
                                        // for positions above 0, and the row gets the column id
                                        // before the detail page opens.
                                        CacheManager.getInstance().saveNewDetail(rows.getId());
                                        rows.setReaded(true);
                                        if (position > 0)
                                            adapter.notifyItemChanged(position);
                                        rows.setColumnId(columId);
                                        UiNavigateUtil.startDetailActivity(getActivity(), rows, tabId);
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });

        // A long press offers withdrawal only to logged-in users, on rows that have both a title
        // and an id and are not of the excluded file types. It returns false in those refused
        // cases and true otherwise, even when no popup appears.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!LoginKeyUtil.isLogin()) {
                    return false;
                }
                HomeMultiItemEntity entity = (HomeMultiItemEntity) adapter.getItem(position);
                if (entity != null && entity instanceof Rows) {
                    if (LoginKeyUtil.isLogin()) {
                        Rows rows = (Rows) entity;
                        if (rows.getFileType() == 9001 ||
                                rows.getFileType() == 8001 ||
                                rows.getFileType() == 8002 ||
                                rows.getFileType() == 7001 ||
                                rows.getFileType() == 7002) {
                            return false;
                        }
                        if (StringUtils.isEmpty(rows.getTitle())
                                || StringUtils.isEmpty(rows.getId())) {
                            return false;
                        } else {
                            // The permission list is stored under "23-" plus the column id; with
                            // the empty column id the key is "23-". The stored value is parsed as
                            // a JSON array of function names.
                            String CANCLE_PUBLISH_KEY = "23" + "-" + columId;
                            String CANCLE_PUBLISH_FUNCTION_STRING = PreferenceHelper.get(CANCLE_PUBLISH_KEY);
                            try {
                                JSONArray jsonArray = new JSONArray(CANCLE_PUBLISH_FUNCTION_STRING);
                                // The popup opens once for each "CANCLE_PUBLISH" entry in the
                                // array. If the stored text is not a valid JSON array, the
                                // exception is logged and nothing opens.
                                for (int h = 0; h < jsonArray.length(); h++) {
                                    String name = (String) jsonArray.get(h);
                                    if (TextUtils.equals("CANCLE_PUBLISH", name)) {
                                        showCancelArticlePop(rows, position, view);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return true;
            }
        });

        // Child taps are dispatched on the tapped view's id. The cast assumes the item is a Rows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final Rows rows = (Rows) adapter.getItem(position);
                final int id = view.getId();
                // The body area opens question detail for file type 6003 and the normal detail
                // page with an empty tab id for every other file type.
                if (id == R.id.mBodyInfo) {
                    if (rows.getFileType() == 6003)
                        QuestionDetailActivity.getInstance(getActivity(), rows.getId());
                    else UiNavigateUtil.startDetailActivity(getActivity(), rows, "");
                } else {
                    // 这些类型单独处理关注和作者入口
                    if (rows.getItemType() == 14 || rows.getItemType() == 15 || rows.getItemType() == 3
                            || rows.getItemType() == 16 || rows.getItemType() == 3007) {
                        // Follow state is changed only after the server reports success. Then
                        // every Rows in the adapter with the same creator id gets the new flag, so
                        // all cards by that author switch together.
                        if (id == R.id.fllowView) {
                            if (!LoginKeyUtil.isLogin()) {
                                UiNavigateUtil.toastLoginActivity(getActivity());
                                return;
                            }
                            final String useId = rows.getCreateById();
                            final String authorName = rows.getCreateUser();
                            // Any value other than 1 counts as not followed, so the tap follows; 1
                            // unfollows.
                            if (rows.getFollowedByMe() != 1) {
                                commonPresenter.followMe(useId, authorName, new HttpResponeInterface() {
                                    @Override
                                    public void success() {
                                        rows.setFollowedByMe(1);
                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                            if (adapter.getItem(i) instanceof Rows) {
                                                Rows row = (Rows) adapter.getItem(i);
                                                String follewId = ((Rows) adapter.getItem(i)).getCreateById();
                                                if (useId.equals(follewId)) row.setFollowedByMe(1);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                commonPresenter.unFollowMe(useId, authorName, new HttpResponeInterface() {
                                    @Override
                                    public void success() {
                                        rows.setFollowedByMe(0);
                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                            if (adapter.getItem(i) instanceof Rows) {
                                                Rows row = (Rows) adapter.getItem(i);
                                                String follewId = ((Rows) adapter.getItem(i)).getCreateById();
                                                if (useId.equals(follewId)) row.setFollowedByMe(0);
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                            return;
                        } else if (id == R.id.text_source || id == R.id.image_source) {
                            String authorId = rows.getCreateById();
                            String authorName = rows.getCreateUser();
                            if (authorId != null) {
                                UiNavigateUtil.startAuthorActivity(getActivity(), authorId, authorName);
                                return;
                            }
                        }
                    }
                    if (id == R.id.text_zhuanfa || id == R.id.mFollow) {
                        // A value of 1 marks content that cannot be shared; the user sees a toast
                        // instead of the dialog.
                        if (rows.getIsShare() == 1) {
                            ToastUtil.show("抱歉，该内容不支持转发");
                            return;
                        }
                        showSharedDlg(rows);
                    } else if (id == R.id.mComment) {
                        // Comment taps on forwarded content open the forward detail of the relayed
                        // item, and only when the relayed item has a non-empty id.
                        if (rows.getContentRelay() != null && !StringUtil.isEmpty(rows.getContentRelay().getId()))
                            ForwardDetailActivity.getInstance(getActivity(), 1, rows.getContentRelay().getId() + "");
                    } else if (id == R.id.text_dianzan || id == R.id.mAgree) {//点赞
                        // An isAgree value of 1 disables liking. Otherwise the request is sent and
                        // the label and counters change right away, without waiting for the
                        // server.
                        if (rows.getIsAgree() == 1) {
                            ToastUtil.show("抱歉，该内容不支持点赞");
                        } else {
                            TextView agreeTv = (TextView) view;
                            String type = "";
                            // Item type 26 sends like type "2"; every other item sends "1".
                            if (rows.getItemType() == 26) {
                                type = "2";
                            } else {
                                type = "1";
                            }
                            commonPresenter.clickZan(rows.getId(), type);
                            if (rows.getIsAgreeByMe() != 1) {
                                agreeTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.dianzan_red), null, null, null);
                                // The label holds either the placeholder word or a number. For
                                // example, the placeholder becomes "1" and "5" becomes "6" on a
                                // like.
                                agreeTv.setText(agreeTv.getText().toString().endsWith("点赞") ? "1" : (Integer.valueOf(agreeTv.getText().toString()) + 1) + "");
                                rows.setIsAgreeByMe(1);
                                rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                            } else {
                                agreeTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.dianzan), null, null, null);
                                // On unlike, "1" goes back to the placeholder word and "5" becomes
                                // "4". The un-liked state is stored as 2, not 0.
                                agreeTv.setText(agreeTv.getText().toString().equals("1") ? "点赞" : (Integer.valueOf(agreeTv.getText().toString()) - 1) + "");
                                rows.setIsAgreeByMe(2);
                                rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() - 1);
                            }
                        }
                    } else if (id == R.id.text_pinglun) {
                        // Question-and-answer content opens the answer screen with a flag that
                        // asks for the comment view. Other content opens detail with the comment
                        // flag and the list position.
                        if (rows.getContentType() != null && rows.getContentType().equals("wenda")) {
                            Intent intent = new Intent(getContext(), AnswerDetailsActivity.class);
                            intent.putExtra("title", rows.getTitle());
                            intent.putExtra("answer", rows.getSubContentCount());
                            intent.putExtra("questionId", rows.getParentContentId());
                            intent.putExtra("zanNum", rows.getContentBehavior().getAgreeWithCount());
                            intent.putExtra("id", rows.getId());
                            intent.putExtra("pinlun", "pinlun");
                            getActivity().startActivity(intent);
                        } else
                            UiNavigateUtil.startDetailActivity(getActivity(), rows, true, position);
                    } else if (id == R.id.image_share) {
                        showSharedDlg(rows);
                    } else if (id == R.id.text_download) {
                        // Opens the advert's external link in whatever app handles a VIEW intent
                        // for that URI.
                        AdvetiseContent extra = rows.getAdvetiseContent();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(extra.getExternal());
                        intent.setData(content_url);
                        startActivity(intent);
                    } else if (id == R.id.text_callTel) {
                        AdvetiseContent extra = rows.getAdvetiseContent();
                        // ACTION_CALL places the call directly to the advert's number, which
                        // requires the CALL_PHONE permission at run time.
                        Intent phoneIntent = new Intent("android.intent.action.CALL");
                        phoneIntent.setData(Uri.parse("tel:" + extra.getExternal()));
                        startActivity(phoneIntent);
                    } else if (id == R.id.rl_answer) {//我来回答
                        // Answering needs a login, and only rows whose isPublish value is 1 accept
                        // answers; others get a toast.
                        if (!LoginKeyUtil.isLogin()) {
                            UiNavigateUtil.toastLoginActivity(getActivity());
                            return;
                        }
                        if (rows.getIsPublish() == 1) {
                            AnswerQuesActivity.getInstance(getActivity(), rows.getId());
                        } else {
                            ToastUtil.show("抱歉，该文章不支持回答");
                        }
                    } else {
                        // Any other child view, for example a close or dislike button, opens the
                        // dislike-reason menu for this row.
                        showPopupMenu(view, rows.getId(), tabId, position);
                    }
                }
            }
        });
    }

    /**
     * The dislike menu needs the reason list. With no cached copy, the list is requested first and
     * the menu is built in the callback.
     */
    private void showPopupMenu(final View view, final String id, final String tabId, final int position) {
        if (!TextUtils.isEmpty(jsonDataStr)) {
            initPopup(view, id, tabId, position);
        } else {
            commonPresenter.loadDislikeList(new HttpBackInterface() {
                @Override
                public void getResponsStringData(String data) {
                    // The callback ignores its data argument and reads the text cached under
                    // "dislike". If that is still empty, initPopup shows nothing, and the next tap
                    // requests the list again.
                    String resultStr = CacheManager.getInstance().readNewByPageFlag("dislike");
                    jsonDataStr = resultStr;
                    initPopup(view, id, tabId, position);
                }
            });
        }
    }

    /**
     * Builds the dislike menu from the cached JSON. Its "data" array is parsed into DislikeRow
     * objects only to count them; if the text does not parse or has no array, no menu appears.
     */
    private void initPopup(View view, String id, String tabId, final int position) {
        if (!TextUtils.isEmpty(jsonDataStr)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonDataStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray jsonArray = jsonObject == null ? null : jsonObject.optJSONArray("data");
            if (jsonArray != null) {
                Gson gson = new Gson();
                ArrayList<DislikeRow> dislikeRows = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<DislikeRow>>() {
                }.getType());
                // The number passed to showPopup is 55 per reason plus 9. For example, 4 reasons
                // give 4 × 55 + 9 = 229.
                int isNoInterest = dislikeRows.size() * 55;
                if (isNoInterest >= 0) {
                    int dvider = 9;
                    isNoInterest += dvider;
                    final FitPopupUtil fitPopupUtil = new FitPopupUtil(getActivity(), jsonDataStr);
                    fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {

                        @Override
                        public void onClick(int reasonId) {
                            // The row is removed locally at the position captured when the menu
                            // opened, then the dislike is sent with the chosen reason id.
                            adapter.remove(position);
                            commonPresenter.sendUnlike(id, tabId, reasonId + "");
                        }
                    });
                    fitPopupUtil.showPopup(view, isNoInterest);
                }
            }
        }
    }

    /**
     * Confirms withdrawal of a published row in a full-screen, focusable popup. The window is
     * dimmed while the popup is up and brought back to full opacity by the dismiss listener.
     */
    private void showCancelArticlePop(final Rows rows, final int position, View view) {
        final View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_cancel_article, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置背景半透明
        setBackGroundLevel(0.5f);
        TextView mCancelTv = popView.findViewById(R.id.mCancelTv);
        TextView mNoCancelTv = popView.findViewById(R.id.mNoCancelTv);
        TextView mDetailTv = popView.findViewById(R.id.mDetailTv);
        TextView tv_title = popView.findViewById(R.id.tv_title);

        // Title and user name are cut to 12 characters with "..." added. A 15-character title
        // shows its first 12 characters followed by "...".
        String title = rows.getTitle().length() > 12 ? rows.getTitle().substring(0, 12) + "..." : rows.getTitle();
        String name = LoginKeyUtil.getUserName().length() > 12 ? LoginKeyUtil.getUserName().substring(0, 12) + "..." : LoginKeyUtil.getUserName();
        tv_title.setText(name + ",\n您正在使用" + LoginKeyUtil.getUserRole() + "权限");
        mDetailTv.setText("您确定要撤销【" + title + "】稿件吗？");

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The row leaves the list before the request is sent. On success the server's
                // message is shown as a toast; the failure callback does nothing, so the row stays
                // removed either way.
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                ResponsStringData responsStringData = new ResponsStringData() {
                    @Override
                    public void success(String data) {
                        try {
                            JSONObject jsObj = new JSONObject(data);
                            String status = jsObj.optString("status");
                            String message = jsObj.optString("message");
                            ToastUtil.show(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String data) {

                    }
                };
                new HttpRequest().httpGetCancelPublish(rows.getId(), LoginKeyUtil.getUserID(), rows.getColumnId(), responsStringData);
            }
        });
        mNoCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The dismiss listener is attached after showing but before any dismissal can happen, so
        // both buttons and outside touches bring back full opacity.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackGroundLevel(1f);
            }
        });
    }

    /**
     * Sets the alpha of the hosting activity's window: 0.5 dims it behind a popup and 1 restores
     * it. It needs the fragment to be attached, because it uses getActivity().
     */
    public void setBackGroundLevel(float level) {
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = level;
        window.setAttributes(attributes);
    }

    /**
     * Picks the share id, type, title, text, image and link from the row's item type or live type,
     * then opens the share dialog. The text is the row content converted by Html2Text, with all
     * whitespace removed and then cut to 50 characters.
     */
    private void showSharedDlg(Rows rows) {
        if (rows != null && rows != null) {
            if (rows.getItemType() == 6002 || rows.getItemType() == 6001 || rows.getItemType() == 6003 || rows.getItemType() == 6004) {
                String decStr = rows.getContent();
                String titleStr = "";
                if (TextUtils.isEmpty(decStr)) {
                    titleStr = "";
                } else {
                    decStr = StringUtils.Html2Text(decStr);
                    // The pattern also matches empty strings, and replaceAll deletes every
                    // whitespace character. For example, "a b\nc" becomes "abc".
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(decStr);
                    decStr = m.replaceAll("");
                    titleStr = decStr.length() > 50 ? decStr.substring(0, 50) : decStr;
                }
                // The cover is the first entry of the comma-separated file path. For example,
                // "a.jpg,b.jpg" gives "a.jpg"; the icon branch is reached only when split returns
                // no entries, as for a path made only of commas.
                String[] covers = rows.getTitleFilePath().split(",");
                if (covers.length > 0) {
                    initSharedDlg(rows.getId(), "" + 1, rows.getTitle(), titleStr, covers[0], String.format("https://h5.newsportal.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                } else {
                    initSharedDlg(rows.getId(), 1 + "", rows.getTitle(), titleStr, rows.getDataSourceIcon(), String.format("https://h5.newsportal.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                }
            } else if (rows.getItemType() == 2001 ||
                    rows.getItemType() == 2002 ||
                    rows.getItemType() == 2003 ||
                    rows.getItemType() == 2004 ||
                    rows.getItemType() == 2005 ||
                    rows.getItemType() == 2006 ||
                    rows.getItemType() == 2007 ||
                    rows.getItemType() == 2008) {
                // Adverts share the advert's own id with type "6", its title as both title and
                // text, its first title image (or the source icon) and its link URL.
                if (rows.getAdvetiseContent().getTitleFilepath().size() > 0) {
                    initSharedDlg(rows.getAdvetiseContent().getId(), 6 + "", rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitleFilepath().get(0), rows.getAdvetiseContent().getLinkUrl());
                } else {
                    initSharedDlg(rows.getAdvetiseContent().getId(), 6 + "", rows.getAdvetiseContent().getTitle(), rows.getAdvetiseContent().getTitle(), rows.getDataSourceIcon(), rows.getAdvetiseContent().getLinkUrl());
                }
            } else if (rows.getLiveType() == 1 || rows.getLiveType() == 2 || rows.getLiveType() == 0) {
                String decStr = rows.getContent();
                String titleStr = "";
                if (TextUtils.isEmpty(decStr)) {
                    titleStr = "";
                } else {
                    decStr = StringUtils.Html2Text(decStr);
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(decStr);
                    decStr = m.replaceAll("");

                    titleStr = decStr.length() > 50 ? decStr.substring(0, 50) : decStr;
                }
                initSharedDlg(rows.getId(), "" + 1, rows.getTitle(), titleStr, rows.getVideoCover(), String.format("https://h5.newsportal.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s", rows.getId(), LoginKeyUtil.getBizUserId(), rows.getModality() + ""));
            } else if (rows.getItemType() == 26) {
                String decStr = rows.getContent();
                String titleStr = "";
                if (TextUtils.isEmpty(decStr)) {
                    titleStr = "";
                } else {
                    decStr = StringUtils.Html2Text(decStr);
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(decStr);
                    decStr = m.replaceAll("");
                    titleStr = decStr.length() > 50 ? decStr.substring(0, 50) : decStr;
                }
                initSharedDlg(rows.getId(), "" + 2, rows.getTitle(), titleStr, rows.getVideoCover(), String.format("https://h5.newsportal.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
            } else if (rows.getItemType() == 23 || rows.getItemType() == 24 || rows.getItemType() == 25) {
                String decStr = rows.getContent();
                String titleStr = "";
                if (TextUtils.isEmpty(decStr)) {
                    titleStr = "";
                } else {
                    decStr = StringUtils.Html2Text(decStr);
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(decStr);
                    decStr = m.replaceAll("");
                    titleStr = decStr.length() > 50 ? decStr.substring(0, 50) : decStr;
                }
                // For these item types, an empty file path falls back to the data-source icon, and
                // otherwise the first comma-separated cover is used.
                if (StringUtils.isEmpty(rows.getTitleFilePath()))
                    initSharedDlg(rows.getId(), 1 + "", rows.getTitle(), titleStr, rows.getDataSourceIcon(), String.format("https://h5.newsportal.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                else {
                    String[] covers = rows.getTitleFilePath().split(",");
                    if (covers.length > 0) {
                        initSharedDlg(rows.getId(), "" + 1, rows.getTitle(), titleStr, covers[0], String.format("https://h5.newsportal.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                    } else {
                        initSharedDlg(rows.getId(), 1 + "", rows.getTitle(), titleStr, rows.getDataSourceIcon(), String.format("https://h5.newsportal.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()));
                    }
                }
            } else {
                // Every other row is shared with type "2", the video cover and share style 3,
                // through the overload that takes a style.
                String decStr = rows.getContent();
                String titleStr = "";
                if (TextUtils.isEmpty(decStr)) {
                    titleStr = "";
                } else {
                    decStr = StringUtils.Html2Text(decStr);
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(decStr);
                    decStr = m.replaceAll("");
                    titleStr = decStr.length() > 50 ? decStr.substring(0, 50) : decStr;
                }
                initSharedDlg(rows.getId(), "" + 2, rows.getTitle(), titleStr, rows.getVideoCover(), String.format("https://h5.newsportal.example/html/hotnews/code/details.html?id=%s&userId=%s", rows.getId(), LoginKeyUtil.getBizUserId()), 3);
            }
            // showLocal is called for every row whose live type is not 1. Every branch above has
            // already created shareDialog through initSharedDlg, which showLocal needs.
            if (rows.getLiveType() != 1) {
                showLocal(rows);
            }
        }
    }

    /**
     * The dialog is created on the first share and reused. The share listener is built on each
     * share with that share's id, type and url.
     */
    public void initSharedDlg(String id, String type, String title, String content, String image, String url) {
        mShareListener = new CustomShareListener(getActivity(), id, type, url);
        if (shareDialog == null)
            shareDialog = new ShareDialog(getActivity());
        shareDialog.setShareData(id, title, content, url, image, type, mShareListener);
        shareDialog.show();
    }

    /**
     * Same as the six-argument version, but also passes the share style on to the dialog; only the
     * default branch of showSharedDlg calls it.
     */
    public void initSharedDlg(String id, String type, String title, String content, String image, String url, int shareStyle) {
        mShareListener = new CustomShareListener(getActivity(), id, type, url);
        if (shareDialog == null)
            shareDialog = new ShareDialog(getActivity());
        shareDialog.setShareData(id, title, content, url, image, type, shareStyle, mShareListener);
        shareDialog.show();
    }

    /**
     * Uses shareDialog directly, so it must come after an initSharedDlg call; before the first
     * share the field is still null.
     */
    public void showLocal(Rows rows) {
        TypeUtil.getContentStyle(rows);
        shareDialog.showShareLocal();
    }

    /**
     * Each request opens a new progress dialog, which is closed by cancel() in loadNewsSuccess or
     * loadNewsFail.
     */
    private void loadDatas(int pageCount) {
        show();
        bizPresenter.loadSubjectDetail(pageCount, id, type);
    }

    @Override
    public void onDestroyView() {
        // After unbinding, the bound views must no longer be used; some callbacks below check
        // recyclerView for null before touching it.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadFollowSuccess(List<Follow> followsTemp) {
        // The list is shown only when follows exist and the user is logged in; an empty result or
        // a logged-out user gets the empty-state view instead.
        if (followsTemp == null || followsTemp.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            ll_no.setVisibility(View.VISIBLE);
        } else {
            if (!LoginKeyUtil.isLogin()) {
                recyclerView.setVisibility(View.GONE);
                ll_no.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                ll_no.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadFollowFail() {
        // The empty-state view appears on failure only if no rows are loaded.
        if (homeNews.size() == 0)
            ll_no.setVisibility(View.VISIBLE);
    }

    /**
     * The interface requires this callback and the other empty ones below; this screen does not
     * request their data, so they do nothing.
     */
    @Override
    public void loadFollowNewsSuccess(int pageIndex, RootNew root) {

    }

    @Override
    public void loadFollowNewsFail(int pageIndex) {

    }

    @Override
    public void loadSmallServiceSuccess(SmallServiceEntity smallServiceEntity) {

    }

    @Override
    public void loadTagsListSuccess(TagEntity tagEntity) {

    }

    @Override
    public void loadColumnCircleSuccess(String imgUrl) {

    }

    /**
     * Handles a loaded page in this order: hide the reload prompt, close the progress dialog, stop
     * if the status is missing or not "200", then merge the rows. Page 1 replaces the list and
     * later pages append. The adapter is notified and the pull header or footer is closed in every
     * case except the early returns.
     */
    @Override
    public void loadNewsSuccess(int pageIndex, RootNew root) {
        try {
            Log.i("tag", "loadNewsSuccess");
            tv_refrash.setVisibility(View.GONE);
            cancel();

            if (root == null || StringUtils.isEmpty(root.getStatus())) {
                recyclerView.onRefreshComplete();
                return;
            }
            if (!"200".equals(root.getStatus())) {
                recyclerView.onRefreshComplete();
                return;
            }
            Log.e("RootNew", root.toString());
            // After a manual pull, a non-zero new-item count is announced through ListenerManager
            // on channel "0"; any error from that call is ignored.
            if (isHandRefresh) {
                int newCount = root.getData().getNewCount();
                if (newCount != 0) {
                    try {
                        ListenerManager.getInstance().notifyNormalMsg("0", "您有" + newCount + "条更新");
                    } catch (Exception e) {

                    }
                }
            }
            isHandRefresh = false;
            List<Rows> rows = root.getData().getRows();
            // lastPage is updated only when a page comes back empty, so paging stops one request
            // after the last non-empty page.
            if (rows.size() == 0) {
                lastPage = root.getData().isLastPage();
            }
            pageTotal = root.getData().getTotal();
            Log.i("deg", "pageIndex = " + pageIndex);
            Log.i("deg", "pageTotal = " + pageTotal);
            if (pageIndex == 1) {
                homeNews.clear();
            }
            homeNews.addAll(rows);
        } catch (Exception e) {
            // Any exception while reading the response, such as missing data, clears the whole
            // list rather than leaving a partial merge.
            homeNews.clear();
        }
        adapter.notifyDataSetChanged();
        if (recyclerView != null) {
            recyclerView.onRefreshComplete();
        }
    }

    @Override
    public void loadNewsFail(int pageIndex, String code) {
        cancel();
        // The reload prompt appears only when page 1 fails with nothing on screen, and it stays
        // hidden when the code is "1". Failures on later pages leave the list unchanged.
        if (pageIndex == 1 && homeNews.size() == 0) {
            if (tv_refrash != null) {
                tv_refrash.setVisibility(View.VISIBLE);
                if ("1".equals(code)) {
                    tv_refrash.setVisibility(View.GONE);
                }
            }
        }
        if (recyclerView != null) {
            recyclerView.onRefreshComplete();
        }
    }

    @Override
    public void loadWeather(WeatherBean rootWeather) {

    }

    @Override
    public void getKnockBonus(String message) {

    }

    @Override
    public void loadQuestionBannerSuccess(BannerEntity data) {

    }

    @Override
    public void loadQuestionBannerFail(String msg) {

    }

    @Override
    public void findRecommendActivity(CivilizationPracticeBean data, int pageType) {

    }

    @Override
    public void findRecommendVolunteer(CivilizationPracticeVolunteerBean data, int pageType) {

    }

    @Override
    public void findRecommendColumn(Rows data) {

    }

    @Override
    public void findHotAuthor(Rows data) {

    }

    @Override
    public void findNewAuthor(Rows data) {

    }

    @Override
    public void findSpecial(HomeMultiItemEntity data) {

    }

    @Override
    public void findRecommendAll(List<Rows> data) {

    }

    @Override
    public void findBehaviors(List<ContentBehavior> data, int pagerType) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-down always starts again from page 1 with paging re-enabled. A refresh in the
        // REFRESHING state counts as manual, which turns on the new-item notice.
        lastPage = false;
        if (refreshView.getState() == PullToRefreshBase.State.REFRESHING) {// 手动刷新
            isHandRefresh = true;
        } else {
            isHandRefresh = false;
        }
        pageCount = 1;
        // With no network, the header closes at once, and the reload prompt appears only if the
        // list is empty.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            if (homeNews.size() > 0) {
                tv_refrash.setVisibility(View.GONE);
            } else {
                tv_refrash.setVisibility(View.VISIBLE);
            }
        } else {
            loadDatas(1);
        }
    }

    /**
     * Pull-up never requests data itself. If lastPage is set while pageCount is still below
     * pageTotal, the flag is cleared so lazyRefresh can page again. For example, pageCount 3
     * against pageTotal 10 clears it, while pageCount 10 shows the no-more-news toast.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
        } else if (lastPage) {
            if (pageCount >= pageTotal) {
                ToastUtil.show("暂无更多新闻数据");
            } else lastPage = false;
        }
        // The footer is closed in every case; more pages come only from lazyRefresh.
        recyclerView.onRefreshComplete();
    }

    /**
     * Builds and shows a new cancelable progress dialog on each call; the previous reference in
     * newDialog is replaced, not closed.
     */
    public void show() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity(), R.style.NewBaseDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.base_dialog_new, null);
        normalDialog.setView(view);
        newDialog = normalDialog.create();
        newDialog.setCancelable(true);
        newDialog.show();
    }

    /**
     * Closes the most recently shown progress dialog and does nothing if none has been shown yet.
     */
    public void cancel() {
        if (newDialog != null)
            newDialog.cancel();
    }
}
