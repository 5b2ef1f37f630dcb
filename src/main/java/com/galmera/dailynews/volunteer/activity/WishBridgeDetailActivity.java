/*
 * Shows one wish entry's detail, fetched by the id passed in the launching Intent, and lets the
 * user text or call its contact, offer help, or play its attached video. onCreate reads the extras
 * and starts loadDatas. The fetch callback fills dataBean, sets the labels and the help button
 * from the entry status, and shows either the still image or the inline player, which initPlayer
 * sets up. Taps in onViewClicked depend on dataBean and on the click flag, which both the status
 * switch and a successful help request set. The player view follows the activity lifecycle through
 * onResume, onPause and onDestroy.
 */
package com.galmera.dailynews.volunteer.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.live.FullscreenLiveActivity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.galmera.dailynews.volunteer.bean.WishBridgeDetail;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 心愿肩，补缺德-详情
 */
public class WishBridgeDetailActivity extends BasicActivity {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.mDetailImg)
    ImageView mDetailImg;
    @BindView(R.id.mSuperPlayRL)
    RelativeLayout mSuperPlayRL;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mIntegerTv)
    TextView mIntegerTv;
    @BindView(R.id.mContactName)
    TextView mContactName;
    @BindView(R.id.mDetailAddr)
    TextView mDetailAddr;
    @BindView(R.id.mSendMsg)
    TextView mSendMsg;
    @BindView(R.id.mCallPhone)
    TextView mCallPhone;
    @BindView(R.id.mDetailTv)
    TextView mDetailTv;
    @BindView(R.id.mHelpTa)
    TextView mHelpTa;
    @BindView(R.id.video_superplayer)
    uiSuperPlayerView videoSuperplayer;
    @BindView(R.id.image_video_bg)
    ImageView imageVideoBg;
    @BindView(R.id.image_play)
    ImageView image_play;
    @BindView(R.id.pb_live_)
    ProgressBar pb_live_;
    @BindView(R.id.rl_video_param)
    RelativeLayout rlVideoParam;
    @BindView(R.id.rl_tipswifi)
    RelativeLayout rlTipswifi;


    /**
     * When true, the help button ignores taps. It is set for statuses "2" and "4" and after a
     * successful help request, and cleared for status "3".
     */
    private boolean click = false;

    /**
     * Entry id from the Intent; it is sent to the detail request and as coreLianxinId in the help
     * request.
     */
    private String id;
    /**
     * Optional extra; any non-empty value hides the help button for the whole screen.
     */
    private String res;

    /**
     * Null until a successful detail response arrives; every action except back reads it.
     */
    private WishBridgeDetail.DataBean dataBean;

    /**
     * Request code passed to requestPermissions when asking for the call permission.
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 100;

    /**
     * 进入详情
     */
    public static void getInstance(Context context, String id)
    {
        // Starts the screen without the res extra, so the help button stays visible.
        Intent intent = new Intent(context, WishBridgeDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument form but also passes res; a non-empty res hides the help button in
     * onCreate.
     */
    public static void getInstance(Context context, String id, String res)
    {
        Intent intent = new Intent(context, WishBridgeDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("res", res);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));       //白色
        // Extras are read before loadDatas because the request needs id.
        if (getIntent() != null)
        {
            id = getIntent().getStringExtra("id");
            res = getIntent().getStringExtra("res");
        }
        if (!StringUtils.isEmpty(res)) {
            mHelpTa.setVisibility(View.GONE);
        } else {
            mHelpTa.setVisibility(View.VISIBLE);
        }
        loadDatas();
    }

    private void loadDatas()
    {
        // Shows a loading indicator; both callbacks dismiss it with cancel().
        show(this);
        // The result arrives in a callback; until success fills dataBean, any click that reads it
        // (SMS, call, help) is ignored.
        httpProxy.wishBridgeDetail(id, new ResponsJsonObjectData<WishBridgeDetail>() {

            @Override
            public void success(WishBridgeDetail data) {
                cancel();
                try{
                    // Only code 200 with a non-null body fills the screen; any other response
                    // leaves the views untouched and dataBean null.
                    if (data != null && 200 == data.getCode())
                    {

                        dataBean = data.getData();
                        if (null != dataBean)
                        {
                            mUserName.setText(dataBean.getName());
                            mIntegerTv.setText("爱心积分:  " + dataBean.getScore());
                            mContactName.setText("联系人:  " + (StringUtils.isEmpty(dataBean.getLinkman() + "") ? "": dataBean.getLinkman() + ""));
                            mDetailAddr.setText("详细地址:  " + dataBean.getAddress());
                            mDetailTv.setText(dataBean.getDescribes());

                            String status = dataBean.getStatus();
                            // Statuses other than "2", "3" and "4" leave the button's text and the
                            // click flag as they were. For example, status "1" keeps click false,
                            // and "1" is the only status the help handler accepts.
                            switch (status) {
                                case "3":
                                    mHelpTa.setText("心愿待完成");
                                    click = false;
                                    mHelpTa.setBackground(getResources().getDrawable(R.drawable.shape_20_red));
                                    break;
                                case "2":
                                    mHelpTa.setText("心愿已领取");
                                    click = true;
                                    mHelpTa.setBackground(getResources().getDrawable(R.drawable.shape_20_gray3));
                                    break;
                                case "4":
                                    mHelpTa.setText("心愿已完成");
                                    click = true;
                                    mHelpTa.setBackground(getResources().getDrawable(R.drawable.shape_20_gray3));
                                    break;
                            }

                            //设置图片
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.default_image)  //加载成功之前占位图
                                    .transform(new RoundedCorners(5))
                                    .error(R.mipmap.default_image);    //加载失败后的错误图
                            // Rounded corners of 5 pixels are applied, and the same default image
                            // is shown while loading and on failure.
                            String imgUrl = dataBean.getImgUrl() + "";
                            if (!StringUtils.isEmpty(imgUrl))
                            {
                                Glide.with(WishBridgeDetailActivity.this)
                                        .load(imgUrl)
                                        .apply(options)
                                        .into(mDetailImg);
                            } else {
                                mDetailImg.setImageResource(R.mipmap.default_image);
                            }

                            //设置视频
                            String url = dataBean.getVideoUrl() == null ? "" : dataBean.getVideoUrl() + "";

                            // With a video, the still image is hidden and the player area is shown
                            // instead. Only then does initPlayer run, because it reads the video
                            // URL from dataBean.
                            if (!StringUtils.isEmpty(url))
                            {
                                mDetailImg.setVisibility(View.GONE);
                                mSuperPlayRL.setVisibility(View.VISIBLE);
                                initPlayer();
                            } else {
                                mDetailImg.setVisibility(View.VISIBLE);
                                mSuperPlayRL.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Exceptions while filling the views are only printed; the loading indicator
                    // was already cancelled at the top of success.
                    ex.printStackTrace();
                }
            }

            @Override
            public void failure(String desc) {
                // The failure callback only dismisses the indicator. No message is shown and
                // dataBean stays null, so the action taps do nothing.
                cancel();
            }
        });
    }

    @OnClick({R.id.back_can, R.id.mSendMsg, R.id.mCallPhone, R.id.mHelpTa})
    public void onViewClicked(View view) {
        // Back is exempt so the screen can be left while the request is pending or after it has
        // failed.
        if (dataBean == null && view.getId() != R.id.back_can) return;
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mSendMsg:
                // An empty body is passed, so the SMS app opens with no prefilled text.
                doSendSMSTo(dataBean.getTelephone(), "");
                break;
            case R.id.mCallPhone:
                // ACTION_CALL places the call directly and needs the CALL_PHONE runtime
                // permission. Without it, this branch only shows the permission request and starts
                // no call.
                if (ActivityCompat.checkSelfPermission(WishBridgeDetailActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED)
                {
                    ActivityCompat.requestPermissions(WishBridgeDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + dataBean.getTelephone()));
                    startActivity(intent);
                }
                break;
            case R.id.mHelpTa:
                // Help is sent only when the button is not locked and the entry status is exactly
                // "1".
                if (!click && "1".equals(dataBean.getStatus()))
                {
                    wishBridgeHelp();
                }
                break;
        }
    }

    private void wishBridgeHelp()
    {
        // A user who is not logged in is sent to login. A logged-in user with no mobile number is
        // prompted and sent to binding. The request is built only when both are present.
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(WishBridgeDetailActivity.this);
        } else {
            if (StringUtils.isEmpty(LoginKeyUtil.getUserMobile())) {
                ToastUtil.show("请绑定手机号");
                UiNavigateUtil.startBindMobileActivity(WishBridgeDetailActivity.this);
            } else {
                try
                {
                    HashMap map = new HashMap<>();
                    map.put("nikeName", LoginKeyUtil.getUserName());
                    map.put("header", LoginKeyUtil.getUserPhoto());
                    // centerId is a fixed "23". coreLianxinId is the entry id, and "" + id turns a
                    // null id into the text "null".
                    map.put("centerId", "23");
                    map.put("coreLianxinId", "" + id);
                    map.put("appId", LoginKeyUtil.getBizUserId());
                    // The indicator is shown just before the request, and both callbacks cancel
                    // it.
                    show(WishBridgeDetailActivity.this);

                    httpProxy.wishBridgeHelp(map, new ResponsStringData() {
                        @Override
                        public void success(String data) {
                            cancel();
                            try{
                                Logger.e("problemHelpAdd", data);
                                JSONObject object = new JSONObject(data);
                                if (200 == object.getInt("code"))
                                {
                                    click = true;
                                    mHelpTa.setBackground(getResources().getDrawable(R.drawable.shape_20_gray3));
                                    finish();
                                }
                                ToastUtil.show(object.getString("msg"));
                            } catch (Exception ex) {
                                // Parse errors, such as a non-JSON body or a missing code or msg,
                                // go to failure, which cancels the indicator again and shows the
                                // exception message.
                                failure(ex.getMessage());
                            }
                        }

                        @Override
                        public void failure(String desc) {
                            cancel();
                            ToastUtil.show(desc);
                        }
                    });
                } catch (Exception ex) {}
            }
        }
    }

    /**
     * 发短信
     */
    public void doSendSMSTo(String smsToUri, String smsBody)
    {
        // A number that fails isGlobalPhoneNumber, including a null or empty one, makes the tap do
        // nothing.
        if(PhoneNumberUtils.isGlobalPhoneNumber(smsToUri))
        {
            Intent intent = new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("smsto:" + smsToUri));
            intent.putExtra("sms_body", smsBody);
            startActivity(intent);
        }
    }

    private void initPlayer()
    {
        videoSuperplayer.setActivity(this);
        // The model is final because the play, confirm and fullscreen listeners below capture it.
        final SuperPlayerModel model = new SuperPlayerModel();
        model.url = dataBean.getVideoUrl() + "";
        model.title = dataBean.getName();
        model.imgUrl = dataBean.getImgUrl() + "";

        // With no image URL, both cover views get an empty URL, and any exception from that is
        // ignored.
        if(StringUtils.isEmpty(dataBean.getImgUrl() + ""))
        {
            try
            {
                GlideUtil.with("", imageVideoBg);
                GlideUtil.with("", videoSuperplayer.getSmallImageView());
            } catch (Exception ex) {

            }
        } else {
            GlideUtil.with(dataBean.getImgUrl() + "", imageVideoBg);
            GlideUtil.with(dataBean.getImgUrl() + "", videoSuperplayer.getSmallImageView());
        }

        videoSuperplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean isPlay) {
                // While playing, the play icon is hidden and the progress bar, parameter bar and
                // small cover image are shown; when stopped, the reverse.
                image_play.setVisibility(isPlay ? View.GONE : View.VISIBLE);
                pb_live_.setVisibility(isPlay ? View.VISIBLE : View.GONE);
                rlVideoParam.setVisibility(isPlay ? View.VISIBLE : View.GONE);
                videoSuperplayer.mVodControllerSmall.showSmallBackground(isPlay);
                videoSuperplayer.getSmallImageView().setVisibility(isPlay ? View.VISIBLE : View.GONE);
            }
        });

        image_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On Wi-Fi, playback starts at once. On any other network the first tap finds the
                // saved "23network" flag empty, so it shows the tip and waits for confirm. Confirm
                // stores the flag, so later non-Wi-Fi taps play immediately.
                if(NetWorkUtil.getNetStatus(WishBridgeDetailActivity.this) == NetWorkUtil.NetworkType.WIFI){
                    videoSuperplayer.playWithModel(model);
                }else {
                    if(StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("23network"))) {
                        rlTipswifi.setVisibility(View.VISIBLE);
                        // These listeners are replaced on every play tap. Cancel hides the tip and
                        // brings back the parameter bar.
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
                                CacheManager.getInstance().saveNewByPageFlag("23network","network");
                            }
                        });
                    }else {
                        videoSuperplayer.playWithModel(model);
                        rlTipswifi.setVisibility(View.GONE);
                        CacheManager.getInstance().saveNewByPageFlag("23network","network");
                    }
                }
                // These two lines run after every branch, including when the tip is shown and
                // nothing plays yet.
                videoSuperplayer.setSmallBackShow(false);
                rlVideoParam.setVisibility(View.GONE);
            }
        });

        // The fullscreen button is found inside the player view, and it hands the same model to
        // FullscreenLiveActivity.
        ImageView imageView = (ImageView) videoSuperplayer.findViewById(R.id.iv_fullscreen);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullscreenLiveActivity.getInstance(WishBridgeDetailActivity.this, model);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the activity's resume and pause to the player view.
        videoSuperplayer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoSuperplayer.onPause();
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy tears down the activity.
        videoSuperplayer.release();
        super.onDestroy();
    }
}
