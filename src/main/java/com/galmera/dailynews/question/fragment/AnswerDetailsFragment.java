/*
 * Shows one answer as a scrollable list: a header holding a WebView for the answer body and an
 * author row, followed by a summary row and the answer's comments. Loading begins only when
 * checkNextData receives true, which calls setAdapter; the presenter then answers through
 * loadAnswerDetailSuccess, which fills the header and requests comment page 1, and
 * loadCommentsSuccess rebuilds the adapter's list. Pulling up requests later pages until pageTotal
 * is reached. Scroll offsets, follow state, comment counts and the next-answer flag are all
 * reported to mScrollTabHolder from the base class, which in turn calls adjustScroll and the other
 * interface methods here.
 */
package com.galmera.dailynews.question.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.dialog.ReplyDialog;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.interfaces.IAnswerDetailView;
import com.galmera.dailynews.interfaces.MJavascriptInterface;
import com.galmera.dailynews.presenter.AnswerDetailPresenter;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.question.adapter.AnswerDetailsAdapter;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 回答详情的评论子布局
 */
public class AnswerDetailsFragment extends ScrollTabHolderFragment implements PullToRefreshBase.OnRefreshListener2, IAnswerDetailView {

    public static final String TAG = AnswerDetailsFragment.class.getSimpleName();
    /**
     * Bundle keys that newInstance writes and onCreateView reads back; answerId and isNext use
     * literal keys in both places instead.
     */
    private static final String ARG_POSITION = "position";
    private static final String HEIGHT = "height";

    /**
     * Tab index passed with every scroll event to mScrollTabHolder.onListViewScroll, so the holder
     * can tell which list moved.
     */
    private int mPosition;

    private View placeHolderView;
    private PullToRefreshRecyclerView mListView;
    private AnswerDetailsAdapter answerDetailsAdapter;
    /**
     * Height in pixels of the placeholder at the top of the header; the default of 200 is replaced
     * from the arguments, and adjustScroll subtracts it when aligning the list.
     */
    private int viewHeight = 200;

    /**
     * Image URLs taken from the HTML last built by refreshWebView and handed to
     * MJavascriptInterface.
     */
    String[] imageUrls;
    private WebView webView;
    private CircleImageView image_portrait_2;
    private TextView text_source_2, text_fans_volume_2, btn_follow_2;
    private ImageView img_v2;
    /**
     * Answer id from the loaded detail, used for comment paging in onPullUpToRefresh; it stays
     * null until loadAnswerDetailSuccess runs, while answerId comes from the arguments and keys
     * the detail request, the cache and the read log.
     */
    private String anId;
    private NewDetail newDetail;
    private RelativeLayout tv_refrash;

    /**
     * Once refreshWebView finds a URL here, the web view loads that URL instead of generated HTML;
     * nothing in this class clears it again.
     */
    String path_vote = "";

    /**
     * Default CSS values; initView replaces all four from resources and preferences before any
     * HTML is built.
     */
    String color = "#000000";
    String txt_color = "#222222";
    String fontSize = "20px";
    String videoHeight = "250px";
    private AnswerDetailPresenter presenter;

    /**
     * Backing list of the adapter, mutated in place and followed by notifyDataSetChanged; after a
     * comment load it holds noCommet and then the entries of commnets.
     */
    private List<NewDetailMultiItemEntity> homeNews = new ArrayList<>();
    /**
     * Comment rows in display order, sometimes ending with noAllCommet; kept apart from homeNews
     * so they can be removed and re-added after the summary row on every reload.
     */
    private List<NewDetailMultiItemEntity> commnets = new ArrayList<>();
    /**
     * Last loaded comment page (starts at 1); pageTotal is the page total reported by the server
     * and bounds pull-up loading.
     */
    private int pageCount = 1;
    /**
     * zanNum and records come from the answer's content behavior; records is replaced by the
     * server's comment record count only while it is still 0.
     */
    private int pageTotal, zanNum = 0, records = 0;
    private CommonPresenter commonPresenter;
    private String answerId;
    /**
     * Summary row carrying the like and comment counts; setAdapter creates a fresh one, and
     * setZanNum needs it to exist.
     */
    private NewComents.NoCommet noCommet;
    /**
     * Paging token passed back by checkNextData and forwarded to loadAnswerDetail; empty for the
     * first load.
     */
    private String offset;
    private Boolean isNext;
    private View answerWebView;
    /**
     * One shared instance, always removed before it is added again so commnets holds it at most
     * once, and always given file type 411 before use.
     */
    private Rows noAllCommet = new Rows();

    private ReplyDialog replyDialog;
    /**
     * Created once and reused for every reply dialog, so it keeps the adapter passed to the first
     * showReplyDialog call.
     */
    private ReplyDialog.IClose CloseLisener;


    /**
     * Must be used to create the fragment, because onCreateView reads all four values from the
     * arguments without checking for a null Bundle.
     */
    public static AnswerDetailsFragment newInstance(int position, int height, String id, boolean next) {
        AnswerDetailsFragment f = new AnswerDetailsFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putInt(HEIGHT, height);
        b.putString("answerId", id);
        b.putBoolean("isNext", next);
        f.setArguments(b);
        return f;
    }

    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_view, container, false);

        // Arguments are read on every view creation, so a recreated view gets the same height,
        // position, id and next flag.
        viewHeight = getArguments().getInt(HEIGHT);
        mPosition = getArguments().getInt(ARG_POSITION);
        answerId = getArguments().getString("answerId");
        isNext = getArguments().getBoolean("isNext");
        // Reset so the first detail request carries no paging token.
        offset = "";
        commonPresenter = new CommonPresenter(getActivity());
        // Starts the no_data_style animation on the top-left image of the layout as soon as the
        // view is created.
        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.no_data_style);
        ImageView top = view.findViewById(R.id.animation_top_left);
        top.startAnimation(operatingAnim);
        initView(view, inflater);
        return view;
    }

    private void initView(View view, LayoutInflater inflater) {
        // The presenter reports back through the IAnswerDetailView methods of this fragment.
        presenter = new AnswerDetailPresenter(this);
        mListView = view.findViewById(R.id.listview);
        tv_refrash = view.findViewById(R.id.tv_refrash);
        // Stays visible until refreshWebView finishes building and loading the content, which
        // hides it.
        tv_refrash.setVisibility(View.VISIBLE);

        // Inflated with the list as parent only for layout params; it is attached later as the
        // adapter's header view.
        answerWebView = inflater.inflate(R.layout.item_answer_webview, mListView, false);
        placeHolderView = answerWebView.findViewById(R.id.mFrameLayout);
        // The cast needs mFrameLayout to sit inside a LinearLayout in item_answer_webview,
        // otherwise it throws ClassCastException; the placeholder then reserves viewHeight pixels
        // at the top of the header.
        LinearLayout.LayoutParams cellMargin = (LinearLayout.LayoutParams) placeHolderView.getLayoutParams();
        cellMargin.height = viewHeight;
        placeHolderView.setLayoutParams(cellMargin);


        webView = answerWebView.findViewById(R.id.webView);

        image_portrait_2 = answerWebView.findViewById(R.id.image_portrait_2);
        img_v2 = answerWebView.findViewById(R.id.img_v2);
        text_source_2 = answerWebView.findViewById(R.id.text_source_2);
        text_fans_volume_2 = answerWebView.findViewById(R.id.text_fans_volume_2);
        btn_follow_2 = answerWebView.findViewById(R.id.btn_follow_2);

        color = getResources().getString(R.string.webview_color);
        txt_color = getResources().getString(R.string.webview_txt_color);
        // The stored font size is truncated to an int before the unit is appended, so 18.7 becomes
        // "18px" in the body CSS.
        int fSize = (int) PreferenceHelper.getFontSize(getContext().getApplicationContext());
        fontSize = fSize + "px";
        // Converts the width_200dp dimension to pixels for the video style, e.g. 600 becomes
        // "600px".
        videoHeight = getResources().getDimensionPixelSize(R.dimen.width_200dp) + "px";
        WebViewSettingUtil.WebViewSetting(getContext(), webView);
        webView.getSettings().setSavePassword(false);
        // Hidden until refreshWebView has content to show, then made visible there.
        webView.setVisibility(View.INVISIBLE);
        webView.setBackgroundColor(getResources().getColor(R.color.item_white));

        answerDetailsAdapter = new AnswerDetailsAdapter(homeNews);
        answerDetailsAdapter.setActivity(getActivity());
        // With this header in place, adapter positions run one ahead of data indices; the
        // listeners below get data indices, and notifyItemChanged needs the header count added
        // back.
        answerDetailsAdapter.addHeaderView(answerWebView);

        mListView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.getRefreshableView().setAdapter(answerDetailsAdapter);

        // Only pull-up is enabled; onPullUpToRefresh switches to pull-down once the last comment
        // page has been reached.
        mListView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        mListView.setOnRefreshListener(this);

        // Forwards every scroll step to mScrollTabHolder together with mPosition, so the shared
        // header can follow this list.
        mListView.getRefreshableView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mScrollTabHolder != null)
                    mScrollTabHolder.onListViewScroll(recyclerView, mPosition);
            }
        });
        mListView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // HTML加载完成之后，添加监听图片的点击js函数
                addImageClickListener(view);
                // Logs a "read" behavior for the answer each time a page finishes loading.
                saveUserLogs(answerId, "read");
            }

            // The injected handler calls window.imagelistener, which is the name under which
            // refreshWebView registers MJavascriptInterface, so both names must stay the same.
            private void addImageClickListener(WebView view) {
                // 这段js函数的功能就是，遍历所有的img标签，并添加onClick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
                view.loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName(\"img\"); "
                        + "for(var i=0;i<objs.length;i++)  " + "{"
                        + "    objs[i].onclick=function()"
                        + "      {"
                        + "          window.imagelistener.openImage(this.src);"
                        + "      }  " + "}" + "})()");
            }
        });
        //监听用户的关注
        btn_follow_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow state toggles are handled in followOper, which also checks the login
                // first.
                followOper();
            }
        });
        //监听用户 点击进入用户主页
        image_portrait_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the detail has loaded; a register type of "8" opens the
                // country home page, all other authors open the author page, which needs a
                // non-empty creator id.
                if (newDetail != null) {
                    String userId = newDetail.getData().getCreateById();
                    if ("8".equals(newDetail.getData().getRegisterType())) {
                        UiNavigateUtil.startCountryHomeActivity(getActivity(), userId);
                    } else {
                        if (!StringUtils.isEmpty(userId)) {
                            UiNavigateUtil.startAuthorActivity(getActivity(), userId, text_source_2.getText().toString());
                        } else {
                            ToastUtil.show("createId is null");
                        }
                    }
                }
            }
        });

        answerDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position here is an index into the data list, not into the adapter with its
                // header.
                int Id = view.getId();
                Object item = adapter.getItem(position);
                if (Id == R.id.like_click && item instanceof NewComents.Rows) {
                    NewComents.Rows data = (NewComents.Rows) item;
                    // Toggles the like locally before the server answers: a state of 1 becomes 2
                    // and the count drops by one, any other state becomes 1 and the count rises by
                    // one, e.g. state 2 with 5 likes becomes state 1 with 6.
                    int aty = data.getIsAgreeByme() == 1 ? 2 : 1;
                    data.setIsAgreeByme(aty);
                    // Sends the new state with the answer id and the comment id, so newDetail must
                    // already be loaded.
                    commonPresenter.zanAndcai(newDetail.getData().getId(), data.getIsAgreeByme(), data.getId());
                    if (aty == 1) {
                        data.setAgreeWithCount(data.getAgreeWithCount() + 1);
                        saveUserLogs(data.getId(), "thumbsUp");
                    } else {
                        data.setAgreeWithCount(data.getAgreeWithCount() - 1);
                        saveUserLogs(data.getId(), "cancelThumbsUp");
                    }
                    // Adds the header count back to turn the data index into the adapter position
                    // of the changed row.
                    adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
                }
                if (Id == R.id.tv_send_pinglun) {
                    // Asks the holder to open the comment input.
                    mScrollTabHolder.showComment();
                }
                if (Id == R.id.image_portrait) {
                    NewComents.Rows data = (NewComents.Rows) item;
                    UiNavigateUtil.startAuthorActivity(getActivity(), data.getCommentUserId(), data.getUserName());
                }
                if (Id == R.id.img_comment && item instanceof NewComents.Rows) {
                    // Sends a one-element array holding the comment's titleFilePath, with an empty
                    // current URL, to the photo browser.
                    String[] item2 = new String[1];
                    item2[0] = ((NewComents.Rows) item).getTitleFilePath();
                    Intent intent = new Intent();
                    intent.putExtra("imageUrls", item2);
                    intent.putExtra("curImageUrl", "");
                    intent.setClass(getActivity(), PhotoBrowserActivity.class);
                    startActivity(intent);
                }
            }
        });

        answerDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Related entries are cast to Rows; opening one also bumps the see count of the
                // current answer, while a tap on a comment opens the reply dialog for it.
                if (adapter.getItem(position) instanceof HomeMultiItemEntity) {
                    commonPresenter.downSeeCount(newDetail.getData().getId());
                    UiNavigateUtil.startDetailActivityFromDetail(getActivity(), (Rows) adapter.getItem(position), "");
                } else if (adapter.getItem(position) instanceof NewComents.Rows) {
                    NewComents.Rows item = (NewComents.Rows) adapter.getItem(position);
                    showReplyDialog(item,adapter);
                }
            }
        });
    }

    /**
     * Not logged in leads to the login screen; otherwise the button switches at once, while
     * followedByMe changes to 1 or 2 only when the server call reports success, and that stored
     * value decides the next tap.
     */
    private void followOper() {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(getActivity());
        } else {
            if (newDetail != null) {
                if (newDetail.getData().getFollowedByMe() == 1) {
                    commonPresenter.unFollowMe(newDetail.getData().getCreateById(), newDetail.getData().getCreateUser(), new HttpResponeInterface() {
                        @Override
                        public void success() {
                            newDetail.getData().setFollowedByMe(2);
                        }
                    });
                    setFollowView(false);
                } else {
                    commonPresenter.followMe(newDetail.getData().getCreateById(), newDetail.getData().getCreateUser(), new HttpResponeInterface() {
                        @Override
                        public void success() {
                            newDetail.getData().setFollowedByMe(1);
                        }
                    });
                    setFollowView(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears both lists and creates a new summary row, then requests the detail with the current
     * offset; results arrive in loadAnswerDetailSuccess or loadAnswerDetailFail. Nothing happens
     * while the fragment is detached.
     */
    private void setAdapter() {
        if (getActivity() != null) {
            homeNews.clear();
            commnets.clear();
            noCommet = new NewComents.NoCommet();
            presenter.loadAnswerDetail(answerId, offset, false);
        }
    }

    /**
     * Builds HTML in one of two ways. With no titleFilePath the rich-text content is wrapped in
     * styled markup, or, when it holds a vote iframe, only the vote URL is kept and the builder
     * stays empty. With titleFilePath the content goes in a paragraph followed by the media listed
     * in it. The result is then loaded, or path_vote is opened instead.
     */
    private void refreshWebView(String titleFilePath, String constent, int fileType, String videoCover) {
        try {
            StringBuilder builder = new StringBuilder();
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(titleFilePath)) {
                    if (!StringUtils.isEmpty(constent)) {
                        String newConstent = constent;
                        // Replaces every opening p or span tag that has attributes with a line
                        // break, matching lazily up to the first closing bracket, e.g. a p tag
                        // carrying style="font-size:16px" around "Hi" leaves a line break, "Hi"
                        // and the closing p tag.
                        if (constent.contains("font-size:")) {
                            newConstent = constent.replaceAll("<p .*?>", "\r\n").replaceAll("<span .*?>", "\r\n");
                        }
                        if (newConstent.contains("line-height:2em")) {
                            newConstent = newConstent.replaceAll("line-height:2em", "line-height:2px");
                        }
                        if (newConstent.contains("iframe-vote-secretballot")) {
                            // Cuts the content from the last "src=" onward and keeps the first web
                            // URL found after it as path_vote.
                            int ifIndex = newConstent.lastIndexOf("src=");
                            newConstent = newConstent.substring(ifIndex);
                            Pattern pattern = Patterns.WEB_URL;
                            Matcher matcher = pattern.matcher(newConstent);
                            if (matcher.find()) {
                                path_vote = matcher.group(0);
                            }
                        } else {
                            builder.append("<html><head><style type='text/css'>" + " body {"
                                    + "margin:10;" + "color:" + txt_color + ";" + "font-size:" + fontSize + " !important;"
                                    + " word-wrap: break-word;" + "text-align: justify;"
                                    + "} " + ".content img{" + " height:auto !important;width:100% !important;"
                                    + "} video{" + "max-width: 100%;" + "}audio{" + "clear:both;" + "display:block;"
                                    + "margin:auto;" + "max-width: 100%;" + "}"
                                    + "iframe{height: 150px !important; }"
                                    + "</style> </head>");
                            builder.append("<body><div class='content'>");
                            builder.append(newConstent);
                            builder.append("</div></body></html>");
                        }
                        Log.i("html", builder.toString());
                    }
                } else {
                    builder.append("<html><body>");
                    builder.append("<style type='text/css'>" + "img {"
                            + "max-width: 100% !important; " + "max-height:auto !important;" + "}" + "body{" + "color:"
                            + txt_color + ";" + "font-size:" + fontSize + " !important;" + "color:" + color + "!important;"
                            + "word-wrap:break-word;" + "font-family:Arial" + "}"
                            + "video::-webkit-media-controls-enclosure {" + "overflow:hidden;"
                            + "}video::-webkit-media-controls-panel {" + "width: calc(100% + 32px);"
                            + "}video{" + "max-width: 100%;" + "}audio{" + "clear:both;" + "display:block;" + "margin:auto;"
                            + "max-width: 100%;" + "}" + "</style>");
                    builder.append("<p>");
                    builder.append(constent);
                    builder.append("</p>");
                    // Media paths are comma-separated, e.g. "a.jpg,b.jpg" gives two image
                    // paragraphs.
                    String[] items = titleFilePath.split(",");

                    // For file type 3011 only the first path is used, rendered as a video with
                    // videoCover as poster and the height computed in initView; every other type
                    // renders each path as a full-width image.
                    if (fileType == 3011) {
                        if (items.length > 0) {
                            builder.append("<p>");
                            builder.append(
                                    "<video src=" + "'" + items[0] + "'" + " poster=" + "'" + videoCover + "'" + " "
                                            + "style='width:100%;height:" + videoHeight + "' controls='controls' />");
                            builder.append("</p>");
                        }
                    } else {
                        for (int i = 0; i < items.length; i++) {
                            builder.append("<p>");
                            builder.append("<img alt='' src=" + "'" + items[i] + "'" + " style='width:100%' />");
                            builder.append("</p>");
                        }
                    }
                    builder.append("</body></html>");
                }
                String html = builder.toString();
                // Image URLs are taken from the final HTML, so the photo browser sees the same
                // images the page shows.
                imageUrls = StringUtils.returnImageUrlsFromHtml(html);

                // Registered again on every call, replacing the earlier object under the same name
                // with the fresh URL list.
                webView.addJavascriptInterface(new MJavascriptInterface(getContext(), imageUrls), "imagelistener");
                if (StringUtils.isEmpty(path_vote)) {
                    int NetWorkState = NetWorkUtil.getNetworkState(getContext());
                    // A state of 0 from NetWorkUtil.getNetworkState selects cache-first loading.
                    if (NetWorkState == 0) {
                        //无网络时缓存模式
                        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    } else {
                        //默认缓存模式
                        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    }
                    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                } else {
                    webView.loadUrl(path_vote);
                }
            }
            // Reached only when nothing above threw, after the content has been handed to the web
            // view.
            tv_refrash.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void adjustScroll(int scrollHeight, int mheaderHeightCopy) {
        if (mListView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = mListView.getRefreshableView().getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;

            linearLayoutManager.findFirstVisibleItemPosition();
            linearLayoutManager.scrollToPositionWithOffset(0, scrollHeight - viewHeight);
        }

    }

    @Override
    public void onListViewScroll(RecyclerView listView, int position) {

    }

    @Override
    public void onHeaderView(int headerHeight) {

    }

    @Override
    public void setZanNum(int num) {
        zanNum = num;
        noCommet.setZan(zanNum);
        answerDetailsAdapter.notifyItemChanged(1);
    }

    @Override
    public void setPinlunNum(int num) {
        if (mListView != null) {
            RecyclerView.LayoutManager layoutManager = mListView.getRefreshableView().getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                linearLayoutManager.scrollToPositionWithOffset(1, 0);
            }
        }
    }

    @Override
    public void setPinlun(NewComents.Rows data) {
        commnets.add(0, data);
        homeNews.removeAll(commnets);
        homeNews.addAll(commnets);
        noCommet.setPinlun(commnets.size());
        answerDetailsAdapter.notifyDataSetChanged();
        mScrollTabHolder.setPinlunNum(commnets.size());
    }

    @Override
    public void checkNext(boolean isNext, String anId, NewDetail newDetail) {

    }

    @Override
    public void checkNextData(boolean hasNext, String offset) {
        isNext = hasNext;
        this.offset = offset;
        if (isNext)
            setAdapter();
    }

    @Override
    public void showComment() {

    }

    @Override
    public void isFollow(int isFo) {

    }

    @Override
    public void onActivity(int requestCode, int resultCode, @Nullable Intent data) {
        if(replyDialog != null)
        replyDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mListView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            mListView.onRefreshComplete();
        } else {
            if (pageCount >= pageTotal) {
                commnets.remove(noAllCommet);
                noAllCommet.setFileType(411);
                commnets.add(noAllCommet);
                answerDetailsAdapter.notifyDataSetChanged();
                mListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                mListView.onRefreshComplete();
            } else if (pageCount < pageTotal) {
                presenter.loadComments(anId, pageCount + 1);
            }
        }
    }

    @Override
    public void loadAnswerDetailSuccess(boolean isCache, NewDetail newsDetail) {
        int status = newsDetail.getStatus();
        if (status == 200) {
            this.newDetail = newsDetail;
            mScrollTabHolder.checkNext(newsDetail.getData().isHasNext(), newsDetail.getData().getId(), newsDetail);
            anId = newDetail.getData().getId();
            zanNum = this.newDetail.getData().getContentBehavior().getAgreeWithCount();
            records = newsDetail.getData().getContentBehavior().getCommentCount();
            presenter.loadComments(newsDetail.getData().getId(), 1);
            // The points string must parse as an int, otherwise parseInt throws
            // NumberFormatException.
            Common.task_number_read = Integer.parseInt(newsDetail.getData().getPoints());
            CacheManager.getInstance().saveNewByPageFlag(answerId + "_AnswerDetail", new Gson().toJson(newsDetail));
            if (!isCache)
                refreshWebView(newDetail.getData().getTitleFilePath(), newDetail.getData().getContent(),
                        newDetail.getData().getFileType(), newDetail.getData().getVideoCover());
            refreshUserOper(newsDetail);
        } else if (status == 500) {
            showUpdateDlg(newsDetail.getMessage());
            answerDetailsAdapter.removeAllHeaderView();
        }
    }

    @Override
    public void loadAnswerDetailFail(String code) {
        // Only code "1" is handled, by a toast and removing the header; other failure codes change
        // nothing.
        if ("1".equals(code)) {
            Toast.makeText(getActivity(), "数据解析失败", Toast.LENGTH_SHORT).show();
            answerDetailsAdapter.removeAllHeaderView();
        }
    }

    @Override
    public void loadCommentsSuccess(int page, NewComents result) {
        if (result.getStatus() == 200) {
            pageCount = page;
            pageTotal = result.getData().getTotal();
            if (records == 0) {
                records = result.getData().getRecords();
            }
            mScrollTabHolder.setPinlunNum(records);
            homeNews.remove(noCommet);
            noCommet.setPinlun(records);
            noCommet.setZan(zanNum);
            homeNews.add(noCommet);
            homeNews.removeAll(commnets);
            if (result.getData().getPage() == 1) {
                commnets.clear();
                commnets.addAll(result.getData().getRows());
            } else {
                commnets.addAll(result.getData().getRows());
            }
            // This local count of loaded rows hides the field; on page 1 a result of 1 to 9 rows
            // gets noAllCommet appended, e.g. 4 rows become 5 entries, while 0 or 10 rows get
            // none.
            int records = commnets.size();
            if (page == 1) {
                if (records > 0 && records < 10) {
                    noAllCommet.setFileType(411);
                    commnets.add(noAllCommet);
                }
            }
            homeNews.addAll(commnets);
            answerDetailsAdapter.notifyDataSetChanged();
        }
        mListView.onRefreshComplete();
    }

    @Override
    public void loadCommentsFail() {
        mListView.onRefreshComplete();
    }

    /**
     * Fills the author row and the follow button from the loaded detail.
     */
    private void refreshUserOper(NewDetail newDetail) {
        refreshView(newDetail);
    }

    private void refreshView(NewDetail newDetail) {
        // Skipped while the activity is finishing. The avatar falls back to the data source icon
        // when the creator photo is empty.
        if (!getActivity().isFinishing()) {
            String userId = newDetail.getData().getCreateById();
            String userName = newDetail.getData().getCreateUser();
            String photoUrl = newDetail.getData().getCreateUserPhoto();
            if (TextUtils.isEmpty(photoUrl)) {
                photoUrl = newDetail.getData().getDataSourceIcon();
            }
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.aag).error(R.mipmap.aag);
            // With both creator id and name present the creator is shown, and the follow button
            // only when the creator is not the logged-in user; a literal "null" or empty name
            // becomes a placeholder. Otherwise the data source is shown, with a literal "null"
            // replaced by an empty string, and no follow button.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
                image_portrait_2.setVisibility(View.VISIBLE);
                if (userId.equals(LoginKeyUtil.getBizUserId())) {
                    btn_follow_2.setVisibility(View.INVISIBLE);
                } else {
                    btn_follow_2.setVisibility(View.VISIBLE);
                }
                if ("null".equals(newDetail.getData().getCreateUser())
                        || StringUtils.isEmpty(newDetail.getData().getCreateUser())) {
                    newDetail.getData().setCreateUser("未知");
                }
                Glide.with(image_portrait_2.getContext()).load(UriUtil.checkUri(photoUrl)).apply(options)
                        .into(image_portrait_2);
                text_source_2.setText(newDetail.getData().getCreateUser());
            } else {
                btn_follow_2.setVisibility(View.INVISIBLE);
                image_portrait_2.setVisibility(View.VISIBLE);
                if ("null".equals(newDetail.getData().getDataSource())) {
                    newDetail.getData().setDataSource("");
                }
                Glide.with(image_portrait_2.getContext()).load(UriUtil.checkUri(photoUrl)).apply(options)
                        .into(image_portrait_2);
                text_source_2.setText(newDetail.getData().getDataSource());
            }

            // The subtitle is the formatted publish time, followed by " · " and the identify info
            // when that info is not empty.
            if(StringUtils.isEmpty(newDetail.getData().getIdentifyInfo())) {
                text_fans_volume_2.setText(DateUtil.getTimestampString(newDetail.getData().getPublishTime()));
            } else {
                text_fans_volume_2.setText(
                        DateUtil.getTimestampString(newDetail.getData().getPublishTime()) + " · " + newDetail.getData().getIdentifyInfo());
            }

            // The badge is shown only when identify info is non-empty and not the literal "null".
            if (!"null".equals(newDetail.getData().getIdentifyInfo())&&!TextUtils.isEmpty(newDetail.getData().getIdentifyInfo())){
                img_v2.setVisibility(View.VISIBLE);
            } else {
                img_v2.setVisibility(View.GONE);
            }
            if (newDetail.getData().getFollowedByMe() == 1) {
                setFollowView(true);
            } else {
                setFollowView(false);
            }
        }
    }

    /**
     * Reports 1 for followed and 2 for not followed to the holder, matching the followedByMe
     * values, and restyles the button to match.
     */
    private void setFollowView(boolean isFollow) {
        if (isFollow) {
            mScrollTabHolder.isFollow(1);
            btn_follow_2.setText("已关注");
            btn_follow_2.setTextColor(getResources().getColor(R.color.black));
            btn_follow_2.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
        } else {
            mScrollTabHolder.isFollow(2);
            btn_follow_2.setText("关注");
            btn_follow_2.setTextColor(getResources().getColor(R.color.item_white));
            btn_follow_2.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
        }

    }

    private void showUpdateDlg(String content) {
        // The message gets a refresh request appended; the dialog cannot be dismissed by tapping
        // outside, and confirming finishes the whole activity.
        new MaterialDialog.Builder(getActivity()).title("提示").content(content + ",请刷新页面").positiveText("确定")
                .canceledOnTouchOutside(false).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                getActivity().finish();
                dialog.dismiss();
            }
        }).build().show();
    }


    protected void showReplyDialog(final NewComents.Rows answerComment,final BaseQuickAdapter mAdapter) {

        if (replyDialog == null) {
            replyDialog = new ReplyDialog();
        }
        if (CloseLisener == null) {
            CloseLisener = new ReplyDialog.IClose() {
                @Override
                public void RefreshData() {
                    mAdapter.notifyDataSetChanged();
                }
            };
        }
        Bundle args = new Bundle();
        args.putSerializable("param1", answerComment);
        if (!replyDialog.isAdded()) {
            replyDialog.setArguments(args);
            replyDialog.show(getActivity().getSupportFragmentManager(), "reply dialog");
            replyDialog.setClosListenser(CloseLisener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            CookieSyncManager.createInstance(getActivity());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }

    private void saveUserLogs(final String id, final String behavior) {
        // Sends one behavior log off the main thread, with the id under "positionId" and the
        // behavior under "behaviorType"; this class sends "read", "thumbsUp" and "cancelThumbsUp".
        // Each call creates its own single-thread executor, and shutdown lets the queued task
        // finish before that thread ends.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("positionId", id);
                map.put("behaviorType", behavior);
                SaveLogsPresenter.getInstance().saveUserLogs(map);
            }
        });
        executorService.shutdown();
    }
}
