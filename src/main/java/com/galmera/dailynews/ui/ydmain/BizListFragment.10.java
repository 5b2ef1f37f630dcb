package com.galmera.dailynews.ui.ydmain;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.ServiceBottomAdapter;
import com.galmera.dailynews.follow.Follow;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.manager.CustomManager;
import com.galmera.dailynews.presenter.BizListFragmentPresenter;
import com.galmera.dailynews.question.entity.BannerEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.CircleList;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.VideoActivity;
import com.galmera.dailynews.view.TipsPopWindow;
import com.galmera.dailynews.view.uiSuperPlayerView;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import unnamed.HighlightColors;

/**
 * 首页下面的fragment 栏目类型，也就是上面tab的title 内容类型也就是频道
 */
public class BizListFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener2<RecyclerView>,
        BizListFragmentInterface, NormalMsgInterface,
        BasicPagerFragment.RefreshingListener, ListAdapter.SuperPlayerInterface {


    //栏目名字
    private String mParam1;
    //对应的ID
    private String columId;

    private String tabId;

    private String tagId;

    private String mannerId;

    private String banner;

    private String infoButton;

    private String serviceButton;

    private boolean isFullscreen;

    private String columName;

    private String parentId;

    private String showWeather;

    private LinearLayout ll_no,mNoDataLL;
    private RelativeLayout tv_refrash;
    private OnFragmentInteractionListener mListener;
    private BasicPagerFragment.RefreshingListener refreshingListener;
    private List<HomeMultiItemEntity> homeNews;
    private ListAdapter adapter;
    private PullToRefreshRecyclerView recyclerView;
    //新闻页数
    private int pageCount = 1;
    //总条数
    private int pageTotal = 10;
    //当前页码是不是最后一页
    private boolean lastPage = false;
    private boolean model;
    private View no_data;
    private View network_error;
    private Dialog newDialog;
    public int oldPosition = -1;
    private int PlayviewState = 2;
    private boolean isHandRefresh = false;
    /**
     * The broadcast is only forwarded as message 10010, so any work on it happens on the handler's
     * thread.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message message = Message.obtain();
            message.what = 10010;
            handler.sendMessage(message);
        }
    };
    private RelativeLayout rl_new, root;
    private int ll_height = 0;
    uiSuperPlayerView super_player;
    StandardGSYVideoPlayer video_player;
    private ImageView mNoDataImg;
    private TextView txt_new;
    protected boolean isDataFollow;
    private boolean isHideWeater = false;
    private BizListFragmentPresenter bizPresenter;
    private Colum mParam;
    ServiceBottomAdapter followAdapter;
    List<MultiItemEntity> follows;
    Rows mRows;
    View mView;
    private BannerEntity bannerEntity;
    private TextView btn_follow;
    private SmallServiceEntity smallServiceEntity;
    private TipsPopWindow tipsPopWindow;


    /**
     * Resources are only reachable while attached, so a detached fragment is never treated as a
     * town column.
     */
    private boolean judgeIsTowns() {
        HashSet<String> clums_towns_mannerids;
        if (isAdded()) {
            String[] clums_towns_mannerid = getResources().getStringArray(R.array.clums_towns_mannerid);
            clums_towns_mannerids = new HashSet<>(Arrays.asList(clums_towns_mannerid));
        } else {
            return false;
        }
        return clums_towns_mannerids.contains(mannerId);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request and result codes must match the column-switch screen that returns the
        // chosen Colum in the "data" extra.
        if (requestCode == 10044 && resultCode == 10056) {  // 切换栏目
            if (data == null) {
                return;
            }
            mParam = (Colum) data.getSerializableExtra("data");
            if (mParam != null) {
                boolean chanel = false;
                //获取保存的的乡镇切换Column集合的字符串，如果进入新闻页面，切换到含有该字符串名字的
                //Column则进行栏目名字替换
                String chanels = String.valueOf(SPUtils.get(getActivity(), "townsNameSwitch", ""));
                // The saved value is a comma-separated list of column names. If the current name
                // matches any entry, the name is kept across the switch.
                String split[] = chanels.split(",");
                if (split != null && split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        if (mParam1.equals(split[i])) {
                            chanel = true;
                        }
                    }
                }

                // The swap keeps the tab title (mParam1) as the visible name and stores the picked
                // column's own name in columnName.
                if (chanel) {
                    String temp = mParam1;
                    mParam.setColumnName(mParam.getName());
                    mParam.setName(temp);
                }

                Logger.e("TAG_PROGRAM_TO_COLUMN", StringUtils.isEmpty(parentId) ? columId : parentId);
                // The parent falls back to the current column id when none is set, so a column
                // switched from a top-level tab gets that tab as its parent.
                mParam.setParentId(StringUtils.isEmpty(parentId) ? columId : parentId);
                // The event is posted before the local fields change, so subscribers receive the
                // already adjusted Colum.
                EventBus.getDefault().post(mParam);
                model = !StringUtils.isEmpty(mParam.getCssTemplateName());
                mParam1 = mParam.getName();
                columId = mParam.getId();
                tabId = mParam.getColumTab();
                mannerId = mParam.getMannerId();

                // Banner, info and service buttons are stored as JSON strings, or as "" when
                // absent, so they stay in the same form as the other column arguments.
                banner = StringUtils.isEmpty(mParam.getBanner() == null ? "" : mParam.getBanner().toString()) ? "" : new Gson().toJson(mParam.getBanner());
                infoButton = StringUtils.isEmpty(mParam.getInfoButton() == null ? "" : mParam.getInfoButton().toString()) ? "" : new Gson().toJson(mParam.getInfoButton());
                serviceButton = StringUtils.isEmpty(mParam.getServiceButton() == null ? "" : mParam.getServiceButton().toString()) ? "" : new Gson().toJson(mParam.getServiceButton());

                columName = mParam.getName();
                showWeather = mParam.getShowWeather();
                tagId = mParam.getOriginalTagId();

                Log.i("aaaaa", "columId = " + columId + " ,tabId========= =   " + tabId+"mParam1"+mParam1+"banner"+banner);
                // Only mannerIds 904 and 901 need a code lookup by column name. For 904, area "23"
                // uses the education lookup and every other area uses the school lookup.
                if ("904".equals(mannerId)) {
                    if ("23".equals(HttpRequest.getAreaId())) {
                        bizPresenter.findEducationCode(getActivity(), mParam.getName());
                    } else {
                        bizPresenter.findSchoolCode(getActivity(), mParam.getName());
                    }
                } else  if ("901".equals(mannerId)){
                    bizPresenter.findRuralCode(getActivity(),mParam.getName());
                }
            }
            // The refresh runs even when no Colum came back, so the list always reloads after a
            // return with these codes.
            setRefreshing();
            Logger.d("setRefreshing", "setRefreshing6");
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement RefreshingListener is accepted, and the listener stays
        // null.
        try {
            refreshingListener = (BasicPagerFragment.RefreshingListener) context;
        } catch (ClassCastException e) {
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        refreshingListener = null;
        if (super_player != null) {
            super_player.resetPlayer();
        }
    }


    //下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        lastPage = false;
        isHideWeater = false;
        // This records whether the refresh came from a visible pull gesture rather than a
        // programmatic call.
        if (refreshView.getState() == PullToRefreshBase.State.REFRESHING) {
            isHandRefresh = true;
        } else {
            isHandRefresh = false;
        }
        pageCount = 1;
        // With no network, existing items stay on screen. The error view with a Wi-Fi settings
        // shortcut appears only when the list is empty.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            recyclerView.onRefreshComplete();
            if (homeNews.size() > 0) {
                no_data.setVisibility(View.GONE);
                mNoDataLL.setVisibility(View.GONE);
            } else {
                network_error.setVisibility(View.VISIBLE);
                network_error.findViewById(R.id.network_error_check).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(
                                android.provider.Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                });
            }
        } else {
            if (homeNews.size() == 0) {
                mNoDataLL.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                GlideUtil.withGif(R.drawable.no_data, mNoDataImg);
            }
            // Page 1 is loaded off the main thread. The refresh indicator may be completed below
            // before that load has finished.
            new Thread(new Runnable() {
                public void run() {
                    loadData(1);
                    Logger.d("setRefreshing", "setRefreshing7");
                }
            }).start();
            // Only the "关注" tab with a follow adapter, a logged-in user and follow data enabled
            // keeps the indicator running until the follow results arrive.
            if (followAdapter != null && "关注".equals(mParam1)) {

                if (LoginKeyUtil.isLogin()) {
                    if (isDataFollow) {
                        bizPresenter.loadFollow();
                        loadFollowNews(1);
                    } else {
                        recyclerView.onRefreshComplete();
                    }
                } else {
                    recyclerView.onRefreshComplete();
                }
            } else {
                recyclerView.onRefreshComplete();
            }
        }




    }

    //上拉加载
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            // Loading more is only refused when lastPage is set and pageCount has reached
            // pageTotal. Otherwise lastPage is reset, and this method itself issues no request.
            if (lastPage) {
                if (pageCount >= pageTotal) {
                    ToastUtil.show("暂无更多新闻数据");
                    recyclerView.onRefreshComplete();
                } else {
                    //还能加载更多
                    lastPage = false;
                }
            } else {
                //当前页面不是最后一页，
                Logger.d("暂无更多新闻数据");
            }
        }
    }

    public boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Leaving the tab pauses all players and drops the message listener, so hidden pages get
        // no new-content banners. Returning registers the listener again.
        if (!isVisibleToUser) {
            if (video_player != null) {
                video_player.onVideoPause();
            }
            CustomManager.onPauseAll();
            ListenerManager.getInstance().unRegisterNormalMsgListener(this);

            if (super_player != null) {
                super_player.resetPlayer();
            }
        } else {
            if (video_player != null) {
                video_player.onVideoResume();
            }
            if (super_player != null) {
                super_player.onPause();
            }

            ListenerManager.getInstance().registerNormalMsgListener(this);

        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (video_player != null) {
                video_player.onVideoPause();
            }
            // In fullscreen the inline player state is kept. Otherwise every row's player marker
            // is cleared and oldPosition is reset, so no row still appears to be playing.
            if (!isFullscreen) {
                Log.e("isFullscreen", "onHiddenChanged");

                if (super_player != null) {
                }
                oldPosition = -1;
                for (int i = 0; i < homeNews.size(); i++) {
                    if (homeNews.get(i) instanceof Rows) {
                        ((Rows) homeNews.get(i)).setSuperPlayer("");
                    }
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();

            }
            CustomManager.onPauseAll();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        if (btn_follow != null) {
            // This assumes the button background is a GradientDrawable. Gray mode takes priority
            // over the theme color.
            GradientDrawable background = (GradientDrawable) btn_follow.getBackground();
            if (background != null) {
                if (App.getInstance().isGrayColor == 1) {
                    background.setColor(getResources().getColor(R.color.gray));
                } else {
                    if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                        background.setColor(getResources().getColor(HighlightColors.DEFAULT_COLOR));
                    } else {
                        background.setColor(Color.parseColor(App.getInstance().getThemeColor()));
                    }
                }
            }
        }
        // Playback resumes only when the saved state is 1, using the last position, view and row.
        if (PlayviewState == 1) {
            Log.e("isFullscreen1", "onResume");
            videoStartPlay(oldPosition, (ImageView) mView, mRows);
        }
        // The receiver is registered on every resume, and only senders holding the app's broadcast
        // permission can reach it.
        IntentFilter filter = new IntentFilter("com.ellalin.push.invite");
        if (filter != null) {
            getActivity().registerReceiver(receiver, filter, App.BROADCAST_PERMISSION_DISC, null);
        }
        try {
            if ("关注".equals(mParam1) && isDataFollow && LoginKeyUtil.isLogin()) {
                bizPresenter.loadFollow();
                loadFollowNews(1);
            }

            if (adapter != null && "5".equals(mannerId)) {
                VideoActivity.homeRows.clear();
                adapter.notifyDataSetChanged();
                recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            if (adapter != null && "6".equals(mannerId)) {
                // The list needs more than one item. The refreshed item sits at index 1 when a
                // banner occupies index 0, and at index 0 otherwise.
                if (adapter.getItemCount() > 1) {
                    getMsg();
                    if (bannerEntity == null) {
                        adapter.notifyItemChanged(0);
                    } else {
                        adapter.notifyItemChanged(1);
                    }

                }
            }
            if (adapter != null && "爆料".equals(mParam1)) {
                if (adapter.getItemCount() > 1)
                    adapter.notifyItemChanged(0);
            }


        } catch (Exception e) {

        }
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterNormalMsgListener(this);


        // Pending messages, including 10010, are dropped so none arrives after the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (super_player != null) {
            super_player.release();
            super_player.resetPlayer();
        }
        EventBus.getDefault().unregister(this);
        if (tipsPopWindow != null)
            tipsPopWindow.dismiss();
    }

    /**
     * Any message ends a running refresh. Only type "0" shows the new-content bar.
     */
    @Override
    public void onReceiveNormal(String type, final String message) {
        if (recyclerView != null) {
            recyclerView.onRefreshComplete();
        }
        if ("0".equals(type)) {
            rl_new.setVisibility(View.VISIBLE);//展示隐藏
            txt_new.setText(message);
            // The bar stays visible for 2000 ms, then slides up by ll_height over 500 ms and is
            // hidden when the animation ends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -ll_height);
                    translateAnimation.setInterpolator(new AccelerateInterpolator());
                    translateAnimation.setRepeatCount(0);
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setDuration(500);
                    root.startAnimation(translateAnimation);
                    translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            root.clearAnimation();
                            rl_new.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            }, 2000);

        }
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NewBaseDialog);
        builder.setView(LayoutInflater.from(getActivity()).inflate(R.layout.base_dialog_new, null));
        newDialog = builder.create();
        newDialog.setCancelable(true);
        newDialog.show();
    }

    public void cancel() {
        if (newDialog != null) {
            newDialog.cancel();
        }
    }

    @Override
    public void loadFollowSuccess(final List<Follow> follows1) {
        // An empty follow list or a logged-out user shows the empty-follow view instead of the
        // list.
        if (follows1 == null || follows1.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            mNoDataLL.setVisibility(View.GONE);
            ll_no.setVisibility(View.VISIBLE);
        } else {
            if (!LoginKeyUtil.isLogin()) {
                recyclerView.setVisibility(View.GONE);
                mNoDataLL.setVisibility(View.GONE);
                ll_no.setVisibility(View.VISIBLE);
            } else {
                follows.clear();
                recyclerView.setVisibility(View.VISIBLE);
                mNoDataLL.setVisibility(View.GONE);
                ll_no.setVisibility(View.GONE);
                for (Follow follows2 : follows1) {
                    follows2.setFileType(3);
                }
                // A leading "关注更多" entry is always inserted first, so the adapter holds
                // follows1.size() + 1 items. For example, 4 follows give 5 items.
                Follow follow = new Follow();
                follow.setFileType(3);
                follow.setFollowedusername("关注更多");
                follow.setFollowedUserPhoto("关注更多");
                follows.add(follow);
                follows.addAll(follows1);
                followAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadFollowFail() {
        // The empty view appears only when no news is shown either.
        if (homeNews.size() == 0) {
            ll_no.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadFollowNewsSuccess(int count, RootNew mRootNew) {
        try {

            tv_refrash.setVisibility(View.GONE);
            mNoDataLL.setVisibility(View.GONE);
            no_data.setVisibility(View.GONE);
            cancel();
            List<Rows> rows = mRootNew.getData().getRows();
            // The server's isLastPage flag is overwritten right away. Only an empty or missing row
            // list counts as the last page.
            lastPage = mRootNew.getData().isLastPage();
            if (rows == null || rows.size() <= 0) {
                lastPage = true;
            } else {
                lastPage = false;
            }

            // If rows is null, the loop below throws. The surrounding catch then swallows it, so
            // the list and the refresh indicator are left unchanged.
            pageTotal = mRootNew.getData().getTotal();
            for (Rows rows1 : rows) {
                // Follow rows are remapped to the adapter's view types by range. Codes strictly
                // between 6000 and 6015 keep their value. Code 3 becomes 26. Codes 3001 to 3102
                // become 3008, 3009, 3010 or 3011. Everything else becomes 23, 24 or 25. The
                // "wenda" content type is set before the remap, while the original code is still
                // readable.
                if (rows1.getFileType() >= 3001 && rows1.getFileType() <= 3102) {
                    rows1.setContentType("wenda");
                }
                if (rows1.getFileType() > 6000 && rows1.getFileType() < 6015) {
                    rows1.setFileType(rows1.getFileType());
                } else if (rows1.getFileType() == 3) {
                    rows1.setFileType(26);//关注--问答
                } else if (rows1.getFileType() >= 3001 && rows1.getFileType() <= 3102) {
                    // A parent content id of "0" marks a top-level question. Anything else is an
                    // answer or comment, split by its picture count. For example,
                    // "a.jpg,b.jpg,c.jpg" splits into 3 entries and gives 3010, while "a.jpg"
                    // gives 3011.
                    if (rows1.getParentContentId().equals("0")) {//关注--问答-tag问题
                        rows1.setFileType(3008);
                    } else { //关注--问答-回答或者评论
                        if (!TextUtils.isEmpty(rows1.getTitleFilePath())) {
                            String[] picArray = rows1.getTitleFilePath().split(",");
                            if (picArray.length >= 3) {
                                rows1.setFileType(3010);
                            } else {
                                rows1.setFileType(3011);
                            }
                        } else {
                            rows1.setFileType(3009);
                        }
                    }
                } else {
                    // Three or more comma-separated title images choose the multi-image layout
                    // (25), fewer choose 23, and no images choose 24.
                    if (!TextUtils.isEmpty(rows1.getTitleFilePath())) {
                        String[] picArray = rows1.getTitleFilePath().split(",");
                        if (picArray.length >= 3) {
                            rows1.setFileType(25);
                        } else {
                            rows1.setFileType(23);
                        }
                    } else {
                        rows1.setFileType(24);
                    }
                }
            }
            // Page 1 replaces the list and is cached under tabId + columId + page. For example,
            // tab "7" and column "12" give the key "7121".
            if (count == 1) {

                homeNews.clear();
                CacheManager.getInstance().saveNewByPageFlag(tabId + columId + count, new Gson().toJson(mRootNew).toString());
            }
            // Rows are de-duplicated within this response by id plus create date plus title. Only
            // the first occurrence is added, in server order. Rows already present in homeNews
            // from earlier pages are not checked.
            Set<String> id = new LinkedHashSet<>();
            if (rows != null && rows.size() > 0)
                for (int i = 0; i < rows.size(); i++) {
                    Rows rows2 = rows.get(i);
                    if (id.add(rows2.getId() + rows2.getCreateDate() + rows2.getTitle()))
                        homeNews.add(rows.get(i));
                }

            if (count == 1 && homeNews.size() <= 0 && "关注".equals(mParam1)) {
                no_data.setVisibility(View.GONE);
                mNoDataLL.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
            recyclerView.onRefreshComplete();

        } catch (Exception e) {

        }
    }

    @Override
    public void loadFollowNewsFail(int count) {
        cancel();
        // The refresh-hint bar is hidden only when page 1 failed and nothing is shown.
        if (count == 1 && homeNews.size() == 0) {
            tv_refrash.setVisibility(View.GONE);
        }
        recyclerView.onRefreshComplete();
    }

    @Override
    public void loadSmallServiceSuccess(SmallServiceEntity smallServiceEntity) {
        this.smallServiceEntity = smallServiceEntity;
        dealSmall();
    }


    @Override
    public void loadColumnCircleSuccess(String result) {
        List<Rows> rows ;
        try {
            // Rows are added only when status is 200 and "data" is non-empty. The same text is
            // then parsed again into CircleList.
            JSONObject object = new JSONObject(result);
            int status = object.getInt("status");
            String data = object.getString("data");
            if (status == 200) {
                if (!TextUtils.isEmpty(data)) {
                    CircleList circleList = JSON.parseObject(result, CircleList.class);
                    if (circleList != null && circleList.getData() != null && circleList.getData().getRows() != null && circleList.getData().getRows().size() > 0) {
                        rows = circleList.getData().getRows();
                        // map the server's circle item types to the adapter's view types
                        for (int i = 0; i < rows.size(); i++) {
                            Rows rows1 = rows.get(i);

                            // Circle item types 0 to 4 map to the negative view types -4441 to
                            // -4445. Any other type is kept unchanged.
                            if (rows1.getFileType() == 0) {
                                rows1.setFileType(-4441);
                            } else if (rows1.getFileType() == 1) {
                                rows1.setFileType(-4443);
                            } else if (rows1.getFileType() == 2) {
                                rows1.setFileType(-4444);
                            } else if (rows1.getFileType() == 3) {
                                rows1.setFileType(-4442);
                            } else if (rows1.getFileType() == 4) {
                                rows1.setFileType(-4445);
                            }

                        }
                        // Circle rows are appended after the existing items without clearing or
                        // de-duplication.
                        homeNews.addAll(rows);
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
