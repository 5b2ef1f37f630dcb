/*
 * Shows one volunteer news item. The id from the launching intent is fetched over HTTP, and the
 * JSON reply is parsed into a single list bean. That bean fills a header view holding a video
 * player, then becomes two rows in a RecyclerView adapter. onCreate must call initData before
 * loadData, because initData reads the id and builds the proxy, parser, list and adapter that the
 * network callback writes into. The player header is wired only when the item type is 3 and a
 * video path is present, and the player view is paused, resumed and released with the activity.
 */
package com.galmera.dailynews.volunteer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.FullscreenLiveActivity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.volunteer.adapter.VolunteerNewsDetailAdapter;
import com.galmera.dailynews.volunteer.bean.VolunteerNewsBean;
import com.galmera.dailynews.volunteer.bean.VolunteerNewsDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 义工新闻详情
 */
public class VolunteerNewsDetailActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Header row placed above the adapter's items; every player and tip view below is looked up
     * inside it, not in the activity layout.
     */
    private View headerView;

    private LinearLayout imageLayout;

    private RelativeLayout mSuperPlayRL;//播放器
    private uiSuperPlayerView videoSuperplayer;
    private ImageView imageVideoBg, image_play;
    private ProgressBar pb_live_;
    /**
     * rlTipswifi is the prompt shown before playing over a non-WiFi network; rlVideoParam is the
     * bar toggled with playback state.
     */
    private RelativeLayout rlVideoParam, rlTipswifi;
    private TextView tvCancle, tvCommit;// 手机网络继续播放 确定


    /**
     * Set from the "ID" intent extra written by getInstance; getStringExtra gives null when the
     * extra is absent.
     */
    private String id;
    private HttpProxy httpProxy;
    private Gson gson;
    /**
     * Backing list shared with the adapter; loadData appends to it and then notifies the adapter,
     * so the list must exist before the request returns.
     */
    private List<VolunteerNewsDetail> listBeans;
    private VolunteerNewsDetailAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_news_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        toolbar_title.setText("活动动态详情");
        // Order matters: initData sets id and creates httpProxy, and loadData uses both.
        initData();
        loadData(id);
    }

    private void initData() {
        id = getIntent().getStringExtra("ID");
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();

        // The RecyclerView's parent is passed only to supply layout params; attachToRoot false
        // leaves attaching to the adapter's header handling.
        headerView = getLayoutInflater().inflate(R.layout.item_volunteer_news_detail_content, (ViewGroup) recyclerView.getParent(), false);
        imageLayout = (LinearLayout) headerView.findViewById(R.id.imageLayout);
        mSuperPlayRL = (RelativeLayout) headerView.findViewById(R.id.mSuperPlayRL);
        videoSuperplayer = (uiSuperPlayerView) headerView.findViewById(R.id.video_superplayer);
        imageVideoBg = (ImageView)headerView. findViewById(R.id.image_video_bg);
        image_play = (ImageView)headerView.findViewById(R.id.image_play);
        pb_live_ = (ProgressBar)headerView.findViewById(R.id.pb_live_);
        rlVideoParam = (RelativeLayout)headerView.findViewById(R.id.rl_video_param);
        tvCancle = (TextView)headerView.findViewById(R.id.tv_cancle);
        rlTipswifi = (RelativeLayout) headerView.findViewById(R.id.rl_tipswifi);
        tvCommit = (TextView) headerView.findViewById(R.id.tv_commit);


        adapter = new VolunteerNewsDetailAdapter(listBeans);
        adapter.addHeaderView(headerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests the detail for the given id; the success callback parses and fills the screen, and
     * any failure or bad status ends as a toast.
     */
    private void loadData(String id) {
        httpProxy.findVolunteerNewsDetail(id, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only status 200 counts as success; any other status shows the reply's
                    // message field as a toast.
                    if (200 == jsonObject.getInt("status")) {
                        String dataStr = jsonObject.getString("data");
                        // The data field is parsed as one list bean; a missing or malformed field
                        // throws and lands in the catch below.
                        VolunteerNewsBean.DataBean.ListBean bean = gson.fromJson(dataStr, new TypeToken<VolunteerNewsBean.DataBean.ListBean>() {
                        }.getType());
                        if (bean != null) {
                            // The header is filled before the rows are added, so the player area
                            // is set when the list refreshes.
                            fillItemTwo(bean);
                            // The same bean is added twice with types 0 and 1, so the adapter
                            // draws two rows from one response.
                            listBeans.add(new VolunteerNewsDetail(0, bean));
                            listBeans.add(new VolunteerNewsDetail(1, bean));
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtil.show(jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    // JSON and parse errors are shown to the user instead of propagating out of
                    // the callback.
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        });
    }

    /**
     * Sets up the header's media area from the bean; imageLayout ends hidden in every branch, and
     * only type 3 with a video path shows the player.
     */
    private void fillItemTwo(final VolunteerNewsBean.DataBean.ListBean listBean) {
        if (listBean.getItemType() == 3) {
            imageLayout.setVisibility(View.GONE);
            // With no video path there is nothing to play, so the player area is hidden.
            if (StringUtils.isEmpty(listBean.getTitleFilePath())) {
                mSuperPlayRL.setVisibility(View.GONE);
            } else {
                mSuperPlayRL.setVisibility(View.VISIBLE);
                videoSuperplayer.setActivity(this);
                // Declared final so the play, confirm and fullscreen listeners below all share
                // this one model.
                final SuperPlayerModel model = new SuperPlayerModel();
                model.url = listBean.getTitleFilePath();//视频播放路径
                model.title = listBean.getTitle();//视频标题
                model.imgUrl = listBean.getVideoCover();//封面地址
                //设置封面图片
                if (StringUtils.isEmpty(listBean.getVideoCover())) {
                    try {
                        GlideUtil.with("", imageVideoBg);
                        GlideUtil.with("", videoSuperplayer.getSmallImageView());
                    } catch (Exception e) {

                    }
                } else {
                    GlideUtil.with(listBean.getVideoCover(), imageVideoBg);
                    GlideUtil.with(listBean.getVideoCover(), videoSuperplayer.getSmallImageView());
                }
                videoSuperplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
                    @Override
                    public void onPlay(boolean play) {
                        // Playing hides the play button and shows the progress bar, parameter bar,
                        // small background and small cover; stopping reverses each of them.
                        image_play.setVisibility(play ? View.GONE : View.VISIBLE);
                        pb_live_.setVisibility(play ? View.VISIBLE : View.GONE);
                        rlVideoParam.setVisibility(play ? View.VISIBLE : View.GONE);
                        videoSuperplayer.mVodControllerSmall.showSmallBackground(play);
                        videoSuperplayer.getSmallImageView().setVisibility(play ?  View.VISIBLE: View.GONE);
                    }
                });
                image_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On WiFi playback starts at once, with no prompt.
                        if (NetWorkUtil.getNetStatus(VolunteerNewsDetailActivity.this) == NetWorkUtil.NetworkType.WIFI) {
                            videoSuperplayer.playWithModel(model);
                        } else {
                            // An empty stored flag means mobile-data playback has not been
                            // accepted yet, so the tip is shown and playback waits for its
                            // buttons.
                            if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("23network"))) {
                                rlTipswifi.setVisibility(View.VISIBLE);
                                tvCancle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel hides the tip and brings the parameter bar back
                                        // without playing.
                                        rlTipswifi.setVisibility(View.GONE);
                                        rlVideoParam.setVisibility(View.VISIBLE);
                                    }
                                });
                                tvCommit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        videoSuperplayer.playWithModel(model);
                                        rlTipswifi.setVisibility(View.GONE);
                                        // Storing the flag makes later non-WiFi taps play straight
                                        // away without the tip.
                                        CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                                    }
                                });
                            } else {
                                // Mobile data was accepted before, so play at once and write the
                                // flag again.
                                videoSuperplayer.playWithModel(model);
                                rlTipswifi.setVisibility(View.GONE);
                                CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                            }
                        }
                        // These run right after the branch above, even while the tip is still
                        // waiting for an answer.
                        videoSuperplayer.setSmallBackShow(false);
                        rlVideoParam.setVisibility(View.GONE);

                    }
                });
                ImageView fullscreen = (ImageView) videoSuperplayer.findViewById(R.id.iv_fullscreen);
                fullscreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Full screen hands the same model to another activity instead of resizing
                        // this player.
                        FullscreenLiveActivity.getInstance(VolunteerNewsDetailActivity.this, model);
                    }
                });
            }
        } else {
            // Types other than 3 show neither player nor image area.
            mSuperPlayRL.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player follows the activity's pause and resume.
        videoSuperplayer.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoSuperplayer.onResume();
    }

    @Override
    protected void onDestroy() {
        // Player resources are released before the base class finishes tearing the activity down.
        videoSuperplayer.release();
        super.onDestroy();
    }

    /**
     * Launches this screen with the news id under "ID", the key initData reads back.
     */
    public static void getInstance(Context context, String id) {
        Intent intent=new Intent(context,VolunteerNewsDetailActivity.class);
        intent.putExtra("ID",id);
        context.startActivity(intent);
    }
}
