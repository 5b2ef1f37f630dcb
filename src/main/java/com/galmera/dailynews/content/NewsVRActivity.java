/*
 * Shows one news item as an interactive panorama, using PLManager, with overlay buttons, a scene
 * picker, hotspots, music and a scrolling notice. onCreate sets up the viewer and both lists, then
 * a worker thread sends three requests: item info, scene groups and widget visibility. Their
 * handlers post UI work with runOnUiThread. Choosing a scene goes through changePanorama, which
 * stores vrSceneId and vrUrl and then fetches music, hotspots and notice for that scene. The
 * hotspot response ends in setPanorama, which builds a spherical panorama from one URL or a cubic
 * one from several comma-separated URLs. bitmapHot and hots are parallel lists whose index is used
 * as the hotspot identifier.
 */
package com.galmera.dailynews.content;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.panoramagl.PLCubicPanorama;
import com.panoramagl.PLICamera;
import com.panoramagl.PLIView;
import com.panoramagl.PLImage;
import com.panoramagl.PLManager;
import com.panoramagl.PLSphericalPanorama;
import com.panoramagl.PLTexture;
import com.panoramagl.PLViewListener;
import com.panoramagl.enumerations.PLCubeFaceOrientation;
import com.panoramagl.hotspots.PLHotspot;
import com.panoramagl.hotspots.PLIHotspot;
import com.panoramagl.ios.structs.CGPoint;
import com.panoramagl.structs.PLPosition;
import com.galmera.dailynews.R;
import com.galmera.dailynews.anim.AnimUtils;
import com.galmera.dailynews.content.entity.VRHotBean;
import com.galmera.dailynews.content.entity.VRInfoBean;
import com.galmera.dailynews.content.entity.VRNavigationBean;
import com.galmera.dailynews.content.entity.VRNoticeBean;
import com.galmera.dailynews.content.entity.VRSceneBean;
import com.galmera.dailynews.content.entity.VRSceneMusicBean;
import com.galmera.dailynews.content.entity.VRWidgetBean;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.ImageUtil;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.ScreenUtil;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.MusicUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: VR全景页面
 */
public class NewsVRActivity extends BasicActivity {

    /**
     * Host layout for the panorama view; plManager.setContentView attaches the renderer to it in
     * onCreate.
     */
    @BindView(R.id.content_view)
    RelativeLayout contentView;
    /**
     * Scene-list container. The scene button shows or hides it, and entering full-screen mode
     * hides it.
     */
    @BindView(R.id.ll_csene)
    LinearLayout ll_csene;
    /**
     * Item header. It is hidden in onCreate, shown once the info response parses into a bean, and
     * hidden again in full-screen mode.
     */
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    /**
     * Visible only while isScreen is true. Tapping it runs the same toggle as img_screen, so it is
     * the way out of full-screen mode.
     */
    @BindView(R.id.ll_close_screen)
    LinearLayout ll_close_screen;
    /**
     * Hidden in onCreate and shown when the hotspot response reports status 200. Full-screen mode
     * hides it and leaving full-screen mode shows it again.
     */
    @BindView(R.id.ll_vertical_button)
    LinearLayout llVerticalButton;
    /**
     * Button row slid in and out by the menu button. Its visibility is set inside the animation
     * callbacks, not before the animation starts.
     */
    @BindView(R.id.ll_horizontal)
    LinearLayout ll_horizontal;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    /**
     * Horizontal list of scene groups. Tapping a group loads that group's scenes into
     * recycler_csene.
     */
    @BindView(R.id.recycler_group)
    RecyclerView recycler_group;
    /**
     * Horizontal list of the scenes in the selected group. Tapping a scene loads it into the
     * viewer.
     */
    @BindView(R.id.recycler_csene)
    RecyclerView recycler_csene;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.tv_user)
    TextView tv_user;
    /**
     * Holds the formatted page-view count. Widget type "15" controls whether it is visible.
     */
    @BindView(R.id.tv_see)
    TextView tv_see;
    @BindView(R.id.img_menu)
    ImageView img_menu;
    @BindView(R.id.img_screen)
    ImageView img_screen;
    @BindView(R.id.img_music)
    ImageView img_music;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_rotate)
    ImageView img_rotate;
    @BindView(R.id.img_vr)
    ImageView img_vr;
    @BindView(R.id.img_scene)
    ImageView img_scene;
    /**
     * Shows the first notice of the current scene. Selection is set one second after the text is
     * set, and the view is hidden when there is no notice or the request fails.
     */
    @BindView(R.id.tv_notice)
    MarqueeTextView tv_notice;
    @BindView(R.id.img_introd)
    ImageView img_introd;
    @BindView(R.id.tv_name)
    MarqueeTextView tv_name;
    @BindView(R.id.img_praise)
    ImageView img_praise;
    @BindView(R.id.img_comment)
    ImageView img_comment;
    @BindView(R.id.img_phone)
    ImageView img_phone;
    @BindView(R.id.img_navigation)
    ImageView img_navigation;
    @BindView(R.id.img_visit)
    ImageView img_visit;

    /**
     * News item read from the "rows" intent extra. Its id keys the info, scene and widget requests
     * and the share URL, and no request starts when it is null.
     */
    private Rows rows;
    private VRGroupAdapter groupAdapter;
    /**
     * Kept as a field so the close button's animation callback can dismiss the same popup instance
     * it belongs to.
     */
    private PopupWindow pop;
    /**
     * Created in onCreate. Lifecycle and touch events are forwarded to it, and setPanorama
     * replaces the panorama it renders.
     */
    private PLManager plManager;
    private VRGroupSceneAdapter groupSceneAdapter;
    /**
     * Null until the info response parses. While it is null, changePanorama requests nothing, and
     * share, praise and comment cannot use it.
     */
    private VRInfoBean infoBean;
    /**
     * Id of the scene chosen last, set by changePanorama before its image loads. The comment and
     * navigation buttons send it.
     */
    private String vrSceneId;
    /**
     * First music entry returned for a scene. While it is null, the music button only shows a
     * toast.
     */
    private VRSceneMusicBean musicBean;
    /**
     * Image address of the chosen scene. One URL gives a sphere; several comma-separated URLs give
     * cube faces. setPanorama reads it when the hotspot request finishes.
     */
    private String vrUrl;
    /**
     * Cube-face bitmaps of the last cubic scene, replaced as a whole on the UI thread once every
     * face has loaded.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();

    private boolean isScreen;
    /**
     * True means the scene list is hidden. Entering full-screen mode sets it so that the next tap
     * on the scene button opens the list.
     */
    private boolean isScene;
    /**
     * Mirrors the accelerometer state and starts false, matching setAccelerometerEnabled(false) in
     * onCreate.
     */
    private boolean isRotate;
    /**
     * Starts true because onCreate calls startSensorialRotation.
     */
    private boolean isVr = true;
    /**
     * Local like state flipped by the praise button. It decides which icon and toast the next tap
     * shows.
     */
    private boolean isPraise;
    /**
     * When true, the first findVRHot call opens the comment dialog and then clears the flag, so
     * the dialog opens at most once per launch.
     */
    private boolean openComment;

    /**
     * Index i here belongs to the same hotspot as hots.get(i). setPanorama loops over this list's
     * size and indexes both lists, so the two lists must stay the same length.
     */
    private List<Bitmap> bitmapHot = new ArrayList<>();
    /**
     * Hotspot data matching bitmapHot by index. The hotspot identifier i maps a tap back to its
     * entry in this list.
     */
    private List<VRHotBean> hots = new ArrayList<>();

    /**
     * One handler for every overlay button, dispatched on the view id. Most branches flip a
     * boolean field and swap the icon to match.
     */
    @OnClick(value = {R.id.img_navigation, R.id.img_comment, R.id.img_praise, R.id.img_phone, R.id.ll_close_screen, R.id.img_screen, R.id.img_introd, R.id.img_scene, R.id.img_vr, R.id.img_rotate, R.id.img_share, R.id.img_music, R.id.img_menu, R.id.layout_back, R.id.img_visit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.img_menu:
                // Only GONE counts as hidden, so an INVISIBLE row would take the hide path.
                if (ll_horizontal.getVisibility() == View.GONE) {
                    animShow(ll_horizontal);
                } else {
                    animHide(ll_horizontal);
                }
                break;
            case R.id.img_music:
                if (musicBean != null) {
                    // With no player yet, a stream is opened with the loop flag taken from
                    // getIsLoop() == 1. Once a player exists, the icon is chosen from the state
                    // before changePlayStatus flips it. A playing stream gets the closed icon and
                    // is then paused.
                    if (MusicUtil.getMediaPlayer() == null) {
                        if (musicBean.getIsLoop() == 1) {
                            MusicUtil.openOnlineMusic(musicBean.getMusicAddr(), true);
                        } else {
                            MusicUtil.openOnlineMusic(musicBean.getMusicAddr(), false);
                        }
                        img_music.setImageResource(R.mipmap.icon_new_vr_music);
                    } else {
                        if (MusicUtil.isPlaying()) {
                            img_music.setImageResource(R.mipmap.icon_new_vr_music_close);
                        } else {
                            img_music.setImageResource(R.mipmap.icon_new_vr_music);
                        }
                        MusicUtil.changePlayStatus();
                    }
                } else {
                    ToastUtil.show("暂无背景音乐！");
                }

                break;
            case R.id.img_share:
                // The share text is the remark converted from HTML to text, with whitespace
                // removed and cut to 50 characters. For example, "<p>Old town\nat night</p>"
                // becomes "Oldtownatnight".
                String remark = infoBean.getRemark();
                String content;
                if (TextUtils.isEmpty(remark)) {
                    content = "";
                } else {
                    String htmlStr = StringUtils.Html2Text(remark);
                    // The pattern also matches empty strings, and replacing those removes nothing.
                    // The effect is that every whitespace run is deleted, not collapsed to one
                    // space.
                    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = p.matcher(htmlStr);
                    content = m.replaceAll("");
                    if (content.length() > 50) {
                        content = content.substring(0, 50);
                    }
                }
                // The link is URL_VR_SHARE formatted with the news item's id. The "11" and 1
                // arguments are passed to initSharedDlg as they are.
                initSharedDlg(infoBean.getId(), "11", infoBean.getName(), content, infoBean.getCover(), String.format(HttpUrl.URL_VR_SHARE, rows.getId()), 1);
                break;
            // Entering full-screen mode hides the header, scene button, menu row, scene list and
            // vertical buttons. Leaving it restores only the header, scene button and vertical
            // buttons. The menu row and scene list stay hidden until their own buttons open them.
            case R.id.img_screen:
                if (isScreen) {
                    isScreen = false;
                    ll_info.setVisibility(View.VISIBLE);
                    img_scene.setVisibility(View.VISIBLE);
                    llVerticalButton.setVisibility(View.VISIBLE);
                    ll_close_screen.setVisibility(View.GONE);
                    img_screen.setImageResource(R.mipmap.icon_new_vr_screen);
                } else {
                    isScreen = true;
                    isScene = true;
                    ll_csene.setVisibility(View.GONE);
                    img_scene.setVisibility(View.GONE);
                    ll_horizontal.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    llVerticalButton.setVisibility(View.GONE);
                    ll_close_screen.setVisibility(View.VISIBLE);
                    img_screen.setImageResource(R.mipmap.icon_new_vr_screen_close);
                }
                break;
            // Runs the same toggle as img_screen, so the close strip and the screen button stay
            // interchangeable.
            case R.id.ll_close_screen:
                if (isScreen) {
                    isScreen = false;
                    ll_info.setVisibility(View.VISIBLE);
                    img_scene.setVisibility(View.VISIBLE);
                    llVerticalButton.setVisibility(View.VISIBLE);
                    ll_close_screen.setVisibility(View.GONE);
                    img_screen.setImageResource(R.mipmap.icon_new_vr_screen);
                } else {
                    isScreen = true;
                    isScene = true;
                    ll_csene.setVisibility(View.GONE);
                    img_scene.setVisibility(View.GONE);
                    ll_horizontal.setVisibility(View.GONE);
                    ll_info.setVisibility(View.GONE);
                    llVerticalButton.setVisibility(View.GONE);
                    ll_close_screen.setVisibility(View.VISIBLE);
                    img_screen.setImageResource(R.mipmap.icon_new_vr_screen_close);
                }
                break;
            case R.id.img_scene:
                if (isScene) {
                    isScene = false;
                    ll_csene.setVisibility(View.VISIBLE);
                } else {
                    isScene = true;
                    ll_csene.setVisibility(View.GONE);
                }
                break;
            case R.id.img_rotate:
                // Touching sensor features requires plManager, which exists from onCreate on.
                if (plManager != null) {
                    if (isRotate) {
                        isRotate = false;
                        plManager.setAccelerometerEnabled(false);
                        img_rotate.setImageResource(R.mipmap.icon_new_vr_rotate_close);
                    } else {
                        isRotate = true;
                        plManager.setAccelerometerEnabled(true);
                        img_rotate.setImageResource(R.mipmap.icon_new_vr_rotate);
                    }
                }
                break;
            case R.id.img_vr:
                if (plManager != null) {
                    if (isVr) {
                        isVr = false;
                        plManager.stopSensorialRotation();
                        img_vr.setImageResource(R.mipmap.icon_new_vr_vr_close);
                    } else {
                        isVr = true;
                        plManager.startSensorialRotation();
                        img_vr.setImageResource(R.mipmap.icon_new_vr_vr);
                    }
                }
                break;
            case R.id.img_introd:
                // The popup reads infoBean's remark, so it needs the info response to have
                // arrived.
                if (infoBean != null) {
                    showPopIntrod();
                } else {
                    ToastUtil.show("暂无简介！");
                }
                break;
            case R.id.img_praise:
                // The icon and toast change at once, before clickZan's request answers. Nothing
                // here reverts them if the request fails.
                if (isPraise) {
                    isPraise = false;
                    img_praise.setImageResource(R.mipmap.icon_new_vr_praise);
                    clickZan(infoBean.getId(), "1");
                    ToastUtil.show("取消点赞！");
                } else {
                    isPraise = true;
                    img_praise.setImageResource(R.mipmap.icon_new_vr_already_praise);
                    clickZan(infoBean.getId(), "1");
                    ToastUtil.show("点赞成功！");
                }
                break;
            case R.id.img_comment:
                // Comments are tied to both the item and the scene shown, so both ids must be
                // known.
                if (infoBean != null && !StringUtils.isEmpty(vrSceneId)) {
                    VRCommentDialog.newInstance(infoBean.getId(), vrSceneId).show(getSupportFragmentManager(), "vrcomment");
                } else {
                    ToastUtil.show("抱歉，该VR不支持留言！");
                }
                break;
            case R.id.img_phone:
                if (infoBean != null && !StringUtils.isEmpty(infoBean.getCustomerTel())) {
                    // The tel: URI is built from the stored number. Intent.ACTION_CALL starts the
                    // call directly, and Android requires the CALL_PHONE permission for that.
                    MaterialDialog dialog = new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("确定要拨打电话吗？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + infoBean.getCustomerTel()));
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    // The dialog was just built and is not yet showing, so this check passes.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    ToastUtil.show("电话号码不存在！");
                }
                break;
            case R.id.img_navigation:
                // The navigation lookup sends infoBean's id and vrSceneId, so both must be
                // present.
                if (infoBean != null && !StringUtils.isEmpty(vrSceneId)) {
                    findVRNavigation();
                } else {
                    ToastUtil.show("暂无导航位置！");
                }
                break;
            case R.id.img_visit:
                ToastUtil.show("暂无此功能！");
                break;
            default:
                break;
        }
    }

    /**
     * Starts this screen for a news item. The Rows object travels as a Serializable extra, which
     * onCreate reads back with getSerializableExtra.
     */
    public static void getInstance(Context context, Rows rows) {
        Intent intent = new Intent(context, NewsVRActivity.class);
        intent.putExtra("rows", rows);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument version, but with openComment set the comment dialog opens for the
     * first scene whose hotspots are requested.
     */
    public static void getInstance(Context context, Rows rows, boolean openComment) {
        Intent intent = new Intent(context, NewsVRActivity.class);
        intent.putExtra("rows", rows);
        intent.putExtra("openComment", openComment);
        context.startActivity(intent);
    }

    /**
     * play horizontal in animation
     *
     * @param view animation view
     */
    private void animShow(final View view) {
        // The view becomes VISIBLE when the animation starts so the slide-in is drawn. The screen
        // width is passed to horizontalInAnim.
        new AnimUtils(view, new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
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
        }).horizontalInAnim(ScreenUtil.getDisplayWidth());
    }

    /**
     * play horizontal out animation
     *
     * @param view animation view
     */
    private void animHide(final View view) {
        // GONE is set only when the animation ends, so the view stays drawn while it slides out.
        new AnimUtils(view, new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).horizontalOutAnim(ScreenUtil.getDisplayWidth());
    }

    /**
     * Shows the remark in a popup whose content scales in with setAnimScale1. The close button
     * runs setAnimScale2 and dismisses the popup only when that animation ends. The popup is
     * stored in pop so the close callback reaches it.
     */
    private void showPopIntrod() {
        final View view = LayoutInflater.from(this).inflate(R.layout.item_pop_vr_remarks, null);
        pop = new PopupWindow(view, -1, -1, true);
        pop.setContentView(view);
        final LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        Button button = (Button) view.findViewById(R.id.btn_close);
        TextView tv_remarks = (TextView) view.findViewById(R.id.tv_remarks);
        View noLayout = view.findViewById(R.id.close_view);
        // The remark is set as plain text here, whereas the share branch converts it from HTML
        // first.
        tv_remarks.setText(infoBean.getRemark());
        noLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // swallow clicks on the backdrop so the popup stays open
            }
        });
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                new AnimUtils(ll_content, new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        pop.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).setAnimScale2();
            }
        });
        // layout_back only supplies the window token for showAtLocation; the position comes from
        // the gravity and offsets.
        pop.showAtLocation(layout_back, 80, 0, 0);

        new AnimUtils(ll_content, new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                // ll_content is made visible at the start of the scale-in so the animation is
                // visible from its first frame.
                ll_content.setVisibility(View.VISIBLE);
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
        }).setAnimScale1();
    }


    /**
     * Sends a like request built from TokenUtils' base parameters plus the content id, operType
     * and a fixed type "1". A loading dialog covers the call. Apart from closing that dialog, the
     * response changes nothing here.
     */
    public void clickZan(String coreContentId, String type) {
        initPopDialog("请稍等...");
        HashMap<String, String> maps = TokenUtils.getParams();
        maps.put("coreContentId", coreContentId);
        maps.put("operType", type);
        maps.put("type", "1");
        ResponsStringData responsStringData = new ResponsStringData() {

            @Override
            public void success(String jsonData) {
                try {
                    JSONObject object = new JSONObject(jsonData);
                    if (object.optInt("status") == 200) {
                        object.optJSONObject("data");
                    }
                } catch (JSONException e) {
                }
                // Placed after the try block so a body that fails to parse as JSON still closes
                // the dialog.
                cancleDialog();
            }

            @Override
            public void failure(String error) {
                cancleDialog();
            }
        };
        httpProxy.newsPraise(maps, responsStringData);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before the hide calls below, because the annotated fields are null
        // until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_vr);
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // The header, vertical buttons and scene button stay hidden until the info, hotspot and
        // widget responses turn them on.
        ll_info.setVisibility(View.GONE);
        llVerticalButton.setVisibility(View.GONE);
        img_scene.setVisibility(View.GONE);
        rows = (Rows) getIntent().getSerializableExtra("rows");
        openComment = getIntent().getBooleanExtra("openComment", false);
        // setContentView must run before onCreate so the manager has a layout to place its view
        // in. Zoom, inertia and accelerometer start off and sensorial rotation starts on, matching
        // isRotate and isVr.
        plManager = new PLManager(this);
        plManager.setContentView(contentView);
        plManager.onCreate();
        plManager.setInertiaEnabled(false);
        plManager.setZoomEnabled(false);
        plManager.setAccelerometerEnabled(false);
        plManager.startSensorialRotation();
        recycler_group.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_csene.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        groupAdapter = new VRGroupAdapter(this);
        // Marks only the tapped group and then loads its first scene. This fills the scene list
        // and calls changePanorama with that scene's image and id.
        groupAdapter.setOnItemClickListener(new VRGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                initPopDialog("加载中...");
                if (groupAdapter.getList() != null) {
                    for (int i = 0; i < groupAdapter.getList().size(); i++) {
                        groupAdapter.getList().get(i).setClick(false);
                    }

                    groupAdapter.getList().get(position).setClick(true);
                    groupAdapter.notifyDataSetChanged();
                    // A group with no scenes changes only the group highlight. The scene list and
                    // panorama stay as they were.
                    if (groupAdapter.getList().get(position).getVrSceneList() != null && groupAdapter.getList().get(position).getVrSceneList().size() > 0) {
                        for (int i = 0; i < groupAdapter.getList().get(position).getVrSceneList().size(); i++) {
                            groupAdapter.getList().get(position).getVrSceneList().get(i).setClick(false);
                        }
                        groupAdapter.getList().get(position).getVrSceneList().get(0).setClick(true);
                        groupSceneAdapter.setList(groupAdapter.getList().get(position).getVrSceneList());
                        groupSceneAdapter.notifyDataSetChanged();
                        changePanorama(groupAdapter.getList().get(position).getVrSceneList().get(0).getImgAddr(), groupAdapter.getList().get(position).getVrSceneList().get(0).getId());
                    }
                }
            }
        });
        recycler_group.setAdapter(groupAdapter);
        groupSceneAdapter = new VRGroupSceneAdapter(this);
        groupSceneAdapter.setOnItemClickListener(new VRGroupSceneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Marks only the tapped scene, shows the loading dialog, and switches the panorama
                // to that scene's image and id.
                if (groupSceneAdapter.getList() != null) {
                    for (int i = 0; i < groupSceneAdapter.getList().size(); i++) {
                        groupSceneAdapter.getList().get(i).setClick(false);
                    }

                    groupSceneAdapter.getList().get(position).setClick(true);
                    groupSceneAdapter.notifyDataSetChanged();
                    initPopDialog("加载中...");
                    changePanorama(groupSceneAdapter.getList().get(position).getImgAddr(), groupSceneAdapter.getList().get(position).getId());
                }
            }
        });
        recycler_csene.setAdapter(groupSceneAdapter);
        // This dialog is closed when setPanorama installs a panorama or when the info response
        // fails to parse.
        initPopDialog("加载中...");
        // The three requests are independent and may answer in any order. Whichever of info and
        // scenes arrives second triggers the scene-level requests. changePanorama does nothing
        // until infoBean is set, and the info handler skips them until the scene list exists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (rows != null) {
                    findVRInfo();
                    findVRScene();
                    findViewShow();
                }
            }
        }).start();
    }

    /**
     * Fetches per-item widget settings. On status 200 it shows the scene button, then passes each
     * entry to isViewShow in list order, so a later entry for the same type wins.
     */
    private void findViewShow() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user", LoginKeyUtil.getBizUserId());
        map.put("id", rows.getId());
        map.put("areaId", HttpRequest.getAreaId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(final String jsonData) {
                Logger.e("findViewShow", jsonData);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!StringUtils.isEmpty(jsonData)) {
                                JSONObject jb = new JSONObject(jsonData);
                                if ("200".equals(jb.getString("status"))) {
                                    img_scene.setVisibility(View.VISIBLE);
                                    List<VRWidgetBean> hotList = new Gson().fromJson(jb.getString("data"), new TypeToken<List<VRWidgetBean>>() {
                                    }.getType());
                                    if (hotList != null && hotList.size() > 0) {
                                        for (int i = 0; i < hotList.size(); i++) {
                                            VRWidgetBean bean = hotList.get(i);
                                            isViewShow(bean);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.e("findVRInfo", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.findVRWidget(map, responsStringData);
    }

    /**
     * Maps a widget type id string to one view: isOpen 1 shows it and any other value hides it.
     * Ids not listed are ignored. For example, {typeid "3", isOpen 0} hides the music button.
     */
    private void isViewShow(VRWidgetBean bean) {
        switch (bean.getTypeid()) {
            case "16":
                if (bean.getIsOpen() == 1) {
                    img_scene.setVisibility(View.VISIBLE);
                } else {
                    img_scene.setVisibility(View.GONE);
                }
                break;
            case "9":
                if (bean.getIsOpen() == 1) {
                    img_vr.setVisibility(View.VISIBLE);
                } else {
                    img_vr.setVisibility(View.GONE);
                }
                break;
            case "8":
                if (bean.getIsOpen() == 1) {
                    img_rotate.setVisibility(View.VISIBLE);
                } else {
                    img_rotate.setVisibility(View.GONE);
                }
                break;
            case "2":
                if (bean.getIsOpen() == 1) {
                    img_screen.setVisibility(View.VISIBLE);
                } else {
                    img_screen.setVisibility(View.GONE);
                }
                break;
            case "15":
                if (bean.getIsOpen() == 1) {
                    tv_see.setVisibility(View.VISIBLE);
                } else {
                    tv_see.setVisibility(View.GONE);
                }
                break;
            case "14":
                if (bean.getIsOpen() == 1) {
                    tv_user.setVisibility(View.VISIBLE);
                } else {
                    tv_user.setVisibility(View.GONE);
                }
                break;
            case "7":
                if (bean.getIsOpen() == 1) {
                    img_introd.setVisibility(View.VISIBLE);
                } else {
                    img_introd.setVisibility(View.GONE);
                }
                break;
            case "6":
                if (bean.getIsOpen() == 1) {
                    img_praise.setVisibility(View.VISIBLE);
                } else {
                    img_praise.setVisibility(View.GONE);
                }
                break;
            case "4":
                if (bean.getIsOpen() == 1) {
                    img_share.setVisibility(View.VISIBLE);
                } else {
                    img_share.setVisibility(View.GONE);
                }
                break;
            case "3":
                if (bean.getIsOpen() == 1) {
                    img_music.setVisibility(View.VISIBLE);
                } else {
                    img_music.setVisibility(View.GONE);
                }
                break;
            case "10":
                if (bean.getIsOpen() == 1) {
                    img_phone.setVisibility(View.VISIBLE);
                } else {
                    img_phone.setVisibility(View.GONE);
                }
                break;
            case "11":
                if (bean.getIsOpen() == 1) {
                    img_navigation.setVisibility(View.VISIBLE);
                } else {
                    img_navigation.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on an executor thread and posts all view work to the UI thread. The first entry of the
     * list becomes musicBean and the music button is shown.
     */
    private void findVRMusic(String dataId, String vrId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("sceneId", vrId);
        map.put("id", dataId);
        map.put("areaId", HttpRequest.getAreaId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(final String jsonData) {
                Logger.e("findVRMusic", jsonData);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!StringUtils.isEmpty(jsonData)) {
                                JSONObject jb = new JSONObject(jsonData);
                                if ("200".equals(jb.getString("status"))) {
                                    List<VRSceneMusicBean> hotList = new Gson().fromJson(jb.getString("data"), new TypeToken<List<VRSceneMusicBean>>() {
                                    }.getType());
                                    if (hotList != null && hotList.size() > 0) {
                                        musicBean = hotList.get(0);
                                        if (musicBean != null) {
                                            img_music.setVisibility(View.VISIBLE);
                                            // With isOpen 1, playback starts at once with the loop
                                            // flag. Otherwise the closed icon is shown and
                                            // playback waits for the music button.
                                            if (musicBean.getIsOpen() == 1) {
                                                img_music.setImageResource(R.mipmap.icon_new_vr_music);
                                                if (musicBean.getIsLoop() == 1) {
                                                    MusicUtil.openOnlineMusic(musicBean.getMusicAddr(), true);
                                                } else {
                                                    MusicUtil.openOnlineMusic(musicBean.getMusicAddr(), false);
                                                }

                                            } else {
                                                img_music.setImageResource(R.mipmap.icon_new_vr_music_close);
                                            }
                                        } else {
                                            img_music.setVisibility(View.GONE);
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.e("findVRMusic", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.findVRMusic(map, responsStringData);
    }

    /**
     * Shows the first notice of the scene as scrolling text. An empty list, a parse error or a
     * failed request hides the notice view.
     */
    private void findVRNotice(String dataId, String vrId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("sceneId", vrId);
        map.put("id", dataId);
        map.put("areaId", HttpRequest.getAreaId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(final String jsonData) {
                Logger.e("findVRNotice", jsonData);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!StringUtils.isEmpty(jsonData)) {
                                JSONObject jb = new JSONObject(jsonData);
                                if ("200".equals(jb.getString("status"))) {
                                    List<VRNoticeBean> noticeList = new Gson().fromJson(jb.getString("data"), new TypeToken<List<VRNoticeBean>>() {
                                    }.getType());
                                    if (noticeList != null && noticeList.size() > 0) {
                                        tv_notice.setVisibility(View.VISIBLE);
                                        tv_notice.setText(noticeList.get(0).getContent());
                                        tv_notice.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                tv_notice.setSelected(true);
                                            }
                                        }, 1000);
                                    } else {
                                        tv_notice.setVisibility(View.GONE);
                                    }

                                }
                            }
                        } catch (Exception e) {
                            Logger.e("findVRNotice", e.getMessage());
                            tv_notice.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void failure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_notice.setVisibility(View.GONE);
                    }
                });
            }
        };
        httpProxy.findVRNotice(map, responsStringData);
    }

    /**
     * The panorama is rebuilt only from this request. Success, non-200 status, parse error and
     * failure all end in setPanorama(vrUrl). On status 200, the hotspot logos are loaded on a
     * separate thread before the redraw.
     */
    private void findVRHot(String dataId, String vrId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("sceneId", vrId);
        map.put("id", dataId);
        map.put("areaId", HttpRequest.getAreaId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(final String jsonData) {
                Logger.e("findVRHot", jsonData);
                try {
                    if (!StringUtils.isEmpty(jsonData)) {
                        JSONObject jb = new JSONObject(jsonData);
                        if ("200".equals(jb.getString("status"))) {
                            llVerticalButton.setVisibility(View.VISIBLE);
                            final List<VRHotBean> hotList = new Gson().fromJson(jb.getString("data"), new TypeToken<List<VRHotBean>>() {
                            }.getType());
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Filled locally and swapped in on the UI thread, so hotspots
                                    // from the previous scene are not drawn on the new one.
                                    final List<Bitmap> newBitmapHot = new ArrayList<>();
                                    final List<VRHotBean> newHots = new ArrayList<>();
                                    try {
                                        if (hotList != null && hotList.size() > 0) {
                                            // Each entry is added to both lists in the same step,
                                            // keeping the indices aligned. If one logo fails, the
                                            // loop stops and only the entries before it are kept.
                                            for (int i = 0; i < hotList.size(); i++) {
                                                String hot = hotList.get(i).getLogo();
                                                // get() blocks until the bitmap is ready; Glide does
                                                // not allow this blocking call on the main thread,
                                                // which is why this runs on a worker thread.
                                                Bitmap bitmap = Glide.with(NewsVRActivity.this).asBitmap().load(hot).submit().get();
                                                newBitmapHot.add(bitmap);
                                                newHots.add(hotList.get(i));
                                            }
                                        }
                                    } catch (Exception e) {
                                        Logger.e("findVRHot", e.getMessage());
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            bitmapHot = newBitmapHot;
                                            hots = newHots;
                                            // vrUrl is read when this runs on the UI thread, so it
                                            // holds the scene chosen last.
                                            setPanorama(vrUrl);
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setPanorama(vrUrl);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    Logger.e("findVRHot", e.getMessage());
                    setPanorama(vrUrl);
                }
            }

            @Override
            public void failure(String error) {
                setPanorama(vrUrl);
            }
        };
        httpProxy.findVRHot(map, responsStringData);
        // Both callers check that infoBean is non-null before calling this method. Clearing the
        // flag keeps later scene changes from reopening the dialog.
        if (openComment) {
            VRCommentDialog.newInstance(infoBean.getId(), vrId).show(getSupportFragmentManager(), "vrcomment");
            openComment = false;
        }
    }

    /**
     * Loads the scene groups. On success the first group and its first scene are marked selected,
     * both adapters are filled, and changePanorama loads that first scene.
     */
    private void findVRScene() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("id", rows.getId());
        map.put("areaId", HttpRequest.getAreaId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(final String jsonData) {
                Logger.e("findVRScene", jsonData);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!StringUtils.isEmpty(jsonData)) {
                                JSONObject jb = new JSONObject(jsonData);
                                if ("200".equals(jb.getString("status"))) {
                                    List<VRSceneBean> groupList = new Gson().fromJson(jb.getString("data"), new TypeToken<List<VRSceneBean>>() {
                                    }.getType());
                                    if (groupList != null && groupList.size() > 0) {
                                        groupList.get(0).setClick(true);
                                        groupAdapter.setList(groupList);
                                        groupAdapter.notifyDataSetChanged();
                                        if (groupList.get(0).getVrSceneList() != null && groupList.get(0).getVrSceneList().size() > 0) {
                                            groupList.get(0).getVrSceneList().get(0).setClick(true);
                                            groupSceneAdapter.setList(groupList.get(0).getVrSceneList());
                                            groupSceneAdapter.notifyDataSetChanged();
                                            changePanorama(groupList.get(0).getVrSceneList().get(0).getImgAddr(), groupList.get(0).getVrSceneList().get(0).getId());
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.e("findVRScene", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.findVRScene(map, responsStringData);
    }

    /**
     * Loads the item details into infoBean and the header. It then requests music, hotspots and
     * notice for the first scene in groupSceneAdapter. A null bean or a parse error shows a toast
     * and closes the loading dialog.
     */
    private void findVRInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user", LoginKeyUtil.getBizUserId());
        map.put("id", rows.getId());
        map.put("areaId", HttpRequest.getAreaId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(final String jsonData) {
                Logger.e("findVRInfo", jsonData);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!StringUtils.isEmpty(jsonData)) {
                                JSONObject jb = new JSONObject(jsonData);
                                if ("200".equals(jb.getString("status"))) {
                                    // data must be a non-empty string; otherwise the handler stops
                                    // here and leaves the header hidden.
                                    if (!StringUtils.isEmpty(jb.getString("data"))) {
                                        VRInfoBean bean = new Gson().fromJson(jb.getString("data"), VRInfoBean.class);
                                        if (bean != null) {
                                            infoBean = bean;
                                            tv_name.setText(bean.getName());
                                            tv_user.setText("创作者：" + bean.getCreateAuthor());
                                            GlideUtil.with(bean.getLogoAddr(), img_logo);
                                            ll_info.setVisibility(View.VISIBLE);
                                            // getIsAgreeByMe 1 selects the liked icon. Only the
                                            // icon is set; isPraise is unchanged.
                                            if (bean.getIsAgreeByMe() == 1) {
                                                img_praise.setImageResource(R.mipmap.icon_new_vr_already_praise);
                                            } else {
                                                img_praise.setImageResource(R.mipmap.icon_new_vr_praise);
                                            }
                                            if (rows != null) {
                                                if (rows.getContentBehavior() != null) {
                                                    // CountUtil.judge formats the page-view count before
                                                    // the suffix is appended.
                                                    tv_see.setText(CountUtil.judge(rows.getContentBehavior().getPageViewCount()) + "人围观过");
                                                }
                                            }
                                            //调用多线程
                                            Thread musicThread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // These tasks run only if the scene list has already
                                                    // been filled by the scene response.
                                                    if (infoBean != null && groupSceneAdapter.getList() != null) {
                                                        findVRMusic(infoBean.getId(), groupSceneAdapter.getList().get(0).getId());
                                                    }
                                                }
                                            });
                                            Thread hotThread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (infoBean != null && groupSceneAdapter.getList() != null) {
                                                        findVRHot(infoBean.getId(), groupSceneAdapter.getList().get(0).getId());
                                                    }
                                                }
                                            });
                                            Thread noticeThread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (infoBean != null && groupSceneAdapter.getList() != null) {
                                                        findVRNotice(infoBean.getId(), groupSceneAdapter.getList().get(0).getId());
                                                    }
                                                }
                                            });

                                            // The Thread objects serve only as Runnables; the pool
                                            // calls their run methods. shutdown() after queueing
                                            // lets the three pool threads end once their tasks
                                            // finish.
                                            ExecutorService executorService = Executors.newFixedThreadPool(3);
                                            executorService.execute(musicThread);
                                            executorService.execute(hotThread);
                                            executorService.execute(noticeThread);
                                            executorService.shutdown();
                                            // Selection is set one second after the name so the
                                            // marquee starts on the text already set.
                                            tv_name.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    tv_name.setSelected(true);
                                                }
                                            }, 1000);
                                        } else {
                                            ToastUtil.show("获取详情失败！");
                                            cancleDialog();
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.e("findVRInfo", e.getMessage());
                            ToastUtil.show("获取详情失败！");
                            cancleDialog();
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.findVRInfo(map, responsStringData);
    }

    /**
     * Looks up the current scene's navigation entries and opens the map chooser with the first
     * entry's coordinate string.
     */
    private void findVRNavigation() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("id", infoBean.getId());
        map.put("sceneId", vrSceneId);
        map.put("areaId", HttpRequest.getAreaId());
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(final String jsonData) {
                Logger.e("findVRNavigation", jsonData);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!StringUtils.isEmpty(jsonData)) {
                                JSONObject jb = new JSONObject(jsonData);
                                if ("200".equals(jb.getString("status"))) {
                                    List<VRNavigationBean> navigationList = new Gson().fromJson(jb.getString("data"), new TypeToken<List<VRNavigationBean>>() {
                                    }.getType());
                                    if (navigationList != null && navigationList.size() > 0) {
                                        VRNavigationBean bean = navigationList.get(0);
                                        showBottomDialog(bean.getCoordinate());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.e("findVRNavigation", e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.findVRNavigation(map, responsStringData);
    }

    /**
     * A bottom dialog with two map choices and a cancel button. Both map choices pass the
     * coordinate string unchanged to goToMap and then close the dialog.
     */
    private void showBottomDialog(final String baserStr) {
        final Dialog dialog = new Dialog(this, R.style.DialogThemeDitu);
        View view = View.inflate(this, R.layout.dialog_custom_layout, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        dialog.findViewById(R.id.tv_take_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMap(baserStr, "baidu");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_take_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goToMap(baserStr, "gaode");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 跳转到第三方地图
     *
     * @param address 坐标点(经度,纬度)
     * @param mapName 地图名称 (baidu gaode)
     */
    private void goToMap(String address, String mapName) {
        Logger.d("mAddressStr", address);
        if ("baidu".equals(mapName)) {
            if (isInstalled("com.baidu.BaiduMap")) {
                openBaiduNavi(address);
            } else {
                ToastUtil.show("请先安装百度地图客户端");
            }
        } else if ("gaode".equals(mapName)) {
            if (isInstalled("com.autonavi.minimap")) {
                goToGaodeNaviActivity2("guangdian", address.split(",")[0], address.split(",")[1]);
            } else {
                ToastUtil.show("请先安装高德地图客户端");
            }
        } else {
            ToastUtil.show("请先安装百度或者高德地图客户端");
        }
    }

    /**
     * 打开百度地图
     *
     * @param address 坐标点(经度,纬度)，百度需要先纬度后经度
     */
    public void openBaiduNavi(String address) {
        StringBuffer baiduStringBuffer = new StringBuffer().append("baidumap://map/geocoder?location=")
                .append(address.split(",")[1]).append(",").append(address.split(",")[0])
                .append("&type=TIME").append("&src=").append("andr.baidu.openAPIdemo");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(baiduStringBuffer.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        startActivity(intent); // 启动调用
    }

    /**
     * 打开高德地图导航
     */
    public void goToGaodeNaviActivity2(String sourceApplication, String poiname, String lat) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append(sourceApplication).append("&lat=").append(lat).append("&lon=").append(poiname)
                .append("&poiname=fangheng&dev=1&style=0");
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }


    /**
     * Scans getInstalledPackages(0) for an exact package-name match and returns false when the
     * list is null or has no match.
     */
    private boolean isInstalled(String pageName) {
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packageNameStr = pinfo.get(i).packageName;
                if (packageNameStr.equals(pageName))
                    return true;
            }
            return false;
        } else {
            return false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes the panorama after the activity, mirroring onPause, which pauses it first.
        this.plManager.onResume();
    }

    @Override
    public void onPause() {
        this.plManager.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // MusicUtil is used through static calls, so playback started on this screen is closed
        // explicitly before the viewer is destroyed.
        MusicUtil.closeOnlineMusic();
        this.plManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches the activity goes to the panorama manager, and its return value
        // decides whether the event is consumed.
        return this.plManager.onTouchEvent(event);
    }

    /**
     * Records the new scene id and URL right away, before anything loads, then fetches music,
     * hotspots and notice for that scene in parallel. Only the hotspot request leads to a redraw.
     * When infoBean is still null nothing is fetched, and findVRInfo performs these fetches later.
     */
    private void changePanorama(final String changeVRUrl, final String id) {
        vrSceneId = id;
        vrUrl = changeVRUrl;
        Thread musicThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (infoBean != null) {
                    findVRMusic(infoBean.getId(), id);
                }
            }
        });
        Thread hotThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (infoBean != null) {
                    findVRHot(infoBean.getId(), id);
                }
            }
        });
        Thread noticeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (infoBean != null) {
                    findVRNotice(infoBean.getId(), id);
                }
            }
        });

        ExecutorService executorService = Executors.newFixedThreadPool(3);
        executorService.execute(musicThread);
        executorService.execute(hotThread);
        executorService.execute(noticeThread);
        executorService.shutdown();
    }

    /**
     * A single URL builds a spherical panorama and several comma-separated URLs build a cube. For
     * example, "a.jpg" gives a sphere and "l,f,r,b,u,d" gives six faces. A null or empty URL does
     * nothing.
     */
    private void setPanorama(String url) {
        Logger.d("NewsVRActivity", url);
        if (!StringUtils.isEmpty(url)) {
            final String[] str = url.split(",");
            if (str.length == 1) {
                // The SimpleTarget callback runs on the main thread, so the panorama can be set
                // directly inside it.
                Glide.with(NewsVRActivity.this).load(url).apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        bitmap = ImageUtil.compressBySampleSize(bitmap, 2048, 2048, false);
                        PLSphericalPanorama panorama = new PLSphericalPanorama();
                        panorama.setImage(new PLImage(bitmap, false));
                        // Pitch, yaw and zoom of the panorama being replaced are read before the
                        // new one is installed. lookAtAndZoomFactor applies them so the new scene
                        // opens facing the same way.
                        final PLICamera camera = plManager.getPanorama().getCamera();
                        float pitch = camera.getPitch();
                        float yaw = camera.getYaw();
                        float fov = camera.getZoomFactor();
                        // Coordinates are "x,y" or "x,y,z" and pick the two- or three-value
                        // constructor. For example, "30.5,120" gives x 30.5 and y 120. Entries
                        // with another part count are skipped, but later entries keep their index
                        // as identifier.
                        for (int i = 0; i < bitmapHot.size(); i++) {
                            if (hots.get(i).getCoordinate().split(",").length == 2) {
                                float x = Float.parseFloat(hots.get(i).getCoordinate().split(",")[0]);
                                float y = Float.parseFloat(hots.get(i).getCoordinate().split(",")[1]);
                                PLHotspot hotspot = new PLHotspot(i, new PLImage(bitmapHot.get(i), false), x, y, 0.02f, 0.02f);
                                panorama.addHotspot(hotspot);
                            } else if (hots.get(i).getCoordinate().split(",").length == 3) {
                                float x = Float.parseFloat(hots.get(i).getCoordinate().split(",")[0]);
                                float y = Float.parseFloat(hots.get(i).getCoordinate().split(",")[1]);
                                float z = Float.parseFloat(hots.get(i).getCoordinate().split(",")[2]);
                                PLHotspot hotspot = new PLHotspot(i, new PLImage(bitmapHot.get(i), false), x, y, z, 0.02f, 0.02f);
                                panorama.addHotspot(hotspot);
                            }
                        }
                        // The listener is replaced on each rebuild. The tapped hotspot's
                        // identifier is its index into hots, which selects the entry handed to
                        // clickHotspot.
                        plManager.setListener(new PLViewListener() {
                            @Override
                            public void onDidClickHotspot(PLIView view, PLIHotspot hotspot, CGPoint screenPoint, PLPosition scenePoint) {
                                super.onDidClickHotspot(view, hotspot, screenPoint, scenePoint);
                                clickHotspot(hots.get((int) hotspot.getIdentifier()));
                            }
                        });
                        panorama.getCamera().lookAtAndZoomFactor(pitch, yaw, fov, false);
                        // Inertia was turned off in onCreate and is turned on once a real panorama
                        // is shown.
                        plManager.setInertiaEnabled(true);
                        plManager.setPanorama(panorama);
                        cancleDialog();
                    }
                });
            } else if (str.length > 1) {
                // Cube faces are fetched with blocking Glide calls on a worker thread, in address
                // order.
                final List<Bitmap> faces = new ArrayList<>();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (int i = 0; i < str.length; i++) {
                                Bitmap bitmap = Glide.with(NewsVRActivity.this).asBitmap().load(str[i]).submit().get();
                                faces.add(bitmap);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bitmapList = faces;
                                    // Faces fill in address order: index 0 left, 1 front, 2 right,
                                    // 3 back, 4 up, 5 down. With four URLs only left, front, right
                                    // and back get textures; URLs past the sixth are not used.
                                    if (bitmapList.size() == str.length) {
                                        PLCubicPanorama panorama = new PLCubicPanorama();
                                        if (bitmapList.size() > 0) {
                                            panorama.setTexture(new PLTexture(new PLImage(bitmapList.get(0))), PLCubeFaceOrientation.PLCubeFaceOrientationLeft.ordinal());//左
                                        }
                                        if (bitmapList.size() > 1) {
                                            panorama.setTexture(new PLTexture(new PLImage(bitmapList.get(1))), PLCubeFaceOrientation.PLCubeFaceOrientationFront.ordinal());//前
                                        }
                                        if (bitmapList.size() > 2) {
                                            panorama.setTexture(new PLTexture(new PLImage(bitmapList.get(2))), PLCubeFaceOrientation.PLCubeFaceOrientationRight.ordinal());//右
                                        }
                                        if (bitmapList.size() > 3) {
                                            panorama.setTexture(new PLTexture(new PLImage(bitmapList.get(3))), PLCubeFaceOrientation.PLCubeFaceOrientationBack.ordinal());//后
                                        }
                                        if (bitmapList.size() > 4) {
                                            panorama.setTexture(new PLTexture(new PLImage(bitmapList.get(4))), PLCubeFaceOrientation.PLCubeFaceOrientationUp.ordinal());//上
                                        }
                                        if (bitmapList.size() > 5) {
                                            panorama.setTexture(new PLTexture(new PLImage(bitmapList.get(5))), PLCubeFaceOrientation.PLCubeFaceOrientationDown.ordinal());//下
                                        }
                                        final PLICamera camera = plManager.getPanorama().getCamera();
                                        float pitch = camera.getPitch();
                                        float yaw = camera.getYaw();
                                        float fov = camera.getZoomFactor();
                                        // On a cube, each hotspot uses only its first two
                                        // coordinate values, even when three are given.
                                        for (int i = 0; i < bitmapHot.size(); i++) {
                                            float x = Float.parseFloat(hots.get(i).getCoordinate().split(",")[0]);
                                            float y = Float.parseFloat(hots.get(i).getCoordinate().split(",")[1]);
                                            PLHotspot hotspot = new PLHotspot(i, new PLImage(bitmapHot.get(i), false), x, y, 0.02f, 0.02f);
                                            panorama.addHotspot(hotspot);
                                        }
                                        plManager.setListener(new PLViewListener() {
                                            @Override
                                            public void onDidClickHotspot(PLIView view, PLIHotspot hotspot, CGPoint screenPoint, PLPosition scenePoint) {
                                                super.onDidClickHotspot(view, hotspot, screenPoint, scenePoint);
                                                clickHotspot(hots.get((int) hotspot.getIdentifier()));
                                            }
                                        });
                                        panorama.getCamera().lookAtAndZoomFactor(pitch, yaw, fov, false);
                                        plManager.setInertiaEnabled(true);
                                        plManager.setPanorama(panorama);
                                        cancleDialog();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // A face that fails to load ends the loop here and is only logged, so
                            // no cube is built for that scene.
                            Logger.e("Exception", e.getMessage());
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Dispatches a tapped hotspot by hotType. Type 1 switches scene in place, 2 opens a web page,
     * 3 to 5 open the detail screen, 6 plays audio and 7 opens a video. Other types and a null
     * bean do nothing.
     */
    private void clickHotspot(VRHotBean bean) {
        if (bean != null) {
            Logger.d("NewsVRActivity", "hotType = " + bean.getHotType() + ", content = " + bean.getContent() + " , ImgAddr = " + bean.getImgAddr());
            switch (bean.getHotType()) {
                case 1://VR场景
                    initPopDialog("加载中...");
                    // Switching through a hotspot leaves the group and scene lists' highlighted
                    // items unchanged.
                    changePanorama(bean.getHotSceneImg(), bean.getHotSceneId());
                    break;
                case 2://网页
                    if (!StringUtils.isEmpty(bean.getContent())) {
                        UiNavigateUtil.startSimpleWebActivity(NewsVRActivity.this, "", bean.getContent());
                    }
                    break;
                case 3:
                    VRHotDetailsActivity.getInstance(this, bean);
                    break;
                case 4:
                    VRHotDetailsActivity.getInstance(this, bean);
                    break;
                case 5:
                    VRHotDetailsActivity.getInstance(this, bean);
                    break;
                case 6://音频
                    if (!StringUtils.isEmpty(bean.getImgAddr())) {
                        // The audio address is read from the bean's imgAddr field and played
                        // without looping.
                        MusicUtil.openOnlineMusic(bean.getImgAddr(), false);
                    } else {
                        ToastUtil.show("音频地址错误！");
                    }
                    break;
                case 7://视频
                    if (!StringUtils.isEmpty(bean.getContent())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(bean.getContent());
                        intent.setDataAndType(uri, "video/*");
                        startActivity(intent);
                    } else {
                        ToastUtil.show("视频地址错误！");
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
