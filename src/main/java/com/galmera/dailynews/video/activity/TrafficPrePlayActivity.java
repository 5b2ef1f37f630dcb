/*
 * Shows one traffic broadcast item passed in the launching intent, plays its audio through the
 * shared MusicUtil player, and lists and posts comments on it. initView fills the header from
 * whichever of the two intent beans is present, sets newId, and asks the presenter for comment
 * page 1. The presenter answers through loadCommentSuccess or loadCommentFail, which use the
 * refresh flag and index set by onRefresh and onLoadmore to replace or append rows. Text comments
 * go from the emoticon keyboard's send button through checkComment to sendMessageByService. Picked
 * images and videos arrive in onActivityResult and voice clips arrive as EventBus events; these
 * are uploaded first, and then sendMessage posts the returned path, keyed by the same newId.
 */
package com.galmera.dailynews.video.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.content.VoiceContent;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sj.emoji.EmojiBean;
import com.umeng.socialize.UMShareAPI;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.im.jiguang.chat.model.Constants;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StorageType;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StorageUtil;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.im.jiguang.chat.utils.SimpleCommonUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.event.ImageEvent;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.EmoticonEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsEditText;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;
import com.galmera.dailynews.im.jiguang.chat.view.SimpleAppsGridView;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.MusicUtil;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.video.adapter.TrafficCommentAdapter;
import com.galmera.dailynews.video.bean.TrafficBean;
import com.galmera.dailynews.video.bean.TrafficMenuBean;
import com.galmera.dailynews.video.presenter.TrafficPrePlayPresenter;
import com.galmera.dailynews.video.view.ITrafficPrePlayView;
import com.galmera.dailynews.video.view.VideoEmotionsKeyboard;
import com.galmera.dailynews.view.RecycleViewDivider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 路况2级页面
 */
public class TrafficPrePlayActivity extends BasicActivity implements OnRefreshLoadmoreListener, FuncLayout.OnFuncKeyBoardListener, ITrafficPrePlayView {
    /**
     * Created in initView with this activity as its view, so it must exist before getData is first
     * called there.
     */
    TrafficPrePlayPresenter trafficPrePlayPresenter;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ek_bar)
    VideoEmotionsKeyboard ekBar;
    private SimpleAppsGridView gridView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rv_huati)
    RecyclerView rvHuati;
    @BindView(R.id.tv_huati_time)
    TextView tvHuatiTime;
    @BindView(R.id.tv_huati_look)
    TextView tvHuatiLook;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    /**
     * Row list given to the adapter in initView; loadCommentSuccess clears or appends to this same
     * list and then calls notifyDataSetChanged so the RecyclerView redraws.
     */
    List<NewComents.Rows> data = new ArrayList<>();
    TrafficCommentAdapter trafficCommentAdapter;
    /**
     * Id of the shown item, taken from whichever bean initView used; it keys both the comment page
     * requests and every comment post.
     */
    String newId;
    /**
     * Filled from the "data" extra; initView prefers this bean and reads dataBean1 only when it is
     * null.
     */
    TrafficMenuBean.DataBean.RowsBean dataBean;
    /**
     * Filled from the "dataFromTrafficBroadcastFragment" extra; its getters differ from dataBean's
     * (cover, audio url, publish time, likes).
     */
    TrafficBean.DataBean dataBean1;
    private String videoUrl;
    /**
     * True means the next successful page replaces the list; false means it is appended. Set by
     * onRefresh and onLoadmore before each request.
     */
    private Boolean refresh = true;
    /**
     * Set true once this screen opens its own url in MusicUtil and never set back to false here,
     * so later taps resume the shared player instead of reopening the stream.
     */
    private boolean playerOpenedHere = false;

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_pre_play);
        ButterKnife.bind(this);
        // Registration is needed for the onSendMP3 and ImageEvent handlers below to receive
        // events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        // Both extras are read unconditionally; a missing one just yields null.
        dataBean = (TrafficMenuBean.DataBean.RowsBean) getIntent().getSerializableExtra("data");
        dataBean1 = (TrafficBean.DataBean) getIntent().getSerializableExtra("dataFromTrafficBroadcastFragment");
        // This activity handles both pull-to-refresh and load-more, so the two callbacks share the
        // index and refresh fields.
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);
        initView();
        initEmoticonsKeyBoardBar();
    }

    private void initView() {
        trafficPrePlayPresenter = new TrafficPrePlayPresenter(this);
        if (dataBean != null) {
            GlideUtil.with(dataBean.getLogUrl(), ivImg);
            videoUrl = dataBean.getBackUrl();
            tvTitle.setText(dataBean.getTitle());
            // Null or empty content becomes a single space, so the line never shows "null".
            // Example: start "08:00", end "09:00", content null gives "08:00-09:00   ".
            String substring = dataBean.getContent() == null || dataBean.getContent().length() == 0 ? " " : dataBean.getContent();
            tvTime.setText(dataBean.getStartTime() + "-" + dataBean.getEndTime() + "  " + substring);
            tvTitle2.setText(dataBean.getTitle());
            tvContent2.setText(dataBean.getContent());
            tvHuatiTime.setText(dataBean.getLiveDate());
            // Concatenating with "" forces the CharSequence overload of setText, so a number is
            // shown as text and not looked up as a resource id.
            tvHuatiLook.setText("" + dataBean.getSortNum());
            newId = dataBean.getId();
        } else {
            GlideUtil.with(dataBean1.getVideoCover(), ivImg);
            videoUrl = dataBean1.getVideoRadio();
            tvTitle.setText(dataBean1.getTitle());
            String substring = dataBean1.getContent() == null || dataBean1.getContent().length() == 0 ? " " : dataBean1.getContent();
            tvTime.setText(dataBean1.getLiveStartTime() + "  " + substring);
            tvTitle2.setText(dataBean1.getTitle());
            tvContent2.setText(dataBean1.getContent());
            tvHuatiTime.setText(dataBean1.getPublishTime());
            tvHuatiLook.setText("" + dataBean1.getLikes());
            newId = dataBean1.getId();
        }
        // index still holds its field initialiser 1 here, so the first request is page 1.
        getData(newId, index);
        rvHuati.setLayoutManager(new LinearLayoutManager(this));
        rvHuati.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.main_bg)));
        // The adapter is built over the shared data list; the load callbacks change that list and
        // then notify this adapter.
        trafficCommentAdapter = new TrafficCommentAdapter(data);
        rvHuati.setAdapter(trafficCommentAdapter);
    }

    @OnClick({R.id.iv_play, R.id.image_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_play) {
            // Play state lives in MusicUtil, not in this activity. An existing MediaPlayer is
            // resumed only if this screen opened it; otherwise this videoUrl is opened.
            if (!MusicUtil.isPlaying()) {
                Logger.d("mylog", "没播放");
                if (MusicUtil.getMediaPlayer() != null && playerOpenedHere) {
                    MusicUtil.reStartOnlineMusic();
                    ivPlay.setBackground(getResources().getDrawable(R.mipmap.icon_newradio_listenbackpause));
                } else {
                    // Opens this screen's own audio url; the flag set next makes later taps take
                    // the resume branch above.
                    MusicUtil.openOnlineMusic(videoUrl, false);
                    playerOpenedHere = true;
                    ivPlay.setBackground(getResources().getDrawable(R.mipmap.icon_newradio_listenbackpause));
                }
            } else {
                Logger.d("mylog", "播放中");
                MusicUtil.pauseOnlineMusic();
                // The icon is swapped on every tap so that it tracks the play state that MusicUtil
                // reports.
                ivPlay.setBackground(getResources().getDrawable(R.mipmap.traffic_pause));
            }
        } else if (view.getId() == R.id.image_left) {
            finish();
        }
    }

    @Override
    public void loadCommentSuccess(NewComents coments) {
        // The count shown is the size of the page just received, not a running total, so after a
        // load-more it reflects only the newest page. A null row list is counted as zero.
        tvCommentNumber.setText("评论(" + (coments.getData().getRows() == null ? 0 : coments.getData().getRows().size()) + ")");
        // Refresh path: the old rows are dropped before the new page is added, so a
        // pull-to-refresh never duplicates rows.
        if (refresh) {
            data.clear();
            if (coments.getData().getRows() != null && coments.getData().getRows().size() > 0) {
                data.addAll(coments.getData().getRows());
                trafficCommentAdapter.notifyDataSetChanged();
            } else {
                // Inflated with no parent, so the layout params are set by hand next; -1 is
                // MATCH_PARENT for both width and height.
                View inflate = getLayoutInflater().inflate(R.layout.empty_view, null);
                TextView tv_content = inflate.findViewById(R.id.tv_content);
                tv_content.setText("无数据");
                inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                trafficCommentAdapter.setEmptyView(inflate);
                trafficCommentAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }
            mSmartRefreshLayout.finishLoadmore();
            mSmartRefreshLayout.finishRefresh();
        } else {
            // Load-more path: a non-empty page is appended after the existing rows; an empty or
            // null page means the end of the list.
            if (coments.getData().getRows() != null && coments.getData().getRows().size() > 0) {
                data.addAll(coments.getData().getRows());
                trafficCommentAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishLoadmore();
            } else {
                ToastUtil.show("没有更多数据");
                // Marking load-more finished stops further onLoadmore calls until onRefresh resets
                // it.
                mSmartRefreshLayout.setLoadmoreFinished(true);
            }
        }
    }

    @Override
    public void loadCommentFail(String failMsg) {
        // Only the refresh header and load-more footer are stopped; the data list, index and
        // refresh flag are left as they are.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Asynchronous: the result comes back through loadCommentSuccess or loadCommentFail, not as a
     * return value.
     */
    public void getData(String newId, int index) {
        trafficPrePlayPresenter.loadComments(newId, index);
    }

    static {
        // Runs once when the class loads, before any layout is inflated in onCreate. It sets the
        // static default header and footer factories that SmartRefreshLayout uses for layouts
        // which declare none of their own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                // Hides the last-updated time line in the pull-down header.
                classicsHeader.setEnableLastTime(false);
                return classicsHeader;
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.REFRESH_FOOTER_LOADING = "正在加载中...";
                // The footer's finish animation lasts 200 ms.
                classicsFooter.setFinishDuration(200);
                return classicsFooter;
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: after the first page, index is 1, so the first load-more asks for page 2 with
        // refresh false, and a successful page is appended.
        index++;
        refresh = false;
        getData(newId, index);
    }

    /**
     * Page numbers start at 1; onRefresh resets to this value.
     */
    int index = 1;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Goes back to page 1 and clears the finished flag that an empty load-more page sets, so
        // load-more works again after a refresh.
        index = 1;
        refresh = true;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        getData(newId, index);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In full-screen mode the emoticon keyboard sees each key event first; the normal dispatch
        // runs only when the keyboard does not consume it.
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            boolean isConsume = ekBar.dispatchKeyEventInFullScreen(event);
            return isConsume ? isConsume : super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Handles taps in the emoticon panel. The delete key removes text through delClick, emoji and
     * emoticon entries insert their text at the cursor, and a null item or empty text inserts
     * nothing.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // This local index shadows the paging field of the same name, so inserting an
                    // emoticon never changes the comment page number.
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };


    private void initEmoticonsKeyBoardBar() {
        // emoticonClickListener is a field initialiser, so it is already set when onCreate reaches
        // this call.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        gridView = new SimpleAppsGridView(this, true);
        // The grid is added as the keyboard's function panel; the picker it leads to is opened in
        // onEventMainThread for ImageEvent flags 1 and 5.
        ekBar.addFuncView(gridView);

        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
            }
        });

        // Blank input only shows a hint. Any other text is handed to checkComment and the field is
        // then cleared, even when checkComment stops early for login or user name.
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (ekBar.getEtChat() != null) {
                        String content = ekBar.getEtChat().getText().toString();
                        if (StringUtils.isEmpty(content)) {
                            ToastUtil.show("说点什么呢？");
                        } else {
                            checkComment(content);
                            ekBar.getEtChat().setText("");
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // The listener checks the id, so only btn_voice_or_text switches the keyboard through
        // setVideoText.
        ekBar.getVoiceOrText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_voice_or_text:
                        ekBar.setVideoText();
                        break;
                }
            }
        });
    }

    /**
     * Required by FuncLayout.OnFuncKeyBoardListener; no action is taken when the panel opens.
     */
    @Override
    public void OnFuncPop(int height) {
    }

    /**
     * Likewise no action when the function panel closes.
     */
    @Override
    public void OnFuncClose() {
    }


    /**
     * Checks run in order, and the first failure stops the post: not logged in opens login; a user
     * name that is empty or the literal text "null" shows a hint and opens the profile; empty
     * content shows a hint. Only when all three pass is the comment sent for newId.
     */
    private void checkComment(String content) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);
            return;
        }
        if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(this);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("说点什么呢？");
            return;
        } else {
            sendMessageByService(newId, content);
        }

    }


    /**
     * Posts a text comment as the coreContentId and commentContent pair through the inherited
     * httpProxy; the success response is only logged, and the comment list is not reloaded here.
     */
    public void sendMessageByService(String coreContentId, String commentConten) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (coreContentId == null) {
            Toast.makeText(this, "coreContentI=null", 0);
            return;
        }
        params.put("coreContentId", coreContentId);
        params.put("commentContent", commentConten);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                Logger.d("sendMessage", response);
            }

            @Override
            public void failure(String message) {
            }
        };
        // Same endpoint as sendMessage; the two differ only in the parameters they put in the map.
        httpProxy.slowLiveComment(params, callback);
    }


    /**
     * The two request codes only need to differ, so onActivityResult can tell an image pick from a
     * video pick.
     */
    private static final int REQUEST_CODE_CHOOSE = 135;
    private static final int REQUEST_CODE_VIDEO = 136;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK before this screen checks for its own request
        // codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //图片
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                // Each selected path is uploaded on its own, in a new single-entry map keyed
                // "file0"; the picker allows one image, so this is normally a single upload.
                List<String> mSelectedUrlsList = Matisse.obtainPathResult(data);
                for (int i = 0; i < mSelectedUrlsList.size(); i++) {
                    Map<String, File> uploadFiles = new LinkedHashMap<>();
                    String filePath = mSelectedUrlsList.get(i);
                    uploadFiles.put("file0", new File(filePath));
                    UploadUtil uploadUtil = new UploadUtil(TrafficPrePlayActivity.this);
                    uploadUtil.getPicPath(uploadFiles, new UploadUtil.PathCallBack() {
                        @Override
                        public void success(String filePath) {
                            Logger.d("uploadFile", filePath);
                            // The uploaded image is posted as a "photo" comment with an empty
                            // cover and empty time length.
                            sendMessage(newId, "photo", "", filePath, "");
                        }

                        @Override
                        public void failure(String msg) {
                            ToastUtil.show(msg);
                        }
                    });
                }
            }
        }
        //视频
        if (requestCode == REQUEST_CODE_VIDEO) {
            if (resultCode == RESULT_OK) {
                List<String> mSelectedUrlsList = null;
                // This Uri list is only logged; the file-path list below is what gets used.
                List<Uri> mSelected = Matisse.obtainResult(data);
                Logger.d("Matisse", "mSelected: " + mSelected);
                mSelectedUrlsList = Matisse.obtainPathResult(data);
                if (mSelectedUrlsList != null && mSelectedUrlsList.size() > 0) {
                    // Only the first selected video is used.
                    String filePath = mSelectedUrlsList.get(0);
                    PressorManager pressorManager = new PressorManager(TrafficPrePlayActivity.this);
                    // The video is compressed first, and the upload then starts from the
                    // compressed file's path.
                    pressorManager.getPressorVideoPath(filePath, new PressorManager.PressorListener() {
                        @Override
                        public void onSuccess(String filePath) {
                            UploadUtil uploadUtil = new UploadUtil(TrafficPrePlayActivity.this);
                            uploadUtil.getVideoPath(filePath, new UploadUtil.PathCallBack() {
                                @Override
                                public void success(String filePath) {
                                    // The upload result is split on commas as path, cover,
                                    // duration. Example: "a.mp4,b.jpg,00:15" posts path a.mp4,
                                    // cover b.jpg and StirngtoMiu("00:15") as the time length; any
                                    // fields after the third are ignored.
                                    String[] pathStr = filePath.split(",");
                                    if (pathStr.length == 1) {
                                        sendMessage(newId, "video", "", pathStr[0], "");
                                        Log.i("UploadUtil", "titleFilePath = " + pathStr[0]);
                                    } else if (pathStr.length == 2) {
                                        sendMessage(newId, "video", pathStr[1], pathStr[0], "");
                                        Log.i("UploadUtil", "titleFilePath = " + pathStr[0]);
                                        Log.i("UploadUtil", "videoCover = " + pathStr[1]);
                                    } else if (pathStr.length > 2) {
                                        sendMessage(newId, "video", pathStr[1], pathStr[0], DateUtil.StirngtoMiu(pathStr[2]) + "");
                                        Log.i("UploadUtil", "titleFilePath = " + pathStr[0]);
                                        Log.i("UploadUtil", "videoCover = " + pathStr[1]);
                                        Log.i("UploadUtil", "timeLen = " + pathStr[2]);
                                        Log.i("UploadUtil", "timeLen = " + DateUtil.StirngtoMiu(pathStr[2]));
                                    }
                                }

                                @Override
                                public void failure(String msg) {
                                    ToastUtil.show(msg);
                                }
                            });

                        }
                    });

                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the upload can start from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMP3(EventBussBean eventContent) {
        // Only SEND_MP3 events are handled. A message that is not VoiceContent throws
        // ClassCastException, which is caught and logged.
        if (eventContent.getState() == EventBussBean.SEND_MP3) {
            try {
                VoiceContent msg = (VoiceContent) eventContent.getMessage();
                Logger.i("ScrollingPic_mp3", msg.getDuration() + " , " + msg.getLocalPath());
                uploadAudioFile(msg.getLocalPath(), msg.getDuration());//获取音频路径上传
            } catch (Exception e) {
                Logger.e("ScrollingPic_Exception", e.getMessage());
            }
        }
    }

    /**
     * With no threadMode set, EventBus uses POSTING, so this runs on the thread that posted the
     * event, whatever the method's name.
     */
    @Subscribe
    public void onEventMainThread(ImageEvent event) {
        // Flag 1 opens the single-image picker only if write-storage permission is held. Flag 5
        // opens the single-video picker without that check. Any other flag is ignored.
        switch (event.getFlag()) {
            case 1:
                if (ContextCompat.checkSelfPermission(TrafficPrePlayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(TrafficPrePlayActivity.this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    // The result comes back to onActivityResult under REQUEST_CODE_CHOOSE.
                    Matisse.from(TrafficPrePlayActivity.this)
                            .choose(MimeType.ofImage())//只加载图片或者视频
                            .countable(true)
                            .showSingleMediaType(true)//启用后，所有图片都将独立加载，不能组合加载在同一列表中
                            .maxSelectable(1)//最大可选图片数量
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(REQUEST_CODE_CHOOSE);
                }
                break;
            case 5:
                // The result comes back to onActivityResult under REQUEST_CODE_VIDEO.
                Matisse.from(TrafficPrePlayActivity.this)
                        .choose(MimeType.ofVideo())//只加载图片或者视频
                        .countable(true)
                        .showSingleMediaType(true)//启用后，所有图片都将独立加载，不能组合加载在同一列表中
                        .maxSelectable(1)//最大可选图片数量
                        .addFilter(new GifSizeFilter(320, 320, 300 * 1024 * 1024))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_VIDEO);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a temp-storage path from a StringUtil.get32UUID name plus the JPG suffix, so each
     * call yields a fresh file name.
     */
    private String tempFile() {
        String tempFileName = StringUtil.get32UUID() + JPG;
        String filePath = StorageUtil.getWritePath(tempFileName, StorageType.TYPE_TEMP);
        return filePath;
    }

    /**
     * Suffix appended by tempFile.
     */
    public static final String JPG = ".jpg";


    /**
     * Uploads a recorded clip and then posts it as an "audio" comment, with its duration sent as a
     * decimal string, for example 7 becomes "7".
     */
    private void uploadAudioFile(String filePath, int timeLen) {
        UploadUtil uploadUtil = new UploadUtil(TrafficPrePlayActivity.this);
        uploadUtil.getAudioPath(filePath, new UploadUtil.PathCallBack() {
            @Override
            public void success(String filePath) {
                Logger.d("uploadFile", filePath);
                // Every comma is removed from the returned path, for example "x.amr," becomes
                // "x.amr", before it is posted.
                if (filePath.contains(",")) {
                    filePath = filePath.replace(",", "");
                }
                sendMessage(newId, "audio", "", filePath, timeLen + "");
            }

            @Override
            public void failure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Shared poster for photo, video and audio comments. All five values go into the map as given,
     * with empty strings for fields a type does not use. The response is not examined.
     */
    public void sendMessage(String coreContentId, String fileType, String videoCover, String titleFilePath, String timeLen) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (coreContentId == null) {
            Toast.makeText(this, "coreContentI=null", 0);
            return;
        }
        params.put("coreContentId", coreContentId);
        params.put("fileType", fileType);
        params.put("videoCover", videoCover);
        params.put("titleFilePath", titleFilePath);
        params.put("timeLen", timeLen);

        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
            }

            @Override
            public void failure(String message) {
            }
        };
        httpProxy.slowLiveComment(params, callback);
    }
}
