package com.galmera.dailynews;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.jpush.im.android.api.JMessageClient;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.StatusBarUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.entity.AppThemBean;
import com.galmera.dailynews.entity.ThemeConfigBean;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.listener.ListenerManager;
import com.galmera.dailynews.presenter.MainPresenter;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.StepsUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;
import java.util.List;
import unnamed.HighlightColors;

public class MainActivity extends BasicActivity implements View.OnClickListener, WebViewIntent.PopInterface, WebViewIntent.ScanInterface,
        IMainView, MessageInterface, BasicPagerFragment.OnChangedToLiving, OrientationWatchDog.OnOrientationListener, XCollapsingToolbarLayout.OnScrimsListener {

    private ImageView image_left;
    private Toolbar tb_home_title;
    private TextView tv_announcement;
    private LinearLayout ll_announcement;
    private List<String> anList;
    private List<String> showList;
    private Boolean canAnnouncement=false;
    private RelativeLayout toolbar;
    private ConstraintLayout layout_center;
    private ImageView img_banner;
    private ImageView img_center0;
    private ImageView img_center1;
    private ImageView img_center2;
    private Fragment[] fragments;
    private int lastShowFragment;
    private MainPresenter mainPresenter;
    private StepsUtils stepsUtils;
    private ImageView img_toolbar;
    private ThemeConfigBean.ThemeBean newThemeConfig;
    private OrientationWatchDog orientationWatchDog;

    public void showAnnouncement(String text , final long time){
        showList.add(text);
        // The text is queued before any check, so a request made while announcements are off is
        // dropped by the queue clear in hideAnnouncement rather than kept for later.
        if (!canAnnouncement) {
            hideAnnouncement();
            return ;
        }
        // anList holds every text already shown and is never cleared here, so each distinct text
        // appears at most once for the life of this activity. A repeat is only taken off the
        // queue.
        if (anList.contains(text)) {
            showList.remove(text);
            return;
        }
        // While a banner is on screen, the new text stays queued and a retry runs after 1000 ms.
        // The retry takes the head of the queue, which may be an older text than this one, so
        // texts come out in arrival order.
        if (ll_announcement.getVisibility() == View.VISIBLE) {
            ll_announcement.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (showList.size() > 0) {
                        showAnnouncement(showList.get(0) , time);
                    }
                }
            } , 1000);
        } else {
            anList.add(text);
            tv_announcement.setText(text);

            Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.top_in_3000);
            ll_announcement.setVisibility(View.VISIBLE);
            ll_announcement.startAnimation(translateAnimation);

            // The banner hides itself after `time` ms. hideAnnouncementNoClear keeps the queue, so
            // texts still waiting are shown by later retries.
            ll_announcement.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideAnnouncementNoClear();
                }
            }, time);
            // The text is removed only once it is on screen, so a queued text that could not be
            // shown yet still reaches a later retry.
            showList.remove(text);
        }
    }

    /**
     * This hides the banner but keeps pending texts. hideAnnouncement is the variant that also
     * drops them.
     */
    public void hideAnnouncementNoClear() {
        // The check keeps a banner that is already gone from playing its exit animation a second
        // time.
        if (ll_announcement.getVisibility() != View.GONE) {
            Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.top_out_3000);
            ll_announcement.startAnimation(translateAnimation);
            ll_announcement.setVisibility(View.GONE);
        }
    }

    /**
     * This drops every queued text and then hides the banner. It also runs when announcements are
     * off.
     */
    public void hideAnnouncement() {
        showList.clear();
        if (ll_announcement.getVisibility() != View.GONE) {
            Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.top_out_3000);
            ll_announcement.startAnimation(translateAnimation);
            ll_announcement.setVisibility(View.GONE);
        }
    }

    /**
     * The broadcast is only turned into message 110 on the handler, so the real work runs on the
     * handler's thread and not inside onReceive.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg = Message.obtain();
            msg.what = 110;
            handler.sendMessage(msg);
        }
    };

    /**
     * This works like the receiver above but posts message 120 for the "com.ellalin.push.activity"
     * action.
     */
    private BroadcastReceiver receiverAcyivity = new BroadcastReceiver(){

        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg = Message.obtain();
            msg.what = 120;
            handler.sendMessage(msg);
        }
    } ;

    private boolean openTheme;

    /**
     * This applies the first theme-config entry whose time window is open, or else falls back to
     * the saved local theme. Any exception, such as an invalid colour string from parseColor, is
     * logged and skips the remaining steps.
     */
    private void setThemeStyle() {
        try {
            // The resizing is posted so that it runs after layout, when toolbar.getHeight() is
            // real and not 0. The title bar then covers the system status bar plus the toolbar.
            tb_home_title.post(new Runnable() {
                @Override
                public void run() {
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int statusBarHeight = getResources().getDimensionPixelSize(resourceId);

                    ViewGroup.LayoutParams params = tb_home_title.getLayoutParams();
                    params.height = statusBarHeight + toolbar.getHeight();
                    tb_home_title.setLayoutParams(params);
                }
            });

            img_toolbar.post(new Runnable() {
                @Override
                public void run() {
                    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int statusBarHeight = getResources().getDimensionPixelSize(resourceId);

                    ViewGroup.LayoutParams params = img_toolbar.getLayoutParams();
                    params.height = statusBarHeight + toolbar.getHeight();
                    img_toolbar.setLayoutParams(params);
                }
            });

            image_left.post(new Runnable() {
                @Override
                public void run() {
                    if ("18".equals(HttpRequest.getAreaId())
                            || "23".equals(HttpRequest.getAreaId())) {
                        RelativeLayout.LayoutParams ivLeftParams = (RelativeLayout.LayoutParams) image_left.getLayoutParams();
                        if ("18".equals(HttpRequest.getAreaId())) {
                            // If the measured logo width is under 300 px, the width is fixed from
                            // the height. For example, 40dp at density 3 is 120 px, and 120 × 3.8
                            // gives a width of 456 px.
                            if (image_left.getWidth() < 300) {
                                ivLeftParams.width = (int) (getResources().getDimensionPixelSize(R.dimen.margin_40dp) * 3.8);
                            } else {
                                ivLeftParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            }
                            ivLeftParams.height = getResources().getDimensionPixelSize(R.dimen.margin_40dp);
                        } else {
                            if (image_left.getWidth() < 300) {
                                ivLeftParams.width = (int) (getResources().getDimensionPixelSize(R.dimen.margin_35dp) * 3.7);
                            } else {
                                ivLeftParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            }
                            ivLeftParams.height = getResources().getDimensionPixelSize(R.dimen.margin_35dp);
                        }
                        image_left.setLayoutParams(ivLeftParams);
                        Logger.d("image_left", ivLeftParams.width + "----2---" + image_left.getWidth());
                    } else {
                        RelativeLayout.LayoutParams ivLeftParams = (RelativeLayout.LayoutParams) image_left
                                .getLayoutParams();
                        ivLeftParams.width = getResources().getDimensionPixelSize(R.dimen.margin_40dp);
                        ivLeftParams.height = getResources().getDimensionPixelSize(R.dimen.margin_40dp);
                        image_left.setLayoutParams(ivLeftParams);
                    }
                }
            });

            ThemeConfigBean themeConfigBean = App.getInstance().getThemeConfigBean();
            boolean isSet = false;
            if (themeConfigBean != null
                    && themeConfigBean.getList() != null
                    && themeConfigBean.getList().size() > 0) {
                List<ThemeConfigBean.ThemeBean> list = themeConfigBean.getList();
                if (null != list && list.size() > 0) {
                    // The loop does not break, so when several entries are active, the last
                    // matching one in list order wins for colours, images and newThemeConfig.
                    for (int j = 0; j < list.size(); j++) {
                        ThemeConfigBean.ThemeBean themeBean = list.get(j);
                        // An entry is used only when it is not the default one and the current
                        // time lies between its start and end times, as judged by
                        // DateUtil.isThanTarget.
                        if (themeBean != null
                                && themeBean.getIsDefault() == 0
                                && !DateUtil.isThanTarget(themeBean.getStartTime())
                                && DateUtil.isThanTarget(themeBean.getEndTime())) {
                            Logger.d("ThemeStyle", "开始时间：" + themeBean.getStartTime() + "   结束时间：" + themeBean.getEndTime());
                            isSet = true;
                            newThemeConfig = themeBean;

                            App.getInstance().setThemeColor(themeBean.getAppColour());
                            App.getInstance().setTopColor(themeBean.getTopColour());
                            App.getInstance().setIsGrayColor(themeBean.getIsColour());
                            // With isHeight 0, the large banner is hidden and the top image, or
                            // else the top colour, goes on the toolbar area.
                            if (themeBean.getIsHeight() == 0) {
                                //隐藏
                                img_banner.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(themeBean.getTopImg())) {
                                    img_toolbar.setVisibility(View.VISIBLE);
                                    GlideUtil.with(themeBean.getTopImg(), img_toolbar);
                                } else {
                                    img_toolbar.setVisibility(View.GONE);
                                    setStatusBarColor(themeBean.getTopColour());
                                    if (!StringUtils.isEmpty(themeBean.getTopColour())) {
                                        toolbar.setBackgroundColor(Color.parseColor(themeBean.getTopColour()));
                                        img_toolbar.setBackgroundColor(Color.parseColor(themeBean.getTopColour()));
                                    }
                                }
                            } else {
                                // The entry at the same index in the app-held config is reset to
                                // isHeight 0. A later call that sees the reset then takes the
                                // hidden-banner branch above.
                                ThemeConfigBean.ThemeBean themeBeanIsHeight = App.getInstance().getThemeConfigBean().getList().get(j);
                                themeBeanIsHeight.setIsHeight(0);
                                img_banner.setVisibility(View.VISIBLE);
                                if (!StringUtils.isEmpty(themeBean.getTopImg())) {
                                    GlideUtil.with(themeBean.getTopImg(), img_banner);
                                    GlideUtil.with(themeBean.getTopImg(), img_toolbar);
                                } else {
                                    setStatusBarColor(themeBean.getTopColour());
                                    if (!StringUtils.isEmpty(themeBean.getTopColour())) {
                                        toolbar.setBackgroundColor(Color.parseColor(themeBean.getTopColour()));
                                        img_banner.setBackgroundColor(Color.parseColor(themeBean.getTopColour()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // In live mode the centre block always gets the grey background, whether or not a
            // remote theme matched.
            if (App.getInstance().isLiveNC) {
                layout_center.setBackgroundResource(R.drawable.shape_20_gray);
            }
            if (isSet) {
                // Only center id "9" swaps the centre icons here. A theme value other than 0 to 3
                // falls back to the default icons.
                if ("9".equals(HttpRequest.getCenterId())) {
                    if (PreferenceHelper.getInt("theme", 0) == 0) {
                        GlideUtil.withMipmap(R.mipmap.read_paper, img_center0);
                        GlideUtil.withMipmap(R.mipmap.watch_tv, img_center1);
                        GlideUtil.withMipmap(R.mipmap.listen_radio, img_center2);
                    } else if (PreferenceHelper.getInt("theme", 0) == 1) {
                        GlideUtil.withMipmap(R.mipmap.read_paper_blue, img_center0);
                        GlideUtil.withMipmap(R.mipmap.watch_tv_blue, img_center1);
                        GlideUtil.withMipmap(R.mipmap.listen_radio_blue, img_center2);

                    } else if (PreferenceHelper.getInt("theme", 0) == 2) {
                        GlideUtil.withMipmap(R.mipmap.read_paper_purple, img_center0);
                        GlideUtil.withMipmap(R.mipmap.watch_tv_purple, img_center1);
                        GlideUtil.withMipmap(R.mipmap.listen_radio_purple, img_center2);

                    } else if(PreferenceHelper.getInt("theme", 0) == 3){
                        GlideUtil.withMipmap(R.mipmap.read_paper_yellow, img_center0);
                        GlideUtil.withMipmap(R.mipmap.watch_tv_yellow, img_center1);
                        GlideUtil.withMipmap(R.mipmap.listen_radio_yellow, img_center2);

                    }else {
                        GlideUtil.withMipmap(R.mipmap.read_paper, img_center0);
                        GlideUtil.withMipmap(R.mipmap.watch_tv, img_center1);
                        GlideUtil.withMipmap(R.mipmap.listen_radio, img_center2);
                    }
                }
            } else {
                // No remote theme matched. Outside live mode, refreshUI reads the saved theme
                // before updateTheme1 can reset it to 0, so the toolbar and icons follow the value
                // stored before this call.
                if (!App.getInstance().isLiveNC) {
                    refreshUI();
                    updateTheme1();
                } else {
                    // In live mode the fallback is a white toolbar and status bar with dark
                    // status-bar icons.
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getWindow();
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        window.setStatusBarColor(Color.WHITE);
                    }
                    StatusBarUtil.setLightMode(MainActivity.this);
                }
            }
        } catch (Exception e) {
            Logger.e("ThemeStyle_e", e.getMessage());
        }
    }

    @SuppressLint("ResourceAsColor")
    private void setStatusBarColor(String appColour) {
        // An empty colour changes the status bar only in live mode. In every case light mode is
        // still applied at the end.
        if (StringUtils.isEmpty(appColour)) {
            if (App.getInstance().isLiveNC) {
                if (Build.VERSION.SDK_INT >= 21) {
                    Window window = getWindow();
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.setStatusBarColor(Color.WHITE);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //修改状态栏
            window.setStatusBarColor(StatusBarUtil.calculateStatusColor(Color.parseColor(appColour), 0));
            currThemeColor = Color.parseColor(appColour) ;
        }
        StatusBarUtil.setLightMode(this);
    }


    private void initOrientationWatchDog() {
        orientationWatchDog = new OrientationWatchDog(this);
        orientationWatchDog.setOnOrientationListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // openTheme makes the theme setup run only on the first resume of this instance, so later
        // resumes keep the applied theme.
        if (!openTheme) {
            openTheme = true;
            setThemeStyle();
        }
        IntentFilter filter = new IntentFilter("com.ellalin.refersh.msg");
        // Both receivers require senders to hold App.BROADCAST_PERMISSION_DISC, so broadcasts from
        // apps without it are not delivered.
        registerReceiver(receiver, filter, App.BROADCAST_PERMISSION_DISC, null);

        IntentFilter filteractivity = new IntentFilter("com.ellalin.push.activity");
        registerReceiver(receiverAcyivity , filteractivity , App.BROADCAST_PERMISSION_DISC , null);
        JMessageClient.registerEventReceiver(this);
        ListenerManager.getInstance().setMessageInterfaceListener(this);
        Log.i("tag" , "mainactivity-----onresume");
        // Message checks and the unread flag run only for a logged-in user. A logged-out user
        // always sees the flag cleared.
        if (LoginKeyUtil.isLogin()) {
            mainPresenter.JimLoginCheak();
            mainPresenter.getMsg();
            mainPresenter.getActivityMsg();
            // The unread flag follows the result of loadConver.
            if (mainPresenter.loadConver()) {
                showLastMsgFlag(true);
            } else {
                showLastMsgFlag(false);
            }
        } else {
            showLastMsgFlag(false);
        }

        AppThemBean appThemBean = App.getInstance().getAppThemBean();
        if (appThemBean != null) {
            // The title bar background changes only while the app theme's date window is open. It
            // also needs fragments to exist with lastShowFragment before the last index; showing
            // the last fragment leaves the background as it is.
            if (!DateUtil.isThanTarget(appThemBean.startDate)
                    && DateUtil.isThanTarget(appThemBean.endDate)) {
                if (fragments !=null && fragments.length-1>lastShowFragment){
                    setTitlebarBg(appThemBean.navigationBackImg);
                }
            }
        }

        Log.i("onCreate" , "onResume");
        // The step counter is resumed on every resume, unlike the one-time theme setup.
        stepsUtils.onResume();
    }


    /**
     * This applies the local theme stored under "theme". Values 0 to 3 map to default, blue, green
     * and orange styles. Any other value changes no style, but the highlight pass at the end still
     * runs.
     */
    public void updateTheme1() {
        AppThemBean appThemBean = App.getInstance().getAppThemBean();
        if (appThemBean != null) {
            // While the app theme's date window is open, the saved theme is forced back to 0. The
            // write persists in preferences, so it lasts beyond this call.
            if (!DateUtil.isThanTarget(appThemBean.startDate)
                    && DateUtil.isThanTarget(appThemBean.endDate)) {
                PreferenceHelper.setIntParam("theme", 0);
            }
        }

        int theme = PreferenceHelper.getInt("theme", 0);
        if (theme == 0) {
            // The style is set on both the application and the activity, so views created later by
            // either one pick it up.
            getApplication().setTheme(R.style.AppTheme);
            setTheme(R.style.AppTheme);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                    // currThemeColor receives a colour resource id in this branch and its
                    // siblings, while setStatusBarColor stores a parsed colour value in it.
                    currThemeColor = R.color.colorPrimary_text ;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (theme == 1) {
            getApplication().setTheme(R.style.AppTheme_blue);
            setTheme(R.style.AppTheme_blue);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.color_theme_blue));
                    currThemeColor = R.color.color_theme_blue_text ;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (theme == 2) {
            getApplication().setTheme(R.style.AppTheme_green);
            setTheme(R.style.AppTheme_green);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.color_theme_green));
                    currThemeColor = R.color.color_theme_green_text ;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (theme == 3) {
            getApplication().setTheme(R.style.AppTheme_orange);
            setTheme(R.style.AppTheme_orange);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.color_theme_orange));
                    currThemeColor = R.color.color_theme_orange_text ;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The highlight colours are reapplied to the whole view tree from the theme that is now
        // current.
        HighlightColors.applyTheme(getWindow().getDecorView() , getTheme());
    }

    //切换主题完成后，刷新UI
    private void refreshUI() {
        // Theme 2 pairs the green toolbar with the purple icons, and theme 3 pairs the orange
        // toolbar with the yellow icons. An unknown value keeps the current toolbar background and
        // shows the default icons.
        if (PreferenceHelper.getInt("theme", 0) == 0) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            GlideUtil.withMipmap(R.mipmap.read_paper, img_center0);
            GlideUtil.withMipmap(R.mipmap.watch_tv, img_center1);
            GlideUtil.withMipmap(R.mipmap.listen_radio, img_center2);

        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
            toolbar.setBackgroundResource(R.color.color_theme_blue);
            GlideUtil.withMipmap(R.mipmap.read_paper_blue, img_center0);
            GlideUtil.withMipmap(R.mipmap.watch_tv_blue, img_center1);
            GlideUtil.withMipmap(R.mipmap.listen_radio_blue, img_center2);

        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
            toolbar.setBackgroundResource(R.color.color_theme_green);
            GlideUtil.withMipmap(R.mipmap.read_paper_purple, img_center0);
            GlideUtil.withMipmap(R.mipmap.watch_tv_purple, img_center1);
            GlideUtil.withMipmap(R.mipmap.listen_radio_purple, img_center2);

        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
            toolbar.setBackgroundResource(R.color.color_theme_orange);
            GlideUtil.withMipmap(R.mipmap.read_paper_yellow, img_center0);
            GlideUtil.withMipmap(R.mipmap.watch_tv_yellow, img_center1);
            GlideUtil.withMipmap(R.mipmap.listen_radio_yellow, img_center2);

        } else {
            GlideUtil.withMipmap(R.mipmap.read_paper, img_center0);
            GlideUtil.withMipmap(R.mipmap.watch_tv, img_center1);
            GlideUtil.withMipmap(R.mipmap.listen_radio, img_center2);
        }
    }
}
