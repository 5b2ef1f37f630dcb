/*
 * Plays one video news item with its title, time, slogan and author, and lets the user follow the
 * author. onCreate reads the extras and builds a play model from them or from the list row. It
 * then either plays at once or asks NewDetailPresenter for the detail by id, and loadDetailSuccess
 * builds the model and plays. Follow taps go through CommonPresenter and toggle isFoll locally,
 * while the player is resumed, paused and released with the activity.
 */
package com.galmera.dailynews.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.interfaces.INewDetailView;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.NewDetailPresenter;
import com.galmera.dailynews.search.AdBaseBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.InfoShareConfigBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.wallet.bean.BadgeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频新闻详情：播放列表、推送或网页交来的视频。
 * Extras: "ID" (news id), "SuperPlayerModel" (what to play), "CurrentPlaybackTime" (seconds to resume
 * from), "rows" (the list row), "PUBLISHTIME", "SLOGAN". Without a play address the detail is
 * loaded by id and its video is played.
 */
public class NewsPlayerActivity extends BasicActivity implements INewDetailView {

    private uiSuperPlayerView super_player;
    private TextView tv_title;
    private TextView tv_publish_time;
    private TextView tv_slogan;
    private TextView text_source;
    private ImageView image_source;
    private TextView fllowView;

    private String newId;
    /**
     * The list row, which holds the author data follow() needs. Without it the follow button does
     * nothing for a signed-in user.
     */
    private Rows rows;
    private SuperPlayerModel playerModel;
    /**
     * Seconds to seek to once playback starts; 0 plays from the start.
     */
    private float currentPlaybackTime;
    private NewDetailPresenter newDetailPresenter;
    private CommonPresenter commonPresenter;
    /**
     * 1 means followed; any other value shows the follow label.
     */
    private int isFoll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_player);
        setBackClick();
        super_player = (uiSuperPlayerView) findViewById(R.id.super_player);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_publish_time = (TextView) findViewById(R.id.tv_publish_time);
        tv_slogan = (TextView) findViewById(R.id.tv_slogan);
        text_source = (TextView) findViewById(R.id.text_source);
        image_source = (ImageView) findViewById(R.id.image_source);
        fllowView = (TextView) findViewById(R.id.fllowView);
        super_player.setActivity(this);

        newId = getIntent().getStringExtra("ID");
        rows = (Rows) getIntent().getSerializableExtra("rows");
        playerModel = (SuperPlayerModel) getIntent().getSerializableExtra("SuperPlayerModel");
        currentPlaybackTime = getIntent().getFloatExtra("CurrentPlaybackTime", 0);
        // 列表里正在播放的视频只传了 rows，没有播放模型
        if ((playerModel == null || TextUtils.isEmpty(playerModel.url)) && rows != null
                && !TextUtils.isEmpty(rows.getTitleFilePath())) {
            playerModel = new SuperPlayerModel();
            playerModel.title = rows.getTitle();
            playerModel.url = rows.getTitleFilePath();
            playerModel.imgUrl = rows.getVideoCover();
        }
        // The player receives the row even when it is null.
        super_player.setRows(rows);

        // The row's title wins; the model's title is used only when there is no row.
        String title = rows != null ? rows.getTitle() : (playerModel != null ? playerModel.title : null);
        showText(tv_title, title);
        showText(tv_publish_time, getIntent().getStringExtra("PUBLISHTIME"));
        showText(tv_slogan, getIntent().getStringExtra("SLOGAN"));
        showText(text_source, getIntent().getStringExtra("createUserName"));
        // The follow button shows and hides with the author name, so no name means no button.
        fllowView.setVisibility(text_source.getVisibility());
        GlideUtil.with(getIntent().getStringExtra("userIcon"), image_source);
        isFoll = getIntent().getIntExtra("isFoll", 0);
        fllowView.setText(isFoll == 1 ? "已关注" : "关注");
        commonPresenter = new CommonPresenter(this);
        fllowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });

        newDetailPresenter = new NewDetailPresenter(this);
        // A model with a url plays at once. Otherwise a non-empty id loads the detail, and
        // playback waits for loadDetailSuccess. With neither, nothing plays.
        if (playerModel != null && !TextUtils.isEmpty(playerModel.url)) {
            play();
        } else if (!TextUtils.isEmpty(newId)) {
            newDetailPresenter.loadDetail("", "", "", newId, false);
        }
    }

    // 关注/取消关注作者，同小视频页：外部系统的作者走它的地址
    private void follow() {
        if (!LoginKeyUtil.isLogin()) {
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
        } else if (rows != null) {
            if (isFoll == 1) {
                // Authors from an outside system are followed through its url, user id and area
                // id; other authors only by creator id and name.
                if (!TextUtils.isEmpty(rows.getOutsideSystemUrl())) {
                    commonPresenter.unFollowMe(rows.getOutsideSystemUrl(), rows.getOutsideSystemUserId(),
                            rows.getOutsideSystemAreaId(), rows.getCreateById(), rows.getCreateUser(), null);
                } else commonPresenter.unFollowMe(rows.getCreateById(), rows.getCreateUser(), null);
                // The state flips at once, without waiting for the request, and 2 is shown as not
                // followed.
                isFoll = 2;
            } else {
                if (!TextUtils.isEmpty(rows.getOutsideSystemUrl())) {
                    commonPresenter.followMe(rows.getOutsideSystemUrl(), rows.getOutsideSystemUserId(),
                            rows.getOutsideSystemAreaId(), rows.getCreateById(), rows.getCreateUser(), null);
                } else commonPresenter.followMe(rows.getCreateById(), rows.getCreateUser(), null);
                isFoll = 1;
            }
            fllowView.setText(isFoll == 1 ? "已关注" : "关注");
        }
    }

    private void play() {
        super_player.playWithModel(playerModel);
        // The seek follows playWithModel so that it applies to the new source; for example, 12.5
        // resumes 12.5 seconds in. This also runs after a detail load.
        if (currentPlaybackTime > 0) {
            super_player.seekPlay(currentPlaybackTime);
        }
    }

    /**
     * Empty or null text hides the view instead of leaving a blank line.
     */
    private void showText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        super_player.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        super_player.onPause();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy.
        super_player.release();
        super.onDestroy();
    }

    @Override
    public void loadDetailSuccess(boolean isNetUrl, NewDetail data) {
        NewDetail.Data detail = data.getData();
        // The detail's model replaces any model from the extras. The slogan and author views keep
        // what the extras gave them.
        playerModel = new SuperPlayerModel();
        playerModel.title = detail.getTitle();
        playerModel.url = detail.getTitleFilePath();
        playerModel.imgUrl = detail.getVideoCover();
        showText(tv_title, detail.getTitle());
        showText(tv_publish_time, detail.getPublishTime());
        play();
    }

    @Override
    public void loadDetailFail(String message) {
        // A failure message takes the slogan's place; an empty message changes nothing.
        if (!TextUtils.isEmpty(message)) {
            showText(tv_slogan, message);
        }
    }

    /**
     * The remaining INewDetailView callbacks are left empty, because this screen asks only for the
     * detail.
     */
    @Override
    public void loadCreaterSuccess(int RequestId) {
    }

    @Override
    public void loadCommentsSuccess(int RequestId, NewComents data) {
    }

    @Override
    public void loadCommentsFail() {
    }

    @Override
    public void loadShareConfig(InfoShareConfigBean data) {
    }

    @Override
    public void findRecommendSuccess(ArrayList<Rows> data) {
    }

    @Override
    public void getRecommendSmallsSuccess(SmallServiceEntity data) {
    }

    @Override
    public void getAdInfoSuccess(AdBaseBean data) {
    }

    @Override
    public void findIntegralUrl(String url) {
    }

    @Override
    public void findBadgeList(List<BadgeListBean> data) {
    }
}
