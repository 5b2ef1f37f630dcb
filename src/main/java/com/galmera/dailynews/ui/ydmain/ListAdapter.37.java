package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpProxy;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CzNewsBigImgAdapter;
import com.galmera.dailynews.adapter.CzNewsGridAdapter;
import com.galmera.dailynews.adapter.CzNewsHeightImgAdapter;
import com.galmera.dailynews.adapter.CzNewsLongImgAdapter;
import com.galmera.dailynews.entity.RecommendTitleBean;
import com.galmera.dailynews.live.entity.LiveBean;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.special.SpecialGroupBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletTopicBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.CzNewsBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder>
        implements WebViewIntent.ScanInterface {

    protected HttpProxy httpProxy;
    private android.app.Activity activity;
    private android.support.v4.app.Fragment fragment;
    private CommonPresenter commonPresenter;
    private List<uiSuperPlayerView> playerViewsList;
    private onLabelClickListener onLabelClickListener = null;
    private uiSuperPlayerView uiSuperPlayerView;
    private String columId;
    VideoPlayInterface videoPlayInterface;

    public void setVideoPlayInterface(VideoPlayInterface videoPlayInterface) {
        this.videoPlayInterface = videoPlayInterface;
    }

    /**
     * Holds no copy of the fragment list: the pager reads the caller's list, so changes to it must
     * be followed by notifyDataSetChanged. Every tab title is an empty string.
     */
    public static class BizPagerAdapter extends FragmentStatePagerAdapter {

        private final ArrayList<BizListFragment> colums;

        public BizPagerAdapter(FragmentManager fm, ArrayList<BizListFragment> colums) {
            super(fm);
            this.colums = colums;

        }

        @Override
        public Fragment getItem(int position) {
            return colums.get(position);
        }

        @Override
        public int getCount() {
            return colums.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    public class BannerViewHolder implements MZViewHolder<Rows> {
        private ImageView mImageView;
        private TextView tv_title;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.mz_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void onBind(Context context, int i, Rows rows) {
            // The video cover wins over the title image; the title image is used only when the
            // cover is empty.
            String imgUrl;
            if (StringUtils.isEmpty(rows.getVideoCover())) {
                imgUrl = rows.getTitleFilePath();
            } else {
                imgUrl = rows.getVideoCover();
            }
            if (!StringUtils.isEmpty(imgUrl)) {
                // Image fields may hold several comma-separated URLs; only the first is shown. If
                // the string starts with a comma, that first part is empty and is passed on as is.
                if (imgUrl.contains(",")) {
                    String finalImgUrl = imgUrl.split(",")[0];
                    GlideUtil.with(UriUtil.checkUri(finalImgUrl), mImageView);
                } else {
                    GlideUtil.with(UriUtil.checkUri(imgUrl), mImageView);
                }
            }

            tv_title.setText(rows.getTitle());
        }
    }

    //专题详情轮播图
    public class SpecialBannerViewHolder implements MZViewHolder<SpecialGroupBean.GroupListBean> {
        private ImageView mImageView;
        private TextView tv_title;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.mz_special_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void onBind(Context context, int i, SpecialGroupBean.GroupListBean special) {
            String imgUrl = special.getTitleFilePath();
            if (!StringUtils.isEmpty(imgUrl)) {
                if (imgUrl.contains(",")) {
                    String finalImgUrl = imgUrl.split(",")[0];
                    GlideUtil.with(UriUtil.checkUri(finalImgUrl), mImageView);
                } else {
                    GlideUtil.with(UriUtil.checkUri(imgUrl), mImageView);
                }
            }
            tv_title.setText(special.getContentTitle());
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts mContext to FragmentActivity, so this adapter must be built with a
                    // FragmentActivity context. columId is read when the click happens, not when
                    // the item is bound.
                    UiNavigateUtil.startSpecialHomeActivity((FragmentActivity) mContext, columId, special.getId(), special.getContentTitle());
                }

            });
        }
    }

    private void fillCzNewsGrid(BaseViewHolder helper, CzNewsBean item) {
        RecyclerView czNewsRv = helper.getView(R.id.czNewsRv);
        // An empty or null contents list leaves the RecyclerView with whatever adapter and layout
        // manager it had before, so a recycled holder can keep showing the previous item's news.
        if (item.getContents() != null && item.getContents().size() > 0) {
            // 创建布局管理
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            // 设置布局管理
            czNewsRv.setLayoutManager(layoutManager);
            CzNewsGridAdapter czNewsAdapter = new CzNewsGridAdapter(item.getContents(), mContext);
            czNewsAdapter.setOnItemClickListener(new CzNewsGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Position indexes item.getContents(), the same list given to the child
                    // adapter, so the two stay aligned only while that list is not replaced.
                    jump(item.getContents().get(position));
                }
            });
            czNewsRv.setAdapter(czNewsAdapter);
        }
    }

    private void fillCzNewsBigImg(BaseViewHolder helper, CzNewsBean item) {
        RecyclerView czNewsRv = helper.getView(R.id.czNewsRv);
        if (item.getContents() != null && item.getContents().size() > 0) {
            // 创建布局管理
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // 指定 RecyclerView 的方向
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // 设置布局管理
            czNewsRv.setLayoutManager(layoutManager);
            CzNewsBigImgAdapter czNewsAdapter = new CzNewsBigImgAdapter(item.getContents(), mContext);
            czNewsAdapter.setOnItemClickListener(new CzNewsBigImgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    jump(item.getContents().get(position));
                }
            });
            czNewsRv.setAdapter(czNewsAdapter);
        }
    }

    private void fillCzNewsHeightImg(BaseViewHolder helper, CzNewsBean item) {
        RecyclerView czNewsRv = helper.getView(R.id.czNewsRv);
        if (item.getContents() != null && item.getContents().size() > 0) {
            // 创建布局管理
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // 指定 RecyclerView 的方向
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // 设置布局管理
            czNewsRv.setLayoutManager(layoutManager);
            CzNewsHeightImgAdapter czNewsAdapter = new CzNewsHeightImgAdapter(item.getContents(), mContext);
            czNewsAdapter.setOnItemClickListener(new CzNewsHeightImgAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    jump(item.getContents().get(position));
                }
            });
            czNewsRv.setAdapter(czNewsAdapter);
        }
    }

    /**
     * Unlike the RecyclerView variants, contents is not checked here, so a null list goes straight
     * to CzNewsLongImgAdapter.
     */
    private void fillCzNewsLongImg(BaseViewHolder helper, CzNewsBean item) {
        final ViewPager vpSavvy = helper.getView(R.id.czNewsVp);
        CzNewsLongImgAdapter.OnItemClickListener onItemClickListener = new CzNewsLongImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                jump(item.getContents().get(position));
            }
        };

        CzNewsLongImgAdapter czNewsLongImgAdapter = new CzNewsLongImgAdapter(item.getContents(), mContext,onItemClickListener);
        vpSavvy.setAdapter(czNewsLongImgAdapter);
    }

    /**
     * Rows without a video cover open the article detail screen; rows with one open
     * NewsPlayerActivity, which receives the id as "ID" and the whole Rows object as "rows".
     */
    private void jump(Rows obj) {
        //如果视频封面为空  则进入文章详情页面
        if (StringUtils.isEmpty(obj.getVideoCover())) {
            UiNavigateUtil.startDetailActivity(activity, obj, "");
        } else {//否则进入视频详情页面
            Intent in = new Intent(activity, NewsPlayerActivity.class);
            in.putExtra("ID", obj.getId());
            in.putExtra("rows", obj);
            activity.startActivity(in);
        }
    }

    /**
     * 设置视频播放接口方法
     *
     */
    public interface VideoPlayInterface {
        void setVideoPlayer(StandardGSYVideoPlayer player);
    }

    public interface OnMoreClick {
        void clickMore(int Position);
    }

    public static class DataObject {
        private AppletBean appletBean;
        private AppletTopicBean appletTopicBean;
        private List<ServiceEntity> circleData;

        public AppletBean getAppletBean() {
            return appletBean;
        }

        public void setAppletBean(AppletBean appletBean) {
            this.appletBean = appletBean;
        }

        public AppletTopicBean getAppletTopicBean() {
            return appletTopicBean;
        }

        public void setAppletTopicBean(AppletTopicBean appletTopicBean) {
            this.appletTopicBean = appletTopicBean;
        }

        public List<ServiceEntity> getCircleData() {
            return circleData;
        }

        public void setCircleData(List<ServiceEntity> circleData) {
            this.circleData = circleData;
        }
    }

    public interface OnLiveInterface {
        void clickLive(LiveBean liveBean);
    }

    /**
     * source and value are passed through untouched; their meaning is up to the implementer.
     */
    public interface SuperPlayerInterface {
        void volunteerFollow(String type, int position, int value);

        void setSuperPlayer(uiSuperPlayerView superPlayerView, Rows rows, int source);
    }

    public interface onLabelClickListener {
        void onclick(HomeMultiItemEntity rows, LinearLayout topicsContainer, View vLine);
    }


    /**
     * The WebViewIntent.ScanInterface callbacks below have no effect in this adapter.
     */
    @Override
    public void scanCallBack() {

    }

    @Override
    public void smallVideoCallBack() {

    }

    @Override
    public void createVoteCallBack() {

    }

    @Override
    public void cancleActivity() {

    }

    @Override
    public void setTitle(String newsTitle) {

    }

    /**
     * Must be called before binding rows: jump() starts activities from this activity, and
     * httpProxy, commonPresenter and playerViewsList are only created here. Calling it again
     * replaces all of them and drops the old player list.
     */
    public void setActivity(Activity mActivity) {
        this.activity = mActivity;
        httpProxy = new HttpProxy();
        commonPresenter = new CommonPresenter(mActivity);
        playerViewsList = new ArrayList<>();
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Loads the next page when the row three from the end is bound, so more data arrives
        // before the user reaches the bottom. With exactly three items that row is position 0; the
        // size check stops a load from firing on the first bind of such a short list. Each time
        // that row is rebound (scrolling back and forth) this fires again, so lazyRefresh must
        // tolerate repeated calls.
        if (mData.size() != 3 && position == mData.size() - 3) {
            lazyRefresh();
        }
    }

    public abstract void lazyRefresh();

    public void setTimeLen(TextView textTime, String video_len) {
        if (timeMatch(video_len)) {
            textTime.setVisibility(View.VISIBLE);
            // Seconds are formatted by DateUtil.formatTimeS. This is only reached after timeMatch,
            // so parseLong sees an integer string.
            textTime.setText(DateUtil.formatTimeS(Long.parseLong(video_len)) + "");
        } else {
            textTime.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setTimeLen, this clears the text on invalid input, so a recycled view never shows the
     * previous row's duration while hidden.
     */
    public void setVideoTimeLen(TextView textTime, String video_len) {
        if (timeMatch(video_len)) {
            textTime.setText(DateUtil.formatTimeS(Long.parseLong(video_len)));
            textTime.setVisibility(View.VISIBLE);
        } else {
            textTime.setText("");
            textTime.setVisibility(View.GONE);
        }
    }

    public void setTimeLen(uiStandardGSYVideoPlayer standardGSYVideoPlayer, String video_len) {
        if (timeMatch(video_len)) {
            Log.i("tag", "time = " + video_len);
            standardGSYVideoPlayer.setTimeLen(DateUtil.formatTimeS(Long.parseLong(video_len)), true);
        } else {
            // Hides the player's duration label directly as well as passing false, so the label is
            // gone even if setTimeLen("", false) leaves it visible.
            standardGSYVideoPlayer.findViewById(R.id.text_times).setVisibility(View.GONE);
            standardGSYVideoPlayer.setTimeLen("", false);
        }
    }

    /**
     * A length counts as valid only when it is non-empty, passes StringUtils.isInteger and is not
     * the literal "0". A string such as "00" passes and is treated as non-zero, and an integer too
     * large for a long would make the later Long.parseLong calls throw.
     */
    public boolean timeMatch(String video_len) {
        boolean is = false;
        if (StringUtils.isEmpty(video_len)) {
            is = false;
        } else if (StringUtils.isInteger(video_len)) {
            if ("0".equals(video_len)) {
                is = false;
            } else  {
                is = true;
            }
        }
        return is;
    }

    /**
     * 根据moduleCode跟数组中moduleCode相等设置文字
     *
     */
    private String setRecommentTitle(TextView tvRecommend, String moduleCode, String recommend) {
        if (App.getInstance().getRecommendTitleBeanList() != null && App.getInstance().getRecommendTitleBeanList().size() > 0) {
            for (RecommendTitleBean bean : App.getInstance().getRecommendTitleBeanList()) {
                if (moduleCode.equals(bean.getModuleCode())) {
                    tvRecommend.setText(bean.getRecommendText());
                    recommend = bean.getRecommendText();
                    return recommend;
                }
            }
        }
        tvRecommend.setText(recommend);
        return recommend;
    }

    /**
     * 保存日志
     */
    private void saveUserLogs(String positionId, String behaviorType) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("positionId", positionId);
                params.put("behaviorType", behaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(params);
            }
        });
        executorService.shutdown();

    }

}
