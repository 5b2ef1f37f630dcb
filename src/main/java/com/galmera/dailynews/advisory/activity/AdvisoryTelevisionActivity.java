/*
 * Shows one television item passed in by intent: a video player at the top, the author card with a
 * collapsible description, and two tabs that switch between a discussion fragment and a collection
 * fragment. The collection fragment reports clicks back through the selection listener: a show
 * entry fetches its detail rows over HTTP into the sidelights list, and a titbit entry loads its
 * clip into the shared player. Both playVideo and playTidbits reuse the single uiSuperPlayerView
 * and rebind the play, cancel, confirm and fullscreen buttons to a fresh SuperPlayerModel each
 * time, so the last call decides what those buttons play. Playback is released in onStop.
 */
package com.galmera.dailynews.advisory.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.adapter.TelevisionLiveDetailAdapter;
import com.galmera.dailynews.advisory.bean.PolicyTelevisionBean;
import com.galmera.dailynews.advisory.bean.TelevisionLiveBean;
import com.galmera.dailynews.advisory.fragment.AdvisoryTelevisionDiscussFragment;
import com.galmera.dailynews.advisory.fragment.AdvisoryTelevisionLiveFragment;
import com.galmera.dailynews.live.FullscreenLiveActivity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.volunteer.utils.VolunteerRankDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the selection listener of the collection fragment, so its two onItemClick overloads are
 * the entry points from that tab.
 */
public class AdvisoryTelevisionActivity extends AppCompatActivity implements AdvisoryTelevisionLiveFragment.OnSelectTelevisionListener {

    private ImageView imageVideoBg;
    // 播放前触摸屏播放按钮
    private ImageView image_play;
    // 视频加载圈
    private ProgressBar pb_live_;
    // 切换直播弹出视频状态参数
    private RelativeLayout rlVideoParam;
    private TextView tvCancle, tvCommit;
    private RelativeLayout rlTipswifi;
    private TextView txt_zhankai;
    private TextView sidelightsTitle;
    //video视频
    private RelativeLayout mSuperPlayRL;
    /**
     * The one player instance shared by the initial video, the sidelights list and the titbits.
     */
    private uiSuperPlayerView videoSuperplayer;
    /**
     * Indexed by tab position: 0 is the discussion fragment and 1 the collection fragment,
     * matching the order the tabs are added.
     */
    private List<Fragment> fragments;
    /**
     * Index of the fragment currently shown; replaceFragment hides this one before showing the new
     * one.
     */
    private int lastPosition;
    private CircleImageView television_avatar;
    private TextView television_name, television_time, television_describe;
    private LinearLayout detailLayout;
    private LinearLayout imageLayout;
    private LinearLayout sidelightsLayout;
    private HttpProxy httpProxy;
    private Gson gson;
    private TelevisionLiveDetailAdapter detailAdapter;
    /**
     * True while a detail request is in flight, so further show clicks are ignored until success
     * or failure clears it.
     */
    private boolean isLoad = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory_television);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        // Precondition: the activity must be started with this extra set (as getInstance does); it
        // is read without a null check, and the title, fragments, author card and first video all
        // come from it.
        PolicyTelevisionBean.ListBean listBean = (PolicyTelevisionBean.ListBean) getIntent().getSerializableExtra("koPolicyDetail");
        toolbar_title.setText(listBean.getTitle());

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout1);
        // Registered before the tabs are added. Adding the first tab selects position 0, which
        // equals lastPosition's default 0, so replaceFragment is not reached before initFragment
        // has built the list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                // Skips reselection of the visible tab. Example: switching from 0 to 1 calls
                // replaceFragment(0, 1) and stores 1, so the next switch back calls
                // replaceFragment(1, 0).
                if (lastPosition != i) {
                    replaceFragment(lastPosition, i);
                    lastPosition = i;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        imageLayout = findViewById(R.id.imageLayout);
        mSuperPlayRL = findViewById(R.id.mSuperPlayRL);
        videoSuperplayer = findViewById(R.id.video_superplayer);
        imageVideoBg = findViewById(R.id.image_video_bg);
        image_play = findViewById(R.id.image_play);
        pb_live_ = findViewById(R.id.pb_live_);
        rlVideoParam = findViewById(R.id.rl_video_param);
        tvCancle = findViewById(R.id.tv_cancle);
        rlTipswifi = findViewById(R.id.rl_tipswifi);
        tvCommit = findViewById(R.id.tv_commit);
        detailLayout = findViewById(R.id.detailLayout);
        // Starts on the author card; a successful show request swaps to the sidelights layout, and
        // tapping sidelightsTitle swaps back.
        detailLayout.setVisibility(View.VISIBLE);
        sidelightsLayout = findViewById(R.id.sidelightsLayout);
        sidelightsLayout.setVisibility(View.GONE);
        sidelightsTitle = findViewById(R.id.sidelightsTitle);
        sidelightsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLayout.setVisibility(View.VISIBLE);
                sidelightsLayout.setVisibility(View.GONE);
            }
        });
        RecyclerView sidelightsRecyclerView = findViewById(R.id.sidelightsRecyclerView);
        sidelightsRecyclerView.addItemDecoration(new VolunteerRankDecoration(24, 24));
        sidelightsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailAdapter = new TelevisionLiveDetailAdapter();
        // Each detail row plays in the top player through playVideo, replacing whatever model the
        // buttons were bound to.
        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TelevisionLiveBean.DataBean.ListBean item = (TelevisionLiveBean.DataBean.ListBean) adapter.getItem(position);
                if (item == null) return;
                playVideo(item.getKoUrl(), item.getKoTitle(), item.getKoCover());
            }
        });
        sidelightsRecyclerView.setAdapter(detailAdapter);
        httpProxy = new HttpProxy();
        gson = new Gson();

        // Tab order must match the order initFragment adds fragments, since the tab position is
        // used directly as the list index.
        String[] tilte = new String[]{"聊天室", "直播合集"};
        tabLayout.addTab(tabLayout.newTab().setText(tilte[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tilte[1]));

        initFragment(listBean);

        television_avatar = findViewById(R.id.television_avatar);
        television_name = findViewById(R.id.television_name);
        television_time = findViewById(R.id.television_time);
        television_describe = findViewById(R.id.television_describe);
        txt_zhankai = findViewById(R.id.txt_zhankai);

        GlideUtil.with(listBean.getCreateUserPhoto(), television_avatar);
        television_name.setText(listBean.getAuthor());
        television_time.setText(listBean.getPublishTime());
        television_describe.setText(listBean.getRemarks());

        txt_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (television_describe.getVisibility() == View.VISIBLE) {
                    txt_zhankai.setText("展开简介");
                    // setCompoundDrawables draws nothing unless bounds are set, so each icon is
                    // given a 44 by 44 box before it is attached.
                    Drawable drawableImage = getResources().getDrawable(R.mipmap.zhankai);
                    drawableImage.setBounds(0, 0, 44, 44);
                    txt_zhankai.setCompoundDrawables(null, null, drawableImage, null);
                    television_describe.setVisibility(View.GONE);
                } else {
                    txt_zhankai.setText("收起简介");
                    Drawable drawableImage = getResources().getDrawable(R.mipmap.shouqi);
                    drawableImage.setBounds(0, 0, 44, 44);
                    txt_zhankai.setCompoundDrawables(null, null, drawableImage, null);
                    television_describe.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts the item's own video at once; playVideo returns early if the path is empty.
        playVideo(listBean.getTitleFilePath(), listBean.getTitle(), listBean.getVideoCover());
    }

    /**
     * Builds both fragments up front but adds only the discussion one to the container; the
     * collection fragment is added the first time its tab is selected.
     */
    private void initFragment(PolicyTelevisionBean.ListBean listBean) {
        fragments = new ArrayList<Fragment>();

        AdvisoryTelevisionDiscussFragment chatRoom = AdvisoryTelevisionDiscussFragment.newInstance(listBean.getId());
        fragments.add(chatRoom);

        AdvisoryTelevisionLiveFragment mixedLive = AdvisoryTelevisionLiveFragment.newInstance(listBean);
        mixedLive.setOnSelectTelevisionListener(this);
        fragments.add(mixedLive);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.mFragment, chatRoom);
        transaction.commit();

        // Keeps lastPosition in step with the fragment just committed to the container.
        lastPosition = 0;
    }

    /**
     * 切换Fragment
     */
    private void replaceFragment(int lastIndex, int index) {
        // Hides instead of replacing, so each fragment keeps its state across tab switches; a
        // fragment not yet in the manager is added once and then shown.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The isAdded checks make the first visit to a tab add the fragment, while later visits
        // only show it again.
        if (fragments.get(lastIndex).isAdded()) {
            transaction.hide(fragments.get(lastIndex));
        }
        if (fragments.get(index).isAdded()) {
            transaction.show(fragments.get(index));
        } else {
            transaction.add(R.id.mFragment, fragments.get(index));
            transaction.show(fragments.get(index));
        }
        transaction.commit();
    }

    /**
     * Loads the detail rows of a selected show into the sidelights list and switches the page to
     * that list.
     */
    @Override
    public void onItemClick(PolicyTelevisionBean.ShowList showListBean) {
        // A click while a request is pending does nothing, but the title is only changed when a
        // request is actually started.
        if (!isLoad) {
            sidelightsTitle.setText(showListBean.getTitle());
            isLoad = true;
            httpProxy.advisoryTelevisionDetail(showListBean.getId(), new ResponsStringData() {
                @Override
                public void success(String result) {

                    try {
                        TelevisionLiveBean televisionLiveBean = gson.fromJson(result, new TypeToken<TelevisionLiveBean>() {
                        }.getType());
                        // A null body, null data or zero rows is routed to failure, which also
                        // clears isLoad and shows the message as a toast.
                        if (televisionLiveBean == null || televisionLiveBean.getData() == null || televisionLiveBean.getData().getRows() == null || televisionLiveBean.getData().getRows().size() <= 0) {
                            failure("加载失败");
                            return;
                        }
                        // Cleared before the views change, so the next show click can start a new
                        // request.
                        isLoad = false;
                        detailLayout.setVisibility(View.GONE);
                        sidelightsLayout.setVisibility(View.VISIBLE);
                        detailAdapter.setNewData(televisionLiveBean.getData().getRows());
                        detailAdapter.notifyDataSetChanged();
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is reported through the same failure path, so isLoad is
                        // cleared in every outcome.
                        failure(e.getMessage());
                    }
                }

                @Override
                public void failure(String tipMsg) {
                    // Runs for network errors from HttpProxy and for the empty or unparsable
                    // results sent here by success.
                    isLoad = false;
                    ToastUtil.show(tipMsg);
                }
            });
        }
    }

    /**
     * Titbit selections go straight to playTidbits; unlike show selections there is no request and
     * no guard.
     */
    @Override
    public void onItemClick(PolicyTelevisionBean.TitbitsList tidbitsListBean) {
        playTidbits(tidbitsListBean);
    }


    /**
     * Works like playVideo but takes the clip fields from a titbit, uses its remarks as the title,
     * hides the player frame when the URL is empty, and does not start playback; it only waits for
     * the play button.
     */
    private void playTidbits(PolicyTelevisionBean.TitbitsList tidbitsListBean) {

        imageLayout.setVisibility(View.GONE);
        // An empty URL hides the whole player area and skips all listener setup, so the buttons
        // keep whatever model they were bound to before.
        if (StringUtils.isEmpty(tidbitsListBean.getKoUrl())) {
            mSuperPlayRL.setVisibility(View.GONE);
        } else {
            mSuperPlayRL.setVisibility(View.VISIBLE);
            videoSuperplayer.setActivity(this);
            final SuperPlayerModel model = new SuperPlayerModel();
            model.url = tidbitsListBean.getKoUrl();
            model.title = tidbitsListBean.getRemarks();
            model.imgUrl = tidbitsListBean.getKoCover();

            if (StringUtils.isEmpty(tidbitsListBean.getKoCover())) {
                try {
                    GlideUtil.with("", imageVideoBg);
                    GlideUtil.with("", videoSuperplayer.getSmallImageView());
                } catch (Exception e) {

                }
            } else {
                GlideUtil.with(tidbitsListBean.getKoCover(), imageVideoBg);
                GlideUtil.with(tidbitsListBean.getKoCover(), videoSuperplayer.getSmallImageView());
            }

            // Replaces the small controller's single listener. While playing, the play button is
            // hidden, the progress bar and parameter panel are shown, and the small cover image
            // stays visible; when stopped these are reversed.
            videoSuperplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
                @Override
                public void onPlay(boolean isPlaying) {
                    image_play.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
                    pb_live_.setVisibility(isPlaying ? View.VISIBLE : View.GONE);

                    rlVideoParam.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                    videoSuperplayer.mVodControllerSmall.showSmallBackground(isPlaying);
                    videoSuperplayer.getSmallImageView().setVisibility(!isPlaying ? View.GONE : View.VISIBLE);
                }
            });

            // setOnClickListener replaces the previous handler, so only the model from the latest
            // playVideo or playTidbits call is played.
            image_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On Wi-Fi the clip plays at once; on any other network type the saved
                    // "23network" flag decides whether the consent prompt is shown first.
                    if (NetWorkUtil.getNetStatus(AdvisoryTelevisionActivity.this) == NetWorkUtil.NetworkType.WIFI) {//WIFI
                        videoSuperplayer.playWithModel(model);
                    } else {//移动网络
                        // Without a saved flag the prompt is shown and playback waits for the
                        // confirm button; cancel only closes the prompt and brings back the
                        // parameter panel.
                        if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("23network"))) {//未点过同意
                            rlTipswifi.setVisibility(View.VISIBLE);
                            tvCancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rlTipswifi.setVisibility(View.GONE);
                                    rlVideoParam.setVisibility(View.VISIBLE);
                                }
                            });
                            // Confirming plays and saves the flag, so later taps on a mobile
                            // network skip the prompt.
                            tvCommit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    videoSuperplayer.playWithModel(model);
                                    rlTipswifi.setVisibility(View.GONE);
                                    CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                                }
                            });
                        } else {
                            videoSuperplayer.playWithModel(model);
                            rlTipswifi.setVisibility(View.GONE);
                            CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                        }
                    }
                    // Runs after every branch, including when only the prompt was shown and
                    // nothing has started yet.
                    videoSuperplayer.setSmallBackShow(false);
                    rlVideoParam.setVisibility(View.GONE);
                }
            });

            // The fullscreen button opens FullscreenLiveActivity with the same model that is bound
            // to the play button.
            ImageView switchbt = videoSuperplayer.findViewById(R.id.iv_fullscreen);
            switchbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullscreenLiveActivity.getInstance(AdvisoryTelevisionActivity.this,model);
                }
            });
        }
    }

    /**
     * Binds the player to a new model from the given url, title and cover, rewires the play,
     * consent and fullscreen buttons to it, and starts it at once. Called for the intent's own
     * video and for sidelights rows.
     */
    private void playVideo(String url, String title, String cover) {
        imageLayout.setVisibility(View.GONE);
        // With no url the image layout stays hidden and the player keeps its previous model and
        // listeners.
        if (StringUtils.isEmpty(url)) return;

        mSuperPlayRL.setVisibility(View.VISIBLE);
        videoSuperplayer.setActivity(this);
        final SuperPlayerModel model = new SuperPlayerModel();
        model.url = url;
        model.title = title;
        model.imgUrl = cover;

        if (StringUtils.isEmpty(cover)) {
            try {
                GlideUtil.with("", imageVideoBg);
                GlideUtil.with("", videoSuperplayer.getSmallImageView());
            } catch (Exception e) {

            }
        } else {
            GlideUtil.with(cover, imageVideoBg);
            GlideUtil.with(cover, videoSuperplayer.getSmallImageView());
        }

        videoSuperplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean isPlaying) {
                image_play.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
                pb_live_.setVisibility(isPlaying ? View.VISIBLE : View.GONE);

                rlVideoParam.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                videoSuperplayer.mVodControllerSmall.showSmallBackground(isPlaying);
                videoSuperplayer.getSmallImageView().setVisibility(!isPlaying ? View.GONE : View.VISIBLE);
            }
        });

        // Same network and consent flow as in playTidbits, keyed on the same "23network" flag, so
        // consent given in either path applies to both.
        image_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtil.getNetStatus(AdvisoryTelevisionActivity.this) == NetWorkUtil.NetworkType.WIFI) {//WIFI
                    videoSuperplayer.playWithModel(model);
                } else {//移动网络
                    if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("23network"))) {//未点过同意
                        rlTipswifi.setVisibility(View.VISIBLE);
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rlTipswifi.setVisibility(View.GONE);
                                rlVideoParam.setVisibility(View.VISIBLE);
                            }
                        });
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                videoSuperplayer.playWithModel(model);
                                rlTipswifi.setVisibility(View.GONE);
                                CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                            }
                        });
                    } else {
                        videoSuperplayer.playWithModel(model);
                        rlTipswifi.setVisibility(View.GONE);
                        CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                    }
                }
                videoSuperplayer.setSmallBackShow(false);
                rlVideoParam.setVisibility(View.GONE);
            }
        });

        ImageView switchbt = videoSuperplayer.findViewById(R.id.iv_fullscreen);
        switchbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullscreenLiveActivity.getInstance(AdvisoryTelevisionActivity.this,model);
            }
        });
        // Starts playback directly; the play button is only needed again after the player reports
        // it has stopped.
        videoSuperplayer.playWithModel(model);
    }

    /**
     * Static launcher; the bean is passed as a Serializable extra under the key onCreate reads.
     */
    public static void getInstance(Context context, PolicyTelevisionBean.ListBean koPolicyDetail) {
        Intent intent = new Intent(context, AdvisoryTelevisionActivity.class);
        intent.putExtra("koPolicyDetail", koPolicyDetail);
        context.startActivity(intent);
    }

    /**
     * Releases and resets the player each time the activity stops, so playback does not continue
     * in the background and must be started again with the play button on return.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (videoSuperplayer != null) {
            videoSuperplayer.release();
            videoSuperplayer.resetPlayer();
        }
    }
}
