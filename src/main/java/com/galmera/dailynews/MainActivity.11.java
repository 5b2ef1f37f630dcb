package com.galmera.dailynews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.android.camera.CameraActivity;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PermissionUtils;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.openAppUtils;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.BottomLayout;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.group.CreateGroupActivity;
import com.galmera.dailynews.im.jiguang.chat.utils.CommonUtils;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.poplist.popEntity;
import com.galmera.dailynews.presenter.MainPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BasicActivity implements View.OnClickListener, WebViewIntent.PopInterface,WebViewIntent.ScanInterface, IMainView, MessageInterface, BasicPagerFragment.OnChangedToLiving, OrientationWatchDog.OnOrientationListener, XCollapsingToolbarLayout.OnScrimsListener {
    private MainPresenter mainPresenter;
    private List<popEntity> poplists = new ArrayList<>();
    private tabBean tabNew;
    int rightPhone = 0;
    private PopupWindow popupWindowMenu;
    private BottomLayout bottom_menu;
    private boolean isLogin;



    /**
     * 发布，创建投票
     *
     * @param position
     */
    private void showButtomPop(final int position, final BottomLayout bottom_menu,
                               BottomLayout.Tab tab) {
        // The list is filled for the tab at index 0; if that yields nothing, built-in publish
        // entries are used so the popup is never empty.
        getPoplist(position, 0);
        if (poplists.size() < 1) {
            initPublishData();
        }
        int width = CommonUtils.getScreenWidth(this);
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //加载popwindow布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.pop_bottom_center_list, null);
        Log.d("bottom", bottom_menu.getTabsCount() + "");
        // Each tab is assumed to take an equal share of the screen width; with zero tabs this
        // division throws ArithmeticException, which publishMenus catches and prints.
        int itemViewWidth = width / bottom_menu.getTabsCount();
        View itemView = bottom_menu.getTabView(tab.getPosition());
        //创建popwindow
        popupWindowMenu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowMenu.setContentView(view);

        //设置焦点
        popupWindowMenu.setFocusable(true);
        popupWindowMenu.setOutsideTouchable(true);

        LinearLayout ll_list = (LinearLayout) view.findViewById(R.id.ll_list);
        ImageView iv_triangle = (ImageView) view.findViewById(R.id.iv_triangle);
        // Bottom padding lifts the triangle by the bottom bar's height less 10dp, so its tip sits
        // just above the bar while the popup fills the whole screen.
        iv_triangle.setPadding(0, 0, 0, (int) (bottom_menu.getHeight() - TDevice.dp2px(10)));
        View close_view = view.findViewById(R.id.close_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_triangle.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsLine = (RelativeLayout.LayoutParams) ll_list.getLayoutParams();
        // 三角形对准当前tab，菜单列表随之定位
        if (tab.getPosition() == 0) {
            layoutParams.leftMargin = itemViewWidth / 2 - (int) (TDevice.dp2px(8));
            iv_triangle.setLayoutParams(layoutParams);
            layoutParamsLine.leftMargin = (int) (TDevice.dp2px(10));
            ll_list.setLayoutParams(layoutParamsLine);

        } else if (tab.getPosition() == bottom_menu.getTabsCount() - 1) {//最后一个
            // The last tab is measured from the right edge, so rightMargin mirrors the left-margin
            // rule of the first tab.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = (itemViewWidth / 2) - (int) (TDevice.dp2px(8));
            iv_triangle.setLayoutParams(layoutParams);
            layoutParamsLine.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParamsLine.rightMargin = (int) (TDevice.dp2px(10));
            ll_list.setLayoutParams(layoutParamsLine);
        } else {

            //左间距为当前tab的中点
            layoutParams.leftMargin = itemViewWidth / 2 + (tab.getPosition() * itemViewWidth) - (int) (TDevice.dp2px(8));
            iv_triangle.setLayoutParams(layoutParams);
            //TDevice.dp2px(65)控制线内容边距
            layoutParamsLine.leftMargin = (itemViewWidth / 2) + (tab.getPosition() * itemViewWidth) - (int) (TDevice.dp2px(65));
            ll_list.setLayoutParams(layoutParamsLine);
        }
        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMenu.dismiss();
            }
        });
        // One row per entry, added in list order; the last row hides its divider so no line is
        // drawn under the final item.
        for (int i = 0; i < poplists.size(); i++) {
            LinearLayout ll_line = (LinearLayout) View.inflate(this, R.layout.itme_menu_list, null);
            ImageView img_menu = (ImageView) ll_line.findViewById(R.id.img_menu);
            TextView tv_menu = (TextView) ll_line.findViewById(R.id.tv_menu);
            View view_line = ll_line.findViewById(R.id.view_line);

            GlideUtil.loadImage(img_menu, poplists.get(i).getImg_url(), poplists.get(i).getName());
            tv_menu.setText(poplists.get(i).getName());
            if (i == poplists.size() - 1) {
                view_line.setVisibility(View.GONE);
            }
            // A final copy of the index is needed because the anonymous click listener cannot
            // capture the loop variable.
            final int finalI = i;
            ll_line.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("WrongConstant")
                public void onClick(View v) {
                    // The popup is dismissed first, so it stays closed even when the click only
                    // ends in a permission request.
                    popupWindowMenu.dismiss();

                    // Below API 23 permissions are granted at install time, so the value stays 0,
                    // which equals PERMISSION_GRANTED, and the check passes.
                    int permission_1 = 0;
                    if (Build.VERSION.SDK_INT >= 23) {
                        permission_1 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    // Storage must be granted before anything else; without it the tap only asks
                    // for permission, and the user has to tap the item again.
                    if (permission_1 != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1012);
                    } else {
                        // This branch runs only when storage was granted, so permission_2 is
                        // always PERMISSION_GRANTED here and the contacts request is never made.
                        int permission_2 = permission_1;
                        if (permission_2 != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 1012);
                        }

                        int permission_3 = 0;
                        if (Build.VERSION.SDK_INT >= 23) {
                            permission_3 = checkSelfPermission(Manifest.permission.CAMERA);
                        }
                        // Camera is asked for separately, with its own request code 1013, and the
                        // action runs only once both storage and camera are granted.
                        if (permission_3 != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, 1013);
                        } else {
                            // Entries with no button type are routed by their display name;
                            // entries with one are routed by the type string in the else branch.
                            // Both paths lead to the same screens.
                            if (StringUtils.isEmpty(poplists.get(finalI).getBtnType())) {
                                // The log tag uses the name of the tab at rightPhone only when
                                // that index lies inside tabNew's data; otherwise a fixed
                                // home-page label is used.
                                if (rightPhone > -1 && tabNew != null && tabNew.getData() != null
                                        && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                                    saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-发布-" + poplists.get(finalI).getName());
                                } else {
                                    saveUserLogs("首页-发布" + poplists.get(finalI).getName());
                                }
                                // The case labels must match the names sent by the server
                                // character for character; an unmatched name falls to default.
                                switch (poplists.get(finalI).getName()) {//需要的时候对应名字修改
                                    case "消息通知":
                                        UiNavigateUtil.startMessageListActivity(MainActivity.this, "消息通知");
                                        break;

                                    case "发图文":
                                        UiNavigateUtil.startPublisTuwenActivity(MainActivity.this);
                                        break;
                                    case "发公示":
                                        UiNavigateUtil.startPublisTuwenActivity(MainActivity.this, poplists.get(finalI).getName());
                                        break;
                                    case "扫一扫":
                                        zxingSos();
                                        break;
                                    case "创建群组":
                                        if (!LoginKeyUtil.isLogin()) {
                                            ToastUtil.show("请先登录");
                                        } else {
                                            CreateGroupActivity.getInstance(MainActivity.this);
                                        }
                                        break;
                                    case "发视频":
                                        if (LoginKeyUtil.isLogin()) {
                                            // At most one video is picked. The GifSizeFilter
                                            // arguments are 320 by 320 pixels and 314572800 bytes,
                                            // which is 300 MiB. The result comes back under
                                            // request code 125.
                                            Matisse.from(MainActivity.this)
                                                    .choose(MimeType.ofVideo())
                                                    .countable(true)
                                                    .showSingleMediaType(true)
                                                    .maxSelectable(1)
                                                    .addFilter(new GifSizeFilter(320, 320, 314572800))
                                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                                    .thumbnailScale(0.85f)
                                                    .imageEngine(new Glide4Engine())
                                                    .forResult(125);
                                        } else {
                                            UiNavigateUtil.startUserCenterActivity(MainActivity.this);
                                        }
                                        break;
                                    case "拍小视频":
                                        if (LoginKeyUtil.isLogin()) {
                                            Intent intent = new Intent(MainActivity.this, CameraActivity.class);
                                            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                                            // The capture is limited to 20 seconds, and the result
                                            // returns under request code 333.
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                            startActivityForResult(intent, 333);
                                        } else {
                                            UiNavigateUtil.startUserCenterActivity(MainActivity.this);
                                        }
                                        break;
                                    case "我要爆料":
                                        //我要爆料传入title
                                        UiNavigateUtil.startPulbishBaoLiaoActivity(MainActivity.this, "我要爆料");
                                        break;
                                    case "创建投票":
                                        Log.i("tag", "https://h5.newsportal.example/html/hotnews/activity/code/creatTemplate.html?userId="
                                                + LoginKeyUtil.getBizUserId() + "&centerId=23");
                                        if (!LoginKeyUtil.isLogin()) {
                                            ToastUtil.show("请登录");
                                        } else {
                                            // Vote creation goes through the presenter check only
                                            // for logged-in users; the logged URL is for logging
                                            // only and is not opened here.
                                            mainPresenter.checkRMH();
                                        }
                                        break;
                                    case "拜年":
                                        UiNavigateUtil.startNewYearActivity(MainActivity.this,"拜年");
                                        break;
                                    default: {
                                        if (!StringUtils.isEmpty(poplists.get(finalI).getLink_url())) {
                                            // The page opened comes from the tab at rightPhone,
                                            // not from the menu entry's own link_url; here tabNew
                                            // and rightPhone are not bounds-checked.
                                            UiNavigateUtil.startWebActivity(MainActivity.this, tabNew.getData().get(rightPhone).getName(), tabNew.getData().get(rightPhone).getTopLinkUrl(), "4","",0,tabNew.getData().get(rightPhone).getImgUrl(),"");
                                        }
                                    }
                                    break;
                                }
                            } else {
                                if (rightPhone > -1 && tabNew != null && tabNew.getData() != null
                                        && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                                    saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-发布-" + poplists.get(finalI).getBtnType());
                                } else {
                                    saveUserLogs("首页-发布-" + poplists.get(finalI).getBtnType());
                                }
                                switch (poplists.get(finalI).getBtnType()) {//需要的时候对应名字修改
                                    case "noticeList":
                                        UiNavigateUtil.startMessageListActivity(MainActivity.this, "消息通知");
                                        break;
                                    case "publishArticle":
                                        UiNavigateUtil.startPublisTuwenActivity(MainActivity.this);
                                        break;
                                    case "publishNotice":
                                        UiNavigateUtil.startPublisTuwenActivity(MainActivity.this, "发公示");
                                        break;
                                    case "scanQRCode":
                                        zxingSos();
                                        break;
                                    case "createGroup":
                                        if (!LoginKeyUtil.isLogin()) {
                                            ToastUtil.show("请先登录");
                                        } else {
                                            CreateGroupActivity.getInstance(MainActivity.this);
                                        }
                                        break;
                                    case "publishVideo":
                                        if (LoginKeyUtil.isLogin()) {
                                            Matisse.from(MainActivity.this)
                                                    .choose(MimeType.ofVideo())
                                                    .countable(true)
                                                    .showSingleMediaType(true)
                                                    .maxSelectable(1)
                                                    .addFilter(new GifSizeFilter(320, 320, 314572800))
                                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                                    .thumbnailScale(0.85f)
                                                    .imageEngine(new Glide4Engine())
                                                    .forResult(125);
                                        } else {
                                            UiNavigateUtil.startUserCenterActivity(MainActivity.this);
                                        }
                                        break;
                                    case "publishShortVideo":
                                        if (LoginKeyUtil.isLogin()) {
                                            Intent intent = new Intent(MainActivity.this, CameraActivity.class);
                                            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);
                                            startActivityForResult(intent, 333);
                                        } else {
                                            UiNavigateUtil.startUserCenterActivity(MainActivity.this);
                                        }
                                        break;
                                    case "publishHot":
                                        //我要爆料传入title
                                        UiNavigateUtil.startPulbishBaoLiaoActivity(MainActivity.this, "我要爆料");
                                        break;
                                    case "publishVote":
                                        Log.i("tag", "https://h5.newsportal.example/html/hotnews/activity/code/creatTemplate.html?userId="
                                                + LoginKeyUtil.getBizUserId() + "&centerId=23");
                                        if (!LoginKeyUtil.isLogin()) {
                                            ToastUtil.show("请登录");
                                        } else {
                                            mainPresenter.checkRMH();
                                        }
                                        break;
                                    case "publishNewYear":
                                        UiNavigateUtil.startNewYearActivity(MainActivity.this,"拜年");
                                        break;
                                    default: {
                                        // An unknown button type is handed to WebViewIntent with
                                        // the type and display name, so new server types can open
                                        // without client changes.
                                        WebViewBaseBean bean = new WebViewBaseBean();
                                        bean.interfaceType = poplists.get(finalI).getBtnType();
                                        bean.contentName = poplists.get(finalI).getName();
                                        WebViewIntent.getInstance().intentActivity(MainActivity.this, bean);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            });
            ll_list.addView(ll_line);
        }
        //菜单项弹出窗口布局完成，指定其位置
        if (position == 0) {
            popupWindowMenu.showAtLocation(bottom_menu, Gravity.BOTTOM, 0, 0);
        } else if (position == 1) {
            popupWindowMenu.showAtLocation(bottom_menu, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * The audio permission is only requested here; the method goes on without waiting for the
     * result.
     */
    @SuppressLint("WrongConstant")
    private void publishMenus(BottomLayout.Tab tab) {
        int permission_1 = 0;
        if (Build.VERSION.SDK_INT >= 23) {
            permission_1 = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
        }
        if (permission_1 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1014);
        }
        // When isLiveNC is false, phone permission is also asked for. Only when it is missing and
        // rightPhone is -1 does the method stop before the popup.
        if (!App.getInstance().isLiveNC) {
            int permission_2 = permission_1;
            if (Build.VERSION.SDK_INT >= 23) {
                permission_2 = checkSelfPermission(Manifest.permission.CALL_PHONE);
            }
            if (permission_2 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 201);
                if (rightPhone == -1) return;
            }
        }
        PermissionUtils.requestMultiPermissions(this, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
            }
        });
        // The popup is shown only after tab data has loaded, and any exception while building it
        // is printed rather than thrown, so a tab tap never crashes the activity.
        if (tabNew != null && tabNew.getData() != null) {
            try {
                showButtomPop(0, bottom_menu, tab);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * topLinkUrl里面包含了&符，所以需要另外拆分出来，
     * 标注了android的一项取"="后的值作为appid跳转三方app
     */
    public void intoThirdApp(String appId) {
        // xxx . android=xxxxxx & xxxx&x.android=xxxx
        if (StringUtils.isEmpty(appId)) return;
        // A value without '&' is ignored entirely, even when it holds a single android=appid pair.
        if (appId.contains("&")) {
            String[] applist = appId.split("&");
            if (applist.length > 0) {
                for (int i = 0; i < applist.length; i++) {
                    // Every segment that mentions android, in lower case or capitalised, launches
                    // the app named after its first '='. Several matches mean several launch
                    // calls, in order.
                    if (applist[i].contains("android") || applist[i].contains("Android")) {
                        if (applist[i].split("=").length > 1) {
                            openAppUtils.launchapp(this, applist[i].split("=")[1]);
                        }
                    }

                }
            }
        }
    }

    /**
     * The click log is sent on a new plain thread for each call, so the UI thread never waits on
     * it. The map has only two keys: positionId and behaviorType set to "click".
     */
    private void saveUserLogs(final String positionId) {
        new Thread(new Runnable() {
            @Override
            public void run() {


                HashMap<String, String> map = new HashMap<>();
                map.put("positionId", positionId);
                map.put("behaviorType", "click");
                SaveLogsPresenter.getInstance().saveUserLogs(map);
            }
        }).start();
    }
}
