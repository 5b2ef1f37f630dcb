/*
 * Binds short-video feed rows to one item layout and wires like, follow, comment-swipe and
 * play-toggle interactions for each row. The constructor registers item type 22, and convert sends
 * each such item to fillItem22_, which fills the title, author line, follow button and like and
 * comment counters from a Rows entity and attaches listeners to two cover views. Likes go through
 * the CommonPresenter created in setActivity, so setActivity must run before any row is bound;
 * that call also supplies the Activity used for resources and the UI-mode service. Gesture
 * coordinates and tap timestamps are adapter fields, so every bound row shares them. fillItem22
 * binds a layout with an embedded player instead, and getRecommendSmalls loads related entries
 * into a nested list.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.SmallIntentUtils;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.VideoActivity;
import com.galmera.dailynews.view.MyDoubleView;
import com.galmera.dailynews.view.uiSuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Multi-type adapter that knows only item type 22. Data items of that type must be Rows instances.
 */
public class ListShortVideoAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private Activity activity;
    /**
     * Touch state for the swipe-up check in fillItem22: mPosX/mPosY hold the ACTION_DOWN point and
     * mCurPosX/mCurPosY hold the latest ACTION_MOVE point. All rows share these fields.
     */
    float mPosX = 0f, mPosY = 0f, mCurPosX = 0, mCurPosY = 0;
    /**
     * Click timestamps used by fillItem22 to detect a double tap: two clicks less than 500 ms
     * apart count as one double tap.
     */
    long mLastTime = 0, mCurTime = 0;
    /**
     * Replaced on every initLike call, so it holds the provider of the row bound most recently.
     */
    private BitmapProvider.Provider superLikeProvider;

    private String comment;

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * isLand selects activity_video_ instead of activity_video for type 22; both layouts must
     * define every view id that fillItem22_ looks up.
     */
    public ListShortVideoAdapter(List<HomeMultiItemEntity> data, boolean isLand) {
        super(data);
        if (isLand) {
            addItemType(22, R.layout.activity_video_);
        } else {
            addItemType(22, R.layout.activity_video);
        }
    }

    /**
     * Any item that reports type 22 is cast to Rows, so another entity class with that type throws
     * ClassCastException. Other types are left unbound by this switch.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()) {
            case 22:
                fillItem22_(helper, (Rows) item);
                break;
        }
    }

    boolean isClick;
    /**
     * Stays null until setActivity runs; every like handler dereferences it.
     */
    private CommonPresenter commonPresenter;

    /**
     * Binds a row whose two cover views are MyDoubleView instances, which deliver double click,
     * move and single click separately. The nested recycler gets only a layout manager here; this
     * method sets no adapter on it.
     */
    private void fillItem22_(BaseViewHolder helper, final Rows rows) {
        final SuperLikeLayout super_like_layout_comment = helper.getView(R.id.super_like_layout_comment);
        initLike(super_like_layout_comment);
        RelativeLayout videoPlayer = helper.getView(R.id.rl_superPlayer);
        CircleImageView portraitView = helper.getView(R.id.image_portrait);
        final TextView sourceText = helper.getView(R.id.text_source);
        final TextView followButton = helper.getView(R.id.btn_follow);
        final TextView titleText = helper.getView(R.id.live_title);
        final TextView txt_zan = helper.getView(R.id.txt_zan);
        final ImageView rewardImage = helper.getView(R.id.img_reward);
        final TextView commentText = helper.getView(R.id.txt_pinglun);
        final TextView txt_write_pl = helper.getView(R.id.txt_write_pl);
        final MyDoubleView coverView = helper.getView(R.id.coverView);
        final MyDoubleView coverView2 = helper.getView(R.id.coverView2);


        // The comment-box hint text comes from CacheManager under the page flag "commentTips", not
        // from the row.
        txt_write_pl.setText(CacheManager.getInstance().readNewByPageFlag("commentTips"));

        // These registrations route child clicks to the item-child-click listener that the host
        // sets on this adapter, so the host decides what each id does.
        helper.addOnClickListener(R.id.image_portrait);
        helper.addOnClickListener(R.id.btn_follow);
        helper.addOnClickListener(R.id.txt_zan);
        helper.addOnClickListener(R.id.txt_pinglun);
        helper.addOnClickListener(R.id.txt_write_pl);
        helper.addOnClickListener(R.id.txt_zhuanfa);
        helper.addOnClickListener(R.id.img_search);
        helper.addOnClickListener(R.id.img_reward);
        helper.addOnClickListener(R.id.share);

        coverView2.setOnDoubleClickListener(new MyDoubleView.OnDoubleClickListener() {


            @Override
            public void onDoubleClick(View v) {

                // Only the first like for a row sends a request: the flag is set to 1 below, so
                // later double clicks on this row do nothing. Example: flag 0 and count 5 gives
                // one request, flag 1 and text "6"; a second double click sees 1 and skips
                // everything.
                if (rows.getIsAgreeByMe() != 1) {
                    // The burst animation is anchored on coverView2 in both cover listeners.
                    anaimateZan(coverView2, super_like_layout_comment);
                    // Rows with an outside-system URL are liked through the external endpoint with
                    // that URL, the outside user id and the area id; the rest use clickZan. Both
                    // calls pass the row id and the type code "2".
                    if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                        commonPresenter.externalClickZan(rows.getOutsideSystemUrl(), rows.getOutsideSystemUserId()
                                , rows.getOutsideSystemAreaId(), rows.getId(), "2");
                    } else {
                        commonPresenter.clickZan(rows.getId(), "2");
                    }
                    // The row's flag and count change right away, inside this handler, so a later
                    // rebind of this row shows the liked state and the new count.
                    rows.setIsAgreeByMe(1);
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.zan_red);
                    txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    txt_zan.setTextColor(Color.parseColor("#ed4040"));
                    // With a ContentBehavior the stored count is incremented and shown. Without
                    // one the text is set to "1" and nothing is stored.
                    if (rows.getContentBehavior() != null) {
                        rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                        txt_zan.setText(rows.getContentBehavior() != null ? rows.getContentBehavior().getAgreeWithCount() + "" : "点赞");
                    } else {
                        txt_zan.setText("1");
                    }

                }

            }

            @Override
            public void onMoveClick(View v) {

                // A move gesture opens the comment dialog only when the host is a VideoActivity;
                // under any other activity it is ignored.
                if (activity instanceof VideoActivity) {
                    ((VideoActivity) activity).showCommentDialog(txt_write_pl, rows.getId()
                            , rows);
                }

            }

            @Override
            public void onClick(View v) {

                // A single click toggles the player view that App holds. The playing state is read
                // from mVodController but toggled through mVodControllerSmall, and when it was
                // paused the small controller is also hidden after resuming.
                uiSuperPlayerView superPlayerView = App.getInstance().getSuperPlayerView();
                if (superPlayerView.mVodController.isPlaying()) {
                    superPlayerView.mVodControllerSmall.changePlayState();
                } else if (!superPlayerView.mVodController.isPlaying()) {
                    superPlayerView.mVodControllerSmall.changePlayState();
                    superPlayerView.mVodControllerSmall.hide();
                }

                // The top and bottom bars are hidden after either branch.
                superPlayerView.setTopBottomViewShow(false);

            }
        });


        // Same three handlers as coverView2, so a double click or move on either cover view has
        // the same effect on the row.
        coverView.setOnDoubleClickListener(new MyDoubleView.OnDoubleClickListener() {


            @Override
            public void onDoubleClick(View v) {

                if (rows.getIsAgreeByMe() != 1) {
                    anaimateZan(coverView2, super_like_layout_comment);
                    if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                        commonPresenter.externalClickZan(rows.getOutsideSystemUrl(), rows.getOutsideSystemUserId()
                                , rows.getOutsideSystemAreaId(), rows.getId(), "2");
                    } else {
                        commonPresenter.clickZan(rows.getId(), "2");
                    }
                    rows.setIsAgreeByMe(1);
                    Drawable drawable = activity.getResources().getDrawable(R.mipmap.zan_red);
                    txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    txt_zan.setTextColor(Color.parseColor("#ed4040"));
                    if (rows.getContentBehavior() != null) {
                        rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                        txt_zan.setText(rows.getContentBehavior() != null ? rows.getContentBehavior().getAgreeWithCount() + "" : "点赞");
                    } else {
                        txt_zan.setText("1");
                    }

                }

            }

            @Override
            public void onMoveClick(View v) {

                if (activity instanceof VideoActivity) {
                    ((VideoActivity) activity).showCommentDialog(txt_write_pl, rows.getId()
                            , rows);
                }

            }

            @Override
            public void onClick(View v) {

                uiSuperPlayerView superPlayerView = App.getInstance().getSuperPlayerView();
                if (superPlayerView.mVodController.isPlaying()) {
                    superPlayerView.mVodControllerSmall.changePlayState();
                } else if (!superPlayerView.mVodController.isPlaying()) {
                    superPlayerView.mVodControllerSmall.changePlayState();
                    superPlayerView.mVodControllerSmall.hide();
                }

                superPlayerView.setTopBottomViewShow(false);

            }
        });


        // Title first; the author line and follow button below depend on who created the row.
        titleText.setText(rows.getTitle());

        // The follow button shows only when the creator id is non-empty and differs from the
        // logged-in user's id. INVISIBLE keeps its space in the layout. Both branches show the
        // creator name.
        String createById = rows.getCreateById();
        if (!TextUtils.isEmpty(createById)  && !createById.equals(LoginKeyUtil.getBizUserId())) {
            followButton.setVisibility(View.VISIBLE);
            sourceText.setText(rows.getCreateUser());
        } else {
            followButton.setVisibility(View.INVISIBLE);
            sourceText.setText(rows.getCreateUser());
        }

        // A non-empty identify info is appended to the creator name, e.g. name "News Desk" plus
        // info "Editor" gives "News Desk · Editor".
        if (!StringUtils.isEmpty(rows.getIdentifyInfo())) {
            sourceText.setText(sourceText.getText().toString() + " · " + rows.getIdentifyInfo());
        }

        // Colors follow the system UI mode reported by UiModeManager. Followed rows get white text
        // at night and black by day on the bordered background; unfollowed rows swap those colors
        // on the red background.
        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        if (1 == rows.getFollowedByMe()) {
            followButton.setText("已关注");
            if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                followButton.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                followButton.setTextColor(activity.getResources().getColor(R.color.black));
            }
            followButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_4_radius_border_white));
        } else {
            followButton.setText("关注");
            if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                followButton.setTextColor(activity.getResources().getColor(R.color.black));
            } else {
                followButton.setTextColor(activity.getResources().getColor(R.color.white));
            }
            followButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_4_radius_red));
        }


        // The like icon and text color mirror isAgreeByMe. This must run on every bind because
        // recycled views keep the previous row's styling.
        if (rows.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.zan_red);
            txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            txt_zan.setTextColor(Color.parseColor("#ed4040"));
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.zan_white);
            txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            txt_zan.setTextColor(Color.parseColor("#ffffff"));
        }
        // Without ContentBehavior the label "点赞" is shown in place of a count.
        txt_zan.setText(rows.getContentBehavior() != null ? rows.getContentBehavior().getAgreeWithCount() + "" : "点赞");

        String createUserPhoto = rows.getCreateUserPhoto();
        // The creator photo is preferred; when it is empty the data-source icon is loaded. Either
        // value goes through UriUtil.checkUri first.
        GlideUtil.with(UriUtil.checkUri(TextUtils.isEmpty(createUserPhoto) ? rows.getDataSourceIcon() : createUserPhoto), portraitView);
        // Comment count, or the label "评论" when ContentBehavior is missing.
        commentText.setText(rows.getContentBehavior() != null ? rows.getContentBehavior().getCommentCount() + "" : "评论");


        // A new vertical LinearLayoutManager is created on every bind.
        RecyclerView recyclerSmall = helper.getView(R.id.recycler_small);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerSmall.setLayoutManager(linearLayoutManager);


    }

    /**
     * Requests entries related to the row through HttpProxy, using the row id, the creator id and
     * kouFlag. On success it parses a JSON array and either shows the recycler with a
     * ShortVideoSmallAdapter or hides it. The callback captures recyclerSmall, so it updates
     * whatever row that view shows when the response arrives.
     */
    private void getRecommendSmalls(final Rows rows, final RecyclerView recyclerSmall, String kouFlag) {

        ResponsStringData responsString = new ResponsStringData() {
            @Override
            public void success(String data) {

                try {
                    Logger.d("getRecommendSmalls", data);
                    // An empty response body leaves the recycler's visibility and adapter as they
                    // were.
                    if (!StringUtils.isEmpty(data)) {
                        final Gson gson = new Gson();
                        SmallServiceEntity smallServiceEntity = new SmallServiceEntity();
                        // The TypeToken carries the generic element type; a plain List.class would
                        // give Gson untyped maps.
                        List<SmallServiceEntity.SmallEntiry> value = gson.fromJson(data, new TypeToken<List<SmallServiceEntity.SmallEntiry>>() {
                        }.getType());
                        // Only a non-empty list is stored, so an empty array leaves getData() null
                        // and falls to the hiding branch below.
                        if (value != null && value.size() > 0) {
                            smallServiceEntity.setData(value);
                        }

                        if (smallServiceEntity.getData() != null && smallServiceEntity.getData().size() > 0) {
                            recyclerSmall.setVisibility(View.VISIBLE);
                            ShortVideoSmallAdapter shortVideoAdapter = new ShortVideoSmallAdapter(smallServiceEntity.getData());
                            recyclerSmall.setAdapter(shortVideoAdapter);
                            shortVideoAdapter.setOnItemClickListener(new ShortVideoSmallAdapter.OnItemClickListener() {


                                @Override
                                public void onItemClick(int position) {

                                    // The position indexes the same list that was handed to
                                    // ShortVideoSmallAdapter, so both stay aligned.
                                    SmallServiceEntity.SmallEntiry smallEntiry = smallServiceEntity.getData().get(position);

                                    // A null row sends an empty column id.
                                    SmallIntentUtils.gotoSmall(activity, rows == null ? "" : rows.getColumnId(), "",
                                            smallEntiry);

                                }
                            });
                        } else if (smallServiceEntity.getData() == null || smallServiceEntity.getData().size() == 0) {
                            recyclerSmall.setVisibility(View.INVISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Parse and binding errors are only logged; the recycler keeps its earlier
                    // state.
                    Logger.e("getRecommendSmalls_e", e.getMessage());

                }
            }

            // A failed request changes nothing on screen.
            @Override
            public void failure(String data) {
            }
        };
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.getNewRecommendSmalls(rows.getId(), rows.getCreateById(), kouFlag, responsString);


    }

    /**
     * Binds the layout that embeds a uiSuperPlayerView in the row. It hides the back button, time
     * and play count, detects double taps from click timestamps, detects an upward swipe from raw
     * touch events, and builds the player model from titleFilePath. Unlike fillItem22_, it
     * registers no click for img_reward.
     */
    private void fillItem22(BaseViewHolder helper, final Rows rows) {
        final SuperLikeLayout super_like_layout_comment = helper.getView(R.id.super_like_layout_comment);

        initLike(super_like_layout_comment);

        uiSuperPlayerView videoPlayer = helper.getView(R.id.video_superplayer);
        final ProgressBar pb_live_ = helper.getView(R.id.pb_live_);
        final ImageView image_play = helper.getView(R.id.image_play);
        final ImageView videoBg = helper.getView(R.id.image_video_bg);
        final RelativeLayout rl_video_param = helper.getView(R.id.rl_video_param);
        CircleImageView portraitView = helper.getView(R.id.image_portrait);
        ImageView image_back = helper.getView(R.id.back);
        image_back.setVisibility(View.GONE);
        TextView sourceText = helper.getView(R.id.text_source);
        TextView playCountText = helper.getView(R.id.text_play_countss);
        TextView timeText = helper.getView(R.id.text_timess);
        final TextView followButton = helper.getView(R.id.btn_follow);
        final TextView titleText = helper.getView(R.id.live_title);
        final TextView txt_zan = helper.getView(R.id.txt_zan);
        final TextView commentText = helper.getView(R.id.txt_pinglun);
        final TextView txt_write_pl = helper.getView(R.id.txt_write_pl);
        final View coverView = helper.getView(R.id.coverView);
        final View coverView2 = helper.getView(R.id.coverView2);


        timeText.setVisibility(View.GONE);
        playCountText.setVisibility(View.GONE);

        txt_write_pl.setText(CacheManager.getInstance().readNewByPageFlag("commentTips"));
        videoPlayer.setTag(rows.getId());

        helper.addOnClickListener(R.id.image_portrait);
        helper.addOnClickListener(R.id.btn_follow);
        helper.addOnClickListener(R.id.txt_zan);
        helper.addOnClickListener(R.id.txt_pinglun);
        helper.addOnClickListener(R.id.txt_write_pl);
        helper.addOnClickListener(R.id.txt_zhuanfa);
        helper.addOnClickListener(R.id.img_search);
        helper.addOnClickListener(R.id.share);

        // Each click moves mCurTime into mLastTime and takes a new timestamp; a gap under 500 ms
        // counts as a double tap. Example: clicks at t and t+300 like the row; both fields are
        // then reset to 0, so a third click at t+600 measures against 0 and does not count again.
        coverView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // coverView's click listener shares these timestamps, so one tap on each cover
                // view within 500 ms also forms a double tap.
                mLastTime = mCurTime;
                mCurTime = System.currentTimeMillis();
                if (mCurTime - mLastTime < 500) {
                    mCurTime = 0;
                    mLastTime = 0;
                    if (rows.getIsAgreeByMe() != 1) {
                        anaimateZan(coverView2, super_like_layout_comment);
                        if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                            commonPresenter.externalClickZan(rows.getOutsideSystemUrl(), rows.getOutsideSystemUserId()
                                    , rows.getOutsideSystemAreaId(), rows.getId(), "2");
                        } else {
                            commonPresenter.clickZan(rows.getId(), "2");
                        }
                        rows.setIsAgreeByMe(1);
                        // Here the count is incremented before the icon changes; without
                        // ContentBehavior the text falls back to "点赞", not "1".
                        if (rows.getContentBehavior() != null) {
                            rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                        }
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.zan_red);
                        txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        txt_zan.setTextColor(Color.parseColor("#ed4040"));
                        txt_zan.setText(rows.getContentBehavior() != null ? rows.getContentBehavior().getAgreeWithCount() + "" : "点赞");
                    }
                }
            }
        });

        // DOWN records the start point, MOVE records the latest point, and UP opens the comment
        // dialog for an upward swipe. Returning true claims the gesture so MOVE and UP keep
        // arriving.
        coverView2.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        mPosX = event.getX();
                        mPosY = event.getY();

                        break;
                    case MotionEvent.ACTION_UP:
                        // Upward means the y difference is negative and longer than 100 px, with
                        // under 50 px of horizontal drift. Example: down at (200,800), last move
                        // at (210,650) gives dy -150 and dx 10, so the dialog opens; a last move
                        // at (300,650) has dx 100 and does not.
                        if (mCurPosY - mPosY < 0
                                && (Math.abs(mCurPosY - mPosY) > 100)
                                && (Math.abs(mCurPosX - mPosX) < 50)) {

                            //上

                            if (activity instanceof VideoActivity) {
                                ((VideoActivity) activity).showCommentDialog(txt_write_pl, rows.getId()
                                        , rows);
                            }

                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        mCurPosX = event.getX();
                        mCurPosY = event.getY();


                        break;
                }
                return true;
            }
        });
        // Same swipe detection on coverView, writing into the same shared coordinate fields.
        coverView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        mPosX = event.getX();
                        mPosY = event.getY();

                        break;
                    case MotionEvent.ACTION_UP:
                        if (mCurPosY - mPosY < 0
                                && (Math.abs(mCurPosY - mPosY) > 100)
                                && (Math.abs(mCurPosX - mPosX) < 50)) {

                            //上

                            if (activity instanceof VideoActivity) {
                                ((VideoActivity) activity).showCommentDialog(txt_write_pl, rows.getId()
                                        , rows);
                            }

                        }
                        break;

                    case MotionEvent.ACTION_MOVE:

                        mCurPosX = event.getX();
                        mCurPosY = event.getY();


                        break;
                }
                return true;
            }
        });


        // Same double-tap timing as coverView2, but this view first requires login: a logged-out
        // user gets a toast and the user center screen, and no like is sent.
        coverView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLastTime = mCurTime;
                mCurTime = System.currentTimeMillis();
                if (mCurTime - mLastTime < 500) {
                    mCurTime = 0;
                    mLastTime = 0;

                    if (!LoginKeyUtil.isLogin()) {
                        ToastUtil.show("亲，请先登录哟~");
                        UiNavigateUtil.startUserCenterActivity(activity);
                        return;
                    }

                    if (rows.getIsAgreeByMe() != 1) {
                        anaimateZan(coverView2, super_like_layout_comment);
                        if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                            commonPresenter.externalClickZan(rows.getOutsideSystemUrl(), rows.getOutsideSystemUserId()
                                    , rows.getOutsideSystemAreaId(), rows.getId(), "2");
                        } else {
                            commonPresenter.clickZan(rows.getId(), "2");
                        }
                        rows.setIsAgreeByMe(1);
                        if (rows.getContentBehavior() != null) {
                            rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                        }
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.zan_red);
                        txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        txt_zan.setTextColor(Color.parseColor("#ed4040"));
                        txt_zan.setText(rows.getContentBehavior() != null ? rows.getContentBehavior().getAgreeWithCount() + "" : "点赞");

                    }
                    // 此次操作为双击事件
                }
            }
        });
        titleText.setText(rows.getTitle());

        // The title is blank, so only the url set below feeds the player.
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = "";
        rows.getTitleFilePath();
        if (!TextUtils.isEmpty(rows.getVideoCover())) {
            if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
                // titleFilePath is split on commas as "video,cover". With two or more parts, the
                // second becomes videoCover and the first becomes the url; e.g. "v.mp4,c.jpg"
                // plays v.mp4 over c.jpg. With one part the existing videoCover is loaded. An
                // empty path leaves the url unset.
                String[] split = rows.getTitleFilePath().split(",");
                if (split.length > 1) {
                    rows.setVideoCover(UriUtil.checkUri(split[1]));
                    GlideUtil.with(rows.getVideoCover(), videoBg);
                    model.url = UriUtil.checkUri(split[0]);
                } else {
                    GlideUtil.with(rows.getVideoCover(), videoBg);
                    model.url = UriUtil.checkUri(split[0]);
                }
            }
        } else {
            if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
                String[] split = rows.getTitleFilePath().split(",");
                if (split.length > 1) {
                    rows.setVideoCover(UriUtil.checkUri(split[1]));
                    GlideUtil.with(rows.getVideoCover(), videoBg);
                    model.url = UriUtil.checkUri(split[0]);
                } else {
                    GlideUtil.with(rows.getVideoCover(), videoBg);
                    model.url = UriUtil.checkUri(split[0]);
                }
            }
        }

        // After the model is loaded, the bars are hidden, the middle pause/start control is shown
        // and full-screen is turned off.
        videoPlayer.playWithModel(model);
        videoPlayer.setTopBottomViewShow(false);
        videoPlayer.setMiddlePauseStartShow(true);
        videoPlayer.isShowFullScreen(false);
        // While playing, the play icon is hidden and the progress bar and parameter panel are
        // shown; when paused, this is reversed.
        videoPlayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean isPlay) {
                image_play.setVisibility(isPlay ? View.GONE : View.VISIBLE);
                pb_live_.setVisibility(isPlay ? View.VISIBLE : View.GONE);
                rl_video_param.setVisibility(isPlay ? View.VISIBLE : View.GONE);

                videoPlayer.mVodControllerSmall.showSmallBackground(isPlay);
            }
        });

        if (videoPlayer.mVodControllerSmall != null) {
            videoPlayer.mVodControllerSmall.setOnDoubleTapListener(new TCVodControllerBase.OnDoubleTapListener() {

                @Override
                public void onDoubleTap() {

                    // A double tap on the player likes the row without an animation; once the row
                    // is already liked, each later double tap only plays the animation.
                    if (rows.getIsAgreeByMe() != 1) {
                        if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
                            commonPresenter.externalClickZan(rows.getOutsideSystemUrl(), rows.getOutsideSystemUserId()
                                    , rows.getOutsideSystemAreaId(), rows.getId(), "2");
                        } else {
                            commonPresenter.clickZan(rows.getId(), "2");
                        }
                        rows.setIsAgreeByMe(1);
                        Drawable drawable = activity.getResources().getDrawable(R.mipmap.zan_red);
                        txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        txt_zan.setTextColor(Color.parseColor("#ed4040"));
                        if (rows.getContentBehavior() != null) {
                            rows.getContentBehavior().setAgreeWithCount(rows.getContentBehavior().getAgreeWithCount() + 1);
                            txt_zan.setText(rows.getContentBehavior() != null ? rows.getContentBehavior().getAgreeWithCount() + "" : "点赞");
                        } else {
                            txt_zan.setText("1");
                        }

                    } else {
                        anaimateZan(coverView2, super_like_layout_comment);
                    }


                }
            });
        }


        // Same follow-button visibility rule as fillItem22_: only for rows created by someone
        // other than the current user.
        String createById = rows.getCreateById();
        if (!TextUtils.isEmpty(createById) && !createById.equals(LoginKeyUtil.getBizUserId())) {
            followButton.setVisibility(View.VISIBLE);
            sourceText.setText(rows.getCreateUser());
        } else {
            followButton.setVisibility(View.INVISIBLE);
            sourceText.setText(rows.getCreateUser());
        }

        // Follow styling depends on the system UI mode, as in fillItem22_.
        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        if (1 == rows.getFollowedByMe()) {
            followButton.setText("已关注");
            if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                followButton.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                followButton.setTextColor(activity.getResources().getColor(R.color.black));
            }
            followButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_4_radius_border_white));
        } else {
            followButton.setText("关注");
            if (uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES) {
                followButton.setTextColor(activity.getResources().getColor(R.color.black));
            } else {
                followButton.setTextColor(activity.getResources().getColor(R.color.white));
            }
            followButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_4_radius_red));
        }


        // Like styling is reapplied on every bind for recycled views.
        if (rows.getIsAgreeByMe() == 1) {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.zan_red);
            txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            txt_zan.setTextColor(Color.parseColor("#ed4040"));
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.mipmap.zan_white);
            txt_zan.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            txt_zan.setTextColor(Color.parseColor("#ffffff"));
        }
        txt_zan.setText(rows.getContentBehavior() != null ? rows.getContentBehavior().getAgreeWithCount() + "" : "点赞");

        // Portrait falls back to the data-source icon when the creator photo is empty.
        String createUserPhoto = rows.getCreateUserPhoto();
        GlideUtil.with(UriUtil.checkUri(TextUtils.isEmpty(createUserPhoto) ? rows.getDataSourceIcon() : createUserPhoto), portraitView);
        commentText.setText(rows.getContentBehavior() != null ? rows.getContentBehavior().getCommentCount() + "" : "评论");
    }

    /**
     * Must be called before the first bind. Each call creates a new CommonPresenter for the given
     * activity, replacing the earlier one.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        this.commonPresenter = new CommonPresenter(activity);
    }

    /**
     * Builds a new BitmapProvider on every bind from nine emoji drawables, ten digit drawables for
     * 0 to 9 and three level-word drawables, then gives it to the row's SuperLikeLayout.
     */
    private void initLike(SuperLikeLayout superLikeLayout) {
        BitmapProvider.Builder builder = new BitmapProvider.Builder(activity);

        builder.setDrawableArray(new int[]{
                R.mipmap.emoji_1,
                R.mipmap.emoji_2,
                R.mipmap.emoji_8,
                R.mipmap.emoji_10,
                R.mipmap.emoji_11,
                R.mipmap.emoji_18,
                R.mipmap.emoji_21,
                R.mipmap.emoji_24,
                R.mipmap.emoji_28,
        })
                .setNumberDrawableArray(new int[]{
                        R.mipmap.multi_digg_num_0,
                        R.mipmap.multi_digg_num_1,
                        R.mipmap.multi_digg_num_2,
                        R.mipmap.multi_digg_num_3,
                        R.mipmap.multi_digg_num_4,
                        R.mipmap.multi_digg_num_5,
                        R.mipmap.multi_digg_num_6,
                        R.mipmap.multi_digg_num_7,
                        R.mipmap.multi_digg_num_8,
                        R.mipmap.multi_digg_num_9,
                })
                .setLevelDrawableArray(new int[]{
                        R.mipmap.multi_digg_word_level_1,
                        R.mipmap.multi_digg_word_level_2,
                        R.mipmap.multi_digg_word_level_3,
                });

        superLikeProvider = builder.build();
        superLikeLayout.setProvider(superLikeProvider);
    }

    /**
     * The launch point is in the coordinates of the anchor's grandparent: parent x plus view x
     * plus half the view's width, and parent y plus view y. Example: parent at (0,50) and view at
     * (100,300) with width 200 gives (200,350). The cast assumes the anchor's parent is a View.
     */
    private void anaimateZan(View view, SuperLikeLayout superLikeLayout) {
        View view1 = (View) view.getParent();
        Logger.d(TAG, "X === " + (view1.getX() + view.getX()) + "==== Y = " + (view1.getY() + view.getY()));

        superLikeLayout.launch((int) (view1.getX() + view.getX() + view.getWidth() * 0.5f), (int) (view1.getY() + view.getY()));
    }

}
