/*
 * Shows the detail page for one order item passed in through the intent, then refreshes it from
 * the server and loads two comment lists. onCreate reads the serialized bean, builds the views,
 * shows a loading state and starts a background HandlerThread whose handler chains the requests:
 * message 0 fetches the detail, a successful detail posts 1 to load the first comment list, and
 * that list's success or failure posts 2 to load the second. The bean field is shared state: the
 * like, comment and phone handlers read it, and it is replaced by the server copy once the detail
 * loads. Likes, text and image comments, phone calls with a runtime permission, and either video
 * or banner media are driven from views wired in initView and refreshData.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.FullscreenLiveActivity;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.PopWindowUtil;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.volunteer.adapter.ProblemCommentAdapter;
import com.galmera.dailynews.volunteer.bean.PeopleOrderList;
import com.galmera.dailynews.volunteer.bean.ProblemCommon;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Every request goes through the inherited httpProxy, and the loading state is opened with the
 * inherited show and closed with cancel.
 */
public class PeopleOrderDetailActivity extends BasicActivity {
    private uiSuperPlayerView videoSuperplayer;
    private ImageView imageVideoBg;
    private ImageView image_play;
    private Banner banner;
    private ProgressBar pb_live_;
    private RelativeLayout rlVideoParam, rlTipswifi;
    private TextView tvCommit, tvCancle, tv_comment, tv_zan, tv_name, tv_zan_num, tv_unit, tv_phone, tv_address,
            tv_remind, tv_remark;
    private ImageView img_zan_white;
    private LinearLayout ll_zan, ll_phone, ll_remind;
    private View item_superplayer;
    private Toolbar toolbar;
    private LinearLayout pointsLayout;
    /**
     * Starts as the copy from the intent and is replaced in initData when the server answers with
     * code 200; the like handler also changes its count and flag in place.
     */
    private PeopleOrderList.DataBean bean;
    private Gson gson;
    private CardView mCommentCV,mPublicCommentCV;
    private PopupWindow popupWindow;
    /**
     * Set in refreshData from the shown order's telephone and read by callPhone, both directly and
     * after the permission result, so a call always uses the number last shown.
     */
    private String phoneNum;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final static int REQUEST_CALL_PHONE_PERMISSION = 100;

    /**
     * Runs on hThread's looper, so handleMessage does not run on the main thread; what values 0, 1
     * and 2 select is listed in the switch in onCreate.
     */
    private Handler tHandler;
    private HandlerThread hThread;
    /**
     * The first adapter holds the list requested with the extra "1" argument, and the second holds
     * the list requested with null in that place.
     */
    private ProblemCommentAdapter problemCommentAdapter,problemPublicCommentAdapter;
    private EditText reply_content;
    private TextView mReplyTv;
    private ImageView img_phone;

    /**
     * Despite its name it returns nothing and only starts the activity; the bean is read back with
     * getSerializableExtra, so it must travel as a Serializable.
     */
    public static void getInstance(Context context, PeopleOrderList.DataBean bean) {
        Intent intent = new Intent(context, PeopleOrderDetailActivity.class);
        intent.putExtra("orderBean", bean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_order_detail);
        setSwipeBackEnable(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Cast back from the intent extra; every later request uses its id.
        bean = (PeopleOrderList.DataBean) getIntent().getSerializableExtra("orderBean");
        initView();
        // The loading state stays up until the detail request's callback calls cancel.
        show(this);
        gson = new Gson();
        hThread = new HandlerThread("HandlerThread");
        // The thread must be started before getLooper is called, or the Handler below would have
        // no looper.
        hThread.start();
        tHandler = new Handler(hThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        initData(0);
                        break;
                    case 1:
                        problemCommon();
                        break;
                    case 2:
                        problemPublicCommonList();
                        break;

                }
            }
        };

        // Starts the chain with fromVideo 0, which lets refreshData set up the player when the
        // order has a video.
        tHandler.sendEmptyMessage(0);

    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pointsLayout = findViewById(R.id.bonus_points_layout);
        videoSuperplayer = findViewById(R.id.video_superplayer);
        imageVideoBg = findViewById(R.id.image_video_bg);
        image_play = findViewById(R.id.image_play);
        banner = findViewById(R.id.banner);
        pb_live_ = findViewById(R.id.pb_live_);
        rlVideoParam = findViewById(R.id.rl_video_param);
        rlTipswifi = findViewById(R.id.rl_tipswifi);
        tvCommit = findViewById(R.id.tv_commit);
        tvCancle = findViewById(R.id.tv_cancle);

        img_zan_white = findViewById(R.id.img_zan_white);
        item_superplayer = findViewById(R.id.item_superplayer);
        tv_name = findViewById(R.id.tv_name);
        tv_zan_num = findViewById(R.id.tv_zan_num);
        tv_unit = findViewById(R.id.tv_unit);
        tv_phone = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tv_address);
        ll_remind = findViewById(R.id.ll_remind);
        tv_remind = findViewById(R.id.tv_remind);
        tv_remark = findViewById(R.id.tv_remark);

        tv_zan = findViewById(R.id.tv_zan);
        tv_comment = findViewById(R.id.tv_comment);
        ll_phone = findViewById(R.id.ll_phone);
        img_phone = findViewById(R.id.img_phone);
        // Opens the comment popup for this order with the "4" type argument; the listener lets the
        // popup open Matisse for a single image, whose result comes back to onActivityResult under
        // request code 125.
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopWindowUtil popWindowUtil = PopWindowUtil.getInstance(PeopleOrderDetailActivity.this);
                popWindowUtil.showProblemCommontPop(bean.getId(), "4",
                        tv_comment);
                popWindowUtil.setOnPhotoChoiceListener(new PopWindowUtil.OnPhotoChoiceListener() {
                    @Override
                    public void onPhotoChoice() {
                        Matisse.from(PeopleOrderDetailActivity.this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .showSingleMediaType(true)
                                .maxSelectable(1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(125);
                    }
                });
            }
        });

        reply_content = findViewById(R.id.reply_content);
        mReplyTv = findViewById(R.id.mReplyTv);
        mReplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box shows a prompt and sends nothing.
                if (TextUtils.isEmpty(reply_content.getText())) {
                    ToastUtil.show("请输入评论内容");
                } else {
                    String replyContext = reply_content.getText().toString();
                    // Posts the typed text with a null first argument and an empty third argument;
                    // this reply is judged by its "status" field, not the "code" field used by the
                    // other requests here.
                    httpProxy.problemHelpCommont(null, replyContext, "",
                            bean.getId(), "4", new ResponsStringData() {
                                @Override
                                public void success(String o) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(o);
                                        // On 200 the keyboard is hidden and the box cleared; the
                                        // toast says the comment waits for review, so nothing is
                                        // added to the lists.
                                        if (200 == jsonObject.getInt("status")) {
                                            TDevice.hideSoftKeyboard(reply_content);
                                            reply_content.setText(null);
                                            ToastUtil.show("提交成功，等待审核");
                                        } else {
                                            // Error text is taken from "message" first, then
                                            // "msg", then a fixed retry prompt; a body that is not
                                            // JSON goes to the catch and shows the exception
                                            // message.
                                            if (jsonObject.has("message")) {
                                                ToastUtil.show(jsonObject.getString("message"));
                                            } else if (jsonObject.has("msg")) {
                                                ToastUtil.show(jsonObject.getString("msg"));
                                            } else {
                                                ToastUtil.show("提交失败，请重试");
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.show(e.getMessage());
                                    }
                                }

                                @Override
                                public void failure(String error) {
                                    ToastUtil.show(error);
                                }
                            });
                }
            }
        });

        ll_zan = findViewById(R.id.ll_zan);
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards run in order, and the first that fails returns: logged in, mobile bound,
                // places left, not liked yet.
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                    return;
                }
                if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                    ToastUtil.show("请绑定手机号");
                    UiNavigateUtil.startBindMobileActivity(PeopleOrderDetailActivity.this);
                    return;
                }
                // An empty remaining count is treated as full, the same as "0".
                if (StringUtils.isEmpty(bean.getStillNum()) || bean.getStillNum().equals("0")) {
                    ToastUtil.show("点赞数已满！");
                    return;
                }
                // An empty like flag is treated as already liked, so only a non-empty value other
                // than "1" lets the request go out.
                if (StringUtils.isEmpty(bean.getIsDianzZhan()) || bean.getIsDianzZhan().equals("1")) {
                    ToastUtil.show("您已点过赞啦！");
                    return;
                }
                orderDianzhan();
            }
        });
        // Tapping the phone row only asks for confirmation; the call itself starts from the
        // popup's OK button.
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWebviewPop("是否拨打电话");
            }
        });

        RecyclerView mCommontRecyler = findViewById(R.id.mCommontRecyler);
        RecyclerView mPublicCommentRecyler = findViewById(R.id.mPublicCommentRecyler);
        mCommentCV = findViewById(R.id.mCommentCV);
        mPublicCommentCV = findViewById(R.id.mPublicCommentCV);
        // Each list gets its own vertical LinearLayoutManager; the cards around the lists stay
        // hidden until a request returns items.
        problemCommentAdapter = new ProblemCommentAdapter();
        mCommontRecyler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mCommontRecyler.setAdapter(problemCommentAdapter);
        problemPublicCommentAdapter = new ProblemCommentAdapter();
        mPublicCommentRecyler.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mPublicCommentRecyler.setAdapter(problemPublicCommentAdapter);
    }

    /**
     * Sends the like with the user's name, photo and id, the fixed centerId "23" and this order's
     * id; any exception while building the request is swallowed with no message.
     */
    private void orderDianzhan() {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("nikeName", LoginKeyUtil.getUserName());
            map.put("header", LoginKeyUtil.getUserPhoto());
            map.put("centerId", "23");
            map.put("coreOrderId", bean.getId());
            map.put("appId", LoginKeyUtil.getBizUserId());
            httpProxy.peopleOrderZan(map, new ResponsStringData() {
                @Override
                public void success(String o) {
                    try {
                        JSONObject jsonObject = new JSONObject(o);
                        // On code 200 the button turns grey and the count is raised in place with
                        // no new detail request.
                        if (200 == jsonObject.getInt("code")) {

                            ll_zan.setBackgroundResource(R.mipmap.icon_zan_ok_bg);
                            img_zan_white.setImageResource(R.mipmap.icon_zan_ok_gray);
                            tv_zan.setTextColor(getResources().getColor(R.color.gray));

                            // An empty count becomes "1"; otherwise it is parsed and raised by
                            // one, so "4" with needNum "10" shows "5/10".
                            if (StringUtils.isEmpty(bean.getDianZhanNum())) {
                                bean.setDianZhanNum("1");
                            } else {
                                int i = Integer.parseInt(bean.getDianZhanNum()) + 1;
                                bean.setDianZhanNum(i + "");
                            }

                            // Marking the bean liked makes later taps stop at the already-liked
                            // guard.
                            bean.setIsDianzZhan("1");
                            tv_zan_num.setText((StringUtils.isEmpty(bean.getDianZhanNum()) ? "0" : bean.getDianZhanNum()) + "/" + (StringUtils.isEmpty(bean.getNeedNum()) ? "0" : bean.getNeedNum()));

                        }
                        // The server's "msg" is shown whether or not the like succeeded; a missing
                        // "msg" throws and is reported through failure with the exception text.
                        ToastUtil.show(jsonObject.getString("msg"));
                    } catch (Exception e) {
                        failure(e.getMessage());
                    }

                }

                @Override
                public void failure(String error) {
                    ToastUtil.show(error);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * The argument is passed through to refreshData; on code 200 the server copy drives the UI and
     * posts 1, and otherwise the intent copy is shown and no comment lists are loaded.
     */
    private void initData(int fromVideo) {
        httpProxy.peopleOrderInfo(bean.getId(), new ResponsStringData() {
            @Override
            public void success(String o) {
                try {
                    // Loading is closed before parsing, so it goes away even if the body is not
                    // JSON; in that case the exception is only printed and the page keeps its
                    // unfilled views.
                    cancel();
                    JSONObject jsonObject = new JSONObject(o);
                    if (200 == jsonObject.getInt("code")) {
                        // This local shadows the field, so the next call gets the fresh copy, and
                        // the field is only replaced after it.
                        PeopleOrderList.DataBean bean = gson.fromJson(jsonObject.
                                        getString("data"),
                                new TypeToken<PeopleOrderList.DataBean>() {
                                }.getType());
                        refreshData(bean, fromVideo);
                        PeopleOrderDetailActivity.this.bean = bean;
                        // Posting 1 starts the comment-list chain only after the detail has
                        // loaded, so it uses the server copy's id.
                        tHandler.sendEmptyMessage(1);
                    } else {
                        ToastUtil.show(jsonObject.getString("msg"));
                        refreshData(PeopleOrderDetailActivity.this.bean, fromVideo);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String error) {
                refreshData(PeopleOrderDetailActivity.this.bean, fromVideo);
                cancel();
            }
        });
    }

    /**
     * Does nothing for a null bean; the parameter shadows the field, and the remind listener below
     * captures the parameter, not the field.
     */
    private void refreshData(PeopleOrderList.DataBean bean, int fromVideo) {
        if (bean != null) {
            // The comment button replaces the like row only when the order status is "3" and the
            // like count is non-empty and not "0"; status "3" with count "0" still shows the like
            // row.
            if (TextUtils.equals(bean.getOrderStatus(), "3")
                    && !TextUtils.isEmpty(bean.getDianZhanNum()) && !TextUtils.equals(bean.getDianZhanNum(), "0")) {
                tv_comment.setVisibility(View.VISIBLE);
                ll_zan.setVisibility(View.GONE);
            } else {
                tv_comment.setVisibility(View.GONE);
                ll_zan.setVisibility(View.VISIBLE);
            }
            tv_name.setText(bean.getName());
            // Shows likes over places needed, with "0" for either side when empty, for example
            // "3/10".
            tv_zan_num.setText((StringUtils.isEmpty(bean.getDianZhanNum()) ? "0" : bean.getDianZhanNum()) + "/" +
                    (StringUtils.isEmpty(bean.getNeedNum()) ? "0" : bean.getNeedNum()));
            tv_unit.setText("发布单位：" + (StringUtils.isEmpty(bean.getPublishUnit()) ? "" : bean.getPublishUnit()));
            tv_phone.setText("联系电话：" + bean.getTelephone());
            phoneNum = bean.getTelephone();
            tv_address.setText("活动地址：" + bean.getTaskAddress());

            // The points layout is hidden for every order.
            pointsLayout.setVisibility(View.GONE);

            // The reminder row shows only when the attention text is non-empty, and tapping it
            // opens that full text in a popup.
            ll_remind.setVisibility(StringUtils.isEmpty(bean.getAttention()) ? View.GONE :
                    View.VISIBLE);
            tv_remind.setText(StringUtils.isEmpty(bean.getAttention()) ? "" : bean.getAttention
                    ());
            ll_remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopWindowUtil popWindowUtil = PopWindowUtil.getInstance(PeopleOrderDetailActivity.this);
                    popWindowUtil.showAttentionPop(ll_remind, bean.getAttention());
                }
            });

            tv_remark.setText(bean.getContent());
            // An empty video URL shows the image banner; otherwise the player shows and the banner
            // hides.
            if (StringUtils.isEmpty(bean.getVideoUrl())) {
                item_superplayer.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(bean.getImgUrl())) {
                    List<String> list = new ArrayList<>();
                    // Image URLs come as one comma-separated string, so "a.jpg,b.jpg" gives two
                    // slides and "a.jpg" gives one; an empty string leaves the banner visible but
                    // not started.
                    if (bean.getImgUrl().contains(",")) {
                        list.addAll(Arrays.asList(bean.getImgUrl().split(",")));
                    } else {
                        list.add(bean.getImgUrl());
                    }
                    //设置图片加载器
                    banner.setImageLoader(new BannerImageLoader());
                    //设置图片集合
                    banner.setImages(list);
                    //设置轮播间隔与动画效果
                    banner.setDelayTime(3000);
                    banner.setBannerAnimation(Transformer.Default);
                    //设置指示器样式
                    banner.setBannerStyle(1);
                    //banner轮播开始
                    banner.start();
                }
            } else {
                item_superplayer.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                // The player is set up only when fromVideo is 0.
                if (fromVideo == 0) {
                    initPlayer();
                }
            }
            // A non-empty like flag other than "0" shows the grey liked style; empty or "0" shows
            // the white style.
            if (!StringUtils.isEmpty(bean.getIsDianzZhan()) && !"0".equals(bean.getIsDianzZhan())) {
                ll_zan.setBackgroundResource(R.mipmap.icon_zan_ok_bg);
                img_zan_white.setImageResource(R.mipmap.icon_zan_ok_gray);
                tv_zan.setTextColor(getResources().getColor(R.color.SearchHint));

            } else {
                ll_zan.setBackgroundResource(R.mipmap.icon_zan_bg);
                img_zan_white.setImageResource(R.mipmap.icon_zan_white);
                tv_zan.setTextColor(getResources().getColor(R.color.white));
            }
            // Runs after the liked check, so a full order always ends with the grey background and
            // the full-places label.
            if (StringUtils.isEmpty(bean.getStillNum()) || bean.getStillNum().equals("0")) {
                ll_zan.setBackgroundResource(R.mipmap.icon_zan_ok_bg);
                tv_zan.setText("名额已满");
            }

        }
    }

    /**
     * Requests page "1" with size "100" and the extra "1" argument, so at most 100 items are
     * shown; every outcome ends by posting 2, so the second list is always requested next.
     */
    private void problemCommon() {
        httpProxy.peoplePublicCommonList("1", "100", bean.getId(), "1", new ResponsJsonObjectData<ProblemCommon>() {
            @Override
            public void success(ProblemCommon data) {
                try {
                    if (data != null) {
                        ProblemCommon.DataBean result = data.getData();
                        if (result != null && result.getList() != null && result.getList().size() > 0) {
                            mCommentCV.setVisibility(View.VISIBLE);
                            // addData adds to the adapter, and notifyDataSetChanged then redraws
                            // the whole list.
                            problemCommentAdapter.addData(result.getList());
                            problemCommentAdapter.notifyDataSetChanged();
                            tHandler.sendEmptyMessage(2);

                        } else {
                            // Empty lists, a null body and exceptions all go through failure,
                            // which only posts 2, so the card stays hidden.
                            failure("");
                        }
                    } else {
                        failure("");
                    }
                } catch (Exception e) {
                    failure("");
                }
            }

            @Override
            public void failure(String error) {
                tHandler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Same request as the first list but with null in place of "1"; the end of the chain, so
     * failure does nothing and leaves its card hidden.
     */
    private void problemPublicCommonList() {
        httpProxy.peoplePublicCommonList("1", "100", bean.getId(), null, new ResponsJsonObjectData<ProblemCommon>() {
            @Override
            public void success(ProblemCommon data) {
                try {
                    if (data != null) {
                        ProblemCommon.DataBean result = data.getData();
                        if (result != null && result.getList() != null && result.getList().size() > 0) {
                            mPublicCommentCV.setVisibility(View.VISIBLE);
                            problemPublicCommentAdapter.addData(result.getList());
                            problemPublicCommentAdapter.notifyDataSetChanged();

                        } else {
                            failure("");
                        }
                    } else {
                        failure("");
                    }
                } catch (Exception e) {
                    failure("");
                }
            }

            @Override
            public void failure(String error) {
            }
        });
    }

    /**
     * Builds one model from the video URL, and the play, network-confirm and fullscreen handlers
     * all share it; the cover uses the whole image string, not a split list.
     */
    private void initPlayer() {
        videoSuperplayer.setActivity(this);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = bean.getVideoUrl();
        model.title = "";


        // With no image the covers load an empty string inside a try whose exceptions are ignored.
        if (StringUtils.isEmpty(bean.getImgUrl())) {
            try {
                GlideUtil.with("", imageVideoBg);
                GlideUtil.with("", videoSuperplayer.getSmallImageView());
            } catch (Exception e) {

            }

        } else {
            GlideUtil.with(bean.getImgUrl(), imageVideoBg);
            GlideUtil.with(bean.getImgUrl(), videoSuperplayer.getSmallImageView());
        }

        //播放状态变化时切换封面和控件的显示
        videoSuperplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean isPlaying) {
                // While playing, the play button hides and the progress bar, parameter row, small
                // background and both covers show; when stopped the opposite holds.
                image_play.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
                pb_live_.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                rlVideoParam.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                videoSuperplayer.mVodControllerSmall.showSmallBackground(isPlaying);
                videoSuperplayer.getSmallImageView().setVisibility(isPlaying ? View.VISIBLE : View.GONE);
                imageVideoBg.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            }
        });
        image_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On WiFi play starts at once; otherwise the stored "23network" flag decides
                // whether to ask first.
                NetWorkUtil.NetworkType networkType = NetWorkUtil.getNetStatus(PeopleOrderDetailActivity.this);
                if (networkType == NetWorkUtil.NetworkType.WIFI) {
                    videoSuperplayer.playWithModel(model);

                } else if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("23network"))) {
                    // With no flag stored, the tips overlay asks; cancel hides it and brings back
                    // the parameter row without playing.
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
                            // Confirming stores the flag, so later taps off WiFi play straight
                            // away.
                            CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                        }
                    });

                } else {
                    // The flag is already stored, so play starts and the overlay is hidden in case
                    // it was left open.
                    videoSuperplayer.playWithModel(model);
                    rlTipswifi.setVisibility(View.GONE);
                    CacheManager.getInstance().saveNewByPageFlag("23network", "network");
                }
                // Runs after every branch, even when only the overlay was shown, which is why
                // cancel has to show the parameter row again.
                videoSuperplayer.setSmallBackShow(false);
                rlVideoParam.setVisibility(View.GONE);
            }
        });

        //全屏播放
        ImageView ivFullscreen = videoSuperplayer.findViewById(R.id.iv_fullscreen);
        // Fullscreen opens a separate activity with the same model rather than resizing this
        // player.
        ivFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullscreenLiveActivity.getInstance(PeopleOrderDetailActivity.this, model);
            }
        });
    }

    /**
     * Shows a full-screen confirmation popup from the network-tips layout with the given message;
     * only the phone row uses it, and OK leads to the call.
     */
    private void showWebviewPop(String info) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_network_tips, null);
        // The final true makes the popup focusable, so it takes touches and the back key until
        // dismissed.
        popupWindow = new PopupWindow(view,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        View topView = view.findViewById(R.id.close_view);
        TextView tvClose = view.findViewById(R.id.tv_close);
        TextView tvOK = view.findViewById(R.id.tv_ok);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        tv_msg.setText(info);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Without CALL_PHONE the request goes out and the call waits for
                // onRequestPermissionsResult; with it the call starts now.
                if (ActivityCompat.checkSelfPermission(PeopleOrderDetailActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //申请CALL_PHONE权限
                    ActivityCompat.requestPermissions(PeopleOrderDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_CALL_PHONE_PERMISSION);
                } else {
                    callPhone(phoneNum);
                }
            }
        });

        // The anchor view only supplies the window token, and Gravity.BOTTOM with zero offsets
        // places the full-size popup.
        popupWindow.showAtLocation(ll_phone,
                Gravity.BOTTOM, 0, 0);
    }


    /**
     * An empty number returns silently; otherwise ACTION_CALL dials at once without the dialer's
     * confirm step, for example "12345" becomes "tel:12345".
     */
    private void callPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Only one permission is asked for, so only the first result is checked; an empty array, as
     * when the request is cancelled, is treated as a refusal.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CALL_PHONE_PERMISSION:
                //获取权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(phoneNum);
                } else {
                    ToastUtil.show("用户拒绝拨打电话");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lifecycle forwards check for null, as the player field is only assigned in
        // initView.
        if (videoSuperplayer != null)
            videoSuperplayer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoSuperplayer != null) videoSuperplayer.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoSuperplayer != null) {
            // The player is released and reset before the background thread is stopped.
            videoSuperplayer.release();
            videoSuperplayer.resetPlayer();
        }
        if (hThread != null) {
            // quitSafely lets messages that are already due finish and then stops the looper;
            // messages posted later by late callbacks are dropped, not delivered.
            hThread.quitSafely();
        }
    }

}
