package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpUrl;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.HorientalVideoListAdapter;
import com.galmera.dailynews.adapter.HorientalVideoListAdapter_;
import com.galmera.dailynews.adapter.RecommendAuthorListAdapter;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.AdvetiseContent;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ShowUserBean;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.NewsPlayerActivity;
import com.galmera.dailynews.video.VideoActivity;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;
import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface{

    private Activity activity;
    private final boolean model;

    /**
     * 加入更多视频的视频流
     * data.get(i).getShowList()
     */
    private void fillItem4008(final BaseViewHolder helper, final Rows item) {
        final TextView tv_desc = helper.getView(R.id.tv_desc);
        final String name = setRecommentTitle(tv_desc,"VIDEO-RECOMMEND","精彩视频");
        List<HomeMultiItemEntity> mDatas = new ArrayList<HomeMultiItemEntity>();
        final List<Rows> homeRows = new ArrayList<>();

        // At most the first 10 entries of the show list are shown; longer lists are cut at index
        // 9. Each kept row is changed in place to file type 0, so the same Rows objects in item's
        // list are changed too. A null show list throws here, because this method does not check
        // for null.
        if (item.getShowList().size()>10){
            for (int i = 0; i < 10; i++) {
                Rows rows = item.getShowList().get(i);
                rows.setFileType(0);
                mDatas.add(rows);
            }
        }else {
            for (int i = 0; i < item.getShowList().size(); i++) {
                Rows rows = item.getShowList().get(i);
                rows.setFileType(0);
                mDatas.add(rows);
            }
        }

        RecyclerView mRecyclerView = helper.getView(R.id.mHorientalRecylerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // A single trailing row with file type 1 is added only when there is at least one real
        // video, so an empty list shows nothing instead of a lone "more" cell. With 10 videos the
        // adapter gets 11 items.
        if (mDatas.size()>0){
            Rows emptyRow = new Rows();
            emptyRow.setFileType(1);
            mDatas.add(emptyRow);
        }

        HorientalVideoListAdapter adapter = new HorientalVideoListAdapter(mDatas);

        mRecyclerView.setAdapter(adapter);
        adapter.setActivity(activity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                homeRows.clear();
                VideoActivity.homeRows.clear(); //当前点击视频所在集合的所有相关视频
                //将当前点击视频所在集合的所有相关视频（包含当前的）复制存储
                for (int j = 0;j<baseQuickAdapter.getItemCount();j++){
                    Rows item = (Rows) baseQuickAdapter.getItem(j);
                    if (!StringUtils.isEmpty(item.getId())){
                        Rows row = new Rows();
                        row.setId(item.getId());
                        row.setVideoCover(item.getVideoCover());
                        row.setTitleFilePath(item.getTitleFilePath());
                        // Copies are marked file type 22 for the player list. The copies are fresh
                        // objects, so the rows shown in this horizontal list keep file type 0.
                        row.setFileType(22);
                        row.setCreateById(item.getCreateById());
                        row.setIsAgreeByMe(item.getIsAgreeByMe());
                        row.setFollowedByMe(item.getFollowedByMe());
                        row.setCreateUser(item.getCreateUser());
                        row.setCreateUserPhoto(item.getCreateUserPhoto());
                        row.setDataSource(item.getDataSource());
                        row.setContentBehavior(item.getContentBehavior());
                        homeRows.add(row);
                    }
                }
                // The static list is replaced with this item's own list object. The clear() above
                // empties the list that was there before, so any screen still holding it sees it
                // empty.
                VideoActivity.homeRows = homeRows;
                Intent intent = new Intent(activity, NewsPlayerActivity.class);
                // The position comes straight from the adapter. A click on the trailing "more" row
                // starts the player with that row's id, which may be empty.
                Rows rows = (Rows)baseQuickAdapter.getItem(i);
                intent.putExtra("ID", rows.getId());
                activity.startActivity(intent);
            }
        });

        // A child click on any cell opens the recommended video list. For the city "仁寿" it opens a
        // fixed column id and title; for every other city it opens column "17" with the header
        // text read by setRecommentTitle.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (TextUtils.equals("仁寿",HttpUrl.getCityName())){
                    UiNavigateUtil.startRecommendVideoActivity(activity,"c05c5500-471c-4322-81d6-e5f212f663fa",1,
                            "野果视频");
                }else {
                    UiNavigateUtil.startRecommendVideoActivity(activity, "17",1,name);
                }
            }
        });
    }

    /**
     * 推荐视频横滑列表
     */
    private void fillItem4101_2(final BaseViewHolder helper, final Rows item){
        Logger.e("fillItem4101_2","----fillItem4101_2----"+item.toString());
        List<HomeMultiItemEntity> mDatas = new ArrayList<HomeMultiItemEntity>();
        final List<Rows> homeRows = new ArrayList<>();
        if (item.getShowList() != null) {
            if (item.getShowList().size() > 10) {
                for (int i = 0; i < 10; i++) {
                    Rows rows = item.getShowList().get(i);
                    rows.setFileType(0);
                    mDatas.add(rows);
                }
            } else {
                for (int i = 0; i < item.getShowList().size(); i++) {
                    Rows rows = item.getShowList().get(i);
                    rows.setFileType(0);
                    mDatas.add(rows);
                }
            }
        }
        final TextView tv_desc = helper.getView(R.id.tv_desc);
        final String title = setRecommentTitle(tv_desc,"VIDEO-RECOMMEND","精彩视频");

        ImageView weinituijian = helper.getView(R.id.weinituijian);
        GlideUtil.withMipmap(item.getFileType() == 4101 ? R.mipmap.icon_weinituijian :
                R.mipmap.icon_cainixihuan, weinituijian);


        RecyclerView mRecyclerView = helper.getView(R.id.mHorientalRecylerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        if (mDatas.size()>0){
            Rows emptyRow = new Rows();
            emptyRow.setFileType(1);
            mDatas.add(emptyRow);
        }

        HorientalVideoListAdapter_ adapter = new HorientalVideoListAdapter_(mDatas);

        mRecyclerView.setAdapter(adapter);
        adapter.setActivity(activity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                homeRows.clear();
                VideoActivity.homeRows.clear(); //当前点击视频所在集合的所有相关视频
                //将当前点击视频所在集合的所有相关视频（包含当前的）复制存储
                for (int j = 0;j<baseQuickAdapter.getItemCount();j++){
                    Rows item = (Rows) baseQuickAdapter.getItem(j);
                    if (!StringUtils.isEmpty(item.getId())){
                        Rows row = new Rows();
                        row.setId(item.getId());
                        row.setVideoCover(item.getVideoCover());
                        row.setTitleFilePath(item.getTitleFilePath());
                        row.setFileType(22);
                        row.setCreateById(item.getCreateById());
                        row.setIsAgreeByMe(item.getIsAgreeByMe());
                        row.setFollowedByMe(item.getFollowedByMe());
                        row.setCreateUser(item.getCreateUser());
                        row.setCreateUserPhoto(item.getCreateUserPhoto());
                        row.setDataSource(item.getDataSource());
                        row.setContentBehavior(item.getContentBehavior());
                        homeRows.add(row);
                    }
                }
                VideoActivity.homeRows = homeRows;
                Intent intent = new Intent(activity, NewsPlayerActivity.class);
                Rows rows = (Rows)baseQuickAdapter.getItem(i);
                intent.putExtra("ID", rows.getId());
                activity.startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (TextUtils.equals("仁寿",HttpUrl.getCityName())){
                    UiNavigateUtil.startRecommendVideoActivity(activity,"c05c5500-471c-4322-81d6-e5f212f663fa",1,
                            "野果视频");
                }else {
                    // The "more" target is the column of the first shown video, so nothing happens
                    // when the list is empty or null.
                    if (item.getShowList() != null && item.getShowList().size() > 0) {
                        UiNavigateUtil.startRecommendVideoActivity(activity,
                                item.getShowList().get(0).getColumnId(),1,title);
                    }
                }
            }
        });
    }
    /**
     * 精彩小视频推荐，显示前两个视频
     */
    private void fillItem4001_2(final BaseViewHolder helper, final Rows item) {
        final List<Rows> showList = item.getShowList();


        Logger.e("fillItem4001_2","----fillItem4001_2----"+item.toString());


        ImageView weinituijian = helper.getView(R.id.weinituijian);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        final String title = setRecommentTitle(tv_desc, "XSP-RECOMMEND","精彩小视频 ＞");
        GlideUtil.withMipmap(item.getFileType() == 400101 ? R.mipmap.icon_weinituijian : R.mipmap.icon_cainixihuan,
                weinituijian);

        final RelativeLayout recommondMoreRL = helper.getView(R.id.recommondMoreRL);
        if (showList != null && showList.size()>0) {

            //第一个
            if (showList.size() >0){
                weinituijian.setVisibility(View.VISIBLE);
                recommondMoreRL.setVisibility(View.VISIBLE);

                ConstraintLayout constraintLayout0 = helper.getView(R.id.constraintLayout0);
                constraintLayout0.setVisibility(View.VISIBLE);

                TextView text_title0 = helper.getView(R.id.text_title0);
                ImageView image_video0 = helper.getView(R.id.image_video0);
                ImageView image_video_bg0 = helper.getView(R.id.image_video_bg0);
                final Rows rows0 = showList.get(0);
                text_title0.setText(Html.fromHtml(rows0.getTitle() == null ? "" : rows0.getTitle()));

                TextView text_play_counts0 = helper.getView(R.id.text_play_counts0);
                TextView text_zan0 = helper.getView(R.id.text_zan0);
                // Counts are shown only when behaviour data exists. Otherwise the text views keep
                // what the recycled holder showed before.
                if (rows0.getContentBehavior() != null) {
                    int pageViewCount = rows0.getContentBehavior().getPageViewCount();//浏览量
                    if (text_play_counts0 != null) {
                        text_play_counts0.setText(CountUtil.judge(pageViewCount) + "人气");
                    }
                }
                if (rows0.getContentBehavior() != null) {
                    int agreeWithCount = rows0.getContentBehavior().getAgreeWithCount();//赞
                    if (text_zan0 != null) {
                        text_zan0.setText(CountUtil.judge(agreeWithCount) + "赞");
                    }
                }

                // With no cover the foreground image is hidden, but the blurred background is not
                // cleared and may still show an earlier cover.
                if (TextUtils.isEmpty(rows0.getVideoCover())) {
                    image_video0.setVisibility(View.GONE);
                } else {
                    image_video0.setVisibility(View.VISIBLE);
                    GlideUtil.with(rows0.getVideoCover(), image_video0);
                    GlideUtil.withBlur(rows0.getVideoCover(), image_video_bg0);
                }
                constraintLayout0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Puts the whole unfiltered show list into the player list, unlike the
                        // horizontal strips which copy rows. The 0 passed below is this slot's
                        // index in that list.
                        VideoActivity.homeRows.clear();
                        VideoActivity.homeRows.addAll(showList);
                        UiNavigateUtil.startVideoActivity(mContext, rows0.getId(), model, 0,
                                0, rows0.getColumnId());
                    }
                });
            }

            if (showList.size() > 1) {
                ConstraintLayout constraintLayout = helper.getView(R.id.constraintLayout1);
                constraintLayout.setVisibility(View.VISIBLE);
                TextView tv_item_text1 = helper.getView(R.id.text_title1);
                ImageView image_video1 = helper.getView(R.id.image_video1);
                ImageView image_video_bg1 = helper.getView(R.id.image_video_bg1);
                final Rows rows = showList.get(1);
                tv_item_text1.setText(Html.fromHtml(rows.getTitle() == null ? "" : rows.getTitle()));

                TextView text_play_counts1 = helper.getView(R.id.text_play_counts1);
                TextView text_zan1 = helper.getView(R.id.text_zan1);
                if (rows.getContentBehavior() != null) {
                    int pageViewCount = rows.getContentBehavior().getPageViewCount();//浏览量
                    if (text_play_counts1 != null) {
                        text_play_counts1.setText(CountUtil.judge(pageViewCount) + "人气");
                    }
                    int agreeWithCount = rows.getContentBehavior().getAgreeWithCount();//赞
                    if (text_zan1 != null) {
                        text_zan1.setText(CountUtil.judge(agreeWithCount) + "赞");
                    }
                }

                if (TextUtils.isEmpty(rows.getVideoCover())) {
                    image_video1.setVisibility(View.GONE);
                } else {
                    image_video1.setVisibility(View.VISIBLE);
                    GlideUtil.with(rows.getVideoCover(), image_video1);
                    GlideUtil.withBlur(rows.getVideoCover(), image_video_bg1);
                }
                constraintLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoActivity.homeRows.clear();
                        VideoActivity.homeRows.addAll(showList);
                        // The index 1 matches this video's position in showList, which was just
                        // copied into VideoActivity.homeRows.
                        UiNavigateUtil.startVideoActivity(mContext, rows.getId(), model, 1,
                                0, rows.getColumnId());
                    }
                });
            }
        }else {
            weinituijian.setVisibility(View.GONE);
            recommondMoreRL.setVisibility(View.GONE);
        }

        // The listener is set even when the bar is hidden, so it guards against an empty list
        // again.
        recommondMoreRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showList != null && showList.size() > 0) {
                    UiNavigateUtil.startRecommendVideoActivity(activity,
                            showList.get(0).getColumnId(),2,title);
                }
            }
        });

    }


    /**
     * 推荐用户横滑列表
     */
    private void fillItem1001(final BaseViewHolder helper, final Rows item) {
        // The header is 2 sp smaller than the user's font setting, for example 18 becomes 16.
        int fontSize = (int)PreferenceHelper.getFontSize(App.getInstance().getApplicationContext())-2;
        List<HomeMultiItemEntity> mDatas = new ArrayList<HomeMultiItemEntity>();
        // A null user list leaves the whole cell unbound, including the title and the recycler
        // view.
        if (item.getShowUserList() != null) {
            if (item.getShowUserList().size() > 10) {
                for (int i = 0; i < 10; i++) {
                    ShowUserBean rows = item.getShowUserList().get(i);
                    rows.setItemType(0);
                    mDatas.add(rows);
                }
            } else {
                for (int i = 0; i < item.getShowUserList().size(); i++) {
                    ShowUserBean rows = item.getShowUserList().get(i);
                    rows.setItemType(0);
                    mDatas.add(rows);
                }
            }

            TextView tv_desc = helper.getView(R.id.tv_desc);
            if (item.getFileType() == 1001){
                setRecommentTitle(tv_desc, "USER-RECOMMEND","你可能感兴趣的用户");
            }else if (item.getFileType() == 9905){
                setRecommentTitle(tv_desc, "USER-NEW","最新加入的用户");
            }else if (item.getFileType() == 9906){
                setRecommentTitle(tv_desc, "USER-HOT","最火的用户");
            }else {
                // Any other type, including ones not listed above, falls back to this title. The
                // app name "成都" is shown as "易达融媒".
                setRecommentTitle(tv_desc, "USER-USE","他们也在用" + (HttpUrl.getAppName().equals("成都")?"易达融媒" : HttpUrl.getAppName()));
            }
            tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int)fontSize);
            RecyclerView mRecyclerView = helper.getView(R.id.id_recycler_view);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);

            // Adds a trailing "more" cell with item type 1, only when there are users. A list of
            // 10 users gives 11 items.
            if (mDatas.size()>0){
                ShowUserBean emptyRow = new ShowUserBean();
                emptyRow.setItemType(1);
                mDatas.add(emptyRow);
            }

            RecommendAuthorListAdapter adapter = new RecommendAuthorListAdapter(mDatas);

            mRecyclerView.setAdapter(adapter);
            adapter.setActivity(activity);
            adapter.setRows(item);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    //根据用户id打开作者主页
                    if (item != null &&item.getShowUserList() != null&& !StringUtils.isEmpty(item.getShowUserList().get(i).getId())) {
                        UiNavigateUtil.startAuthorActivity(activity, item.getShowUserList().get(i).getId(),item.getShowUserList().get(i).getNickName());
                    }
                }
            });
        }
    }

    /**
     * 视频广告
     */
    private void fillItem2008(final BaseViewHolder helper, final Rows item){
        // The user's font size setting is used directly as the player title size.
        int dp = (int)PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        TextView tv_wellst_detail_expert_guest_name = helper.getView(R.id.text_source);
        final uiStandardGSYVideoPlayer standardGSYVideoPlayer = helper.getView(R.id.video_player);
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        standardGSYVideoPlayer.getTitleTextView().setTextSize(dp);
        FontsUtil.replaceSingleFont(standardGSYVideoPlayer.getTitleTextView()); //替换自定义字体
        ImageView img_v = helper.getView(R.id.img_v);
        helper.addOnClickListener(R.id.text_download);
        helper.addOnClickListener(R.id.image_share);

        setTimeLen(standardGSYVideoPlayer, "");

        final AdvetiseContent advetiseContent = item.getAdvetiseContent();
        // The "verified" mark is hidden both for an empty value and for the literal text "null".
        if ("null".equals(item.getIdentifyInfo()) || StringUtils.isEmpty(item.getIdentifyInfo())) {
            img_v.setVisibility(View.GONE);
        } else {
            img_v.setVisibility(View.VISIBLE);
        }
        GlideUtil.withMipmap(R.mipmap.v, img_v);
        // Playback is started before the cover and source are set, and the start button below
        // starts playback again.
        standardGSYVideoPlayer.clickStart(); //点击直接播放
        // A null advertise content throws here, since it was read above without a check.
        if (TextUtils.isEmpty(advetiseContent.getVideoCover())) {
            try {
                standardGSYVideoPlayer.loadCoverImage("");
            } catch (Exception e) {
            }
        } else {
            standardGSYVideoPlayer.loadCoverImage(advetiseContent.getVideoCover());
        }
        List<String> titleFilepath = advetiseContent.getTitleFilepath();
        // Only the first path is played. An empty list throws, and an empty first entry leaves the
        // player without a source.
        if (!TextUtils.isEmpty(titleFilepath.get(0))) {
            standardGSYVideoPlayer.setUp(titleFilepath.get(0), true, "");
        }
        standardGSYVideoPlayer.getTitleTextView().setText(Html.fromHtml(advetiseContent.getTitle() == null ? "" : advetiseContent.getTitle()));
        standardGSYVideoPlayer.setLooping(true);
        // Fullscreen needs the host activity, so clicks are ignored until activity is set.
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    standardGSYVideoPlayer.startWindowFullscreen(activity, true, true);
                }
            }
        });

        standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (standardGSYVideoPlayer.clickStart()) {
                }
            }
        });

        refreshAd(tv_wellst_detail_expert_guest_name, advetiseContent);
        TextView text_ad = helper.getView(R.id.text_ad);

        // The "ad" tag colour comes from the advertise content.
        setTextColor(text_ad,advetiseContent.getTypeColor());
    }
}
