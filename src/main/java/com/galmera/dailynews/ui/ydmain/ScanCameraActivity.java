/*
 * Lets the user photograph an object and shows the AR content the server matches to it. The camera
 * opens in onResume, straight away if the TextureView surface is ready or later through its
 * listener, and closes in onPause. The capture button switches between live preview and a captured
 * result using isPhotoTakingState. A capture is saved to a file on an IO thread, then uploaded on
 * the main thread through savePath. The first returned URL is looked up with findArInfo, and
 * addView inflates a layout chosen by the result's type, wiring a player when the result is a
 * video.
 */
package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.camera.CameraManager;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.FileUtils;
import com.galmera.dailynews.live.FullscreenLiveActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.ScanArBean;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拍照识别，并展示匹配到的AR内容
 */

public class ScanCameraActivity extends BasicActivity{
    /**
     * Preview surface the camera draws on; it is handed to CameraManager in onResume or in the
     * surface listener.
     */
    private TextureView mTextureView;
    private LinearLayout ll_addview;
    private ImageView ima_back;
    private ImageView img_camera;
    /**
     * capture_crop_view, holding the scan frame, shows during preview; capture_view shows after a
     * photo is taken. The click handler and the photo callback always flip the two together.
     */
    private RelativeLayout capture_view, capture_crop_view;//正常拍摄照片显示的UI
    private ImageView scanLine;

    /**
     * 方法入口
     *
     * @param activity
     */
    public static void getInstance(Activity activity) {
        // No extras are put on the intent, so the screen needs no input from the caller.
        Intent intent = new Intent(activity, ScanCameraActivity.class);
        activity.startActivity(intent);
    }

    /**
     * initData must run after initView because it starts the animation on scanLine, which initView
     * looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_camera);
        setSwipeBackEnable(false);
        initView();
        initData();
    }

    private void initView() {
        mTextureView = findViewById(R.id.mTextureView);
        ima_back = findViewById(R.id.ima_back);
        img_camera = findViewById(R.id.img_camera);
        capture_view = findViewById(R.id.capture_view);
        capture_crop_view = findViewById(R.id.capture_crop_view);
        scanLine = findViewById(R.id.capture_scan_line);
        ll_addview = (LinearLayout) findViewById(R.id.ll_addview);
        ima_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same button takes a photo or discards the last result. Once the photo callback has
        // saved a file and set isPhotoTakingState, the next tap clears the flag, restarts the
        // preview, restores the scan icon and frame, and empties the result container.
        img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isPhotoTakingState)
                    cameraManager.takePhoto(callback);
                else{
                    isPhotoTakingState=false;
                    cameraManager.restartPreview();
                    img_camera.setImageResource(R.mipmap.icon_sao);
                    capture_crop_view.setVisibility(View.VISIBLE);
                    capture_view.setVisibility(View.GONE);
                    ll_addview.setVisibility(View.GONE);
                    ll_addview.removeAllViews();
                }
            }
        });
    }

    /**
     * The CameraManager is a shared instance got from the application context; type 0 is passed
     * before any openCamera call in onResume.
     */
    private void initData() {
        tipstitle = getResources().getString(R.string.tips_title);
        cameraManager = CameraManager.getInstance(getApplication());
        cameraManager.setCameraType(0);
        // Moves the scan line from the top of its parent down to 80% of the parent's height. Each
        // pass takes 4500 ms and jumps back to the top, repeating until the view is cleared.
        TranslateAnimation scanAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.0f,
                Animation.RELATIVE_TO_PARENT,
                0.80f);
        scanAnimation.setDuration(4500);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(scanAnimation);
    }

    /**
     * Replaces any earlier result with one view chosen by bean.getType(). Every branch sets title
     * and remark, except the video branch. Types 1 and 2 share one layout and are the only ones
     * that load bean.getUploadUrl() as an image. Types 4 to 10 each map to their own layout,
     * item_scan_ar_2 through item_scan_ar_8. Any other type adds nothing, so the container stays
     * empty.
     */
    private void addView(ScanArBean bean){
        ll_addview.removeAllViews();
        View view;
        String title=bean.getTitle();
        String remark=bean.getRemark();
        switch (bean.getType()){
            case 1:
            case 2:
                 view = View.inflate(this, R.layout.item_scan_ar_1, null);
                TextView tv_title_1= view.findViewById(R.id.tv_title);
                TextView tv_content_1= view.findViewById(R.id.tv_content);
                ImageView img_view_1= view.findViewById(R.id.img_view);
                tv_title_1.setText(title);
                tv_content_1.setText(remark);
                GlideUtil.with(bean.getUploadUrl(),img_view_1);
                // Lets long remark text scroll inside its TextView instead of being cut off.
                tv_content_1.setMovementMethod(ScrollingMovementMethod.getInstance());
                ll_addview.addView(view);
                break;
            // The video controls are stored in fields rather than locals because the listeners in
            // initPlayer read them later. They are overwritten each time a video result arrives.
            case 3://视频
                view = View.inflate(this, R.layout.item_scan_ar_video, null);
                uiSuperPlayerView videoSuperplayer= view.findViewById(R.id.video_superplayer);
                image_play= view.findViewById(R.id.image_play);
                imageVideoBg= view.findViewById(R.id.image_video_bg);
                pb_live_= view.findViewById(R.id.pb_live_);
                rlVideoParam= view.findViewById(R.id.rl_video_param);
                rlTipswifi= view.findViewById(R.id.rl_tipswifi);
                tvCommit= view.findViewById(R.id.tv_commit);
                tvCancle= view.findViewById(R.id.tv_cancle);
                initPlayer(videoSuperplayer,bean);
                ll_addview.addView(view);
                break;
            case 4:
                view = View.inflate(this, R.layout.item_scan_ar_2, null);
                TextView tv_title_2= view.findViewById(R.id.tv_title);
                TextView tv_content_2= view.findViewById(R.id.tv_content);
                ImageView img_view_2= view.findViewById(R.id.img_view);
                tv_title_2.setText(title);
                tv_content_2.setText(remark);
                tv_content_2.setMovementMethod(ScrollingMovementMethod.getInstance());
                ll_addview.addView(view);
                break;
            case 5:
                view = View.inflate(this, R.layout.item_scan_ar_3, null);
                TextView tv_title_3= view.findViewById(R.id.tv_title);
                TextView tv_content_3= view.findViewById(R.id.tv_content);
                ImageView img_view_3= view.findViewById(R.id.img_view);
                tv_title_3.setText(title);
                tv_content_3.setText(remark);
                tv_content_3.setMovementMethod(ScrollingMovementMethod.getInstance());
                ll_addview.addView(view);
                break;
            case 6:
                view = View.inflate(this, R.layout.item_scan_ar_4, null);
                TextView tv_title_4= view.findViewById(R.id.tv_title);
                TextView tv_content_4= view.findViewById(R.id.tv_content);
                ImageView img_view_4= view.findViewById(R.id.img_view);
                tv_title_4.setText(title);
                tv_content_4.setText(remark);
                tv_content_4.setMovementMethod(ScrollingMovementMethod.getInstance());
                ll_addview.addView(view);
                break;
            case 7:
                view = View.inflate(this, R.layout.item_scan_ar_5, null);
                TextView tv_title_5= view.findViewById(R.id.tv_title);
                TextView tv_content_5= view.findViewById(R.id.tv_content);
                ImageView img_view_5= view.findViewById(R.id.img_view);
                tv_title_5.setText(title);
                tv_content_5.setText(remark);
                tv_content_5.setMovementMethod(ScrollingMovementMethod.getInstance());
                ll_addview.addView(view);
                break;
            case 8:
                view = View.inflate(this, R.layout.item_scan_ar_6, null);
                TextView tv_title_6= view.findViewById(R.id.tv_title);
                TextView tv_content_6= view.findViewById(R.id.tv_content);
                ImageView img_view_6= view.findViewById(R.id.img_view);
                tv_title_6.setText(title);
                tv_content_6.setText(remark);
                tv_content_6.setMovementMethod(ScrollingMovementMethod.getInstance());
                ll_addview.addView(view);
                break;
            case 9:
                view = View.inflate(this, R.layout.item_scan_ar_7, null);
                TextView tv_title_7= view.findViewById(R.id.tv_title);
                TextView tv_content_7= view.findViewById(R.id.tv_content);
                ImageView img_view_7= view.findViewById(R.id.img_view);
                tv_title_7.setText(title);
                tv_content_7.setText(remark);
                tv_content_7.setMovementMethod(ScrollingMovementMethod.getInstance());
                ll_addview.addView(view);
                break;
            case 10:
                view = View.inflate(this, R.layout.item_scan_ar_8, null);
                TextView tv_title_8= view.findViewById(R.id.tv_title);
                TextView tv_content_8= view.findViewById(R.id.tv_content);
                ImageView img_view_8= view.findViewById(R.id.img_view);
                tv_title_8.setText(title);
                tv_content_8.setText(remark);
                tv_content_8.setMovementMethod(ScrollingMovementMethod.getInstance());
                ll_addview.addView(view);
                break;
        }
    }

    /***
     * 视频UI
     * */
    private ImageView image_play,imageVideoBg;
    /**
     * tvCommit and tvCancle belong to the mobile-data prompt rlTipswifi. They are set only when a
     * type 3 result is shown.
     */
    private TextView tvCommit,tvCancle;
    private RelativeLayout rlTipswifi,rlVideoParam;
    private ProgressBar pb_live_;
    /**
     * Builds a playback model from the result's upload URL and shows the cover on the small
     * player. It then wires the play state listener, the play button and the fullscreen button to
     * that one model. The model is final so the anonymous listeners can capture it.
     */
    private void initPlayer(uiSuperPlayerView videoSuperplayer,ScanArBean bean){
        videoSuperplayer.setActivity(this);
        // 视频链接
        final SuperPlayerModel model = new SuperPlayerModel();
        model.url = bean.getUploadUrl();
        model.title = "";
        // With no cover, any exception from the image load is swallowed so the result still
        // displays.
        if(StringUtils.isEmpty(bean.getCover()))
            try {
                GlideUtil.with("",videoSuperplayer.getSmallImageView());
            }catch (Exception e){}
        else
            GlideUtil.with(bean.getCover(),videoSuperplayer.getSmallImageView());
        //播放状态切换时更新界面
        videoSuperplayer.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
            @Override
            public void onPlay(boolean isPlay) {
                // While playing, the play icon is hidden and the progress bar, parameter bar,
                // small background, small image and video background are shown. Stopping reverses
                // each of these.
                image_play.setVisibility(isPlay?View.GONE:View.VISIBLE);
                pb_live_.setVisibility(isPlay?View.VISIBLE:View.GONE);
                rlVideoParam.setVisibility(isPlay?View.VISIBLE:View.GONE);
                videoSuperplayer.mVodControllerSmall.showSmallBackground(isPlay);
                videoSuperplayer.getSmallImageView().setVisibility(isPlay?View.VISIBLE:View.GONE);
                imageVideoBg.setVisibility(isPlay?View.VISIBLE:View.GONE);
            }
        });
        /**播放图标**/
        image_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On Wi-Fi, playback starts at once. On other networks the user is asked once: the
                // "23network" cache flag records consent.
                if (NetWorkUtil.getNetStatus(ScanCameraActivity.this) == NetWorkUtil.NetworkType.WIFI) {
                    videoSuperplayer.playWithModel(model);
                } else {
                    // No saved consent yet, so show the prompt. Cancel only hides it; commit
                    // plays, hides it and stores the flag.
                    if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("23network"))) {
                        rlTipswifi.setVisibility(View.VISIBLE);
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rlTipswifi.setVisibility(View.GONE);
                                rlVideoParam.setVisibility(View.VISIBLE);
                            }
                        });
                        tvCommit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                videoSuperplayer.playWithModel(model);
                                rlTipswifi.setVisibility(View.GONE);
                                CacheManager.getInstance().saveNewByPageFlag("23network","network");
                            }
                        });
                    } else {
                        // Consent already stored, so play directly and store the flag again.
                        videoSuperplayer.playWithModel(model);
                        rlTipswifi.setVisibility(View.GONE);
                        CacheManager.getInstance().saveNewByPageFlag("23network","network");
                    }
                }
                // These two lines run after every branch, right at the tap. In the prompt case
                // they run before the user has answered.
                videoSuperplayer.setSmallBackShow(false);
                rlVideoParam.setVisibility(View.GONE);
            }
        });

        /**全屏播放**/
        ImageView iv_fullscreen= videoSuperplayer.findViewById(R.id.iv_fullscreen);
        // Opens the same model in the fullscreen activity; the small player here is not stopped
        // first.
        iv_fullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullscreenLiveActivity.getInstance(ScanCameraActivity.this,model);
            }
        });
    }

    /*相机变量*/
    private CameraManager cameraManager;
    // 拍的照片的地址，可以根据这个生成一个file或bitmap
    private String photo;
    // 是否已拍下照片
    private boolean isPhotoTakingState;

    // 照相回调
    private Camera.PictureCallback callback = new Camera.PictureCallback() {

        // Runs when the camera delivers JPEG bytes. The file write happens on an IO thread and the
        // UI update on the main thread. The subscription is kept so onPause can cancel it if the
        // screen leaves first.
        public void onPictureTaken(final byte[] data, Camera camera) {
            try {
                takePhotoSubscription = Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        if (!subscriber.isUnsubscribed()) {
                            String path = FileUtils.getUploadPhotoFile(ScanCameraActivity.this);
                            // The flag takes the save result, so a failed save leaves the screen
                            // in preview mode for the button's next tap. photo is set only when
                            // the save succeeded.
                            isPhotoTakingState = FileUtils.savePhoto(path, data, cameraManager.isCameraFrontFacing());
                            if (isPhotoTakingState) {
                                photo = path;
                                Logger.d("photo", photo);
                            }
                            // The path is emitted whether or not the save worked. The main-thread
                            // side only checks it for emptiness.
                            subscriber.onNext(path);
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(String path) {
                                // The captured-result UI is shown before the upload starts, even
                                // when no path is available.
                                capture_crop_view.setVisibility(View.GONE);
                                capture_view.setVisibility(View.VISIBLE);
                                ll_addview.setVisibility(View.VISIBLE);
                                img_camera.setImageResource(R.mipmap.btn_saomiao);
                                // An empty path shows a no-match toast and skips the upload; any
                                // other path goes to savePath.
                                if(StringUtils.isEmpty(path))
                                    ToastUtil.show("暂无匹配数据！");
                                else
                                    savePath(path);
                            }
                        });
            } catch (Exception e) {

            }
        }
    };

    private String tipstitle;
    // TextureView监听类
    private TextureView.SurfaceTextureListener listener = new TextureView.SurfaceTextureListener() {
        // Used only when onResume finds the TextureView not yet available; it opens the camera as
        // soon as the surface exists.
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            cameraManager.openCamera(ScanCameraActivity.this, surface, width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true tells TextureView to release the SurfaceTexture itself once it is
            // destroyed.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };

    /**
     * Holds only the most recent capture's subscription; each photo replaces it.
     */
    private Subscription takePhotoSubscription;

    @Override
    public void onResume() {
        super.onResume();

        // After returning from the background the surface may already exist, in which case the
        // listener would not fire again. The camera is therefore opened directly here.
        if (mTextureView.isAvailable()) {
            cameraManager.openCamera(ScanCameraActivity.this, mTextureView.getSurfaceTexture(), mTextureView.getWidth(), mTextureView.getHeight());
        } else {
            mTextureView.setSurfaceTextureListener(listener);
        }
    }

    @Override
    public void onPause() {
        // Unsubscribing first stops a pending save from touching views after pause. The camera is
        // then released for other apps.
        if(takePhotoSubscription!=null) takePhotoSubscription.unsubscribe();
        cameraManager.closeCamera();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Shows a progress dialog, then uploads the saved photo under the key "file0" if the file
     * still exists. A missing file leaves the map empty, and that empty map is still passed to the
     * uploader. Each failure path closes the dialog; the success path leaves it for findArInfo to
     * close.
     */
    private void savePath(String path){
        initPopDialog("识别中，请稍等...");
        Map<String, File> files = new LinkedHashMap<>();
        File file = new File(path);
        if (file.exists()) {
            files.put("file0", file);
        }
        UploadUtil uploadUtil = new UploadUtil(this);
        uploadUtil.getPicPath(files, new UploadUtil.PathCallBack() {
            @Override
            public void success(String pathStr) {
                Logger.d("ImagePath", pathStr);
                // The upload returns comma-separated URLs, and only the first is looked up. The
                // array is empty only when pathStr holds nothing but commas. For example, "a,b"
                // gives "a", and "" gives one empty element, which is still looked up.
                String[] ms = pathStr.split(",");
                if(ms.length>0){
                    String url=ms[0];
                    findArInfo(url);
                }else
                    cancleDialog();
            }

            @Override
            public void failure(String msgErr) {
                ToastUtil.show(msgErr);
                cancleDialog();
            }
        });
    }

    /**
     * Asks the server for AR content matching the uploaded image URL and renders it. The dialog is
     * closed on both the success and failure callbacks.
     */
    private void findArInfo(String url){
        httpProxy.findArInfo(url, new ResponsStringData() {
            @Override
            public void success(String res) {
                try {
                    cancleDialog();
                    Logger.d("findArInfo",res);
                    JSONObject json = new JSONObject(res);
                    // Only status "200" is treated as a match, with its "data" object mapped to
                    // ScanArBean. Any other status shows the server's message. A parsing error is
                    // only logged, so nothing is shown.
                    if ("200".equals(json.getString("status"))) {
                        ScanArBean bean=new Gson().fromJson(json.getString("data"),ScanArBean.class);
                        addView(bean);
                    }else
                        ToastUtil.show(json.getString("message"));
                } catch (Exception e) {
                    Logger.e("findArInfo_Exception",e.getMessage());
                }
            }
            @Override
            public void failure(String errMsg) {
                cancleDialog();
            }
        });
    }

}
