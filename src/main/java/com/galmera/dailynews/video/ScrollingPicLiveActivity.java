/*
 * Runs a live-broadcast detail screen that plays a stream or shows a blurred cover, overlays chat
 * messages as scrolling bullet comments, and hosts two chat-room tabs plus floating service icons.
 * onCreate reads the intent extras, builds views in initView, creates the two tabs, then starts
 * the detail, floating-service and click-count requests. loadDetail's reply fills newDetail, picks
 * the play url and logs the user into the JMessage chat rooms whose ids later filter incoming
 * messages. Typed text is posted through checkComment, while picked images, compressed videos and
 * recorded audio are uploaded and posted through sendMessage. Both posting paths use the
 * slowLiveComment endpoint whenever the channel strip ll_user is visible, which findLiveList turns
 * on after a non-empty channel list arrives.
 */
package com.galmera.dailynews.video;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.message.MessageUtil;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.sj.emoji.EmojiBean;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.ContextUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.LivePagerAdapter;
import com.galmera.dailynews.anim.AnimUtils;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.follow.Common;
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
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.video.view.LiveVoteDialogFragment;
import com.galmera.dailynews.video.view.VideoEmotionsKeyboard;
import com.galmera.dailynews.view.MarqueeTextView;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import jp.wasabeef.glide.transformations.BlurTransformation;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Receives pull-to-refresh callbacks for a RecyclerView list and open/close callbacks from the
 * emoticon keyboard's function panel; both keyboard callbacks are empty, and the refresh callbacks
 * only check the network and the page counters.
 */
public class ScrollingPicLiveActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, FuncLayout.OnFuncKeyBoardListener {
    @Nullable
    private View bottom;
    @Nullable
    private LivePagerAdapter adapter;
    /**
     * One LiveFragment per entry in colums, rebuilt by initColoumFragment; sendMessageByService
     * refreshes each of them after a comment is accepted.
     */
    private ArrayList<LiveFragment> fragments;
    @Nullable
    private TabLayout tab_layout;
    @Nullable
    private ViewPager view_pager;
    @Nullable
    private TextView text_share_volume;
    @Nullable
    private ImageView image_share, image_zan, img_share;
    @Nullable
    LinearLayout layout_comment;
    @Nullable
    private MarqueeTextView textview_comment_desc;
    private ArrayList<Colum> colums;

    /**
     * Content id from the "ID" extra; every request here (detail, channels, types, floating
     * services, click count, comments, media messages) is keyed by it.
     */
    private String newId;
    private String title;
    /**
     * Starts as the intent's url extra and doubles as the cover image in the non-video layout.
     * modality 0 clears it, loadDetail replaces it with the stream address, and onAutoComplete
     * advances it through the replay list; onResume resumes playback only while it is non-empty.
     */
    private String url;
    private SuperPlayerModel modelV3 = new SuperPlayerModel();
    @Nullable
    private LinearLayout simple_toolbar;

    /**
     * Rebuilt on every tab callback and in initColoumFragment from that tab's custom view, so it
     * only ever points at the most recently styled tab.
     */
    ViewHolder holder;

    private CommonPresenter commonPresenter;
    /**
     * Set only by loadDetail's reply; until then showSharedDlg and onAutoComplete return early,
     * and zanClick expects it to be set.
     */
    private LiveEntity newDetail;
    @Nullable
    private LinearLayout ll_living;
    private RecyclerView recycler_user;
    @Nullable
    private View item_superplayer;
    /**
     * Carries the channel-type list for the type popup; getTypeList fills its liveTvs with an
     * extra first entry whose id is empty, and the popup shows no rows while that list is still
     * null.
     */
    private LiveEntity liveEntity = new LiveEntity();
    /**
     * Overlay and its settings, both created in initView; addDanmaku and onEventMainThread
     * dereference them, and onDestroy releases the view.
     */
    DanmakuView danmakuView;
    DanmakuContext danmakuContext;
    boolean showDanmaku;//弹幕变量状态
    /**
     * Backing list of listAdapter; findLiveList clears and refills it, and an item click marks
     * only the entries whose id equals the tapped one.
     */
    private List<LiveEntity> homeLive;
    private LiveBroadcastListAdapter listAdapter;
    @Nullable
    private TextView tv_live_type;
    /**
     * Filter sent as typeId by findLiveList; it is empty at start and after picking the first
     * popup entry, so both requests ask for the unfiltered list.
     */
    private String typeId = "";
    @Nullable
    private ImageView image_small_top;
    @Nullable
    private ImageView image_small_right;
    @Nullable
    private ImageView image_small_bottom;
    @Nullable
    private ImageView image_small_bottom1;
    @Nullable
    private ImageView image_small_top_r;
    @Nullable
    private ImageView image_small_right_r;
    @Nullable
    private ImageView image_small_bottom_r;
    @Nullable
    private ImageView image_small_bottom_r1;

    @Nullable
    private RelativeLayout rl_small_top;
    @Nullable
    private RelativeLayout rl_small_right;
    @Nullable
    private RelativeLayout rl_small_bottom;
    @Nullable
    private RelativeLayout rl_small_bottom1;
    @Nullable
    private ImageView top_close;
    @Nullable
    private ImageView right_close;
    @Nullable
    private ImageView bottom_close;
    @Nullable
    private ImageView bottom_close1;
    @Nullable
    private ImageView image_small_center;
    @Nullable
    private ImageView center_close;
    private SmallServiceEntity smallServiceEntity;
    /**
     * Shared between the slot click handlers and the countdowns: a tap sets it true, the end of a
     * slot's show animation sets it false, and the per-slot countdown in showSmall hides its slot
     * only if it is still false when the countdown finishes.
     */
    private boolean isSmallShow;
    /**
     * Milliseconds a slot stays out after its show animation or a tap. Field initializers run from
     * top to bottom, so it already holds 6000 when timer is built further down.
     */
    private int smallTime = 6000;
    /**
     * Computed in dealSmall as screen width minus 50 dp; on a 1080 px wide screen where 50 dp
     * converts to 150 px it is 930.
     */
    int pic_max_width;
    int screenWidth;

    VideoEmotionsKeyboard ekBar;
    @Nullable
    private SimpleAppsGridView gridView;
    @Nullable
    private MarqueeTextView text_title;
    @Nullable
    private RelativeLayout ll_head;
    @Nullable
    private TextView txt_remark;
    @Nullable
    private TextView txt_date;
    @Nullable
    private ImageView img_cover;
    @Nullable
    AppBarLayout appBarLayout;
    @Nullable
    CollapsingToolbarLayout toolbar_layout;
    /**
     * pageCount starts at 1 and onPullUpToRefresh compares it with pageTotal, which starts at 0;
     * with those starting values a pull-up only reports that everything is loaded.
     */
    private int pageTotal;
    private int pageCount = 1;

    /**
     * Used only by onBackPressed, which hides the soft keyboard when mImm is set and
     * mShowSoftInput is true.
     */
    InputMethodManager mImm;
    private boolean mShowSoftInput = false;
    @Nullable
    private LinearLayout ll_user;
    @Nullable
    private CircleImageView img_renqi;
    @Nullable
    private TextView txt_zhankai;
    @Nullable
    private LinearLayout ll_remark;
    @Nullable
    private TextView txt_renqi;
    /**
     * Room ids as strings straight from the intent; loadColumn hands them to the two tabs and
     * onDestroy leaves the rooms by them, while entering, lookup and message filtering use the
     * numeric imRoomIdl and articleImRoomIdl that loadDetail parses from the detail reply.
     */
    private String imRoomId;
    private String articleImRoomId;
    private long imRoomIdl;
    private long articleImRoomIdl;
    /**
     * Defaults to 1. Value 0 selects the player layout and clears url in onCreate; any other value
     * hides the player and shows url as a sharp cover over a blurred copy. It is also embedded in
     * the share link.
     */
    private int modality;
    @Nullable
    private ImageView img_cover_bg;
    private String remarks, userPhoto, createUser;
    /**
     * initView hides the progress bar and shows the barrage toggle only for value 1, which is also
     * the default when the extra is missing.
     */
    private int liveType;//1代表直播
    /**
     * Request codes for the image and video pickers opened from the ImageEvent handler;
     * onActivityResult routes results by them.
     */
    private static final int REQUEST_CODE_CHOOSE = 125;
    private static final int REQUEST_CODE_VIDEO = 126;
    public static final String JPG = ".jpg";
    @Nullable
    private uiStandardGSYVideoPlayer video_player;

    /**
     * Runs AnimUtils.inAnim on the view with a listener that reacts to nothing; the slot click
     * handlers use it to replay a slot's entrance.
     */
    private void animShow(View v) {
        AnimUtils animUtils = new AnimUtils(v, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animUtils.inAnim();
    }

    /**
     * Counterpart of animShow using outAnim; only the shared timer calls it, for the top, right
     * and bottom slots.
     */
    private void animHide(View v) {
        AnimUtils animUtils = new AnimUtils(v, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animUtils.outAnim();
    }

    /**
     * Reads the entry that showSmall stored under R.id.imageid on both the icon and its container,
     * so a tap on either finds it. Entries with authority type "1" open nothing; others open the
     * vote dialog with a height of the collapsing toolbar minus the simple toolbar, for example
     * 600 px minus 150 px gives 450 px.
     */
    private void gotoSmall(View v) {
        if (v.getTag(R.id.imageid) instanceof SmallServiceEntity.SmallEntiry) {
            SmallServiceEntity.SmallEntiry entiry = (SmallServiceEntity.SmallEntiry) v.getTag(R.id.imageid);
            if (!"1".equals(entiry.getAuthorityType())) {
                LiveVoteDialogFragment.newInstance(entiry.getH5Url(), (toolbar_layout.getHeight() - simple_toolbar.getHeight()), entiry.getTitle()).show(getSupportFragmentManager(), "liveVote");
            }
        }
    }

    /**
     * isSwipe belongs to BasicActivity and is set before super.onCreate runs. The order below
     * matters: initView creates the adapter, tabs, player and danmaku view that loadColumn and
     * initViewEvent use, and registerEventReceiver at the end lets onEventMainThread receive
     * chat-room messages until onDestroy unregisters it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        isSwipe = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_scrolling);
        EventBus.getDefault().register(this);
        // modality and liveType default to 1 when missing; the string extras may be null, and
        // remarks, userPhoto, createUser and the room ids in onDestroy are checked with isEmpty
        // before use.
        newId = getIntent().getStringExtra("ID");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        modality = getIntent().getIntExtra("modality", 1);
        imRoomId = getIntent().getStringExtra("imRoomId");
        articleImRoomId = getIntent().getStringExtra("articleImRoomId");
        remarks = getIntent().getStringExtra("remarks");
        userPhoto = getIntent().getStringExtra("userPhoto");
        createUser = getIntent().getStringExtra("createUser");
        liveType = getIntent().getIntExtra("liveType", 1);
        // With modality 0 the stream address is not known yet, so url is cleared and onResume will
        // not resume the player until loadDetail sets a real address.
        if (modality == 0) {
            url = "";
        }
        commonPresenter = new CommonPresenter(this);
        initView();
        loadColumn();
        initViewEvent();
        loadDetail(newId);
        // initSmallView binds the slot views only after loadProgramSmallService has sent its
        // request, so dealSmall relies on the reply being handled after onCreate returns.
        loadProgramSmallService(newId);
        initSmallView();
        commonPresenter.liveClickCount(newId);//调用点击数
        //登录消息
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * Binds the four slot containers, the centre icon and their close buttons. Tapping a container
     * replays its entrance, marks isSmallShow and starts the shared timer again before opening the
     * entry; tapping the centre icon only opens the entry, and each close button hides its own
     * slot together with itself.
     */
    private void initSmallView() {
        image_small_top = (ImageView) findViewById(R.id.image_small_top);
        image_small_right = (ImageView) findViewById(R.id.image_small_right);
        image_small_bottom = (ImageView) findViewById(R.id.image_small_bottom);
        image_small_bottom1 = (ImageView) findViewById(R.id.image_small_bottom1);
        image_small_bottom_r = (ImageView) findViewById(R.id.image_small_bottom_r);
        image_small_bottom_r1 = (ImageView) findViewById(R.id.image_small_bottom_r1);
        image_small_right_r = (ImageView) findViewById(R.id.image_small_right_r);
        image_small_top_r = (ImageView) findViewById(R.id.image_small_top_r);
        rl_small_bottom = (RelativeLayout) findViewById(R.id.rl_small_bottom);
        rl_small_bottom1 = (RelativeLayout) findViewById(R.id.rl_small_bottom1);
        rl_small_top = (RelativeLayout) findViewById(R.id.rl_small_top);
        rl_small_right = (RelativeLayout) findViewById(R.id.rl_small_right);
        top_close = (ImageView) findViewById(R.id.top_close);
        right_close = (ImageView) findViewById(R.id.right_close);
        bottom_close = (ImageView) findViewById(R.id.bottom_close);
        bottom_close1 = (ImageView) findViewById(R.id.bottom_close1);
        image_small_center = (ImageView) findViewById(R.id.image_small_center);
        center_close = (ImageView) findViewById(R.id.center_close);
        rl_small_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow(rl_small_top);
                isSmallShow = true;

                // Starting the shared countdown again gives the slots another smallTime before
                // timer's onFinish slides out the top, right and bottom slots; rl_small_bottom1 is
                // not among them, so its tap relies on isSmallShow alone.
                timer.start();
                gotoSmall(v);
            }
        });
        rl_small_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow(rl_small_right);
                isSmallShow = true;

                timer.start();
                gotoSmall(v);
            }
        });
        rl_small_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow(rl_small_bottom);
                isSmallShow = true;

                timer.start();
                gotoSmall(v);
            }
        });
        rl_small_bottom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow(rl_small_bottom1);
                isSmallShow = true;

                timer.start();
                gotoSmall(v);
            }
        });
        image_small_center.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoSmall(v);
            }
        });
        center_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_small_center.setVisibility(View.GONE);
                center_close.setVisibility(View.GONE);
            }
        });
        top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_small_top.setVisibility(View.GONE);
                top_close.setVisibility(View.GONE);
            }
        });
        right_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_small_right.setVisibility(View.GONE);
                right_close.setVisibility(View.GONE);
            }
        });
        bottom_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_small_bottom.setVisibility(View.GONE);
                bottom_close.setVisibility(View.GONE);
            }
        });
        bottom_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_small_bottom1.setVisibility(View.GONE);
                bottom_close1.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks for floating-service entries at position id "live_info" for this content. Only a reply
     * with status "200" and a non-empty data array is parsed; org.json throws on a missing or
     * non-array data key, and that exception, like a failure reply, ends the handler silently.
     */
    public void loadProgramSmallService(String serviceId) {

        HashMap<String, String> params = new HashMap<>();

        params.put("positionId", "live_info");
        params.put("serviceId", serviceId);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    Logger.d("SmallService", json);
                    JSONObject obj = new JSONObject(json);
                    if ("200".equals(obj.getString("status"))) {
                        if (obj.getJSONArray("data") != null && obj.getJSONArray("data").length() != 0) {
                            Gson gson = new Gson();//json格式转bean
                            // The whole reply object, not just data, goes to Gson, so
                            // SmallServiceEntity receives the array through its own data field
                            // before dealSmall reads it.
                            smallServiceEntity = gson.fromJson(obj.toString(), new TypeToken<SmallServiceEntity>() {
                            }.getType());
                            dealSmall();

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void failure(String message) {

            }
        };
        httpProxy.coreSmallPositionConfig(params, responsStringData);

    }

    /**
     * Routes each entry by position: 1, 2, 3 and 4 share one counter and fill the bottom, right
     * and top slots in the order they appear, while 9 uses the centre or second bottom slot; other
     * positions are skipped. For positions [4, 9, 1, 2] the 4 goes bottom, the 1 right and the 2
     * top. A fourth entry of the first kind gets counter 4, which showBottomSmall ignores.
     */
    private void dealSmall() {
        Log.i("tag", "dealSmall");
        if (smallServiceEntity != null && smallServiceEntity.data.size() >= 1) {
            screenWidth = CommonUtil.getScreenWidth(this);
            pic_max_width = screenWidth - DensityUtils.dip2px(this, 50);
            int bottomIndex = 0;
            for (SmallServiceEntity.SmallEntiry entiry : smallServiceEntity.data) {
                if (entiry.getPosition() == 4) {
                    bottomIndex++;
                    showBottomSmall(bottomIndex, entiry);
                } else if (entiry.getPosition() == 3) {
                    bottomIndex++;
                    showBottomSmall(bottomIndex, entiry);
                } else if (entiry.getPosition() == 2) {
                    bottomIndex++;
                    showBottomSmall(bottomIndex, entiry);
                } else if (entiry.getPosition() == 9) {
                    //首次在中间显示，之后在底部显示
                    if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("image_small_center" + entiry.getId()))) {
                        CacheManager.getInstance().saveNewByPageFlag("image_small_center" + entiry.getId(), entiry.getId());
                        showSmall(true, entiry, image_small_center, center_close, null, null);
                    } else {
                        image_small_center.setVisibility(View.GONE);
                        center_close.setVisibility(View.GONE);
                        rl_small_bottom1.setVisibility(View.VISIBLE);
                        showSmall(false, entiry, image_small_bottom1, bottom_close1, image_small_bottom_r1, rl_small_bottom1);
                    }

                } else if (entiry.getPosition() == 1) {

                    bottomIndex++;
                    showBottomSmall(bottomIndex, entiry);
                }
            }
        }
    }

    /**
     * Maps the running counter from dealSmall to a slot: 1 is bottom, 2 right, 3 top, and any
     * other value does nothing. Each call passes a non-null refresh image and container, which
     * showSmall's animation end needs.
     */
    private void showBottomSmall(int previewPosition, SmallServiceEntity.SmallEntiry entiry) {
        if (previewPosition == 1) {
            showSmall(false, entiry, image_small_bottom, bottom_close, image_small_bottom_r, rl_small_bottom);
        } else if (previewPosition == 2) {
            showSmall(false, entiry, image_small_right, right_close, image_small_right_r, rl_small_right);
        } else if (previewPosition == 3) {
            showSmall(false, entiry, image_small_top, top_close, image_small_top_r, rl_small_top);
        }
    }

    /**
     * Shows one floating entry in the given slot. The centre slot passes null for refreshImg and
     * rl, so the icon itself then serves as the container.
     */
    private void showSmall(boolean showAnim, SmallServiceEntity.SmallEntiry entiry, ImageView iconImg, ImageView closeImg, ImageView refreshImg, RelativeLayout rl) {
        // For the centre slot the icon is both image and container, so the later size and
        // visibility changes apply to the icon itself.
        View container = rl != null ? rl : iconImg;
        container.setVisibility(View.VISIBLE);
        // timingShowCloseBtn is in seconds: 3 reveals the close button after 3000 ms, and the 10
        // ms ticks do nothing. With 0, the close button shows at once only when isClose is 1. The
        // entrance animation's start hides it again and its end shows it, so the animation can
        // override these settings.
        if (entiry.getTimingShowCloseBtn() != 0) {
            new CountDownTimer(entiry.getTimingShowCloseBtn() * 1000, 10) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    closeImg.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            if (entiry.getIsClose() == 1) {
                closeImg.setVisibility(View.VISIBLE);
            }
        }

        // Glide loads the bitmap with full disk caching and def_bg as error image; all sizing and
        // animation happen in onResourceReady, so the slot does not animate until a bitmap
        // arrives.
        GlideApp.with(iconImg.getContext()).asBitmap().load(UriUtil.checkUri(entiry.getIconUrl())).error(R.mipmap.def_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Slots default to 60 dp square; the entry's float size replaces this only when
                // both sides are positive, so width 80 with height 0 still yields 60 by 60.
                int width = DensityUtils.dip2px(ScrollingPicLiveActivity.this, 60);
                int height = DensityUtils.dip2px(ScrollingPicLiveActivity.this, 60);
                if (entiry.getFloatHeight() > 0 && entiry.getFloatWidth() > 0) {
                    width = DensityUtils.dip2px(ScrollingPicLiveActivity.this, entiry.getFloatWidth());
                    height = DensityUtils.dip2px(ScrollingPicLiveActivity.this, entiry.getFloatHeight());
                }

                ViewGroup.LayoutParams lp = container.getLayoutParams();
                lp.width = width;
                lp.height = height;
                container.setLayoutParams(lp);
                iconImg.setImageBitmap(resource);
                iconImg.setImageBitmap(resource);
                // Ties the slot's lifetime to the entrance animation: start reveals icon and
                // container and hides the refresh image and close button, and end shows the close
                // button and decides how the slot later disappears.
                Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        iconImg.setVisibility(View.VISIBLE);
                        container.setVisibility(View.VISIBLE);
                        if (refreshImg != null) {
                            refreshImg.setVisibility(View.GONE);
                        }
                        closeImg.setVisibility(View.GONE);
                        Log.e("refreshAnim", "refreshAnim0");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        closeImg.setVisibility(View.VISIBLE);
                        // A non-zero timingSmallProgramClose, in seconds, removes icon, container
                        // and close button for good after that time, for example 10 hides them
                        // 10000 ms after the animation ends; the slot then never takes the
                        // smallTime slide-out path.
                        if (entiry.getTimingSmallProgramClose() != 0) {
                            new CountDownTimer(entiry.getTimingSmallProgramClose() * 1000, 10) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    closeImg.setVisibility(View.GONE);
                                    iconImg.setVisibility(View.GONE);
                                    container.setVisibility(View.GONE);
                                }
                            }.start();
                        } else {
                            // The smallTime path runs only for slots with a container, so the
                            // centre icon stays until its close button is tapped. Because
                            // isSmallShow is one shared flag, a tap on any slot within the next
                            // 6000 ms, say at 4 s, makes this countdown's onFinish at 6 s skip the
                            // slide-out for this slot too.
                            if (rl != null) {
                                isSmallShow = false;
                                new CountDownTimer(smallTime, 10) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        if (!isSmallShow) {


                                            AnimUtils animUtils1 = new AnimUtils(rl, new Animator.AnimatorListener() {
                                                @Override
                                                public void onAnimationStart(Animator animation) {
                                                }

                                                @Override
                                                public void onAnimationEnd(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationCancel(Animator animation) {
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animator animation) {
                                                }
                                            });
                                            animUtils1.outAnim();
                                        }
                                    }
                                }.start();

                                // refreshImg is non-null here because every caller that passes a
                                // container also passes a refresh image; it is shown and run
                                // through refreshAnim after the slot settles, and the next
                                // entrance start hides it again.
                                refreshImg.setVisibility(View.VISIBLE);
                                Animator.AnimatorListener listener2 = new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                };
                                AnimUtils animUtils11 = new AnimUtils(refreshImg, listener2);
                                animUtils11.refreshAnim();

                            }
                        }


                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                };
                AnimUtils animUtils = new AnimUtils(container, listener);
                animUtils.startAnim();
            }
        });

        // Tags are set right away, before the bitmap arrives, so gotoSmall can read the entry from
        // the icon or container as soon as either is tapped.
        iconImg.setTag(R.id.imageid, entiry);
        container.setTag(R.id.imageid, entiry);

    }

    /**
     * Single countdown shared by all slot taps; each tap calls start again. When it finishes it
     * clears isSmallShow and slides out the top, right and bottom slots, leaving rl_small_bottom1
     * and the centre icon as they are; onDestroy cancels it.
     */
    CountDownTimer timer = new CountDownTimer(smallTime, 10) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            isSmallShow = false;
            animHide(rl_small_top);
            animHide(rl_small_right);
            animHide(rl_small_bottom);

        }
    };

    /**
     * Pauses the player before BasicActivity's own pause handling runs.
     */
    @Override
    public void onPause() {
        if (video_player != null) {
            video_player.onVideoPause();
        }
        super.onPause();
    }

    /**
     * Resumes only when url is set, so a player that never got an address, such as modality 0
     * before loadDetail replies or after an empty detail reply, is not resumed.
     */
    @Override
    public void onResume() {
        if (video_player != null && !TextUtils.isEmpty(url)) {
            video_player.onVideoResume();
        }
        super.onResume();
    }

    /**
     * Undoes onCreate's setup: leaves both chat rooms by the string ids from the intent, cancels
     * the shared slot timer, releases the bullet-comment view and every player, then unregisters
     * from JMessage and EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!StringUtils.isEmpty(imRoomId)) {
            ChatRoomManager.leaveChatRoom(Long.parseLong(imRoomId), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                }
            });
        }
        if (!StringUtils.isEmpty(articleImRoomId)) {
            ChatRoomManager.leaveChatRoom(Long.parseLong(articleImRoomId), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                }
            });
        }
        timer.cancel();
        if (danmakuView != null) {
            danmakuView.release();
        }
        GSYVideoManager.releaseAllVideos();
        JMessageClient.unRegisterEventReceiver(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds and configures everything that loadColumn, initViewEvent and the network replies use,
     * then starts the channel-list and type-list requests; it must run before those callers
     * because they use the views without null checks.
     */
    private void initView() {
        ekBar = (VideoEmotionsKeyboard) findViewById(R.id.ek_bar);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        toolbar_layout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        // Scroll flags of 0 keep the app bar's first child from scrolling or collapsing with the
        // content below it.
        AppBarLayout.LayoutParams params = ((AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams());
        params.setScrollFlags(0);
        initEmoticonsKeyBoardBar();

        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        item_superplayer = findViewById(R.id.item_superplayer);
        colums = new ArrayList<>();
        simple_toolbar = (LinearLayout) findViewById(R.id.simple_toolbar);
        bottom = findViewById(R.id.bottom);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        fragments = new ArrayList<>();
        // The adapter is built over the still-empty fragments and colums lists; loadColumn fills
        // them and calls notifyDataSetChanged.
        adapter = new LivePagerAdapter(getSupportFragmentManager(), fragments, colums);
        // Passing true makes the tabs follow later changes in the adapter's data, which
        // initColoumFragment relies on before it styles each tab.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        // Styling comes from a fresh ViewHolder on the tab's custom view; a tab without a custom
        // view yields a null text view and is left unstyled. Selected tabs use textsiz_7, fake
        // bold and the select colour, unselected ones textsiz_6 and the normal colour, matching
        // initColoumFragment.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(true);
                    holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_7));
                    TextPaint tp2 = holder.tab_item_text.getPaint();
                    tp2.setFakeBoldText(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (holder.tab_item_text != null) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_6));
                    TextPaint tp2 = holder.tab_item_text.getPaint();
                    tp2.setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The like button starts hidden, but its click handler still calls zanClick, which needs
        // newDetail from loadDetail.
        image_zan = (ImageView) findViewById(R.id.image_zan);
            image_zan.setVisibility(View.GONE);
            image_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zanClick(v);
                }
            });
        text_share_volume = (TextView) findViewById(R.id.text_share_volume);
        // image_share, img_share and the player's right image all open showSharedDlg, which does
        // nothing until loadDetail has filled newDetail.
        image_share = (ImageView) findViewById(R.id.image_share);
        img_share = (ImageView) findViewById(R.id.img_share);
        image_share.setVisibility(View.VISIBLE);
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharedDlg();
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharedDlg();
            }
        });
        layout_comment = (LinearLayout) findViewById(R.id.layout_comment);
        ll_living = (LinearLayout) findViewById(R.id.ll_living);

        // rl_video_param is hidden and the player's back button finishes the activity like
        // image_left does; fullscreen opens with both action bar and status bar hidden.
        video_player = (uiStandardGSYVideoPlayer) findViewById(R.id.video_superplayer_1);
        RelativeLayout rl_video_param = (RelativeLayout) findViewById(R.id.rl_video_param);
        rl_video_param.setVisibility(View.GONE);
        video_player.getBackButton().setVisibility(View.VISIBLE);
        //设置返回键
        video_player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //是否可以滑动调整
        video_player.setIsTouchWiget(false);
        video_player.showRotate();
        video_player.setShowFullAnimation(true);
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时setShowFullAnimation功能将失效
        video_player.setAutoFullWithSize(true);
        //设置点击全屏做的动作
        video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                video_player.startWindowFullscreen(ScrollingPicLiveActivity.this, true, true);
            }
        });

        // Live content hides the seek progress and shows the barrage toggle; for other values the
        // toggle keeps whatever visibility the player gives it.
        if (liveType == 1) {
            video_player.setShowProgress(false);
            video_player.getImgBarrage().setVisibility(View.VISIBLE);
        }


        // Shows or hides the bullet-comment overlay and swaps the toggle icon to match; hiding
        // does not stop addDanmaku from adding comments to the view.
        video_player.getImgBarrage().setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                if (danmakuView.getVisibility() == View.VISIBLE) {
                                                                    danmakuView.setVisibility(View.GONE);
                                                                    video_player.getImgBarrage().setImageResource(R.mipmap.icon_danmu_close);
                                                                } else {
                                                                    danmakuView.setVisibility(View.VISIBLE);
                                                                    video_player.getImgBarrage().setImageResource(R.mipmap.icon_danmu_open);
                                                                }

                                                            }
                                                        }
        );
        if (video_player.getImageRight() != null) {
            video_player.getImageRight().setVisibility(View.VISIBLE);
            video_player.getImageRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSharedDlg();
                }
            });
        }

        video_player.setVideoAllCallBack(new VideoAllCallBack() {

            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            // For any status other than 1, url is looked up in the comma-separated backUrl and the
            // next entry plays. With backUrl "a,b,c", url "b" moves to "c", while url "c" or one
            // not in the list reaches the last index and wraps to "a". An empty next entry also
            // ends in the wrap, so "a,,c" with url "a" plays "a" again, and a backUrl without a
            // comma replays nothing.
            @Override
            public void onAutoComplete(String url, Object... objects) {
                if (newDetail == null) return;
                if (newDetail.getStatus() != 1) {
                    try {
                        String str = newDetail.getBackUrl();
                        if (StringUtils.isEmpty(str)) return;
                        if (str.contains(",")) {
                            String[] strs = str.split(",");
                            for (int i = 0; i < strs.length; i++) {
                                if (TextUtils.equals(strs[i], ScrollingPicLiveActivity.this.url) && i < strs.length - 1) {
                                    if (strs[i + 1] != null && !TextUtils.isEmpty(strs[i + 1])) {
                                        ScrollingPicLiveActivity.this.url = strs[i + 1];
                                        if (TextUtils.isEmpty(ScrollingPicLiveActivity.this.url)) return;
                                        video_player.releaseVideos();
                                        video_player.setUp(ScrollingPicLiveActivity.this.url, true, title);
                                        video_player.startPlayLogic();
                                        return;
                                    }
                                } else if (i == strs.length - 1) {
                                    // Wrapping back to the first entry passes an empty title,
                                    // unlike the advance step above, which passes title.
                                    ScrollingPicLiveActivity.this.url = strs[0];
                                    if (TextUtils.isEmpty(ScrollingPicLiveActivity.this.url)) return;
                                    video_player.releaseVideos();
                                    video_player.setUp(ScrollingPicLiveActivity.this.url, true, "");
                                    video_player.startPlayLogic();
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {

            }

            @Override
            public void onClickBlank(String url, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }
        });
        textview_comment_desc = (MarqueeTextView) findViewById(R.id.textview_comment_desc);

        // The same cached commentTips text serves as the marquee under the comment bar and as the
        // hint of the keyboard's input field; showBottomPopWin later reuses the marquee text as
        // its own hint.
        textview_comment_desc.setText(CacheManager.getInstance().readNewByPageFlag("commentTips"));
        ekBar.getEtChat().setHint(CacheManager.getInstance().readNewByPageFlag("commentTips"));


        text_title = (MarqueeTextView) findViewById(R.id.text_title);
        ll_head = (RelativeLayout) findViewById(R.id.ll_head);
        ll_remark = (LinearLayout) findViewById(R.id.ll_remark);
        txt_zhankai = (TextView) findViewById(R.id.txt_zhankai);
        txt_renqi = (TextView) findViewById(R.id.txt_renqi);
        txt_remark = (TextView) findViewById(R.id.txt_remark);
        txt_date = (TextView) findViewById(R.id.txt_date);
        img_cover = (ImageView) findViewById(R.id.img_cover);
        img_cover_bg = (ImageView) findViewById(R.id.img_cover_bg);
        //---------- danamku ---------
        danmakuView = new DanmakuView(ContextUtil.getContext());
        // The overlay is built in code with the application context and prepared with the empty
        // parser; its prepared callback sets showDanmaku and starts drawing, and addDanmaku then
        // times comments against its clock.
        danmakuView.setVisibility(View.VISIBLE);
        danmakuView.enableDanmakuDrawingCache(true);
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                showDanmaku = true;
                danmakuView.start();

            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        // danmakuContext also supplies the factory that addDanmaku uses for each comment, so it
        // must exist before any chat message is shown.
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(1);
        danmakuView.prepare(parser, danmakuContext);
        text_title.setText(title);
        // modality 0 shows the player and hides the covers; otherwise url is drawn twice, sharp in
        // img_cover and blurred into img_cover_bg, and the player, its container and ll_living are
        // hidden.
        if (modality == 0) {
            img_cover.setVisibility(View.GONE);
            img_cover_bg.setVisibility(View.GONE);
            video_player.setVisibility(View.VISIBLE);
            item_superplayer.setVisibility(View.VISIBLE);
        } else {
            img_cover.setVisibility(View.VISIBLE);
            img_cover_bg.setVisibility(View.VISIBLE);
            GlideUtil.with(url, img_cover);
            Glide.with(img_cover_bg.getContext()).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(img_cover_bg);
            item_superplayer.setVisibility(View.GONE);
            video_player.setVisibility(View.GONE);
            ll_living.setVisibility(View.GONE);
        }
        // The overlay joins ll_head 100 ms after initView rather than during it.
        ll_head.postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_head.addView(danmakuView);
            }
        }, 100);
        img_renqi = (CircleImageView) findViewById(R.id.img_renqi);
        ll_user = (LinearLayout) findViewById(R.id.ll_user);
        tv_live_type = (TextView) findViewById(R.id.tv_live_type);
        recycler_user = (RecyclerView) findViewById(R.id.recycler_user);
        recycler_user.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (!StringUtils.isEmpty(userPhoto)) {
            GlideUtil.with(userPhoto, img_renqi);
        }
        homeLive = new ArrayList<>();
        listAdapter = new LiveBroadcastListAdapter(this, homeLive);
        recycler_user.setAdapter(listAdapter);
        // Tapping a channel restarts the player on its m3u8Url, or on pushUrl when that is empty,
        // then marks only entries whose id equals the tapped one and redraws the list.
        listAdapter.setListener(new LiveBroadcastListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(LiveEntity liveEntity) {
                if (liveEntity == null) return;
                video_player.releaseVideos();
                video_player.setUp(StringUtils.isEmpty(liveEntity.getM3u8Url()) ? liveEntity.getPushUrl() : liveEntity.getM3u8Url(), true, "");
                video_player.startPlayLogic();
                for (int i = 0; i < homeLive.size(); i++) {
                    if (liveEntity.getId().equals(homeLive.get(i).getId())) {
                        homeLive.get(i).setClick(true);
                    } else {
                        homeLive.get(i).setClick(false);
                    }
                }
                listAdapter.notifyDataSetChanged();

            }
        });
        // Builds a new drop-down on each tap, 10 px below the label over a darkened background.
        // Rows come from liveEntity's liveTvs filled by getTypeList, and while that list is null
        // the popup opens empty. Picking a row stores its id in typeId, reloads the channels,
        // relabels tv_live_type and closes the popup.
        tv_live_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View contentView = LayoutInflater.from(ScrollingPicLiveActivity.this).inflate(R.layout.item_pop_live_type, null);
                CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(ScrollingPicLiveActivity.this)
                        .setView(contentView)//显示的布局，还可以通过设置一个View
                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f) // 控制亮度
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .create();
                popWindow.showAsDropDown(tv_live_type, 0, 10);
                LinearLayout ll_add = (LinearLayout) contentView.findViewById(R.id.ll_add);
                if (liveEntity == null || liveEntity.getLiveTvs() == null) return;
                for (int i = 0; i < liveEntity.getLiveTvs().size(); i++) {
                    final int finalI = i;
                    View tab = View.inflate(ScrollingPicLiveActivity.this, R.layout.list_pop_menu_item, null);
                    TextView textView = (TextView) tab.findViewById(R.id.name);
                    textView.setText(liveEntity.getLiveTvs().get(finalI).getName());
                    ll_add.addView(tab);
                    tab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            typeId = liveEntity.getLiveTvs().get(finalI).getId();
                            findLiveList();
                            tv_live_type.setText(liveEntity.getLiveTvs().get(finalI).getName());
                            popWindow.dissmiss();

                        }
                    });
                }
            }
        });
        // Both requests start with typeId empty, so the first channel list is unfiltered and the
        // type list only matters once the popup is opened.
        findLiveList();
        getTypeList();
    }

    /**
     * Fetches the channel types for this group and area. On status "200" it prepends an entry
     * named 全部 whose id is empty, so choosing it sends an empty typeId exactly like the first
     * load. The local liveEntity shadows the field, so the list is stored on the field through
     * ScrollingPicLiveActivity.this; parse errors are only logged.
     */
    private void getTypeList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", newId);
        params.put("areaId", HttpRequest.getAreaId());
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findTypeList(params, new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    Logger.d("getTypeList", json);
                    JSONObject obj = new JSONObject(json);
                    if ("200".equals(obj.getString("status"))) {
                        List<LiveEntity> liveTvs = new Gson().fromJson(obj.getString("data"), new TypeToken<ArrayList<LiveEntity>>() {
                        }.getType());
                        LiveEntity liveEntity = new LiveEntity();
                        liveEntity.setId("");
                        liveEntity.setName("全部");
                        liveTvs.add(0, liveEntity);
                        ScrollingPicLiveActivity.this.liveEntity.setFileType(-2011);
                        ScrollingPicLiveActivity.this.liveEntity.setLiveTvs(liveTvs);

                    }
                } catch (Exception e) {
                    Logger.e("getLiveData_e", e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {

            }
        });
    }

    /**
     * In full-screen mode the emoticon bar gets each key event first and normal dispatch runs only
     * if the bar does not consume it; otherwise events go straight to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        boolean b = false;
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            b = ekBar.dispatchKeyEventInFullScreen(event);
            if (b == false) {
                b = super.dispatchKeyEvent(event);
            }
        } else {
            b = super.dispatchKeyEvent(event);
        }
        return b;
    }

    /**
     * Wires the emoticon keyboard: emoticonClickListener edits its input, this activity receives
     * the function-panel callbacks, and a SimpleAppsGridView becomes its function panel.
     */
    private void initEmoticonsKeyBoardBar() {
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        gridView = new SimpleAppsGridView(this, true);
        ekBar.addFuncView(gridView);
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
            }
        });
        //发表评论
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast. Otherwise the text is drawn as a bullet comment
                // at once, before checkComment checks the login and posts it, and the input is
                // cleared; any exception is swallowed.
                try {
                    if (ekBar.getEtChat() != null) {
                        String content = ekBar.getEtChat().getText().toString();
                        if (StringUtils.isEmpty(content)) {
                            ToastUtil.show("说点什么呢？");
                        } else {
                            addDanmaku(content, false);
                            checkComment(content);
                            ekBar.getEtChat().setText("");
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
        ekBar.getVoiceOrText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_voice_or_text) {
                    ekBar.setVideoText();
                }
            }
        });
    }

    /**
     * A reply with status "200" and at least one channel replaces homeLive, marks the first
     * channel, plays it via m3u8Url or pushUrl as fallback, and shows ll_user; an empty list
     * returns early and leaves the previous list and playback alone. Once ll_user is visible,
     * sendMessageByService and sendMessage post to slowLiveComment.
     */
    private void findLiveList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", newId);
        params.put("typeId", typeId);
        new HttpProxy().findLiveList(params, new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    Logger.d("findLiveList", json);
                    JSONObject obj = new JSONObject(json);
                    if ("200".equals(obj.getString("status"))) {
                        LiveEntity liveEntity = new Gson().fromJson(obj.getString("data"), LiveEntity.class);
                        if (liveEntity == null || liveEntity.getLiveTvs() == null || liveEntity.getLiveTvs().size() <= 0)
                            return;
                        homeLive.clear();
                        for (int i = 0; i < liveEntity.getLiveTvs().size(); i++) {
                            LiveEntity entity = liveEntity.getLiveTvs().get(i);
                            if (i == 0) {
                                entity.setClick(true);
                            }
                            entity.setFileType(-2006);
                            homeLive.add(entity);
                        }
                        if (liveEntity.getLiveTvs() != null && liveEntity.getLiveTvs().size() > 0) {
                            LiveEntity entity = liveEntity.getLiveTvs().get(0);
                            video_player.releaseVideos();
                            video_player.setUp(StringUtils.isEmpty(entity.getM3u8Url()) ? entity.getPushUrl() : entity.getM3u8Url(), true, "");
                            video_player.startPlayLogic();
                        }
                        listAdapter.notifyDataSetChanged();
                        ll_user.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Logger.e("findLiveList_e", e.getMessage());
                }
            }

            @Override
            public void failure(String msg) {

            }
        });
    }

    /**
     * Sends the request first and then flips newDetail's isAgreeByMe between 0 and 1, swapping the
     * icon to match; it expects loadDetail to have set newDetail.
     */
    private void zanClick(View v) {

        commonPresenter.clickZan(newId, "1");

        /***设置赞图标***/
        if (newDetail.getIsAgreeByMe() == 0) {
            newDetail.setIsAgreeByMe(1);
            image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
        } else {
            newDetail.setIsAgreeByMe(0);
            image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
        }
    }

    /**
     * Defines the two tabs in order: 聊天室 with id "2" bound to imRoomId, then 主播间 with id "1" bound
     * to articleImRoomId, so the first one sits at index 0 and is the tab initColoumFragment
     * selects.
     */
    private void loadColumn() {
        Colum column = new Colum();
        column.setName("聊天室");
        column.setId("2");
        column.setMannerId(imRoomId);
        colums.add(column);
        Colum column1 = new Colum();
        column1.setName("主播间");
        column1.setId("1");
        column1.setMannerId(articleImRoomId);
        colums.add(column1);
        initColoumFragment(colums);
    }

    /**
     * Rebuilds one LiveFragment per column from its name, id, the content id and the room id, then
     * notifies the adapter so the linked tabs are recreated. Selecting tab 0 is posted 100 ms
     * later; the styling loop right after expects the tab count to equal colums.size(), since
     * getTabAt returns null for an index it does not hold.
     */
    private void initColoumFragment(ArrayList<Colum> colums) {
        fragments.clear();
        for (Colum colum : colums) {
            LiveFragment fragment = LiveFragment.newInstance(colum.getName(), colum.getId(), newId, colum.getMannerId());
            fragments.add(fragment);
        }
        adapter.notifyDataSetChanged();
        if (tab_layout.getTabCount() > 0) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(0).select();
                }
            }, 100);
        }

        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_service_title_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tab_item_text.setText(String.valueOf(colums.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            // Only the first tab gets the selected styling here, matching the delayed select of
            // tab 0; the tab listener keeps styles in step after that.
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_7));
                TextPaint tp2 = holder.tab_item_text.getPaint();
                tp2.setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_6));
                TextPaint tp2 = holder.tab_item_text.getPaint();
                tp2.setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            }
        }
    }

    /**
     * Looks up tab_item_text in a tab's custom view; with a null view the field stays null and the
     * tab listener skips styling.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View tab) {
            if (tab != null) {
                tab_item_text = (TextView) tab.findViewById(R.id.tab_item_text);
            }
        }
    }

    /**
     * Forwards every result to UMShareAPI first, then handles the two picker codes; a cancelled
     * picker returns a code other than RESULT_OK and nothing more happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            // Each picked image is uploaded on its own as file0 and posted as a "photo" message
            // with its returned path; upload failures only show a toast. The picker allows one
            // image, so this normally runs once.
            for (int i = 0; i < mSelected.size(); i++) {
                Map<String, File> param = new LinkedHashMap<>();
                String filePath = mSelected.get(i);
                param.put("file0", new File(filePath));
                new UploadUtil(this).getPicPath(param, new UploadUtil.PathCallBack() {
                    @Override
                    public void success(String path) {
                        Logger.d("uploadFile", path);
                        sendMessage(newId, "photo", "", path, "");
                    }

                    @Override
                    public void failure(String message) {
                        ToastUtil.show(message);
                    }
                });
            }
        }
        if (requestCode == REQUEST_CODE_VIDEO && resultCode == RESULT_OK) {
            Logger.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                String filePath = mSelected.get(0);
                PressorManager manager = new PressorManager(this);
                // Only the first picked video is compressed and then uploaded; the upload answers
                // with up to three comma-separated fields: path, cover and length. "v.mp4" posts
                // with no cover or length, "v.mp4,c.jpg" adds the cover, and a third field is
                // converted by DateUtil.StirngtoMiu before being sent as timeLen.
                manager.getPressorVideoPath(filePath, new PressorManager.PressorListener() {
                    @Override
                    public void onSuccess(String path) {
                        UploadUtil uploadUtil = new UploadUtil(ScrollingPicLiveActivity.this);
                        uploadUtil.getVideoPath(path, new UploadUtil.PathCallBack() {
                            @Override
                            public void success(String path) {
                                String[] str = path.split(",");
                                if (str.length == 1) {
                                    sendMessage(newId, "video", "", str[0], "");
                                    Log.i("UploadUtil", "titleFilePath = " + str[0]);
                                } else if (str.length == 2) {
                                    sendMessage(newId, "video", str[1], str[0], "");
                                    Log.i("UploadUtil", "titleFilePath = " + str[0]);
                                    Log.i("UploadUtil", "videoCover = " + str[1]);
                                } else if (str.length > 2) {
                                    sendMessage(newId, "video", str[1], str[0], DateUtil.StirngtoMiu(str[2]) + "");
                                    Log.i("UploadUtil", "titleFilePath = " + str[0]);
                                    Log.i("UploadUtil", "videoCover = " + str[1]);
                                    Log.i("UploadUtil", "timeLen = " + str[2]);
                                    Log.i("UploadUtil", "timeLen = " + DateUtil.StirngtoMiu(str[2]));
                                }

                            }

                            @Override
                            public void failure(String message) {
                                ToastUtil.show(message);
                            }
                        });
                    }
                });
            }
        }
    }


    /**
     * Builds the share text from newDetail's remarks, passed through StringUtils.Html2Text,
     * stripped of whitespace and cut to 50 characters, so "Hello world" becomes "Helloworld". The
     * link carries the content id, the user id and modality, and initSharedDlg receives it with
     * the title and image.
     */
    private void showSharedDlg() {
        if (newDetail == null || newDetail == null) return;
        String desc = newDetail.getRemarks();
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        } else {
            desc = StringUtils.Html2Text(desc);
            // \s* can match the empty string, so replaceAll removes every whitespace run; the tab,
            // CR and LF alternatives are already covered by \s.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(desc);
            desc = m.replaceAll("");
            desc = desc.length() > 50 ? desc.substring(0, 50) : desc;
        }

        String path = String.format("https://share.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s",
                newId, LoginKeyUtil.getBizUserId(), modality + "");
        initSharedDlg(newId, "1", newDetail.getTitle(), desc, newDetail.getImgUrl(), path);
        Common.setUser_list(6002, new ArrayList<>());
    }


    /**
     * Toggles the description panel; the label switches between 展开简介 and 收起简介 and the arrow icon
     * follows the panel's visibility.
     */
    private void initViewEvent() {
        txt_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_remark.getVisibility() == View.VISIBLE) {
                    txt_zhankai.setText("展开简介");
                    Drawable drawable = getResources().getDrawable(R.mipmap.zhankai);
                    // setCompoundDrawables draws with the drawable's existing bounds, so the 44 by
                    // 44 px bounds must be set first or the icon would not appear.
                    drawable.setBounds(0, 0, 44, 44);
                    txt_zhankai.setCompoundDrawables(null, null, drawable, null);
                    ll_remark.setVisibility(View.GONE);
                } else {
                    txt_zhankai.setText("收起简介");
                    Drawable drawable = getResources().getDrawable(R.mipmap.shouqi);
                    drawable.setBounds(0, 0, 44, 44);
                    txt_zhankai.setCompoundDrawables(null, null, drawable, null);
                    ll_remark.setVisibility(View.VISIBLE);
                }

            }
        });


        // Tapping the comment bar opens the editing popup with the current tip text as hint.
        layout_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomPopWin(textview_comment_desc.getText().toString());
            }
        });
    }

    private PopupWindow popupWindow;

    /**
     * Creates a new full-screen focusable popup per call, shown at the bottom of the window
     * through text_title. The keyboard is requested 50 ms later, after the popup is shown. Release
     * posts through checkComment and clears the field but keeps the popup open and, unlike the
     * send button, adds no bullet comment; close_view dismisses it.
     */
    private void showBottomPopWin(String hint) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_content_bottom_editable_pop, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        final View close_view = view.findViewById(R.id.close_view);
        final EditText edit_text = (EditText) view.findViewById(R.id.edit_text);
        TextView btn_release = (TextView) view.findViewById(R.id.btn_release);

        edit_text.setHint(hint);

        edit_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                TDevice.showSoftKeyboard(edit_text);
            }
        }, 50);
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkComment(edit_text.getText().toString());
                edit_text.setText("");
            }
        });
        popupWindow.showAtLocation(text_title, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Gates every text comment: a logged-out user goes to login, a user whose name is empty or the
     * literal "null" goes to the profile screen, and empty text gets a toast. Otherwise the
     * comment is posted through sendMessageByService whether or not a chat-room conversation
     * exists for imRoomIdl.
     */
    private void checkComment(String commentString) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(ScrollingPicLiveActivity.this);
        } else if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
            ToastUtil.show("亲，请先设置您的用户名哟~");
            UiNavigateUtil.startProfileActivity(this);
        } else if (TextUtils.isEmpty(commentString)) {
            ToastUtil.show("说点什么呢？");
        } else {
            Conversation conversation = JMessageClient.getChatRoomConversation(imRoomIdl);
            if (conversation != null) {
                Message message = conversation.createSendTextMessage(commentString);
                sendMessageByService(newId, commentString);
            } else {
                sendMessageByService(newId, commentString);
            }
        }
    }


    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * 通过服务端接口发表评论
     */
    public void sendMessageByService(String coreContentId, String commentContent) {

        // A null content id returns before any request. On success every LiveFragment refreshes;
        // the endpoint is slowLiveComment while ll_user is visible and liveComment otherwise.
        HashMap<String, String> params = new HashMap<>();
        if (coreContentId == null) {
            Toast.makeText(this, "coreContentI=null", Toast.LENGTH_SHORT);
            return;
        }
        params.put("coreContentId", coreContentId);
        params.put("commentContent", commentContent);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
                ToastUtil.show("发送成功！审核中");
                for (LiveFragment fragment : fragments) {
                    fragment.refresh();
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message + "");
            }
        };
        if (ll_user.getVisibility() == View.VISIBLE) {
            httpProxy.slowLiveComment(params, responsStringData);
        } else {
            httpProxy.liveComment(params, responsStringData);
        }
    }

    /**
     * Fetches the detail that drives most of the screen: description, avatar, date, popularity
     * line, share count, like icon, the play url and the chat-room login. An empty data string
     * only shows the intent's remarks and hides the popularity line, and any exception stops the
     * rest of the handler silently.
     */
    private void loadDetail(String id) {
        ResponsStringData rs = new ResponsStringData() {
            @Override
            public void success(String json) {
                try {
                    Logger.d("loadDetail", json);
                    JSONObject o = new JSONObject(json);
                    String jsonData = o.getString("data");

                    if (StringUtils.isEmpty(jsonData)) {
                        txt_renqi.setVisibility(View.GONE);
                        txt_remark.setText(StringUtils.isEmpty(remarks) ? "" : remarks);
                        return;
                    }
                    Gson gson = new Gson();
                    LiveEntity news = gson.fromJson(o.getJSONObject("data").toString(),
                            new TypeToken<LiveEntity>() {
                            }.getType());

                    newDetail = news;
                    if (StringUtils.isEmpty(news.getRemarks())) {
                        txt_remark.setText(StringUtils.isEmpty(remarks) ? "" : remarks);
                    } else {
                        txt_remark.setText(news.getRemarks());
                    }
                    GlideUtil.with(news.getHeadImageUrl(), img_renqi);
                    txt_date.setText(DateUtil.getTimestampString(news.getUpdateDate()));
                    // The popularity line is createUser plus a middle dot, when createUser is set,
                    // followed by CountUtil.judge of the click count.
                    txt_renqi.setText((StringUtils.isEmpty(createUser) ? "" : createUser + "·") + CountUtil.judge(news.getClickCount()));

                    // The share count label appears only when the count is positive; otherwise it
                    // keeps its layout visibility.
                    if (news.getShareCount() > 0) {
                        text_share_volume.setText(news.getShareCount() + "");
                        text_share_volume.setVisibility(View.VISIBLE);
                    }

                    if (newDetail.getIsAgreeByMe() == 1) {
                        image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
                    } else {
                        image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
                    }


                    // Status 1 plays m3u8Url; any other status plays the first backUrl entry, and
                    // onAutoComplete later walks the rest. A null backUrl throws and the catch
                    // falls back to m3u8Url, so "a,b" plays "a" while null plays m3u8Url.
                    try {
                        if (news.getStatus() == 1) {
                            url = news.getM3u8Url();
                        } else {
                            url = news.getBackUrl().split(",")[0];
                        }
                    } catch (Exception e) {
                        url = news.getM3u8Url();
                    }
                    if (!TextUtils.isEmpty(url)) {
                        video_player.setUp(url, true, "");
                        video_player.startPlayLogic();
                    }

                    // These numeric ids are the ones the chat login below enters, checkComment
                    // looks up and onEventMainThread uses to drop anchor-room messages; they stay
                    // 0 when the detail omits them.
                    if (!StringUtils.isEmpty(news.getImRoomId())) {
                        imRoomIdl = Long.parseLong(news.getImRoomId());
                    }
                    if (!StringUtils.isEmpty(news.getArticleImRoomId())) {
                        articleImRoomIdl = Long.parseLong(news.getArticleImRoomId());
                    }
                    // A logged-out viewer registers and logs in with the device id as both name
                    // and password; login is attempted whatever register returns, so an already
                    // registered device still gets a login attempt. Each room is left and then
                    // entered, and these calls go out back to back without waiting for one
                    // another.
                    if (!LoginKeyUtil.isLogin()) {
                        final String deviceId = MessageUtil.getDeviceId(ScrollingPicLiveActivity.this);
                        JMessageClient.register(deviceId, deviceId, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                JMessageClient.login(deviceId, deviceId, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        ChatRoomManager.leaveChatRoom(imRoomIdl, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });
                                        ChatRoomManager.leaveChatRoom(articleImRoomIdl, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });
                                        ChatRoomManager.enterChatRoom(imRoomIdl, new RequestCallback<Conversation>() {
                                            @Override
                                            public void gotResult(int i, String s, Conversation conversation) {
                                            }
                                        });
                                        ChatRoomManager.enterChatRoom(articleImRoomIdl, new RequestCallback<Conversation>() {
                                            @Override
                                            public void gotResult(int i, String s, Conversation conversation) {
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    } else {
                        // A logged-in user signs in with the business user id stripped of dashes,
                        // so "ab-12-cd" becomes "ab12cd", used as both name and password, and then
                        // leaves and re-enters each room in turn.
                        JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""),
                                LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        ChatRoomManager.leaveChatRoom(imRoomIdl, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });
                                        ChatRoomManager.enterChatRoom(imRoomIdl, new RequestCallback<Conversation>() {
                                            @Override
                                            public void gotResult(int i, String s, Conversation conversation) {
                                            }
                                        });
                                        ChatRoomManager.leaveChatRoom(articleImRoomIdl, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });
                                        ChatRoomManager.enterChatRoom(articleImRoomIdl, new RequestCallback<Conversation>() {
                                            @Override
                                            public void gotResult(int i, String s, Conversation conversation) {
                                            }
                                        });
                                    }
                                });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String message) {

            }
        };
        httpProxy.getLiveDetail(id, rs);
    }


    /**
     * Without a network it only shows a toast and ends the refresh; with a network it does nothing
     * more.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }

    }

    /**
     * Offline, or when pageCount has reached pageTotal, the refresh ends with a toast; otherwise
     * only pageCount is advanced and no request is started from here.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        if (pageCount >= pageTotal) {
            ToastUtil.show("已加载全部内容");
            refreshView.onRefreshComplete();
        } else if (pageCount < pageTotal) {
            pageCount++;

        }
    }

    /**
     * danmaku 弹幕
     **/
    private BaseDanmakuParser parser = new BaseDanmakuParser() {
        // Returns an empty collection, so the overlay starts with no comments and each one comes
        // from addDanmaku. As a field initializer the parser exists before onCreate, which
        // initView needs when it calls prepare.
        @Override
        public IDanmakus parse() {
            return new Danmakus();
        }
    };

    /**
     * Creates a comment from danmakuContext's factory, sized 16 sp through sp2px and timed at the
     * overlay's current time so it shows now. Only islive true adds a green border, and both
     * callers shown pass false; initView must have created danmakuContext and danmakuView first.
     */
    private void addDanmaku(String content, boolean islive) {
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.textSize = com.ellalin.widget.popmenu.utils.DensityUtils.sp2px(16);
        danmaku.textColor = -1;
        danmaku.setTime(danmakuView.getCurrentTime());
        if (islive == true) {
            danmaku.borderColor = Color.GREEN;
        }
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * Receives chat-room messages from JMessage after the registration in onCreate. A message from
     * the anchor room returns from the whole method, so later messages in the same event are not
     * shown either. Text messages that DateUtil.getIsOneMinite accepts are shown once the overlay
     * is prepared, using the content field of their JSON text.
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {

        for (Message messages : event.getMessages()) {
            if (messages.getTargetInfo() instanceof ChatRoomInfo) {
                ChatRoomInfo room = (ChatRoomInfo) messages.getTargetInfo();
                if (room.getRoomID() == articleImRoomIdl) {
                    return;
                }
            }
           if(messages.getContent() instanceof TextContent && DateUtil.getIsOneMinite(messages.getCreateTime())  && danmakuView.isPrepared()) {
               addDanmaku(jsonToString(((TextContent) messages.getContent()).getText()),false);
           }
        }
    }

    /**
     * Returns the content field of a JSON text, so {"content":"hi"} gives hi. Empty text, text
     * that is not JSON, or JSON without content all give an empty string, since getString throws
     * JSONException for a missing key.
     */
    public String jsonToString(String name) {
        try {
            if (!StringUtils.isEmpty(name)) {
                JSONObject jsonObject = new JSONObject(name);
                return jsonObject.getString("content");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * listener
     ***/
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        // The delete key removes from the input and big-image emoticons are ignored; emoji or
        // emoticon text is inserted at the cursor, while another object type or empty text leaves
        // the input unchanged.
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) return;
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
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    /**
     * Leaving full-screen playback consumes the back press. Otherwise, with the soft input flagged
     * as shown, the keyboard is hidden and the main thread pauses 200 ms before the superclass
     * back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        if (mShowSoftInput) {
            if (mImm != null) {
                mImm.hideSoftInputFromWindow(ekBar.getEtChat().getWindowToken(), 0);
                mShowSoftInput = false;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        super.onBackPressed();
    }


    @Override
    public void OnFuncPop(int height) {

    }

    @Override
    public void OnFuncClose() {

    }

    /**
     * EventBus delivers this on the main thread and only SEND_MP3 events continue. A message that
     * is not a VoiceContent throws ClassCastException, which is only logged; otherwise its local
     * file and duration go to uploadAudioFile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMP3(EventBussBean eventBussBean) {
        if (eventBussBean.getState() != EventBussBean.SEND_MP3) return;
        try {
            VoiceContent voiceContent = (VoiceContent) eventBussBean.getMessage();
            Logger.i("ScrollingPic_mp3", voiceContent.getDuration() + " , " + voiceContent.getLocalPath());
            uploadAudioFile(voiceContent.getLocalPath(), voiceContent.getDuration());
        } catch (Exception ex) {
            Logger.e("ScrollingPic_Exception", ex.getMessage());
        }
    }

    /**
     * Without a threadMode EventBus calls this on the posting thread. Flag 1 opens the
     * single-image picker only if WRITE_EXTERNAL_STORAGE is granted, else a toast asks for it;
     * flag 5 opens the single-video picker without that check, filtered by GifSizeFilter. Results
     * return to onActivityResult under REQUEST_CODE_CHOOSE or REQUEST_CODE_VIDEO; other flags are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(ImageEvent event) {
        switch (event.getFlag()) {
            case 1:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    Matisse.from(this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(1)
                            .gridExpectedSize(
                                    getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(REQUEST_CODE_CHOOSE);

                }
                break;
            case 5:
                Matisse.from(this)
                        .choose(MimeType.ofVideo())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(320, 320, 300 * 1024 * 1024))
                        .gridExpectedSize(
                                getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_VIDEO);


                break;

        }
    }

    /**
     * Returns a path in the temporary storage area named by StringUtil.get32UUID plus .jpg.
     */
    private String tempFile() {

        return StorageUtil.getWritePath(StringUtil.get32UUID() + JPG, StorageType.TYPE_TEMP);
    }

    /**
     * Uploads the recording and posts an "audio" message; every comma is removed from the returned
     * path, so "a.mp3," becomes "a.mp3", and the duration is sent as text in timeLen.
     */
    private void uploadAudioFile(String localPath, int duration) {
        UploadUtil uploadUtil = new UploadUtil(this);
        uploadUtil.getAudioPath(localPath, new UploadUtil.PathCallBack() {
            @Override
            public void success(String path) {
                Logger.d("uploadFile", path);
                if (path.contains(",")) {
                    path = path.replace(",", "");
                }
                sendMessage(newId, "audio", "", path, duration + "");
            }

            @Override
            public void failure(String message) {
                ToastUtil.show(message);
            }
        });
    }

    /**
     * Posts a media message for images, videos and audio with its type, cover, file path and
     * length; a null content id returns first. Success and failure are both ignored, and the
     * endpoint follows ll_user's visibility as in sendMessageByService.
     */
    public void sendMessage(String coreContentId, String fileType, String videoCover, String titleFilePath, String timeLen) {
        HashMap<String, String> params = new HashMap<>();
        if (coreContentId == null) {
            Toast.makeText(this, "coreContentI=null", Toast.LENGTH_SHORT);
            return;
        }
        params.put("coreContentId", coreContentId);
        params.put("fileType", fileType);
        params.put("videoCover", videoCover);
        params.put("titleFilePath", titleFilePath);
        params.put("timeLen", timeLen);
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {
            }

            @Override
            public void failure(String message) {
            }
        };
        if (ll_user.getVisibility() == View.VISIBLE) {
            httpProxy.slowLiveComment(params, responsStringData);
        } else {
            httpProxy.liveComment(params, responsStringData);
        }

    }
}
