/*
 * Shows a paged list of content for one tag or column, and lets the user open, like, follow, share
 * and play items from it. onCreate reads the intent extras, picks a two-column grid or a
 * single-column list, and wires the adapter, the click handlers and the video player shared
 * through App, then calls initData(1). initData calls search for each page; search's success
 * passes the page's rows to findBehaviorsList and findBehaviors, which attach like counts to the
 * matching items in homeNews and redraw the list. Pull-down reloads page 1, later pages come
 * through the adapter's lazyRefresh, and lastPage, pageCount and oldPosition are the state these
 * paths share. The add-column bar sends a request and posts an EventBus event when it succeeds.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.ForwardDetailActivity;
import com.galmera.dailynews.content.NewInfoActivity_;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.question.AnswerDetailsActivity;
import com.galmera.dailynews.question.AnswerQuesActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.AdvetiseContent;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RowsBean;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.TypeUtil;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.video.VideoActivity;
import com.galmera.dailynews.view.RecycleViewDivider;
import com.galmera.dailynews.view.uiSuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签列表
 */
public class TagListActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, ListAdapter.SuperPlayerInterface {

    /**
     * Page most recently requested or loaded. lazyRefresh adds one before asking for the next
     * page, and the success callbacks of search and loadAuthorList set it back to the page they
     * actually received.
     */
    private int pageCount = 1;
    /**
     * Page number handed to UiNavigateUtil.startVideoActivity when a row opens the video screen.
     * search's success sets it to each page it loads.
     */
    private int pageVideo = 1;
    /**
     * Backing list given to ListAdapter in onCreate, so every change here must be followed by a
     * notify call on the adapter. The span lookup, the video hand-off and the like-count patching
     * in findBehaviors all index into it, and page-1 loads and pull-down clear it.
     */
    private List<HomeMultiItemEntity> homeNews;
    private PullToRefreshRecyclerView recyclerView;
    private ListAdapter adapter;
    private CommonPresenter commonPresenter;
    /**
     * Total count copied from the response by search and loadAuthorList.
     */
    private int pageTotal;
    /**
     * Stops lazyRefresh from asking for more pages and makes pull-up show the "no more data"
     * toast. search sets it from whether the page came back empty, and pull-down sets it back to
     * false.
     */
    private boolean lastPage = false;
    /**
     * Extra that steers layout and routing: "5" and "11" give the two-column grid, "929" opens
     * NewInfoActivity_ on item click, and "5" also sends the following rows to VideoActivity and
     * clears that list again in onResume.
     */
    private String mannerId;
    private String columnId;
    /**
     * Row passed in by the caller. Together with a non-empty isMingJia it adds the famous-author
     * header and makes page 1 also load that creator's profile.
     */
    private RowsBean rows;
    private String isMingJia;
    private CircleImageView icon_head;
    private TextView tv_remark;
    private String title;
    private LinearLayout back_can;
    private TextView tv_tag, tv_add_column;
    private RelativeLayout rl_no_data, rl_add_column;
    private String id;
    /**
     * Extra that hides the add-column bar when it equals "1". It is also forwarded unchanged in
     * the EventBus message after a column is added.
     */
    private String isTagToColumn;

    /**
     * Setup order matters. The span lookup refers to adapter and homeNews, but it runs only when
     * the grid lays out, and both are assigned before the adapter is attached. initPopDialog comes
     * before initData(1) so the dialog exists when the callbacks call cancleDialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_list);
        setSwipeBackEnable(false);

        // Any of these extras may be absent and come back null. Where they are used, most are
        // guarded with isEmpty or null checks.
        mannerId = getIntent().getStringExtra("mannerId");
        columnId = getIntent().getStringExtra("columnId");
        title = getIntent().getStringExtra("title");
        isMingJia = getIntent().getStringExtra("isMingJia");
        rows = (RowsBean) getIntent().getSerializableExtra("rows");
        id = getIntent().getStringExtra("id");
        isTagToColumn  = getIntent().getStringExtra("isTagToColumn");

        commonPresenter = new CommonPresenter(TagListActivity.this);

        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tv_add_column = (TextView) findViewById(R.id.tv_add_column);
        rl_add_column = (RelativeLayout) findViewById(R.id.rl_add_column);
        tv_tag.setText(title);

        back_can = (LinearLayout) findViewById(R.id.back_can);
        // The back area closes the screen.
        back_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the exact value "1" hides the bar. A missing or any other value leaves it visible
        // so the user can add the column.
        if (!StringUtils.isEmpty(isTagToColumn)){
            if (isTagToColumn.equals("1")){ //1 表示已有专栏
                rl_add_column.setVisibility(View.GONE);
            }
        }

        rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
        // 1. 准备视图
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.rv_tagView);
        // The grid is used only when mannerId is "5" or "11". Since these are digits,
        // equalsIgnoreCase behaves like equals here.
        if (!TextUtils.isEmpty(mannerId) && ("5".equalsIgnoreCase(mannerId) || "11".equalsIgnoreCase(mannerId))) {
            // Two columns: the span lookup below decides which items take both columns and which
            // take one cell.
            GridLayoutManager manager = new GridLayoutManager(this,2, GridLayoutManager.VERTICAL,false);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Span lookup maps the adapter position to a homeNews index by skipping the header.
                    int index = position - adapter.getHeaderLayoutCount();
                    // Positions that map outside homeNews, such as the header (negative index) or
                    // views after the data, get one span. With one header, adapter position 3 maps
                    // to homeNews index 2.
                    if (index < 0 || index >= homeNews.size()) {
                        return 1;
                    }
                    HomeMultiItemEntity or = homeNews.get(index);
                    if (or instanceof Rows) {
                        Logger.e("getSpanSize", "=====111======" + ((Rows) or).toString());
                        int filtType = ((Rows) or).getFileType();
                        // Rows with file type 4001, 400101 or 4002 span both columns and take a
                        // full row of the grid. Every other row shares a row with one neighbour.
                        if (filtType == 4001
                                || filtType == 400101
                                || filtType == 4002) {
                            return 2;
                        }
                    }
                    Logger.e("getSpanSize", "=====222======" + ((Rows) or).toString());
                    return 1;
                }
            });

            recyclerView.getRefreshableView().setLayoutManager(manager);
            // In grid mode white dividers are added for both the vertical and the horizontal
            // orientation, so cells are separated in both directions.
            recyclerView.getRefreshableView().addItemDecoration(
                    new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1,
                            getResources().getColor(R.color.white)));
            recyclerView.getRefreshableView().addItemDecoration(
                    new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1,
                            getResources().getColor(R.color.white)));
        } else {
            // For every other mannerId the list is a plain single-column vertical list with no
            // dividers.
            recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }

        // 3.1 设置适配器，类似于ListView中的adapter
        homeNews = new ArrayList<>();
        // The adapter is built over the same homeNews instance, so later clear and add calls on
        // that list change what it shows. The lazyRefresh override asks for the next page unless
        // lastPage is set: with pageCount at 2 it requests page 3 through initData.
        adapter = new ListAdapter(homeNews, false, "", null) {
            @Override
            public void lazyRefresh() {
                // 懒加载刷新
                if (!lastPage) {
                    pageCount = pageCount + 1;
                    initData(pageCount);
                }
            }
        };
        // Search type 1 and the activity reference are passed on to the adapter. Registering this
        // activity as SuperPlayerInterface routes the adapter's setSuperPlayer calls to the method
        // at the end of this class.
        adapter.setActivity(this);
        adapter.setSearchType(1);
        adapter.setSuperPlayerInterface(this);
        recyclerView.getRefreshableView().setAdapter(adapter);
        // 3.2 设置刷新
        recyclerView.setScrollingWhileRefreshingEnabled(true); // 设置刷新时可滑动
        // BOTH enables the pull-down and pull-up gestures. Pull-down reloads page 1, while pull-up
        // only reports state, because more pages arrive through lazyRefresh.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH); // 设置下拉刷新，上拉显示更多
        recyclerView.setOnRefreshListener(this);

        // 5. 添加头布局：如果是名家，需要显示布局
        if (rows != null && !StringUtils.isEmpty(isMingJia)) {
            // The header is added only when a row was passed and isMingJia is non-empty. icon_head
            // and tv_remark stay null otherwise, and loadCreater, which fills them, runs only
            // under the same condition.
            View headView = LayoutInflater.from(TagListActivity.this).inflate(R.layout.item_famous_man_head, null);
            icon_head = (CircleImageView) headView.findViewById(R.id.icon_head);
            tv_remark = (TextView) headView.findViewById(R.id.tv_remark);
            // The header first shows the row's data-source icon. loadCreater replaces it with the
            // creator's photo once its response arrives.
            GlideUtil.with(rows.getDataSourceIcon(), icon_head);
            // Adding a header shifts every adapter position by the header count, which is why the
            // span lookup subtracts getHeaderLayoutCount before indexing homeNews.
            adapter.addHeaderView(headView);
        }

        // The loading dialog is shown before the first request. search's success, exception and
        // failure paths all dismiss it with cancleDialog.
        initPopDialog("加载中...");
        initData(1);

        // homeRows holds the slice of rows handed to VideoActivity when mannerId is "5". It is
        // only read in the item click handler, so creating it after initData(1) is enough.
        homeRows = new ArrayList<>();

        // The player view is shared through App: an existing instance is reused, otherwise a new
        // one is created and stored there. This screen then binds it to itself as activity and
        // context.
        super_player = App.getInstance().getSuperPlayerView();
        if (super_player == null) {
            super_player = new uiSuperPlayerView(TagListActivity.this);
            App.getInstance().setSuperPlayerView(super_player);
        }
        super_player.isShowFullScreen(true);
        super_player.setActivity(this);
        super_player.setContext(this);
        super_player.setSmallBackShow(false);
        // 4. 添加Item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Rows item = (Rows) adapter.getItem(position);
                // Routing is checked in order. File type 100 opens a web page whatever the
                // mannerId, then mannerId "929" opens NewInfoActivity_, then item types 3, 14, 15
                // and 18 open the video player, and everything else goes to the video list or the
                // detail screen.
                if (item != null) {
                    // 跳转web页面
                    if (item.getFileType() == 100)
                    {
                        UiNavigateUtil.startWebActivity(TagListActivity.this, item.getTitle(), item.getUrl(), "5",
                                item.getId(), "");
                    }
                    else if ("929".equals(mannerId)) {
                        Intent intent = new Intent(TagListActivity.this, NewInfoActivity_.class);
                        intent.putExtra("FROM", "");
                        intent.putExtra("ID", item.getId());
                        intent.putExtra("COLUMNID", item.getColumnId());
                        intent.putExtra("SPECIALTYPE", item.getSpecialType());
                        intent.putExtra("PUBLISHTIME", item.getPublishTime());
                        intent.putExtra("SLOGAN", item.getSlogan());
                        intent.putExtra("CENTERID", item.getCenterId());
                        intent.putExtra("AREAID", item.getAreaId());
                        intent.putExtra("rows", item);
                        startActivity(intent);

                    } else if (item.getItemType() == 3
                            || item.getItemType() == 14
                            || item.getItemType() == 15
                            || item.getItemType() == 18
                            ) {
                        // When the player was last bound to another position, or to a different
                        // Rows object (compared by reference), it is reset and a new model is
                        // built from the item with playback time 0. Otherwise its current model
                        // and playback time are passed on, so the player screen resumes where the
                        // inline playback stopped.
                        float currentPlaybackTime = 0;
                        SuperPlayerModel model = null;
                        // 视频列表播放
                        if (super_player.getPosition() != position || super_player.getRows() != item) {
                            super_player.resetPlayer();

                            model = new SuperPlayerModel();
                            model.title = item.getTitle();
                            model.url =item.getTitleFilePath();
                            model.imgUrl = item.getVideoCover();
                        } else {
                            model = super_player.getModelV3();
                            currentPlaybackTime = super_player.getCurrentPlaybackTime();
                        }

                        // Recording the position and row here makes a second click on the same
                        // item take the resume branch above.
                        super_player.setPosition(position);
                        super_player.setRows(item);


                        // 跳转视频播放页面
                        Intent intent = new Intent(TagListActivity.this, NewsPlayerActivity.class);
                        intent.putExtra("FROM", "");
                        intent.putExtra("ID", item.getId());
                        intent.putExtra("COLUMNID", item.getColumnId());
                        intent.putExtra("SPECIALTYPE", item.getSpecialType());
                        intent.putExtra("PUBLISHTIME", item.getPublishTime());
                        intent.putExtra("SLOGAN", item.getSlogan());
                        intent.putExtra("CENTERID", item.getCenterId());
                        intent.putExtra("AREAID", item.getAreaId());
                        intent.putExtra("rows", item);
                        intent.putExtra("tabId", "");
                        intent.putExtra("CurrentPlaybackTime", currentPlaybackTime);
                        intent.putExtra("SuperPlayerModel", model);

                        // Item types 14 and 18 also pass the title. The remaining author, date,
                        // follow and URL extras go with every video item.
                        if (item != null) {
                            if (item.getItemType() == 14 || item.getItemType() == 18) {
                                intent.putExtra("title", item.getTitle());
                            }
                            intent.putExtra("createUserName", item.getCreateUser());
                            intent.putExtra("userIcon", item.getCreateUserPhoto());
                            intent.putExtra("createDate", item.getCreateDate());
                            intent.putExtra("isFoll", item.getFollowNumber());
                            intent.putExtra("url", item.getTitleFilePath());
                        }
                        startActivity(intent);

                    } else {
                        // Rows with file type -4001 or -4002 do nothing when they fall through to
                        // this branch.
                        if (item.getFileType() != -4001
                                && item.getFileType() != -4002) {
                            // With mannerId "5", the clicked row and every row after it are copied
                            // into homeRows, and the static VideoActivity.homeRows is pointed at
                            // that list. With 10 items and a click at position 4, rows 4 to 9 (six
                            // rows) are handed over, and pageVideo tells the video screen which
                            // page they came from.
                            if ("5".equals(mannerId)) {
                                homeRows.clear();
                                VideoActivity.homeRows.clear();
                                for (int i = position; i < homeNews.size(); i++) {
                                    Rows rows = (Rows) homeNews.get(i);
                                    homeRows.add(rows);
                                }
                                // After this assignment the static field and homeRows are the same
                                // list, so the clear in onResume empties both.
                                VideoActivity.homeRows = homeRows;

                                UiNavigateUtil.startVideoActivity(TagListActivity.this, item.getId(), false, 0, pageVideo, columnId);
                            } else {
                                UiNavigateUtil.startDetailActivity(TagListActivity.this, item, "");
                            }
                        }
                    }
                }
            }
        });

        // 7. 添加子布局点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                final Rows row = (Rows) adapter.getItem(position);
                int viewId = view.getId();
                if (viewId == R.id.mBodyInfo) {
                    // 跳转详情
                    if (row.getFileType() == 6003) {//问答   点击进入详情
                        QuestionDetailActivity.getInstance(TagListActivity.this, row.getId());
                    } else {
                        UiNavigateUtil.startDetailActivity(TagListActivity.this, row, "");
                    }
                } else {
                    // Author, follow and big-like clicks are handled only for item types 14, 15,
                    // 3, 16 and 3007. The share, comment, like, download, call, answer and play
                    // checks after this block run for any item type.
                    if(row.getItemType()==14||row.getItemType()==15||row.getItemType()==3||row.getItemType()==16||row.getItemType()==3007){
                        if (viewId == R.id.text_source || viewId == R.id.image_source) {
                            // 跳转作者详情
                            String createById = row.getCreateById();
                            String createUser = row.getCreateUser();
                            // Without a creator id the author click does nothing.
                            if (createById != null) {
                                UiNavigateUtil.startAuthorActivity(TagListActivity.this, createById, createUser);
                            }
                        } else if (viewId == R.id.fllowView) {
                            // Following requires a login. Without one the login prompt is shown
                            // and nothing else happens.
                            if (!LoginKeyUtil.isLogin()) {
                                // 跳转登录页面
                                UiNavigateUtil.toastLoginActivity(TagListActivity.this);
                                return;
                            }
                            final String userId = row.getCreateById();
                            final String createUser = row.getCreateUser();
                            // Any followed state other than 1 counts as not followed, so the click
                            // sends a follow. A value of 1 sends an unfollow.
                            if (row.getFollowedByMe() != 1) {
                                // 关注
                                commonPresenter.followMe(userId, createUser, new HttpResponeInterface() {
                                    @Override
                                    public void success() {
                                        // On success every Rows in the adapter with the same
                                        // creator id is updated, not only the clicked one, so all
                                        // items by that author show the new state after the full
                                        // redraw.
                                        row.setFollowedByMe(1);
                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                            if (adapter.getItem(i) instanceof Rows) {
                                                Rows rowss = (Rows) adapter.getItem(i);
                                                if (userId.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                    rowss.setFollowedByMe(1);
                                                }
                                            }
                                        }
                                        adapter.notifyDataSetChanged();

                                    }
                                });
                            } else {
                                // 取消关注
                                commonPresenter.unFollowMe(userId, createUser, new HttpResponeInterface() {
                                    @Override
                                    public void success() {
                                        // Same sweep as the follow case, setting the followed
                                        // state to 0 on every row by this creator before a full
                                        // redraw.
                                        row.setFollowedByMe(0);
                                        for (int i = 0; i < adapter.getItemCount(); i++) {
                                            if (adapter.getItem(i) instanceof Rows) {
                                                Rows rows = (Rows) adapter.getItem(i);
                                                if (userId.equals(((Rows) adapter.getItem(i)).getCreateById())) {
                                                    rows.setFollowedByMe(0);
                                                }
                                            }
                                        }
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                        else if (viewId == R.id.rl_super_zan) {
                            // The big-like button needs a login. Without one it only shows a toast
                            // and changes nothing.
                            if (!LoginKeyUtil.isLogin()) {
                                // 跳转登录页面
                                com.ellalin.BaseUtils.ToastUtil.show("亲，请先登录...");
                            } else {
                                // The icon and count views are looked up inside the clicked child
                                // view, so only that item's display is updated directly.
                                ImageView image_zan_super = (ImageView) view.findViewById(R.id.image_zan_super);
                                TextView text_zan_volume = (TextView) view.findViewById(R.id.text_zan_volume);
                                ReportActionUtils.reportNewDetail("", "视频", row.getId(), "点赞"); // 点赞

                                // The like request is sent with type "1" and no result callback.
                                // The local state and views are toggled right away, whatever the
                                // server answers.
                                commonPresenter.clickZan(row.getId(), "1");
                                int columnNum;
                                // A value of 1 means already liked, so this click unlikes. The
                                // count drops by one and never goes below zero: 5 becomes 4, and 0
                                // would become -1 so it is set to 0. Without behavior data the
                                // count is taken as 0.
                                if (row.getIsAgreeByMe() == 1) {
                                    // 已经点赞，执行取消操作
                                    if (row != null && row.getContentBehavior() != null) {
                                        if (row.getContentBehavior().getAgreeWithCount() - 1 == -1) {
                                            columnNum = 0;
                                        } else {
                                            columnNum = row.getContentBehavior().getAgreeWithCount() - 1;
                                        }
                                        row.getContentBehavior().setAgreeWithCount(columnNum);
                                    } else {
                                        columnNum = 0;
                                    }
                                    row.setIsAgreeByMe(0);
                                    image_zan_super.setImageResource(AppStyleManager.PRAISE_NORMAL);

                                    // A count of zero hides the number and leaves only the icon.
                                    if (columnNum <= 0) {
                                        text_zan_volume.setVisibility(View.GONE);
                                    } else {
                                        text_zan_volume.setVisibility(View.VISIBLE);
                                        text_zan_volume.setText(columnNum + "");
                                    }
                                } else {
                                    // 未点赞，确认点赞操作
                                    if (row != null && row.getContentBehavior() != null) {
                                        // Liking adds one to the stored count and shows it. A row
                                        // without behavior data shows "1" instead.
                                        row.getContentBehavior().setAgreeWithCount(row.getContentBehavior().getAgreeWithCount() + 1);
                                        if (row.getContentBehavior().getAgreeWithCount() <= 0) {
                                            text_zan_volume.setVisibility(View.GONE);
                                        } else {
                                            text_zan_volume.setVisibility(View.VISIBLE);
                                            text_zan_volume.setText(row.getContentBehavior().getAgreeWithCount() + "");

                                        }
                                    } else {
                                        text_zan_volume.setVisibility(View.VISIBLE);
                                        text_zan_volume.setText("1");
                                    }

                                    row.setIsAgreeByMe(1);
                                    image_zan_super.setImageResource(AppStyleManager.PRAISE_SELECT);
                                }
                            }
                        }
                    }
                    // The share button and mFollow both open the share dialog unless the row's
                    // isShare is 1, which blocks sharing with a toast.
                    if (viewId == R.id.text_zhuanfa || viewId == R.id.mFollow) {
                        // 转发
                        if (row.getIsShare() == 1) {
                            //内容不支持操作
                            ToastUtil.show("抱歉，该内容不支持转发");
                        } else {
                            showSharedDlg(row);
                        }

                    } else if (viewId == R.id.mComment) {
                        // 转发详情
                        if (row.getContentRelay() != null && !StringUtil.isEmpty(row.getContentRelay().getId())) {
                            // The forward detail opens only when the row carries relayed content
                            // with a non-empty id. Otherwise the click does nothing.
                            ForwardDetailActivity.getInstance(
                                    TagListActivity.this, 1, row.getContentRelay().getId() + "");
                        }

                    } else if (viewId == R.id.text_dianzan || viewId == R.id.mAgree) {
                        // An isAgree value of 1 marks content that cannot be liked. Any other
                        // value lets the like go through.
                        if (row.getIsAgree() == 1) {
                            //内容不支持操作
                            ToastUtil.show("抱歉，该内容不支持点赞");
                        } else {
                            //点赞
                            TextView text_dianzan = (TextView) view;
                            String type = "1";
                            // Item type 26 sends like type "2", and every other item sends "1".
                            if (row.getItemType() == 26) {
                                type = "2";
                            }
                            commonPresenter.clickZan(row.getId(), type);
                            // Any state other than 1 counts as not liked, so this click likes the
                            // item.
                            if (row.getIsAgreeByMe() != 1) {
                                Drawable numdr = getResources().getDrawable(R.mipmap.icon_zan_red);
                                text_dianzan.setCompoundDrawablesWithIntrinsicBounds(
                                        numdr, null, null, null);
                                // A label ending in "点赞" has no count yet and becomes "1".
                                // Otherwise the number shown goes up by one, so "7" becomes "8".
                                // The label is parsed with Integer.valueOf, so it must hold only
                                // digits here.
                                text_dianzan.setText(text_dianzan.getText().toString().endsWith("点赞") ? "1" : (Integer.valueOf(text_dianzan.getText().toString()) + 1) + "");
                                row.setIsAgreeByMe(1);

                                if (row != null && row.getContentBehavior() != null) {
                                    row.getContentBehavior().setAgreeWithCount(row.getContentBehavior().getAgreeWithCount() + 1);
                                }
                            } else {
                                Drawable numdr = getResources().getDrawable(R.mipmap.icon_zan);
                                text_dianzan.setCompoundDrawablesWithIntrinsicBounds(
                                        numdr, null, null, null);
                                // A label of exactly "1" goes back to "点赞" on unlike. Otherwise the
                                // shown number goes down by one.
                                text_dianzan.setText(text_dianzan.getText().toString().equals("1") ? "点赞" : (Integer.valueOf(text_dianzan.getText().toString()) - 1) + "");
                                // Unliking here stores 2, unlike the big-like branch, which stores
                                // 0. Both differ from 1, so the next click likes again.
                                row.setIsAgreeByMe(2);

                                if (row != null && row.getContentBehavior() != null) {
                                    row.getContentBehavior().setAgreeWithCount(row.getContentBehavior().getAgreeWithCount() - 1);
                                }

                            }
                        }
                    } else if (viewId == R.id.text_pinglun) {
                        //跳转到详情，呼出评论
                        if (row.getContentType() != null && row.getContentType().equals("wenda")){
                            // Question-and-answer content (contentType "wenda") opens the answer
                            // screen with the title, answer count, parent question id, like count
                            // (0 without behavior data) and a "pinlun" extra. Other rows open the
                            // detail screen with the comment flag and their list position.
                            Intent intent = new Intent(TagListActivity.this, AnswerDetailsActivity.class);
                            intent.putExtra("title", row.getTitle());
                            intent.putExtra("answer", row.getSubContentCount());
                            intent.putExtra("questionId", row.getParentContentId());
                            if (row != null && row.getContentBehavior() != null) {
                                intent.putExtra("zanNum",row.getContentBehavior().getAgreeWithCount());
                            } else {
                                intent.putExtra("zanNum",0);
                            }
                            intent.putExtra("id",row.getId());
                            intent.putExtra("pinlun","pinlun");
                            startActivity(intent);
                        }else {
                            UiNavigateUtil.startDetailActivity(TagListActivity.this, row, true, position);
                        }
                    } else if (viewId == R.id.image_share) {
                        showSharedDlg(row);
                    } else if (viewId == R.id.text_download) {
                        // The download button opens the advert's external value as a VIEW intent
                        // with a parsed URI.
                        AdvetiseContent advetiseContent = row.getAdvetiseContent();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(advetiseContent.getExternal());
                        intent.setData(content_url);
                        startActivity(intent);

                    } else if (viewId == R.id.text_callTel) {
                        AdvetiseContent advetiseContent = row.getAdvetiseContent();
                        // The call button first tries a direct call to the advert's external
                        // value. If the system refuses it with a SecurityException, the number is
                        // opened in the dialer with ACTION_DIAL instead.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + advetiseContent.getExternal());
                        intent.setData(data);
                        try {
                            startActivity(intent);
                        } catch (SecurityException e) {
                            startActivity(new Intent(Intent.ACTION_DIAL, data));
                        }

                    } else if (viewId == R.id.rl_answer){
                        //回答，跳转到问答的回答界面
                        if (!LoginKeyUtil.isLogin()){
                            // Answering needs a login. Logged-in users can answer only rows whose
                            // isPublish is 1.
                            UiNavigateUtil.toastLoginActivity(TagListActivity.this);
                        }else {
                            if (row.getIsPublish() == 1){
                                AnswerQuesActivity.getInstance(TagListActivity.this, row.getId());
                            }else {
                                ToastUtil.show("抱歉，该文章不支持回答");
                            }
                        }
                    }  else if (viewId == R.id.image_play) {  // 点击播放按钮
                        // 点击播放按钮，开始播放

                        try {
                            // oldPosition is set to the clicked position before the player moves.
                            // setSuperPlayer and the seek check below both read it.
                            oldPosition = position;
                            ImageView image_play = (ImageView) view;
                            // 获取视频地址
                            String path = row.getTitleFilePath();
                            SuperPlayerModel model = new SuperPlayerModel();
                            // The URL and title are set only when the row has a file path.
                            // Html.fromHtml turns the title into plain text, and a null title
                            // becomes an empty one.
                            if (!TextUtils.isEmpty(path)) {
                                model.url = path;
                                CharSequence sequence = Html.fromHtml(row.getTitle() == null ? "" : row.getTitle());
                                String text = sequence.toString();
                                model.title = text;
                            }

                            if (!StringUtils.isEmpty(row.getVideoCover())) {
                                model.imgUrl = row.getVideoCover();
                            }

                            // File type 215 sets imgBg to 1 on the model. Other rows leave it at
                            // the model's default.
                            if (row.getFileType() == 215) {  //大盘
                                model.imgBg = 1;
                            }

                            // 从原父布局中移除播放器
                            final uiSuperPlayerView playerView = super_player;
                            // The player is one shared view, and Android throws if a view that
                            // already has a parent is added to another, so it is first removed
                            // from the row that held it. It is then added to the play button's
                            // RelativeLayout.
                            ViewParent parent = playerView.getParent();
                            if (parent != null) {
                                ((ViewGroup) parent).removeView(playerView);
                            }
                            if (image_play.getParent() instanceof RelativeLayout) {
                                RelativeLayout rl_super = (RelativeLayout) image_play.getParent();
                                rl_super.addView(playerView);
                            }


                            // oldPosition now equals this click's position, so the seek to 0
                            // happens only when the player was last bound to a different row.
                            if (playerView.getPosition() != oldPosition) {
                                playerView.seekPlay(0);
                            }
                            // The row and position are stored on the player before it is released
                            // and reset, then it starts playing the new model.
                            playerView.setRows(row);
                            playerView.setPosition(oldPosition);
                            // 重置播放器
                            playerView.release();
                            playerView.resetPlayer();
                            // The small controller's play listener shows the pb_live view and the
                            // small background only while playing, and hides them when playback
                            // stops.
                            playerView.playWithModel(model);
                            // 显示播放按钮状态
                            playerView.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
                                @Override
                                public void onPlay(boolean isPlaying) {
                                    playerView.mVodControllerSmall.findViewById(R.id.pb_live).setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                                    playerView.mVodControllerSmall.showSmallBackground(isPlaying);
                                }
                            });
                        } catch (Exception e) {

                        }
                    }
                }

            }
        });

        // 6. 滚动事件监听
        recyclerView.getRefreshableView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    // When a row scrolls off the list, any player found in its rl_player container
                    // is removed from it and reset. The recycled cell then holds no player, and
                    // playback does not continue off screen.
                    RelativeLayout rl_super = (RelativeLayout) view.findViewById(R.id.rl_player);
                    if (rl_super != null) {
                        if (rl_super.getChildCount() > 0) {
                            for (int i = 0; i < rl_super.getChildCount(); i++) {
                                if (rl_super.getChildAt(i) instanceof uiSuperPlayerView) {
                                    final uiSuperPlayerView playerView = (uiSuperPlayerView) rl_super.getChildAt(i);
                                    ViewParent parent = playerView.getParent();
                                    if (parent != null) {
                                        ((ViewGroup) parent).removeView(playerView);
                                    }
                                    // 消失后无播放状态
                                    playerView.resetPlayer();
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        // The add-column bar calls addColumn, which hides the bar only after the server answers
        // with status 200.
        tv_add_column.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addColumn();
            }
        });
    }

    private void initData(int page) {
        // Page 1 with the famous-author header also reloads the creator profile. Every page,
        // including page 1, goes through search.
        if (rows != null && !StringUtils.isEmpty(isMingJia) && page == 1) {
            loadCreater();
        }
        search(page);

    }

    /**
     * Fetches the profile of the creator of the passed-in row for the current user. It fills the
     * header's photo and remark.
     */
    private void loadCreater() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", rows.getCreateById());
        param.put("currentUserId", LoginKeyUtil.getUserID());
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                // Skips updating the header when the activity is already finishing, because the
                // response may arrive after the user has left.
                if (!isFinishing()) {
                    try {
                        // org.json's getJSONObject and getString throw when a key is missing, so
                        // an absent data or appUser object ends in the catch and leaves the header
                        // as it was.
                        JSONObject obj = new JSONObject(jsonData);
                        JSONObject data = obj.getJSONObject("data");
                        if (data != null) {
                            JSONObject appUser = data.getJSONObject("appUser");
                            if (appUser != null) {
                                GlideUtil.with(appUser.getString("photo"), icon_head);
                                // An empty remark, or the literal text "null", is replaced by a
                                // default phrase so the header never shows "null".
                                if (!TextUtils.isEmpty(appUser.getString("remarks")) && !"null".equals(appUser.getString("remarks"))) {
                                    tv_remark.setText("" + appUser.getString("remarks"));
                                } else {
                                    tv_remark.setText("这家伙很懒!什么都没留下!");
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // On failure the header keeps the data-source icon and an empty remark.
            @Override
            public void failure(String messager) {
            }
        };

        // The request goes out through the inherited httpProxy and answers through the callback
        // above.
        httpProxy.getCreaterInfor(param, callback);
    }

    /**
     * Asks the server to attach this tag (id) to a column for the current business user.
     */
    private void addColumn() {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String jsonData) {
                Logger.d("jsonData", jsonData);
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    if (jsonObject != null) {
                        // getInt throws when status is missing, which leads to the "添加失败" toast in
                        // the catch.
                        Integer status = jsonObject.getInt("status");
                        // On status 200 the screen shows the confirmation popup and hides the bar,
                        // then posts an event carrying columnId, title, id and isTagToColumn as a
                        // JSON string. Any other status shows the server's message.
                        if (status == 200) {
                            showCollectPop();
                            rl_add_column.setVisibility(View.GONE);
                            EventBussBean bean = new EventBussBean(EventBussBean.ACTIVITY_TAG_ADD_COLUMN);
                            JSONObject eventObject = new JSONObject();
                            eventObject.put("columnId",columnId);
                            eventObject.put("title",title);
                            eventObject.put("id",id);
                            eventObject.put("isTagToColumn",isTagToColumn);
                            bean.setMessage(eventObject.toString());
                            EventBus.getDefault().post(bean);
                        } else {
                            ToastUtil.show(jsonObject.getString("message"));
                        }
                    }

                } catch (JSONException e) {
                    ToastUtil.show("添加失败");
                }


            }

            @Override
            public void failure(String messager) {
                // A transport failure shows the message passed to failure as a toast.
                ToastUtil.show(messager);
            }
        };

        // The request holds only the tag id and the business user id. columnId is sent along only
        // in the event after success.
        HashMap<String, String> params = new HashMap<>();
        params.put("tagId", id);
        params.put("createById", LoginKeyUtil.getBizUserId());

        httpProxy.tagAddColumn(params, callback);
    }

    private void showCollectPop() {
        //获取PopupWindow实例
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_collection,null);
        // The popup fills the screen, can take focus, and is shown below the back area.
        final PopupWindow popCol = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popCol.setContentView(view);
        TextView tv_collection = (TextView) view.findViewById(R.id.tv_collection);
        tv_collection.setText("添加成功");
        // 设置popupwindow的位置
        popCol.showAsDropDown(back_can);

        // A Handler created on the UI thread dismisses the popup on that thread about 2000 ms
        // later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popCol.dismiss();
            }
        },2000);
    }

    /**
     * Builds the share-dialog arguments for a row from its item type, checked in order: question
     * types 6001 to 6004, adverts 2001 to 2008, live types 0 to 2, item type 26, then every type
     * except 23 to 25, and finally 23 to 25. Each branch strips HTML from the content, deletes all
     * whitespace and keeps at most 50 characters, so "Hello world\n" becomes "Helloworld". After
     * the dialog, every row whose live type is not 1 also gets showLocal.
     */
    private void showSharedDlg(Rows row) {
        if (row != null && row != null) {
            if (row.getItemType() == 6002 || row.getItemType() == 6001 || row.getItemType() == 6003 || row.getItemType() == 6004) {//问答列表   专家说列表   问答内容    专家说内容
                String Digest = "";
                String content = row.getContent();
                if (TextUtils.isEmpty(content)) {
                    Digest = "";
                } else {
                    Digest = StringUtils.Html2Text(content);
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(Digest);
                    Digest = m.replaceAll("");
                    if (Digest.length() > 50) {
                        Digest = Digest.substring(0, 50);
                    }
                }

                // The first comma-separated entry of the file path is the share image:
                // "a.jpg,b.jpg" gives "a.jpg". A path made only of commas splits into no entries,
                // so the data-source icon is used instead.
                String[] strings = row.getTitleFilePath().split(",");
                String url;
                if (strings.length > 0) {
                    url = strings[0];
                    initSharedDlg(row.getId(), "1", row.getTitle(), Digest, url,
                            String.format("https://nch5.ncntv.com.cn/html/hotnews/code/details.html?id=%s&userId=%s",
                                    row.getId(), LoginKeyUtil.getBizUserId()));
                } else {
                    initSharedDlg(row.getId(), "1", row.getTitle(), Digest, row.getDataSourceIcon(),
                            String.format("https://nch5.ncntv.com.cn/html/hotnews/code/details.html?id=%s&userId=%s",
                                    row.getId(), LoginKeyUtil.getBizUserId()));
                }

            } else if (row.getItemType() == 2001 || row.getItemType() == 2002
                    || row.getItemType() == 2003 || row.getItemType() == 2004
                    || row.getItemType() == 2005 || row.getItemType() == 2006
                    || row.getItemType() == 2007 || row.getItemType() == 2008) {//广告样式2  广告样式1
                // Adverts share with type "6" and use the advert's own id, title and link, with
                // the title also serving as the digest. The image is the first advert picture, or
                // the data-source icon when the advert has none.
                if (row.getAdvetiseContent().getTitleFilepath().size() > 0) {
                    String url = row.getAdvetiseContent().getTitleFilepath().get(0);
                    String linkUrl = row.getAdvetiseContent().getLinkUrl();
                    String title = row.getAdvetiseContent().getTitle();
                    String id = row.getAdvetiseContent().getId();
                    initSharedDlg(id, "6", title, title, url,
                            linkUrl);
                } else {
                    String id = row.getAdvetiseContent().getId();
                    String url = row.getAdvetiseContent().getLinkUrl();
                    String title = row.getAdvetiseContent().getTitle();
                    initSharedDlg(id, "6", title, title, row.getDataSourceIcon(), url);
                }
            } else if (row.getLiveType() == 1 || row.getLiveType() == 2 || row.getLiveType() == 0) {//直播本地
                // Live types 0, 1 and 2 are checked only after the item-type branches above, so
                // question and advert rows never reach this branch. These rows share a video page
                // that also carries the modality, with the video cover as image.
                String Digest = "";
                String content = row.getContent();
                if (TextUtils.isEmpty(content)) {
                    Digest = "";
                } else {
                    Digest = StringUtils.Html2Text(content);
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(Digest);
                    Digest = m.replaceAll("");
                    if (Digest.length() > 50) {
                        Digest = Digest.substring(0, 50);
                    }
                }

                String shareUrl = String.format("https://nch5.ncntv.com.cn/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s",
                        row.getId(), LoginKeyUtil.getBizUserId(), row.getModality() + "");
                initSharedDlg(row.getId(), "1", row.getTitle(), Digest, row.getVideoCover(), shareUrl);


            } else if (row.getItemType() == 26) {
                // Item type 26 shares with type "2" and the video cover as image, using the same
                // detail link as other articles.
                String Digest = "";
                String content = row.getContent();
                if (TextUtils.isEmpty(content)) {
                    Digest = "";
                } else {
                    Digest = StringUtils.Html2Text(content);
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(Digest);
                    Digest = m.replaceAll("");
                    if (Digest.length() > 50) {
                        Digest = Digest.substring(0, 50);
                    }
                }
                String shareUrl = String.format("https://nch5.ncntv.com.cn/html/hotnews/code/details.html?id=%s&userId=%s",
                        row.getId(), LoginKeyUtil.getBizUserId());
                initSharedDlg(row.getId(), "2", row.getTitle(), Digest, row.getVideoCover(), shareUrl);
            } else if (row.getItemType() != 23 && row.getItemType() != 24 && row.getItemType() != 25) {
                // Every item type except 23, 24 and 25 lands here. It shares with type "2" and
                // uses the initSharedDlg overload that takes an extra share type, set to 3.
                String Digest = "";
                String content = row.getContent();
                if (TextUtils.isEmpty(content)) {
                    Digest = "";
                } else {
                    Digest = StringUtils.Html2Text(content);
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(Digest);
                    Digest = m.replaceAll("");
                    if (Digest.length() > 50) {
                        Digest = Digest.substring(0, 50);
                    }
                }

                // The share type passed through the longer initSharedDlg overload.
                int shareType = 3;
                String shareUrl = String.format("https://nch5.ncntv.com.cn/html/hotnews/code/details.html?id=%s&userId=%s",
                        row.getId(), LoginKeyUtil.getBizUserId());

                initSharedDlg(row.getId(), "2", row.getTitle(), Digest, row.getVideoCover(), shareUrl, shareType);

            } else {
                // Item types 23, 24 and 25 fall through to here and share with type "1".
                String Digest = "";
                String content = row.getContent();
                if (TextUtils.isEmpty(content)) {
                    Digest = "";
                } else {
                    Digest = StringUtils.Html2Text(content);
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(Digest);
                    Digest = m.replaceAll("");
                    if (Digest.length() > 50) {
                        Digest = Digest.substring(0, 50);
                    }
                }
                // Without a file path the data-source icon becomes the image. Otherwise the first
                // comma-separated entry is used, as in the question branch.
                if (StringUtils.isEmpty(row.getTitleFilePath())) {
                    // 分享url
                    String url = String.format("https://nch5.ncntv.com.cn/html/hotnews/code/details.html?id=%s&userId=%s",
                            row.getId(), LoginKeyUtil.getBizUserId());
                    initSharedDlg(row.getId(), "1", row.getTitle(), Digest, row.getDataSourceIcon(), url);
                } else {
                    // 分享url
                    String imgUrl = "";
                    String url = String.format("https://nch5.ncntv.com.cn/html/hotnews/code/details.html?id=%s&userId=%s",
                            row.getId(), LoginKeyUtil.getBizUserId());
                    String[] strings = row.getTitleFilePath().split(",");
                    if (strings.length > 0) {
                        imgUrl = strings[0];
                        initSharedDlg(row.getId(), "1", row.getTitle(), Digest, imgUrl, url);
                    } else {
                        imgUrl = row.getDataSourceIcon();

                        initSharedDlg(row.getId(), "1", row.getTitle(), Digest, imgUrl, url);
                    }

                }
            }
            // Live type 1 skips showLocal. Every other row, including ads and questions, runs it
            // after the share dialog is set up.
            if (row.getLiveType() != 1) {
                showLocal(row);
            }
        }
    }

    /**
     * Called from showSharedDlg after the share dialog is prepared.
     */
    public void showLocal(Rows row) {
        TypeUtil.getContentStyle(row);
        showShareLocal();
    }

    /**
     * 加载作者列表
     */
    private void loadAuthorList(final int page) {
        // Loads one page of the passed-in creator's content in this column. It reads
        // rows.getCreateById(), so it needs rows to be set.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("columnId", columnId);
        maps.put("page", page + "");
        maps.put("createById", rows.getCreateById());
        maps.put("userId", LoginKeyUtil.getBizUserId());

        // On success the page number and total are stored, the list is cleared on page 1, and each
        // received row has its file type set to -4006 before it is appended. The redraw and
        // refresh stop happen even when parsing throws.
        ResponsJsonObjectData callback = new ResponsJsonObjectData<RootNew>() {
            @Override
            public void success(RootNew rootNew) {
                try {
                    cancleDialog();
                    List<Rows> rowss = rootNew.getData().getRows();
                    pageCount = page;
                    pageTotal = rootNew.getData().getTotal();
                    if (page == 1) {
                        homeNews.clear();
                    }

                    for (Rows row : rowss) {
                        row.setFileType(-4006);
                    }
                    homeNews.addAll(rowss);
                } catch (Exception e) {

                }
                adapter.notifyDataSetChanged();
                recyclerView.onRefreshComplete();
            }

            @Override
            public void failure(String error) {
                // Failure only dismisses the dialog and stops the refresh indicator, leaving the
                // list as it was.
                cancleDialog();
                recyclerView.onRefreshComplete();
            }
        };

        httpProxy.loadAuthorList(maps, callback);
    }

    /**
     * 加载专栏列表
     */
    private void search(final int page) {
        // Loads one page of the tag's list. On success the page's rows are filtered into homeNews,
        // and the same page, unfiltered, is sent for like counts. Page 1 clears the list first, so
        // pull-down and the first load replace the content.
        ResponsJsonObjectData callback = new ResponsJsonObjectData<RootNew>() {
            @Override
            public void success(RootNew rootNew) {
                try {
                    // Every step sits inside the try, so a malformed response skips the rest of
                    // the list update; the catch still completes the refresh and dismisses the dialog.
                    List<Rows> rows2 = rootNew.getData().getRows();
                    // pageCount takes the page actually received, so a pull-down reload also
                    // resets it to 1 after lazyRefresh has raised it.
                    pageCount = page;
                    pageTotal = rootNew.getData().getTotal();
                    // The server's lastPage flag is read here, but the empty-page test just below
                    // replaces it: page 3 returning 0 rows sets lastPage, and lazyRefresh stops
                    // asking.
                    lastPage = rootNew.getData().isLastPage();
                    if (page == 1) {
                        homeNews.clear();
                    }
                    if (rows2.size() == 0) {
                        lastPage = true;
                    } else {
                        lastPage = false;
                    }
                    pageVideo = page;
                    // Rows with file type 9901, 9902 or 9906 are left out of the list, but they
                    // are still included in the like-count request.
                    for (int i = 0; i < rows2.size(); i++) {
                        if (rows2.get(i).getFileType() != 9901
                                && rows2.get(i).getFileType() != 9902
                                && rows2.get(i).getFileType() != 9906) {
                            homeNews.add(rows2.get(i));
                        }
                    }
                    // The no-data view appears when nothing is left after filtering. Here it is
                    // only ever made visible.
                    if (homeNews.size() == 0) {
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                    // 获取当前页面的点赞信息
                    findBehaviorsList(rows2, page);

                    adapter.notifyDataSetChanged();
                    recyclerView.onRefreshComplete();
                    cancleDialog();
                } catch (Exception e) {
                    adapter.notifyDataSetChanged();
                    recyclerView.onRefreshComplete();
                    cancleDialog();
                }
            }

            @Override
            public void failure(String error) {
                // Failure stops the refresh and shows the no-data view only if nothing is listed.
                // pageCount and lastPage keep the values they had before the request.
                recyclerView.onRefreshComplete();
                if (homeNews.size() == 0) {
                    rl_no_data.setVisibility(View.VISIBLE);
                }
                cancleDialog();
            }
        };

        HashMap<String, String> maps = new HashMap<>();
        // tagId is added only when the id extra is present. columnId and page are always sent.
        if (!StringUtils.isEmpty(id)) {
            maps.put("tagId", id);
        }
        maps.put("columnId", columnId);
        maps.put("page", page + "");

        httpProxy.searchTag(maps, callback);

    }


    /**
     * 获取评论列表的点赞信息
     */
    private void findBehaviorsList(List<Rows> mDetailRowsList, int pages) {
        // Joins the ids of the given rows into one comma-separated string with a trailing comma:
        // rows "a" and "b" give "a,b,". Null entries fail the instanceof test and rows with an
        // empty id are skipped. When no id remains, no request is sent.
        StringBuffer stringBuffer = null;
        // 获取id集合
        stringBuffer = new StringBuffer();
        for (int i = 0; i < mDetailRowsList.size(); i++) {
            if (!(mDetailRowsList.get(i) instanceof Rows)) {
            } else {
                Rows rows = mDetailRowsList.get(i);
                if (!StringUtils.isEmpty(rows.getId()))
                    stringBuffer.append(rows.getId()).append(",");
            }
        }

        Logger.d("findBehaviors", stringBuffer.toString());
        if (!StringUtils.isEmpty(stringBuffer.toString()))
            findBehaviors(stringBuffer.toString(), pages);
    }

    /**
     * Asks for the like data of the given ids for the current user, center and area. Each
     * ContentBehavior returned is attached to the listed row with the same id.
     */
    public void findBehaviors(String newIds, final int pages) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ids", newIds);
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("centerId", HttpRequest.getCenterId());
        map.put("areaId", HttpRequest.getAreaId());

        ResponsStringData callback = new ResponsStringData() {


            @Override
            public void success(String jsonData) {
                Logger.d("findBehaviors", jsonData);
                try {
                    // The return still runs the finally block below, so an empty response also
                    // triggers the redraw and stops the refresh.
                    if (StringUtils.isEmpty(jsonData)) {
                        // 无数据
                        return;
                    }
                    // 将json字符串返回List<ContentBehavior>集合
                    JSONObject object = new JSONObject(jsonData);
                    String data = "";
                    // Only a status of "200" is parsed. Anything else goes straight to the finally
                    // block and redraws the list unchanged.
                    if ("200".equals(object.getString("status"))) {// 请求成功
                        data = object.getString("data");
                        // 将json转换成ContentBehavior类集合
                        Gson gson = new Gson();
                        // A TypeToken subclass carries the generic type List<ContentBehavior> to
                        // Gson, which a plain class literal cannot express.
                        Type listType = new TypeToken<List<ContentBehavior>>() {

                        }.getType();
                        List<ContentBehavior> rows = gson.fromJson(data, listType);
                        if (rows != null && rows.size() > 0) {
                            int position = 0;
                            if (homeNews.size() > homeNews.size() - rows.size() - 5) {
                                position = 0;
                                // The scan starts at size − returned − 5 when that is positive,
                                // and at 0 otherwise. With 25 listed rows and 10 results it starts
                                // at index 10. On page 1 with 8 rows and 10 results it starts at
                                // 0, so the rows of the newest page are covered without walking
                                // the whole list.
                                if (homeNews.size() - rows.size() - 5 > 0)
                                    position = homeNews.size() - rows.size() - 5;
                                for (int i = 0; i < rows.size(); i++) {
                                    // Every result is compared with every row from the start index
                                    // on. A row whose id matches gets that behavior object, and a
                                    // later match for the same id replaces an earlier one.
                                    for (int j = position; j < homeNews.size(); j++) {

                                        if (!(homeNews.get(j) instanceof Rows)) {
                                            continue;
                                        }
                                        if (rows.get(i).getCoreContentId().equals(((Rows) homeNews.get(j)).getId())) {
                                            ((Rows) homeNews.get(j)).setContentBehavior(rows.get(i));
                                            Logger.e("findBehaviors_id", position + "   " + rows.get(i).getCoreContentId());

                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // 输出异常信息
                    Logger.e("findBehaviors", e.getMessage());
                    e.printStackTrace();
                } finally {
                    // The redraw and refresh stop run whether parsing succeeded, failed or
                    // returned early. They sit in their own try so an error here is only printed.
                    try {
                        adapter.notifyDataSetChanged();
                        recyclerView.onRefreshComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Failure changes nothing and the rows keep whatever behavior data they had.
            @Override
            public void failure(String messager) {

            }
        };
        httpProxy.findBehaviors(map, callback);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pull-down always clears lastPage, so a list that had reached its end can load further
        // pages again after the reload.
        lastPage = false;
        // Without a network the gesture only shows a toast and stops the indicator, and the
        // current list stays on screen.
        if (NetWorkUtil.getNetStatus(TagListActivity.this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            // The list is emptied and redrawn before page 1 is requested, so old rows disappear at
            // once. initData(1) also reloads the creator header when it is shown.
            homeNews.clear();
            adapter.notifyDataSetChanged();
            initData(1);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pulling up never fetches data; lazyRefresh does. It only says why nothing more comes
        // when there is no network or the last page has already been reached, and stops the
        // refresh indicator in every case.
        if (NetWorkUtil.getNetStatus(TagListActivity.this) == NetWorkUtil.NetworkType.NONE) {
            // The network check comes before the last-page check, so with no network the user sees
            // the network message even on the last page.
            ToastUtil.show("暂无网络访问，请检查网络");
        } else if (lastPage) {
            //加载完了
            ToastUtil.show("暂无更多标签数据");
        }
        recyclerView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null only before onCreate has created it.
        if (adapter != null) {
            // With mannerId "5" the static VideoActivity list, which after a hand-off is this
            // screen's homeRows, is emptied and the list redrawn.
            if ("5".equals(mannerId)) {
                VideoActivity.homeRows.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting oldPosition to -1 means the next setSuperPlayer call skips updating the row that
        // last held the player. The shared player is then paused.
        oldPosition = -1;
        if (super_player != null) {
            super_player.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放播放器
        if (super_player != null) {
            // The shared player is released when this screen is destroyed, even though App keeps
            // its reference to the view.
            super_player.release();
        }
    }


    // 超级播放器相关
    private List<HomeMultiItemEntity> homeRows;
    /**
     * Player currently in use, taken from App in onCreate and replaced each time the adapter calls
     * setSuperPlayer.
     */
    uiSuperPlayerView super_player;
    /**
     * Adapter position of the row that last received the player, or -1 when none. The play-button
     * handler sets it, onPause sets it to -1, and setSuperPlayer reads it and then sets it.
     */
    public int oldPosition = -1;

    public void setFullscreen(uiSuperPlayerView superPlayer, final Rows entity, int position) {

    }

    @Override
    public void setSuperPlayer(uiSuperPlayerView superPlayer, Rows rows, int position) {
        // The player in use is reset before the one from the adapter replaces it, so only one of
        // them keeps playing.
        if (super_player != null) {
            super_player.resetPlayer();
        }
        super_player = superPlayer;

        // The row that last held the player has its player flag set to "1" or "2". A different row
        // is redrawn, so it loses the player.
        if (oldPosition != -1) {
            // Going from position 2 to 5 sets row 2's player flag to "1" and redraws that row.
            // Calling again with the same position only sets the flag to "2", without a redraw.
            if (oldPosition != position && adapter.getItem(oldPosition) instanceof Rows) {
                // 当前列表播放不是播放器所在列表，状态设置为1
                ((Rows) adapter.getItem(oldPosition)).setSuperPlayer("1");
                adapter.notifyItemChanged(oldPosition);
            } else if (adapter.getItem(oldPosition) instanceof Rows) {
                ((Rows) adapter.getItem(oldPosition)).setSuperPlayer("2");
            }

        }
        // The new position is stored last, so the next call compares against this row.
        oldPosition = position;
    }

    @Override
    public void volunteerFollow(String userId, int fllow, int index) {

    }
}
