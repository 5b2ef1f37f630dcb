/*
 * Runs a screen for one item passed in through the intent as a TrafficBean.DataBean: it shows the
 * item's cover, title and creator, and plays or pauses its media URL through MusicUtil's static
 * player. Below the header, two LiveFragment pages sit in a ViewPager with a MagicIndicator tab
 * bar, and an emoticon keyboard posts text comments for the item. Image and video picker results
 * and recorded voice messages are uploaded and then sent through the same comment endpoint as
 * typed text. Floating entries from a server config are placed in fixed slots, shown and hidden by
 * timers, and may open an anchor reward flow when tapped. The item id in dataBean keys every
 * request, and isSmallShow is shared state between the tap handlers and the auto-hide timers.
 */
package com.galmera.dailynews.video.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.VoiceContent;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.sendtion.xrichtext.GlideApp;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.sj.emoji.EmojiBean;
import com.umeng.socialize.UMShareAPI;
import com.galmera.dailynews.R;
import com.galmera.dailynews.anim.AnimUtils;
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
import com.galmera.dailynews.publish.ChainTagListFragment;
import com.galmera.dailynews.publish.bean.ChainTagBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.MusicUtil;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.video.LiveFragment;
import com.galmera.dailynews.video.bean.TrafficBean;
import com.galmera.dailynews.video.view.VideoEmotionsKeyboard;
import com.galmera.dailynews.view.RewardDialogFragment;
import com.galmera.dailynews.view.ScaleTransitionPagerTitleView;
import com.galmera.dailynews.view.ViewPagerHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class TrafficZhiboActivity extends BasicActivity implements FuncLayout.OnFuncKeyBoardListener {
    /**
     * File name suffix that tempFile appends to a random 32-character id.
     */
    public static final String JPG = ".jpg";
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ek_bar)
    VideoEmotionsKeyboard ekBar;
    /**
     * Latest parsed floating-entry config. It is set only by loadProgramSmallService's success
     * path, and dealSmall walks its data list.
     */
    private SmallServiceEntity smallServiceEntity;
    /**
     * Set in dealSmall to the screen width minus 50dp. For example, a 1080px-wide screen at
     * density 3 gives 1080 - 150 = 930.
     */
    int pic_max_width;
    int screenWidth;
    @BindView(R.id.simple_toolbar)
    LinearLayout simpleToolbar;
    @BindView(R.id.image_left)
    ImageView imageLeft;
    private ImageView image_small_right_r;
    private ImageView image_small_top;
    private ImageView image_small_bottom1;
    private ImageView image_small_right;
    private ImageView image_small_bottom;
    private ImageView image_small_top_r;
    private ImageView image_small_bottom_r1;
    private ImageView image_small_bottom_r;
    private ImageView center_close;
    private ImageView top_close;
    private ImageView right_close;
    private ImageView bottom_close;
    private ImageView bottom_close1;
    private RelativeLayout rl_small_bottom;
    private RelativeLayout rl_small_bottom1;
    private RelativeLayout rl_small_top;
    private RelativeLayout rl_small_right;
    /**
     * Shared between the container tap handlers, the shared timer and the per-slot timers in
     * showSmall. A tap sets it to true, which stops a pending per-slot auto-hide from running its
     * out animation.
     */
    private boolean isSmallShow;
    private ImageView image_small_center;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_head)
    FrameLayout llHead;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * The picker is started with these codes, and onActivityResult branches on them to choose
     * between the image and video upload paths.
     */
    private static final int REQUEST_CODE_CHOOSE = 135;
    private static final int REQUEST_CODE_VIDEO = 136;
    @BindView(R.id.img_cover_bg)
    ImageView imgCoverBg;


    /**
     * Read from the "data" intent extra in onCreate and dereferenced there at once, so the screen
     * needs that extra to be present. Its id is the content id sent with every request.
     */
    private TrafficBean.DataBean dataBean;
    /**
     * Media URL that the first play tap opens. It comes from the item's radio/video field.
     */
    private String videoUrl;
    /**
     * Becomes true once this screen has opened videoUrl. Because MusicUtil is used statically, a
     * player may already exist from elsewhere, and this flag keeps the screen from resuming that
     * player instead of opening its own URL.
     */
    private boolean playerOpenedHere = false;

    InputMethodManager mImm;
    private SimpleAppsGridView gridView;

    private boolean mShowSoftInput = false;
    /**
     * Tab descriptors in page order. The same list feeds the pager titles, the fragments and the
     * indicator count, so it must be filled before the adapter and the indicator are set up.
     */
    private List<Colum> mDataList = new ArrayList<Colum>();
    /**
     * Built once in onCreate. The pager adapter hands back these exact instances by position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_zhibo);
        setSwipeBackEnable(false);
        ButterKnife.bind(this);
        // Registration stays in force until onDestroy unregisters. During that time onSendMP3 and
        // onEventMainThread receive posted events.
        EventBus.getDefault().register(this);
        dataBean = (TrafficBean.DataBean) getIntent().getSerializableExtra("data");

        // The cover, title and creator fill the header. A null or empty creator shows an empty
        // string in tvTime.
        GlideUtil.with(dataBean.getVideoCover(), imgCoverBg);
        videoUrl = dataBean.getVideoRadio();
        tvTitle.setText(dataBean.getTitle());
        tvTime.setText(StringUtils.isEmpty(dataBean.getCreateUser()) ? "" : dataBean.getCreateUser());
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        // These views are looked up again although ButterKnife already bound them. The statement
        // that follows clears the scroll flags on the app bar's first child, so the collapsing
        // header stays expanded instead of collapsing as the content scrolls.
        toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        ((AppBarLayout.LayoutParams) appBar.getChildAt(0).getLayoutParams()).setScrollFlags(0);
        // Sets up the emoticon keyboard before the tabs. Its adapter uses the
        // emoticonClickListener field, which was already initialized when the activity was
        // constructed.
        initEmoticonsKeyBoardBar();
        {
            // The first tab takes id "2" and the item's IM room id. The second takes id "1" and
            // the article IM room id. The order of adds is the tab order.
            Colum c = new Colum();
            c.setName("聊天室");
            c.setId("2");
            c.setMannerId(dataBean.getImRoomId());
            mDataList.add(c);
        }
        {
            Colum c = new Colum();
            c.setName("主播间");
            c.setId("1");
            c.setMannerId(dataBean.getArticleImRoomId());
            mDataList.add(c);
        }
        // Each tab gets one LiveFragment built from its name, its id, the item id and its room id.
        for (Colum col : mDataList){
            fragments.add(LiveFragment.newInstance(col.getName(), col.getId(),
                    dataBean.getId(), col.getMannerId()));
        }
        // The limit equals the tab count (2), so the pager keeps every page alive instead of
        // destroying the one that is off screen.
        viewPager.setOffscreenPageLimit(mDataList.size());

        // The adapter serves the prebuilt fragments, so getItem must return the same instance for
        // each position, and getCount must match the size of mDataList for the titles to line up.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only defers to the default state-saving destroy behaviour.
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mDataList.get(position).getName();
            }
        });
        // The indicator reads mDataList, so it must run after the tabs are added. The
        // floating-entry request follows, and dealSmall, reached from its response, uses the slot
        // views that initSmallView looks up.
        initMagicIndicator();
        loadProgramSmallService(dataBean.getId());
        initSmallView();
    }

    /**
     * Fetches the anchors for this item. If there are any, it shows a picker, and the chosen
     * anchor opens a reward dialog. Every other outcome shows the same "no anchor to reward"
     * toast.
     */
    private void findAnchorList(){
        HashMap<String, String> map = new HashMap();
        map.put("serviceId", dataBean.getId());
        ResponsStringData responsData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    Logger.d("findAnchorList", result);
                    JSONObject obj = new JSONObject(result);
                    String status = obj.getString("status");
                    // Needs both status "200" and a non-empty data string. A missing key makes
                    // getString throw, which the catch below turns into the same toast.
                    if ("200".equals(status) && !StringUtils.isEmpty(obj.getString("data"))){
                        // The raw data string is handed to the picker fragment to parse, along
                        // with the picker's prompt text.
                        ChainTagListFragment fragment = ChainTagListFragment.newInstance(obj.getString("data"), "请选择打赏主播");
                        fragment.show(getSupportFragmentManager(), "TopicJoinFragment");
                        fragment.setListener(new ChainTagListFragment.OnSelectListener() {
                            @Override
                            public void OnSelect(ChainTagBean bean) {
                                // A null selection is ignored. Otherwise the reward dialog gets
                                // the item id, the anchor's nickname and the anchor's id.
                                if (bean != null){
                                    RewardDialogFragment.newInstance(dataBean.getId(), bean.getNickName(), bean.getId()).show(getSupportFragmentManager(), "reward");
                                }
                            }
                        });
                    } else {
                        ToastUtil.show("暂无主播可打赏！！！");
                    }
                } catch (Exception e){
                    ToastUtil.show("暂无主播可打赏！！！");
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("暂无主播可打赏！！！");
            }
        };
        httpProxy.findAnchorList(map, responsData);
    }


    /**
     * Milliseconds before floating containers auto-hide. It must stay declared above timer,
     * because the timer's initializer reads it and field initializers run in textual order.
     */
    private int smallTime = 6000;
    /**
     * One timer shared by the four container taps. It ticks every 10 ms, but onTick does nothing,
     * so only onFinish matters.
     */
    CountDownTimer timer = new CountDownTimer(smallTime, 10) {
        @Override
        public void onTick(long millisUntilFinished) {


        }

        @Override
        public void onFinish() {
            // Six seconds after a tap, it clears the tapped state and runs the out animation on
            // the top, right and bottom containers. The second bottom container is not part of
            // this list.
            isSmallShow = false;
            animHide(rl_small_top);
            animHide(rl_small_right);
            animHide(rl_small_bottom);

        }
    };

    /**
     * Plays the AnimUtils entry animation on the view. The listener does nothing; it only fills
     * the required parameter.
     */
    private void animShow(View view) {
        new AnimUtils(view, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).inAnim();
    }

    /**
     * Counterpart of animShow: plays the AnimUtils exit animation with an empty listener.
     */
    private void animHide(View view) {
        new AnimUtils(view, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).outAnim();
    }


    /**
     * Looks up the floating-entry slot views and wires their handlers. This must happen before
     * dealSmall or showSmall touches these fields.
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

        // Each container tap re-runs the entry animation, marks the entries as shown, starts the
        // shared six-second hide timer, and passes the tapped view to gotoSmall. gotoSmall reads
        // the entry tagged on that view.
        rl_small_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow(rl_small_top);
                isSmallShow = true;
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
        // The center icon only forwards to gotoSmall. It has no animation or timer because it is
        // not part of the timed hide.
        image_small_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSmall(v);
            }
        });
        // Each close button hides its own slot and then itself. Nothing resets these views except
        // a later showSmall call on the same slot.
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
     * The tag is set by showSmall. A slot that never received an entry has no tag, so tapping it
     * does nothing.
     */
    private void gotoSmall(View v) {
        // 权限类型不为"1"时弹出打赏主播选择
        if (v.getTag(R.id.imageid) instanceof SmallServiceEntity.SmallEntiry
                && !"1".equals(((SmallServiceEntity.SmallEntiry) v.getTag(R.id.imageid)).getAuthorityType())) {
            findAnchorList();
        }
    }

    @OnClick({R.id.iv_play, R.id.image_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_play) {
            // The first tap opens the stream from videoUrl. Later taps resume the player this
            // screen opened or pause it, and the button icon is swapped to match.
            if (!MusicUtil.isPlaying()) {
                Logger.d("mylog", "没播放");
                // Resume only applies to a player this screen opened. Otherwise the stream at
                // videoUrl is opened fresh.
                if (MusicUtil.getMediaPlayer() != null && playerOpenedHere) {
                    MusicUtil.reStartOnlineMusic();
                    ivPlay.setBackground(getResources().getDrawable(R.mipmap.icon_newradio_pause));

                } else {
                    MusicUtil.openOnlineMusic(videoUrl, false);
                    playerOpenedHere = true;
                    ivPlay.setBackground(getResources().getDrawable(R.mipmap.icon_newradio_pause));
                }
            } else {
                Logger.d("mylog", "播放中");
                MusicUtil.pauseOnlineMusic();
                // The icon swaps back to the play image while paused.
                ivPlay.setBackground(getResources().getDrawable(R.mipmap.traffic_white_pause));
            }
        } else if (view.getId() == R.id.image_left) {
            // The back arrow closes the screen, and onDestroy then closes the player.
            finish();
        }
    }

    /**
     * 初始化magic_indicator
     */
    private void initMagicIndicator() {
        // Builds the tab strip from mDataList. Each tab title switches the pager, and
        // ViewPagerHelper keeps the indicator in step with swipes.
        magicIndicator.setBackgroundColor(android.graphics.Color.WHITE);
        CommonNavigator mCommonNavigator = new CommonNavigator(this);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero tabs.
                return mDataList == null ? 0 : mDataList.size();

            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title view scales between gray when normal and black when selected, at 16sp.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).getName());

                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each tab jumps to its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline has a fixed width of 20dp, a height of 5dp and rounded 3dp
                // corners, whatever the title width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setColors(getResources().getColor(R.color.author_ff9));
                return indicator;
            }
        });
        magicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Requests the floating-entry config for the "live_info" position of this item. A usable
     * response is parsed into smallServiceEntity and laid out by dealSmall.
     */
    public void loadProgramSmallService(final String coreContentId) {

        HashMap<String, String> map = new HashMap();
        map.put("positionId", "live_info");
        map.put("serviceId", coreContentId);
        ResponsStringData responsData = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    Logger.d("SmallService", result);
                    JSONObject obj = new JSONObject(result);
                    String status = obj.getString("status");
                    // Needs status "200" and a non-empty data array. getJSONArray throws if data
                    // is missing or not an array, and the catch then skips layout silently.
                    if ("200".equals(status) && obj.getJSONArray("data") != null && obj.getJSONArray("data").length() != 0) {
                        Gson gson = new Gson();
                        // The whole response object is parsed, not just the array, so the entity's
                        // data field is filled from the "data" key.
                        smallServiceEntity = gson.fromJson(obj.toString(), new TypeToken<SmallServiceEntity>() {
                        }.getType());
                        dealSmall();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves every floating slot in its layout default.
            @Override
            public void failure(String error) {

            }
        };
        httpProxy.coreSmallPositionConfig(map, responsData);
    }

    /**
     * Sends each configured entry to a slot. Position values 1 to 4 share a counter and fill the
     * bottom, right and top slots in list order. Position 9 uses the center icon or the second
     * bottom slot.
     */
    private void dealSmall() {

        Log.i("tag", "dealSmall");

        // A null entity or an empty data list leaves all slots untouched.
        if (smallServiceEntity == null || smallServiceEntity.data.size() < 1) {
            return;
        }

        screenWidth = CommonUtil.getScreenWidth(this);
        pic_max_width = screenWidth - DensityUtils.dip2px(this, 50);
        // The counter rises only for positions 1 to 4. For example, a list with positions [3, 9,
        // 1] puts the 3 in the bottom slot (i=1), the 9 in the center and the 1 in the right slot
        // (i=2). A fourth or later such entry gets i above 3 and is not shown.
        int i = 0;
        for (SmallServiceEntity.SmallEntiry smallEntiry : smallServiceEntity.data) {
            if (smallEntiry.getPosition() == 4) {
                i++;
                showBottomSmall(i, smallEntiry);

            } else if (smallEntiry.getPosition() == 3) {
                i++;
                showBottomSmall(i, smallEntiry);

            } else if (smallEntiry.getPosition() == 2) {
                i++;
                showBottomSmall(i, smallEntiry);

            } else if (smallEntiry.getPosition() == 9) {//中部分
                // Flag keyed by the entry id. If no flag is stored, the entry shows in the center
                // slot and the flag is saved. Once the flag exists for that id, the entry goes to
                // the second bottom slot instead.
                String isAlways = CacheManager.getInstance().readNewByPageFlag("image_small_center" + smallEntiry.getId());
                if (StringUtils.isEmpty(isAlways)) {
                    CacheManager.getInstance().saveNewByPageFlag("image_small_center" + smallEntiry.getId(), smallEntiry.getId());
                    // The center slot is passed null for the refresh icon and the container, so
                    // showSmall uses the icon itself as the container.
                    showSmall(true,smallEntiry, image_small_center, center_close, null, null);
                } else {
                    // Hides the center icon and its close button, and makes the second bottom
                    // container visible before filling it.
                    image_small_center.setVisibility(View.GONE);
                    center_close.setVisibility(View.GONE);
                    rl_small_bottom1.setVisibility(View.VISIBLE);
                    showSmall(false,smallEntiry, image_small_bottom1, bottom_close1, image_small_bottom_r1, rl_small_bottom1);
                }
            } else if (smallEntiry.getPosition() == 1) {
                i++;
                showBottomSmall(i, smallEntiry);
            }
        }
    }

    /**
     * Maps the running counter to a slot: 1 is the bottom, 2 the right and 3 the top. Any other
     * value shows nothing.
     */
    private void showBottomSmall(int i,  SmallServiceEntity.SmallEntiry smallEntiry) {
        if (i == 1) {
            showSmall(false,smallEntiry, image_small_bottom, bottom_close, image_small_bottom_r, rl_small_bottom);
        } else if (i == 2) {
            showSmall(false,smallEntiry, image_small_right, right_close, image_small_right_r, rl_small_right);
        } else if (i == 3) {
            showSmall(false,smallEntiry, image_small_top, top_close, image_small_top_r, rl_small_top);
        }
    }

    /**
     * Shows one floating entry in its slot. image is the icon and image_close its close button.
     * imageRefresh is the icon animated after entry. relativeLayout is the container that is
     * sized, animated and tagged; the center slot passes null for it and for imageRefresh, and
     * the icon then serves as the container. isCenter is not read in the body.
     */
    private void showSmall(boolean isCenter, SmallServiceEntity.SmallEntiry smallEntiry,
                           ImageView image, final ImageView image_close, final ImageView imageRefresh, final RelativeLayout relativeLayout) {
        final View container = relativeLayout != null ? relativeLayout : image;
        // The container is made visible at once, but it is only sized and filled once the bitmap
        // arrives.
        container.setVisibility(View.VISIBLE);
        /**
         * 若有倒计时
         */
        if (smallEntiry.getTimingShowCloseBtn() != 0) {
            // The close button appears after the configured number of seconds. For example, 5
            // gives a 5000 ms countdown.
            new CountDownTimer(smallEntiry.getTimingShowCloseBtn() * 1000, 10) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    image_close.setVisibility(View.VISIBLE);
                }
            }.start();
        } else {
            // With no delay, the close button shows at once only when getIsClose is 1.
            if (smallEntiry.getIsClose() == 1) {
                image_close.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 加载图片
         */
        GlideApp.with(image.getContext())
                .asBitmap()
                .load(UriUtil.checkUri(smallEntiry.getIconUrl()))
                .error(R.mipmap.def_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    // Runs when the icon bitmap has loaded, or with the def_bg fallback if the
                    // load fails. Sizing, filling and the entry animation all wait for this
                    // callback.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Defaults to a 60dp square. A width and height that are both positive
                        // override it. For example, 80 by 40 becomes dip2px(80) by dip2px(40), and
                        // a zero in either keeps the 60dp square.
                        int sWidth = DensityUtils.dip2px(TrafficZhiboActivity.this, 60);
                        int sHeight = DensityUtils.dip2px(TrafficZhiboActivity.this, 60);
                        if (smallEntiry.getFloatHeight() > 0 && smallEntiry.getFloatWidth() > 0) {
                            sWidth = DensityUtils.dip2px(TrafficZhiboActivity.this, smallEntiry.getFloatWidth());
                            sHeight = DensityUtils.dip2px(TrafficZhiboActivity.this, smallEntiry.getFloatHeight());
                        }
                        // The size goes on the container, which is the icon itself for the center
                        // slot.
                        ViewGroup.LayoutParams linearParams = container.getLayoutParams(); //取控件当前的布局参数
                        linearParams.width = sWidth;
                        linearParams.height = sHeight;
                        container.setLayoutParams(linearParams);
                        image.setImageBitmap(resource);
                        image.setImageBitmap(resource);
                        // Drives the entry animation that starts below. The start hides the close
                        // button and the refresh icon; the end shows the close button and arms the
                        // auto-close or auto-hide.
                        final Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                // The close button is hidden during the entry animation even if
                                // the earlier countdown or isClose already showed it.
                                image.setVisibility(View.VISIBLE);
                                container.setVisibility(View.VISIBLE);
                                if (imageRefresh != null) {
                                    imageRefresh.setVisibility(View.GONE);
                                }
                                image_close.setVisibility(View.GONE);
                                Log.e("refreshAnim", "refreshAnim0");
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // The close button is made visible after entry whatever getIsClose
                                // returned.
                                image_close.setVisibility(View.VISIBLE);
                                // A non-zero value removes the close button, the icon and the
                                // container after that many seconds. There is no exit animation on
                                // this path.
                                if (smallEntiry.getTimingSmallProgramClose() != 0) {
                                    new CountDownTimer(smallEntiry.getTimingSmallProgramClose() * 1000, 10) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            image_close.setVisibility(View.GONE);
                                            image.setVisibility(View.GONE);
                                            container.setVisibility(View.GONE);
                                        }
                                    }.start();
                                } else {
                                    // Only the slots with a real container get the timed hide and
                                    // the refresh icon. For the center icon with a zero close
                                    // timing, the entry stays until it is closed.
                                    if (relativeLayout != null) {
                                        // Clearing the flag here means a tap on any container
                                        // during the next six seconds (which sets it to true)
                                        // cancels this slot's exit animation.
                                        isSmallShow = false;
                                        new CountDownTimer(smallTime, 10) {

                                            @Override
                                            public void onTick(long millisUntilFinished) {

                                            }

                                            @Override
                                            public void onFinish() {
                                                // The flag is checked only when the timer finishes,
                                                // so a tap followed by a later showSmall that clears
                                                // it again still lets the hide run.
                                                if (!isSmallShow) {
                                                    new AnimUtils(relativeLayout, new Animator.AnimatorListener() {
                                                        @Override
                                                        public void onAnimationStart(Animator animator) {

                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animator animator) {
                                                        }

                                                        @Override
                                                        public void onAnimationCancel(Animator animator) {

                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animator animator) {

                                                        }
                                                    }).outAnim();
                                                }
                                            }
                                        }.start();
                                        // Every caller that passes a container also passes a
                                        // refresh icon, so imageRefresh is non-null on this path.
                                        imageRefresh.setVisibility(View.VISIBLE);
                                        final Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationCancel(Animator animator) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator animator) {

                                            }
                                        };
                                        // Plays the AnimUtils refresh animation on the small icon
                                        // with an empty listener.
                                        new AnimUtils(imageRefresh, listener).refreshAnim();
                                    }

                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        };
                        // Plays the AnimUtils entry animation on the container (the icon itself
                        // for the center slot), and the listener above follows its start and end.
                        new AnimUtils(container, listener).startAnim();
                    }
                });
        // The tags are set as soon as the load is requested, before the bitmap arrives, so taps
        // route to gotoSmall with this entry right away.
        image.setTag(R.id.imageid, smallEntiry);
        container.setTag(R.id.imageid, smallEntiry);
    }

    /**
     * In full-screen mode the emoticon keyboard sees key events first. If it consumes one, true is
     * returned without the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = false;
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            ret = ekBar.dispatchKeyEventInFullScreen(event);
        }
        return ret ? ret : super.dispatchKeyEvent(event);
    }


    /**
     * Wires the emoticon keyboard: emoticon grid, extra function panel, send button and voice/text
     * toggle.
     */
    private void initEmoticonsKeyBoardBar() {
        // Emoticon taps go to emoticonClickListener, which edits the chat field.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(this, emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);
        gridView = new SimpleAppsGridView(this, true);
        ekBar.addFuncView(gridView);
        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
            }
        });
        // Empty input shows a prompt. Otherwise the text goes to checkComment and the field is
        // cleared right after, whether or not checkComment sent it. Exceptions are swallowed.
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Tapping the voice/text button switches the keyboard to its text mode.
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
     * Gates sending a comment. A logged-out user is sent to login, and a user whose name is empty
     * or the literal "null" is sent to the profile screen. Only then is the text checked and
     * posted.
     */
    private void checkComment(String text) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(this);

        } else {
            String user_name = LoginKeyUtil.getUserName();
            if (TextUtils.isEmpty(user_name) || "null".equals(user_name)) {
                ToastUtil.show("亲，请先设置您的用户名哟~");
                UiNavigateUtil.startProfileActivity(this);
            } else {
                // Repeats the empty check because this method can be called directly.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.show("说点什么呢？");
                } else {
                    sendMessageByService(dataBean.getId(), text);
                }
            }
        }
    }

    /**
     * Posts a text comment for the content id. The reply is only logged.
     */
    public void sendMessageByService(final String coreContentId, String content) {

        HashMap<String, String> map = new HashMap<>();
        if (coreContentId == null) {
            // A null id shows a short toast (duration 0) and sends nothing.
            Toast.makeText(this, "coreContentI=null", 0).show();
        } else {
            map.put("coreContentId", coreContentId);
            map.put("commentContent", content);
            ResponsStringData responsData = new ResponsStringData() {
                @Override
                public void success(String result) {
                    Logger.d("sendMessage", result);
                }

                @Override
                public void failure(String error) {

                }
            };
            // The same endpoint also takes the media messages built in sendMessage.
            httpProxy.slowLiveComment(map, responsData);
        }
    }

    /**
     * Closes the shared player and unregisters from EventBus, so playback does not continue after
     * the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicUtil.closeOnlineMusic();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both keyboard panel callbacks are required by FuncLayout.OnFuncKeyBoardListener and do
     * nothing here.
     */
    @Override
    public void OnFuncPop(int height) {

    }

    @Override
    public void OnFuncClose() {

    }

    /**
     * Edits the chat field for emoticon taps. It is a field initializer, so it exists before
     * onCreate passes it to the keyboard adapter.
     */
    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            // The delete key removes input through SimpleCommonUtils instead of inserting
            // anything.
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                // Big-image emoticons are matched but nothing is inserted for them.
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                    }
                } else {
                    String content = null;
                    // EmojiBean supplies its emoji text and EmoticonEntity its content. Any other
                    // type, or empty text, inserts nothing.
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Inserts at the selection start. For example, with the cursor at 3 in
                    // "abcdef", inserting "X" gives "abcXdef".
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };

    /**
     * Handles picker results for images and videos. The share SDK sees every result first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Each picked image is uploaded alone under the key "file0". On success a "photo" message
        // is sent with the returned URL as titleFilePath and an empty cover and length.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK) {
                List<String> result = Matisse.obtainPathResult(data);
                for (int i = 0; i < result.size(); i++) {
                    Map<String, File> params = new LinkedHashMap<>();

                    String path = result.get(i);

                    params.put("file" + 0, new File(path));
                    //2.回调发送
                    UploadUtil uploadUtil = new UploadUtil(this);
                    uploadUtil.getPicPath(params, new UploadUtil.PathCallBack() {
                        @Override
                        public void success(String result) {
                            Logger.d("uploadFile", result);
                            sendMessage(dataBean.getId(), "photo", "", result, "");
                        }

                        @Override
                        public void failure(String error) {
                            ToastUtil.show(error);
                        }
                    });
                }
            }
        }
        // Only the first picked video is used. It is compressed, uploaded, and its returned paths
        // are sent as a "video" message.
        if (requestCode == REQUEST_CODE_VIDEO) {
            if (resultCode == RESULT_OK) {
                Logger.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
                List<String> result = Matisse.obtainPathResult(data);
                if (result != null && result.size() > 0) {
                    String path = result.get(0);
                    PressorManager pressorManager = new PressorManager(this);
                    /**
                     * 视频压缩
                     */
                    pressorManager.getPressorVideoPath(path, new PressorManager.PressorListener() {
                        @Override
                        public void onSuccess(String path) {
                            /**
                             * 2.回调发送
                             */
                            UploadUtil uploadUtil = new UploadUtil(TrafficZhiboActivity.this);
                            uploadUtil.getVideoPath(path, new UploadUtil.PathCallBack() {
                                @Override
                                public void success(String result) {
                                    // The upload result is a comma-separated list. One part gives
                                    // the path only; two give the path and cover; three or more
                                    // add the third part, converted by DateUtil.StirngtoMiu, as
                                    // timeLen.
                                    String[] filePaths = result.split(",");
                                    if (filePaths != null && filePaths.length == 1) {
                                        sendMessage(dataBean.getId(), "video", "", filePaths[0], "");
                                        Log.i("UploadUtil", "titleFilePath = " + filePaths[0]);
                                    } else if (filePaths != null && filePaths.length == 2) {
                                        sendMessage(dataBean.getId(), "video", filePaths[1], filePaths[0], "");
                                        Log.i("UploadUtil", "titleFilePath = " + filePaths[0]);
                                        Log.i("UploadUtil", "videoCover = " + filePaths[1]);
                                    } else if (filePaths != null && filePaths.length > 2) {
                                        // For example, "a.mp4,b.jpg,00:12" sends titleFilePath
                                        // "a.mp4", videoCover "b.jpg" and timeLen
                                        // StirngtoMiu("00:12") as a string.
                                        sendMessage(dataBean.getId(), "video", filePaths[1], filePaths[0], DateUtil.StirngtoMiu(filePaths[2]) + "");
                                        Log.i("UploadUtil", "titleFilePath = " + filePaths[0]);
                                        Log.i("UploadUtil", "videoCover = " + filePaths[1]);
                                        Log.i("UploadUtil", "timeLen = " + filePaths[2]);
                                        Log.i("UploadUtil", "timeLen = " + DateUtil.StirngtoMiu(filePaths[2]));
                                    }
                                }

                                @Override
                                public void failure(String error) {
                                    ToastUtil.show(error);

                                }
                            });

                        }
                    });
                }
            }
        }
    }


    /**
     * Receives recorded voice messages on the main thread. Only SEND_MP3 events are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMP3(EventBussBean bean) {
        if (bean.getState() == EventBussBean.SEND_MP3) {
            /**
             * 1.上传本地路径，回调网络路径
             */
            try {
                // The payload is cast to a VoiceContent. A wrong type or a null payload throws,
                // and the exception is only logged.
                MessageContent content = (MessageContent) bean.getMessage();
                VoiceContent photo = (VoiceContent) content;
                Logger.i("ScrollingPic_mp3", photo.getDuration() + " , " + photo.getLocalPath());
                String filePath = photo.getLocalPath();
                uploadAudioFile(filePath, photo.getDuration());
            } catch (Exception e) {
                Logger.e("ScrollingPic_Exception", e.getMessage());
            }
        }
    }

    /**
     * Without a threadMode, EventBus delivers this on the posting thread, whatever the method name
     * suggests. Flag 1 opens the image picker, flag 5 the video picker, and other flags are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(ImageEvent event) {
        int flag = event.getFlag();
        switch (flag) {
            case 1:
                // The image picker opens only with write-storage permission. Without it, a toast
                // asks the user to enable it. The video branch does not check this.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,
                            "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    Matisse.from(this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(1)
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new Glide4Engine())
                            .forResult(REQUEST_CODE_CHOOSE);
                }
                break;
            case 5:
                // Single-selection video picker with a GifSizeFilter. Its result comes back under
                // REQUEST_CODE_VIDEO.
                Matisse.from(this)
                        .choose(MimeType.ofVideo())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(320, 320, 300 * Filter.K * Filter.K))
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
     * Builds a writable temp-storage path named with a random 32-character id and the .jpg suffix.
     */
    private String tempFile() {
        String path =
                StorageUtil.getWritePath(StringUtil.get32UUID() + JPG, StorageType.TYPE_TEMP);
        return path;
    }

    /**
     * Uploads a recorded audio file. On success it sends an "audio" message with the duration, as
     * a string, in timeLen.
     */
    private void uploadAudioFile(String filePath, final int duration) {
        //2.回调发送
        UploadUtil uploadUtil = new UploadUtil(this);
        uploadUtil.getAudioPath(filePath, new UploadUtil.PathCallBack() {
            @Override
            public void success(String result) {
                Logger.d("uploadFile", result);
                String audioFilePath = result;
                // Commas are removed from the returned path. For example, "a.mp3," becomes
                // "a.mp3".
                if (audioFilePath.contains(",")) {
                    audioFilePath = result.replace(",", "");
                }
                sendMessage(dataBean.getId(), "audio", "", audioFilePath, duration + "");
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        });
    }

    /**
     * Posts a media message for the content id with its file type, cover, file path and length.
     * Empty strings fill the fields a type does not use. Replies are ignored.
     */
    public void sendMessage(final String coreContentId, String filetype, String videoCover,
                            String titleFilePath, String timeLen) {
        HashMap<String, String> paramPublic = new HashMap<>();
        // A null id shows a short toast and posts nothing.
        if (coreContentId == null) {
            Toast.makeText(this, "coreContentI=null", 0).show();
        } else {
            paramPublic.put("coreContentId", coreContentId);
            paramPublic.put("fileType", filetype);
            paramPublic.put("videoCover", videoCover);
            paramPublic.put("titleFilePath", titleFilePath);
            paramPublic.put("timeLen", timeLen);
            ResponsStringData responsData = new ResponsStringData() {
                @Override
                public void success(String result) {

                }

                @Override
                public void failure(String error) {

                }
            };
            // Uses the same comment endpoint as text comments, with the media fields in place of
            // commentContent.
            httpProxy.slowLiveComment(paramPublic, responsData);
        }
    }

}
