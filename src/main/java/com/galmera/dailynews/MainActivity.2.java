package com.galmera.dailynews;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.camera.CameraActivity;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.entity.AppThemBean;
import com.galmera.dailynews.entity.TopMenuBean;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.event.MainActivityShowVideoFullOrNotEvent;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.manager.CustomManager;
import com.galmera.dailynews.publish.event.RePublishVideoEvent;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BasicActivity implements View.OnClickListener, WebViewIntent.PopInterface, WebViewIntent.ScanInterface, IMainView, MessageInterface, BasicPagerFragment.OnChangedToLiving, OrientationWatchDog.OnOrientationListener, XCollapsingToolbarLayout.OnScrimsListener {

    private Fragment[] fragments;
    private TextView tv_center0, tv_center1, tv_center2,
            tv_work, tv_right, left_notify;
    private LinearLayout ll_center1,ll_centre1,
            ll_right, ll_center0, ll_center2;
    private ImageView image_left, image_right, image_right1,
            img_search, img_center0, img_center1, img_center2;
    private ConstraintLayout layout_center;
    private View view_right;
    private String rightTitle;
    private String tvParam;
    private String bcParam;
    private LinearLayout ll_top_padding;
    private RelativeLayout toolbar;
    private tabBean tabNew;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RePublishVideoEvent event) {
        if (event.getType() == 1) {
            if (!LoginKeyUtil.isLogin()) {
                UiNavigateUtil.startUserCenterActivity(this);
            } else {
                Matisse.from(this)
                        .choose(MimeType.ofVideo())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(320, 320, 300 * 1024 * 1024))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(125);
            }
        } else {
            if (!LoginKeyUtil.isLogin()) {
                UiNavigateUtil.startUserCenterActivity(this);
            } else {
                Intent intent = new Intent(this, CameraActivity.class);
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                startActivityForResult(intent, 333);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SourceLockedOrientationActivity")
    public void onMessageEvent(MainActivityShowVideoFullOrNotEvent event) {
        if (event.getShowFull() == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        }
    }

    int rightPhone = 0;
    int leftImage = 0;

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout scrimView, boolean show) {
    }

    private boolean isStatusBar = true;

    @Override
    public boolean isStatusBarEnabled() {
        return isStatusBar;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }


    /**
     * Hides the fragment at index number and shows the one at switchType, then rebuilds the top
     * bar from tabNew's entry at switchType. Both indexes must be valid in fragments and in
     * tabNew's data list; anything thrown inside is caught at the end and only printed, so a bad
     * index leaves the bar half updated.
     */
    public void switchFrament(int number, int switchType) {
        try {
            if (switchType != 0 && "23".equals(HttpRequest.getAreaId())) {
                if (StringUtils.isEmpty(App.getInstance().getTopColor())) {
                    setThemeDefaultColor(getResources().getColor(R.color.white));//没输入颜色，默认是白色
                } else {
                    setThemeDefaultColor(Color.parseColor(App.getInstance().getTopColor()));
                }
            }
            // This log reads tabNew before the null check below, so a null tabNew throws here and
            // the catch ends the whole switch before any fragment transaction runs.
            Log.e("switchFrament", number + " " + switchType + "  " + tabNew.getData().get(switchType).getType());
            if (tabNew != null) {
                List<tabBean.Data> data = tabNew.getData();
                if (data != null) {
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            Log.e("typemenu", data.get(i).getType());
                            // Every type "4" entry borrows the top menu image and right menus of
                            // entry 0, but only when entry 0 has a top menu image; later type "4"
                            // handling reads entry 0's right menus for this reason.
                            if (data.get(i).getType().equals("4") && !StringUtil.isEmpty(data.get(0).getTopMenuImgUrl())) {
                                data.get(i).setTopMenuImgUrl(data.get(0).getTopMenuImgUrl());
                                data.get(i).setSubMenus(data.get(0).getSubMenus());
                            }
                        }
                    }
                }
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // Hiding before showing keeps a single visible fragment; when number equals switchType
            // the same fragment is hidden and shown again in one transaction, so it stays visible.
            transaction.hide(fragments[number]);
            // Fragments are added lazily on first use and afterwards only shown or hidden, so each
            // keeps its state between switches.
            if (!fragments[switchType].isAdded()) {
                transaction.add(R.id.fragment_container, fragments[switchType]);
            }
            // commitAllowingStateLoss lets a switch go through even after the activity state has
            // been saved, at the cost of losing this change if the activity is later restored.
            transaction.show(fragments[switchType]).commitAllowingStateLoss();
            // Playback is paused on every switch; only a real move to index 1 also resets that
            // pager to its first page.
            if (number != switchType && switchType == 1) {
                CustomManager.onPauseAll();

                if (fragments[switchType] instanceof BasicPagerFragment) {
                    ((BasicPagerFragment) fragments[switchType]).updateCurrPositionToPosition0(switchType);
                }

            } else {
                CustomManager.onPauseAll();
            }
            // Tapping the current tab again resets its pager to the first page. Indexes 3 and 4
            // are left out, and the cast assumes every other index holds a BasicPagerFragment,
            // otherwise the ClassCastException lands in the catch.
            if (number == switchType && (switchType != 4) && switchType != 3) {
                ((BasicPagerFragment) fragments[switchType]).updateCurrPositionToPosition0(switchType);
            }
            // The left badge is cleared on every switch; no branch below makes it visible again.
            left_notify.setVisibility(View.GONE);

            // Type "8" shows a title bar with the tab name and no centre menu. rightPhone = -1
            // marks that the right button has no tab index to act for.
            if (tabNew.getData().get(switchType).getType().equals("8")) {
                ll_centre1.setVisibility(View.GONE);
                image_right.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.VISIBLE);
                image_right1.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                tv_work.setVisibility(View.VISIBLE);
                rightPhone = -1;
                // With isLiveNC the centre and right areas are hidden as well, and the title is
                // drawn in black.
                if (App.getInstance().isLiveNC) {
                    ll_center0.setVisibility(View.GONE);
                    ll_center1.setVisibility(View.GONE);
                    ll_center2.setVisibility(View.GONE);
                    layout_center.setVisibility(View.GONE);
                    Log.e("layout_center", "layout_center6");
                    ll_right.setVisibility(View.GONE);
                    tv_work.setText(tabNew.getData().get(switchType).getName());
                    tv_work.setTextColor(getResources().getColor(R.color.black));
                } else {
                    image_right.setImageResource(R.mipmap.phone_search);
                    layout_center.setVisibility(View.GONE);
                    tv_work.setText(tabNew.getData().get(switchType).getName());
                    Log.e("layout_center", "layout_center5");
                }
                if (tabNew.getData().get(switchType).getSubLeftMenus() != null &&
                        tabNew.getData().get(switchType).getSubLeftMenus().size() != 0 &&
                        !StringUtils.isEmpty(tabNew.getData().get(switchType).getSubLeftMenus().get(0).getImgUrl())) {
                    image_left.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(image_left,
                            tabNew.getData().get(switchType).getSubLeftMenus().get(0).getImgUrl(), "左菜单" + switchType + "0");
                } else {
                    // Under isLiveNC the left icon is GONE so it takes no space; otherwise
                    // INVISIBLE keeps its space so the title stays in place.
                    if (App.getInstance().isLiveNC){
                        image_left.setVisibility(View.GONE);
                    }else {
                        image_left.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (tabNew.getData().get(switchType).getType().equals("2") &&
                    tabNew.getData().get(switchType).getName().contains("文明")) {
                ll_centre1.setVisibility(View.GONE);
                image_right.setVisibility(View.VISIBLE);
                image_right1.setVisibility(View.GONE);
                if (HttpRequest.getAreaId().equals("17") &&
                        TextUtils.equals(tabNew.getData().get(switchType).getName(), "文明蓬安")) {
                    image_right.setVisibility(View.VISIBLE);
                    ll_right.setVisibility(View.VISIBLE);
                    image_right.setImageResource(R.mipmap.camera_facing);
                } else {
                    // INVISIBLE rather than GONE keeps the right slot's width, so the title stays
                    // in the same place as when the button is shown.
                    image_right.setVisibility(View.INVISIBLE);
                    ll_right.setVisibility(View.INVISIBLE);
                }
                tv_right.setVisibility(View.GONE);
                rightPhone = -1;
                layout_center.setVisibility(View.GONE);
                Log.e("layout_center", "layout_center4");
                tv_work.setVisibility(View.VISIBLE);
                tv_work.setText(tabNew.getData().get(switchType).getName());
                if (tabNew.getData().get(switchType).getSubLeftMenus() != null &&
                        tabNew.getData().get(switchType).getSubLeftMenus().size() != 0 &&
                        !StringUtils.isEmpty(tabNew.getData().get(switchType).getSubLeftMenus().get(0).getImgUrl())) {
                    image_left.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(image_left,
                            tabNew.getData().get(switchType).getSubLeftMenus().get(0).getImgUrl(), "左菜单" + switchType + "0");
                } else {
                    image_left.setVisibility(View.INVISIBLE);
                }
            } else if (tabNew.getData().get(switchType).getType().equals("15")) {
                ll_centre1.setVisibility(View.GONE);
                image_right.setVisibility(View.VISIBLE);
                ll_right.setVisibility(View.VISIBLE);
                image_right1.setVisibility(View.GONE);
                image_right.setImageResource(R.mipmap.map_white);
                tv_right.setText("地图");
                tv_right.setVisibility(View.VISIBLE);
                rightPhone = -1;
                Log.e("layout_center", "layout_center3");
                layout_center.setVisibility(View.GONE);
                tv_work.setVisibility(View.VISIBLE);
                tv_work.setText("城市切换");
                if (tabNew.getData().get(switchType).getSubLeftMenus() != null &&
                        tabNew.getData().get(switchType).getSubLeftMenus().size() != 0 &&
                        !StringUtils.isEmpty(tabNew.getData().get(switchType).getSubLeftMenus().get(0).getImgUrl())) {
                    image_left.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(image_left,
                            tabNew.getData().get(switchType).getSubLeftMenus().get(0).getImgUrl(), "左菜单" + switchType + "0");
                } else {
                    image_left.setVisibility(View.INVISIBLE);
                }
            } else {
                tv_right.setVisibility(View.GONE);
                // Reads entry 0's first right menu without checking the list; this depends on the
                // copy step above having given type "4" tabs entry 0's menus, or on entry 0 having
                // at least one right menu.
                if (tabNew.getData().get(switchType).getType().equals("4")) {
                    //type为4时右侧图片取第一个菜单的右菜单图片
                    image_right.setVisibility(View.VISIBLE);
                    ll_right.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(image_right,
                            tabNew.getData().get(0).getSubMenus().get(0).getImgUrl(), "右菜单" + "00");
                } else {
                    if (tabNew.getData().get(switchType).getSubMenus() != null &&
                            tabNew.getData().get(switchType).getSubMenus().size() != 0 &&
                            !StringUtils.isEmpty(tabNew.getData().get(switchType).getSubMenus().get(0).getImgUrl())) {
                        image_right.setVisibility(View.VISIBLE);
                        ll_right.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(image_right,
                                tabNew.getData().get(switchType).getSubMenus().get(0).getImgUrl(), "右菜单" + switchType + "0");
                    } else {
                        image_right.setVisibility(View.GONE);
                        ll_right.setVisibility(View.GONE);
                        image_right1.setVisibility(View.GONE);
                    }
                }
                // A second right icon appears only when there are at least two right menus and the
                // second one has an image; its function name is kept in rightTitle.
                if (tabNew.getData().get(switchType).getSubMenus() != null &&
                        tabNew.getData().get(switchType).getSubMenus().size() > 1 &&
                        !StringUtils.isEmpty(tabNew.getData().get(switchType).getSubMenus().get(1).getImgUrl())) {
                    rightTitle = tabNew.getData().get(switchType).getSubMenus().get(1).getFunctionName();
                    image_right1.setVisibility(View.VISIBLE);
                    GlideUtil.loadImage(image_right1,
                            tabNew.getData().get(switchType).getSubMenus().get(1).getImgUrl(), "右菜单" + switchType + "1");
                } else if (tabNew.getData().get(switchType).getSubCentreMenus() != null &&
                        tabNew.getData().get(switchType).getSubCentreMenus().size() != 0) {
                    image_right1.setVisibility(View.GONE);
                } else {
                    image_right1.setVisibility(View.GONE);
                }
                if (tabNew.getData().get(switchType).getSubLeftMenus() != null &&
                        tabNew.getData().get(switchType).getSubLeftMenus().size() != 0 &&
                        !StringUtils.isEmpty(tabNew.getData().get(switchType).getSubLeftMenus().get(0).getImgUrl())) {
                    image_left.setVisibility(View.VISIBLE);
                    if (tabNew.getData().get(switchType).getType().equals("1")) {
                        left_notify.setVisibility(View.GONE);
                    } else {
                        left_notify.setVisibility(View.GONE);
                    }
                    GlideUtil.loadImage(image_left,
                            tabNew.getData().get(switchType).getSubLeftMenus().get(0).getImgUrl(), "左菜单" + switchType + "0");
                    Log.d("layout_center", image_left.getWidth() + "   " + layout_center.getWidth());
                } else {
                    image_left.setVisibility(View.GONE);
                }
                // When centre menus exist they replace the centre layout; each matching function
                // name ("搜索", "读报纸", "看电视", "听广播") turns its slot back on after all slots are
                // hidden first, and names that match nothing are ignored.
                if (tabNew.getData().get(switchType).getSubCentreMenus() != null &&
                        tabNew.getData().get(switchType).getSubCentreMenus().size() != 0) {
                    Log.e("layout_center", "layout_center2");
                    ll_centre1.setVisibility(View.VISIBLE);
                    layout_center.setVisibility(View.GONE);
                    List<TopMenuBean.Data> centerData = tabNew.getData().get(switchType).getSubCentreMenus();
                    ll_center0.setVisibility(View.GONE);
                    ll_center1.setVisibility(View.GONE);
                    ll_center2.setVisibility(View.GONE);
                    img_search.setVisibility(View.GONE);
                    for (TopMenuBean.Data data : centerData) {
                        if (data.getFunctionName().equals("搜索")) {
                            img_search.setVisibility(View.VISIBLE);
                            GlideUtil.loadImage(img_search, data.getImgUrl(), "搜索");
                        }
                        if (data.getFunctionName().equals("读报纸")) {
                            // The slot is shown whether or not an image URL exists; without one,
                            // the image view keeps whatever it showed before.
                            if (StringUtils.isEmpty(data.getImgUrl())) {
                                img_center0.setVisibility(View.VISIBLE);
                            } else {
                                img_center0.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(img_center0, data.getImgUrl(), "读报纸");
                            }
                            tv_center0.setText(data.getFunctionName());
                            ll_center0.setVisibility(View.VISIBLE);
                        }
                        if (data.getFunctionName().equals("看电视")) {
                            if (StringUtils.isEmpty(data.getImgUrl())) {
                                img_center1.setVisibility(View.VISIBLE);
                            } else {
                                img_center1.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(img_center1, data.getImgUrl(), "看电视");
                            }
                            // The param values of the TV and radio entries are kept in tvParam and
                            // bcParam for later clicks; when a tab has no such entry, the value
                            // from an earlier tab stays.
                            tvParam = data.getParamValue();
                            tv_center1.setText(data.getFunctionName());
                            ll_center1.setVisibility(View.VISIBLE);
                        }
                        if (data.getFunctionName().equals("听广播")) {
                            if (StringUtils.isEmpty(data.getImgUrl())) {
                                img_center2.setVisibility(View.VISIBLE);
                            } else {
                                img_center2.setVisibility(View.VISIBLE);
                                GlideUtil.loadImage(img_center2, data.getImgUrl(), "听广播");
                            }
                            bcParam = data.getParamValue();
                            tv_center2.setText(data.getFunctionName());
                            ll_center2.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    ll_centre1.setVisibility(View.GONE);
                    layout_center.setVisibility(View.VISIBLE);
                    Log.e("layout_center", "layout_center1");
                }
                // In this default branch the left and right buttons act for the current tab index,
                // unlike the -1 set by the special branches.
                rightPhone = switchType;
                leftImage = switchType;
                tv_work.setVisibility(View.GONE);
            }
            // Types "9" and "11" pass false to changed; every other type passes true.
            if (!tabNew.getData().get(switchType).getType().equals("9")&&
                    !tabNew.getData().get(switchType).getType().equals("11")){
                changed(true);
            }else {
                changed(false);
            }
            //左右图片全是gone的情况
            if (View.GONE == image_left.getVisibility() &&
                    View.GONE == image_right.getVisibility() &&
                    View.GONE == image_right1.getVisibility() &&
                    layout_center.getVisibility() == View.VISIBLE){
                Log.e("layout_center","layout_center");
                view_right.setVisibility(View.VISIBLE);
            } else {
                view_right.setVisibility(View.GONE);
            }

            //更换主题色 type为9或11时状态栏颜色取自主题属性，不用App.getInstance().getAppThemBean()
            AppThemBean appThemBean = App.getInstance().getAppThemBean();
            // The holiday theme applies only between startDate and endDate, which the two
            // isThanTarget checks test. With no theme bean, or outside that window, the title bar
            // and status bar are left as they were.
            if (appThemBean != null) {
                if (!DateUtil.isThanTarget(appThemBean.startDate) && DateUtil.isThanTarget(appThemBean.endDate)) {
                    // Every tab except "9" and "11" gets the theme image as the title bar
                    // background, and the status bar spacer is removed.
                    if (!tabNew.getData().get(switchType).getType().equals("9")&&
                            !tabNew.getData().get(switchType).getType().equals("11")){
                        setTitlebarBg(appThemBean.navigationBackImg);
                        ll_top_padding.setVisibility(View.GONE);//状态栏的占位View
                        Logger.d("ll_top_padding","3******");
                    } else {
                        // Types "9" and "11" take their colour from the theme attribute
                        // main_theme_color instead of the theme bean.
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.main_theme_color, typedValue, true);
                        if (Build.VERSION.SDK_INT>=21){
                            Window window = getWindow();
                            // Layout is drawn under a status bar tinted with that colour;
                            // setStatusBarColor needs API 21, so on older devices only the toolbar
                            // is resized.
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            window.setStatusBarColor(typedValue.data);
                        }

                        // 标题栏加上状态栏的高度，内容下移到状态栏之下
                        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        int statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
                        int toolBarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
                        params.height = toolBarHeight + statusBarHeight;
                        toolbar.setPadding(0, statusBarHeight, 0, 0);
                        toolbar.setLayoutParams(params);
                        toolbar.setBackgroundColor(typedValue.data);
                        // This branch only runs for types "9" and "11", so the spacer is always
                        // shown here with the status bar height and theme colour, filling the area
                        // behind the status bar.
                        if (!tabNew.getData().get(switchType).getType().equals("9") &&
                                !tabNew.getData().get(switchType).getType().equals("11")) {
                            ll_top_padding.setVisibility(View.GONE);
                            Logger.d("ll_top_padding","2******");
                        } else {
                            ll_top_padding.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_top_padding.getLayoutParams();
                            layoutParams.height = statusBarHeight;
                            ll_top_padding.setLayoutParams(layoutParams);
                            ll_top_padding.setBackgroundColor(typedValue.data);
                            Logger.d("ll_top_padding","2******1" );
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
