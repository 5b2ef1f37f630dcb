package com.galmera.dailynews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.camera.CameraActivity;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.BottomLayout;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.entity.TopMenuBean;
import com.galmera.dailynews.entity.WebViewBaseBean;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.group.CreateGroupActivity;
import com.galmera.dailynews.group.fragment.GroupFragment;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.poplist.popEntity;
import com.galmera.dailynews.presenter.MainPresenter;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.ui.ydmain.CityChangeFragment;
import com.galmera.dailynews.ui.ydmain.FragmentChatMain;
import com.galmera.dailynews.ui.ydmain.NewConvenienceFragment;
import com.galmera.dailynews.ui.ydmain.NewMyFragment;
import com.galmera.dailynews.ui.ydmain.SelfFragment;
import com.galmera.dailynews.ui.ydmain.ServiceChangeFragment;
import com.galmera.dailynews.ui.ydmain.WebviewFragment;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.dao.DaoUtils;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BasicActivity implements View.OnClickListener, WebViewIntent.PopInterface, WebViewIntent.ScanInterface, IMainView, MessageInterface, BasicPagerFragment.OnChangedToLiving , OrientationWatchDog.OnOrientationListener, XCollapsingToolbarLayout.OnScrimsListener {
    private int isBackCity=0;

    private BottomLayout bottom_menu;
    private ConstraintLayout layout_error;
    private Fragment[] fragments;
    private ImageView image_left;
    private ImageView image_right;
    private boolean isLogin;
    private MainPresenter mainPresenter;
    private tabBean tabNew;
    private TopMenuBean topMenu;
    private PopupWindow popupWindowMenu;
    private List<popEntity> poplists = new ArrayList<>();
    private TextView back_city;

    FrameLayout bg_gesture_guide;
    int rightPhone = 0;

    private void showMenuPop(int left, final int type) {


        getPoplist(left,type);
        // An empty list means nothing to show, so no popup is built or anchored.
        if (poplists.size() < 1) {
            return;
        }
        WindowManager wm = getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;

        View contentView = null;

        // The popup layout is picked by app style and by type; type 0 uses the first layout of
        // each style, any other type the second.
        if (AppStyleManager.styleType==0){
            if (type==0){
                contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu_list, null);
            }else{
                contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu_list1, null);
            }
        }else if (AppStyleManager.styleType==23){
            if (type==0){
                contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu_list_style1, null);
            }else{
                contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu_list1_style1, null);
            }
        }




        // Focusable plus outside-touchable lets the back key or a tap outside the list close the
        // popup, as well as the close view.
        popupWindowMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowMenu.setContentView(contentView);
        popupWindowMenu.setFocusable(true);
        popupWindowMenu.setOutsideTouchable(true);

        final LinearLayout ll_list = (LinearLayout) contentView.findViewById(R.id.ll_list);

        contentView.findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowMenu.dismiss();
            }
        });

        for (int z=0;z<poplists.size();z++){
            LinearLayout inflate = null;
            if (AppStyleManager.styleType==0){
                inflate = (LinearLayout)View.inflate(this,R.layout.itme_menu_list,null);
            }else if (AppStyleManager.styleType==23){
                inflate = (LinearLayout)View.inflate(this,R.layout.itme_menu_list_style1,null);
            }
            ImageView iv_menu = inflate.findViewById(R.id.img_menu);
            TextView tv_menu = inflate.findViewById(R.id.tv_menu);

            View viewLine = inflate.findViewById(R.id.view_line);

            // The last row hides its divider line, so the list has no trailing separator.
            if (z==poplists.size()-1){
                viewLine.setVisibility(View.GONE);
            }

            GlideUtil.loadImage(iv_menu, poplists.get(z).getImg_url(),poplists.get(z).getName());
            // The draft-box entry shows the number of saved drafts, for example three stored
            // drafts give "草稿箱(3)". It matches with contains, so a name with extra text around it
            // still counts.
            if (poplists.get(z).getName().contains("草稿箱")){
                DaoUtils daoUtils = new DaoUtils(this);
                tv_menu.setText(poplists.get(z).getName()+"("+daoUtils.queryAll().size()+")");
            }else{
                tv_menu.setText(poplists.get(z).getName());
            }

            // The listener needs a final copy of the loop index to know which entry was tapped.
            final int i=z;
            inflate.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    // Use the current tab's name in the log only when rightPhone is a valid index
                    // into non-null tab data; otherwise log under a fixed home label.
                    if (rightPhone>-1&&tabNew!=null&&tabNew.getData()!=null&&tabNew.getData().size()>rightPhone&&tabNew.getData().get(rightPhone)!=null){
                        saveUserLogs(tabNew.getData().get(rightPhone).getName()+"-发布-"+poplists.get(i).getName());
                    }else {
                        saveUserLogs("首页-发布"+poplists.get(i).getName());
                    }

                    // Dismiss first, so the popup is closed even when a permission check below
                    // returns early.
                    popupWindowMenu.dismiss();
                    // Without write-storage permission the request is made and the tap ends here;
                    // the user has to tap the entry again after granting it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//动态申请权限
                        int i1 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (i1 != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1012);
                            return;
                        }

                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//动态申请权限
                        int i1 = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            i1 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (i1 != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 1012);

                        }

                    }
                    // Camera permission works the same way: ask under request code 1013 and stop,
                    // so no action starts without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//动态申请权限
                        int i1 = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            i1 = checkSelfPermission(Manifest.permission.CAMERA);
                        }
                        if (i1 != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA}, 1013);
                            return;
                        }

                    }
                    // The draft box is matched by contains before the switch, because the switch
                    // only matches exact names.
                    if (poplists.get(i).getName().contains("草稿箱")){
                        //草稿箱
                        UiNavigateUtil.startDraftActivity(MainActivity.this);
                    }else {
                        // Names that match no case fall to the default branch, which opens a web
                        // page using the entry's button type and name.
                        switch (poplists.get(i).getName()) {
                            case "扫一扫":
                                zxingSos();
                                break;
                            case "创建群组":
                                if (LoginKeyUtil.isLogin()) {
                                    CreateGroupActivity.getInstance(MainActivity.this);
                                } else {
                                    ToastUtil.show("请先登录");
                                }
                                break;
                            case "消息通知":
                                UiNavigateUtil.startMessageListActivity(MainActivity.this, "消息通知");
                                break;
                            case "发图文":
                                UiNavigateUtil.startPublisTuwenActivity(MainActivity.this);
                                break;
                            case "发视频":
                                if (!LoginKeyUtil.isLogin()) {
                                    UiNavigateUtil.startUserCenterActivity(MainActivity.this);
                                } else {
                                    // Video picking needs a login; a user who is not logged in is
                                    // sent to the user center instead.
                                    Matisse.from(MainActivity.this)
                                            .choose(MimeType.ofVideo())//只显示视频
                                            .countable(true)//有序选择图片 123456...
                                            .showSingleMediaType(true)
                                            .maxSelectable(1)//最大选择数量为1
                                            .addFilter(new GifSizeFilter(320, 320, 300 * 1024 * 1024))//筛选被选中的值
                                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//瓷砖大小
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//定位方向不受限制
                                            .thumbnailScale(0.85f)//视频清单上的视频大小
                                            .imageEngine(new Glide4Engine())    //Glide加载方式
                                            .forResult(125);
                                }
                                break;
                            case "发公示":
                                UiNavigateUtil.startPublisTuwenActivity(MainActivity.this, poplists.get(i).getName());
                                break;
                            case "我要爆料":
                                UiNavigateUtil.startPulbishBaoLiaoActivity(MainActivity.this, "我要爆料");
                                break;
                            case "拜年":
                                UiNavigateUtil.startNewYearActivity(MainActivity.this, "拜年");
                                break;
                            case "拍小视频":
                                if (!LoginKeyUtil.isLogin()) {
                                    UiNavigateUtil.startUserCenterActivity(MainActivity.this);
                                } else {
                                    Intent intent = new Intent(MainActivity.this, CameraActivity.class);
                                    intent.setAction("android.media.action.VIDEO_CAPTURE");
                                    // Recording is limited to 20 seconds, and the result comes
                                    // back with request code 333.
                                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 20);//录制时长限制为20秒
                                    startActivityForResult(intent, 333);
                                }
                                break;
                            case "创建投票":
                                Log.i("tag", "https://h5.news.example/html/hotnews/activity/code/creatTemplate.html" + "?userId="+LoginKeyUtil.getBizUserId()+"&centerId="+23);
                                if (LoginKeyUtil.isLogin()) {
                                    // The presenter checks the 融媒号 first; showOpenDialog offers to
                                    // open one.
                                    mainPresenter.checkRMH();
                                } else {
                                    ToastUtil.show("请登录");
                                }
                                break;
                            default:
                                WebViewBaseBean bean=new WebViewBaseBean();
                                bean.interfaceType=poplists.get(i).getBtnType();
                                bean.contentName=poplists.get(i).getName();
                                WebViewIntent.getInstance().intentActivity(MainActivity.this, bean);
                                break;
                        }
                    }
                }
            });
            ll_list.addView(inflate);
        }

        // A left value of 0 aligns the list to the end and anchors it under the right icon, and 1
        // aligns it to the start under the left icon. Any other value builds the popup but never
        // shows it.
        if (left == 0) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ll_list.getLayoutParams(); //取控件当前的布局参数
            linearParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            linearParams.leftMargin = 0;
            linearParams.rightMargin = 20;
            ll_list.setLayoutParams(linearParams);
            popupWindowMenu.showAsDropDown(image_right);
        } else if (left == 1) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ll_list.getLayoutParams(); //取控件当前的布局参数
            linearParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            linearParams.leftMargin = 20;
            linearParams.rightMargin = 0;
            ll_list.setLayoutParams(linearParams);
            popupWindowMenu.showAsDropDown(image_left);
        }
    }

    private void showPopupWindow(int left, int type) {

        // Dismiss any popup still open before building a new one, so only one menu is on screen at
        // a time.
        if (popupWindowMenu != null) {
            popupWindowMenu.dismiss();
        }
        showMenuPop(left,type);

    }

    private void showOpenDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否马上开通融媒号");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("一键开通", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mainPresenter.openRMH();
            }
        });
        builder.show();

    }

    private void showPhoneDialog() {
        new MaterialDialog.Builder(this)
                .content("请先绑定手机号")
                .inputRange(11, 11)
                .inputType(InputType.TYPE_CLASS_PHONE)
                .positiveText("绑定")
                .negativeText("取消")
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            EditText inputEditText = dialog.getInputEditText();
                            String phone = inputEditText.getText().toString();
                            // The typed number goes to the presenter as entered, with no further
                            // checks here.
                            mainPresenter.bindPhone(phone);
                        } else if (which == DialogAction.NEGATIVE) { // 消极

                        }
                    }
                })
                .show();
    }

    /**
     * Menu icons are turned on through reflection. Any failure, such as a menu class without that
     * method, is caught and printed, so the menu simply shows no icons.
     */
    private void setIconsVisible(Menu menu, boolean flag) {
        //判断menu是否为null
        if (null != menu) {
            try {
                //如果不为null,通过反射机制来决定是否显示图标
                Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                method.setAccessible(true);
                //利用反射，执行setOptionalIconsVisible方法设置icon显示
                method.invoke(menu, flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTab(String flag) {

        // The tab configuration is read from the cache. Only a parsed result with at least one tab
        // builds the UI from the cache; otherwise it is fetched from the server.
        String save = CacheManager.getInstance().readNewByPageFlag("##mianTab");
        android.util.Log.e("##mianTab",save);
        tabNew = new Gson().fromJson(save, tabBean.class);
        if (tabNew != null && tabNew.getData().size() > 0) {
            // The setup is posted to bottom_menu so it runs later on the main thread. The order
            // matters: fragments and top menus are built from the same tab data before the bottom
            // bar is set up.
            bottom_menu.post(new Runnable() {
                @Override
                public void run() {
                    mainPresenter.initTabData(tabNew);
                    initFragments(tabNew);
                    initTopMenu(tabNew);
                    initBottom(bottom_menu, tabNew);
                }
            });
            android.util.Log.e("##mianTab", "##mianTab");
        } else {
            // The error layout is not shown while the gesture guide is visible. The back-to-city
            // button stays hidden for area "23" and appears only after isBackCity exceeds 3.
            if(bg_gesture_guide.getVisibility()!=View.VISIBLE) {
                layout_error.setVisibility(View.VISIBLE);
                if("23".equals(HttpRequest.getAreaId())){
                    back_city.setVisibility(View.GONE);
                }else {
                    if(isBackCity>3) {
                        back_city.setVisibility(View.VISIBLE);
                    }
                }

            }

            android.util.Log.e("##mianTab", "##mianTab11");
            // A loading dialog is shown before the tab request is sent.
            initPopDialog("加载中..");
            mainPresenter.getTab(flag);
        }
    }


    /**
     * 创建fragment
     */
    private void initFragments(tabBean bean) {
        int size = bean.getData().size();
        // The array has one slot more than there are tabs, and that extra slot is never filled
        // here. An exception on any tab stops the loop, which leaves that slot and every later one
        // null.
        fragments = new Fragment[size + 1];
        for (int i = 0; i < size; i++) {
            try {
                // The tab type string chooses the fragment. Any type not listed below gets a
                // BasicPagerFragment built from the tab's name and type.
                if (bean.getData().get(i).getType().equals("4")) {
                    fragments[i] = GroupFragment.getInstance();
                } else if (bean.getData().get(i).getType().equals("8")) {//服务tab
                    //是否是新闻直播市,是显示新版
                    if(App.getInstance().isLiveNC && "23".equals(HttpRequest.getAreaId()))
                        fragments[i] = NewConvenienceFragment.newInstance("便民","");
                    else{
                        // The new service page is used only when the stored "newServiceType" is
                        // exactly "New"; otherwise the older page is used.
                        if(!StringUtils.isEmpty(SpUtil.getStringSP(this,"newServiceType",""))&&"New".equals(SpUtil.getStringSP(this,"newServiceType","")))
                            fragments[i] = NewConvenienceFragment.newInstance("便民","");
                        else
                           fragments[i] = ServiceChangeFragment.newInstance("便民", "");
                    }

                } else if (bean.getData().get(i).getType().equals("18")) {
                    fragments[i] = NewConvenienceFragment.newInstance("便民","");
                } else if (bean.getData().get(i).getType().equals("9")) {//我的tab
                    //是否是新闻直播市,是显示新版
                    if(App.getInstance().isLiveNC && "23".equals(HttpRequest.getAreaId()))
                        fragments[i] = NewMyFragment.newInstance("我的", "");
                    else{
                        // The "newMyType" preference chooses between the new and old "my" page in
                        // the same way.
                        if(!StringUtils.isEmpty(SpUtil.getStringSP(this,"newMyType",""))&&"New".equals(SpUtil.getStringSP(this,"newMyType","")))
                            fragments[i] =  NewMyFragment.newInstance("我的", "");
                        else
                            fragments[i] = SelfFragment.newInstance("我的", "");
                    }

                } else if (bean.getData().get(i).getType().equals("19")) {
                    fragments[i] = NewMyFragment.newInstance("我的", "");
                } else if (bean.getData().get(i).getType().equals("11")) {
                    fragments[i] = FragmentChatMain.newInstance("0");
                } else if (bean.getData().get(i).getType().equals("15")) {
                    fragments[i] = CityChangeFragment.newInstance();
                } else if (bean.getData().get(i).getType().equals("16")) {
                    fragments[i] = WebviewFragment.newInstance("","");
                } else {
                    fragments[i] = BasicPagerFragment.newInstance(bean.getData().get(i).getName(), bean.getData().get(i).getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }

        }

    }

    /**
     * 初始化右上角menu
     */
    private void initTopMenu(tabBean tabNew) {

        String save = CacheManager.getInstance().readNewByPageFlag("##newTopMenu");
        android.util.Log.e("##newTopMenu",save);
        topMenu = new Gson().fromJson(save, TopMenuBean.class);
        // Both the cached top-menu data and the tab data must be present; otherwise the top menu
        // is requested from the server.
        if (topMenu != null && topMenu.getData() != null && tabNew != null && tabNew.getData() != null) {
            int size=tabNew.getData().size();
            int size1=topMenu.getData().size();
            if (size>0&&size1>0){
                for (int i = 0; i < size; i++) {
                    tabBean.Data data = tabNew.getData().get(i);
                    for (int j = 0; j < size1; j++) {

                        TopMenuBean.OneMenus menus = topMenu.getData().get(j);
                        // Top-menu groups are joined to tabs by matching type. Within a group,
                        // "right" fills the sub menus, "left" the left sub menus, and any other
                        // position the centre ones.
                        if (menus.getType().equals(data.getType())) {
                            if (menus.getMenus() != null) {

                                for (TopMenuBean.TwoMenus oneMenu : menus.getMenus()) {

                                    if (oneMenu.getPosition().equals("right")) {

                                        data.setSubMenus(oneMenu.getMenus());
                                    } else if (oneMenu.getPosition().equals("left")) {
                                        data.setSubLeftMenus(oneMenu.getMenus());
                                    } else {
                                        data.setSubCentreMenus(oneMenu.getMenus());
                                    }
                                }
                            }
                            // Only the first group with a matching type is used for each tab.
                            break;

                        }
                    }
                }
            }

            // Selection resets to the first tab, and the right icon shows that tab's image.
            rightPhone = 0;
            GlideUtil.with(tabNew.getData().get(0).getImgUrl(), image_right);
        } else {
            mainPresenter.getTopMenu();
        }

    }

}
