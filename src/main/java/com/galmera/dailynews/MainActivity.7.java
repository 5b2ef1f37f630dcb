package com.galmera.dailynews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.IntentClassUtils;
import com.ellalin.BaseUtils.PermissionUtils;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.db.model.UserModel;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.BottomLayout;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.galmera.FragmentActivity;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.newspaper.ReadNewsActivity;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.util.ApplicationUtils;
import com.galmera.dailynews.util.DataCleanManager;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BasicActivity implements View.OnClickListener, WebViewIntent.PopInterface,
        WebViewIntent.ScanInterface, IMainView, MessageInterface, BasicPagerFragment.OnChangedToLiving,
        OrientationWatchDog.OnOrientationListener, XCollapsingToolbarLayout.OnScrimsListener {

    private ImageView img_search;
    private ImageView image_left;
    private ImageView image_right;
    private ImageView image_right1;
    private ImageView img_sao;
    /**
     * 个人中心头像
     */
    private CircleImageView image_portrait;
    private BottomLayout bottom_menu;
    private tabBean tabNew;
    private TextView net_error_refresh;
    private LinearLayout ll_right;
    private VerticalTextview search_text;
    private TextView tv_right, tv_work, back_city;
    private PopupWindow popupWindowMenu;
    private RelativeLayout rl_center0, rl_center1, rl_center2;
    private String tvParam, bcParam, rightTitle;
    private boolean mapMode = true;
    int rightPhone = 0;
    ArrayList<String> titleList = new ArrayList<>();
    private int isBackCity = 0;


    private void initViewEvent() {
        net_error_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottom_menu != null) {
                    bottom_menu.removeAllViews();
                }
                // The saved service URL is looked up per area, so the key changes with
                // HttpRequest.getAreaId(); an empty value falls back to the fixed port below.
                String serUrl = SPUtils.get(MainActivity.this, "newServiceUrl" + HttpRequest.getAreaId(), "") + "";
                if (StringUtils.isEmpty(serUrl)) {
                    // Only the port part of this fixed address is used: splitting on ":" and
                    // taking the last piece gives "8073", which is appended to the current service
                    // URL.
                    String[] split = "https://news.example:8073".split(":");
                    serUrl = HttpRequest.getServiceUrl() + split[split.length - 1];
                }
                initTab(serUrl);
                // Counts how many times the tab bar was rebuilt from the error view; the bottom
                // menu is emptied first so initTab does not add tabs on top of the old ones.
                isBackCity++;
            }
        });
        back_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DataCleanManager.clearAllCache(MainActivity.this);
                    String provcstr = CacheManager.getInstance().readNewByPageFlag("localitySystemId");
                    CacheManager.getInstance().saveNewByPageFlag("tips23", "");
                    CacheManager.getInstance().saveNewByPageFlag("city23", "");
                    CacheManager.getInstance().saveNewByPageFlag("##dns", "");
                    // localitySystemId holds a comma-separated list, and each id has its own
                    // "systemId_" entry that must be cleared; it is read before the key itself is
                    // blanked further down.
                    String[] strs = provcstr.split(",");
                    for (int aa = 0; aa < strs.length; aa++) {
                        CacheManager.getInstance().saveNewByPageFlag("systemId_" + strs[aa], "");
                    }
                    CacheManager.getInstance().saveNewByPageFlag("localityCenterId", "");
                    CacheManager.getInstance().saveNewByPageFlag("localityAreaId", "");
                    CacheManager.getInstance().saveNewByPageFlag("localityParamJson", "");
                    CacheManager.getInstance().saveNewByPageFlag("localitySystemId", "");
                    CacheManager.getInstance().saveNewByPageFlag("##columTab1", "");
                    CacheManager.getInstance().saveNewByPageFlag("##columTab2", "");
                    CacheManager.getInstance().saveNewByPageFlag("##columTab5", "");
                    PreferenceHelper.clearAllCache();
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.themeimage");
                    if (file != null && file.exists()) {
                        deleteFile(file);
                    }
                    // Recomputed after the deletions above, so the stored cache size reflects the
                    // state after clearing.
                    CacheManager.getInstance().saveNewByPageFlag("appcache23", DataCleanManager.getTotalCacheSize(MainActivity.this));
                    // Setting "welcome" to 1 and clearing the spare URL before HttpInit makes the
                    // restarted app start from a fresh network setup.
                    PreferenceHelper.setIntParam("welcome", 1);
                    App.getInstance().setSpareUrl("");
                    HttpRequest.HttpInit();
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        public void run() {
                            back_city.post(new Runnable() {
                                public void run() {
                                    ApplicationUtils.reStartApp(MainActivity.this);
                                }
                            });
                        }
                    };
                    // The restart runs one second later on the UI thread, through back_city.post,
                    // because TimerTask runs on a background thread.
                    timer.schedule(task, 1000);
                } catch (Exception e) {
                } finally {
                    UserModel userModel = new UserModel();
                    userModel.clear();
                }
            }
        });
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // On API levels below 23 permissions are granted at install time, so they are
                // treated as granted.
                int permission = android.os.Build.VERSION.SDK_INT >= 23 ? checkSelfPermission(Manifest.permission.RECORD_AUDIO) : PackageManager.PERMISSION_GRANTED;
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                            1014);
                }
                // The CALL_PHONE check is made only when App.isLiveNC is false.
                if (!App.getInstance().isLiveNC) {
                    permission = android.os.Build.VERSION.SDK_INT >= 23 ? checkSelfPermission(Manifest.permission.CALL_PHONE) : PackageManager.PERMISSION_GRANTED;
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                                201);
                    } else {
                        if (rightPhone == -1) {
                        }
                    }
                }
                PermissionUtils.requestMultiPermissions(MainActivity.this, new PermissionUtils.PermissionGrant() {
                    @Override
                    public void onPermissionGranted(int requestCode) {

                    }
                });
                // Without tab data none of the actions below can be resolved, so the click does
                // nothing beyond the permission requests above.
                if (tabNew == null || tabNew.getData() == null)
                    return;
                try {
                    // A rightPhone of -1 means the right button's action is chosen by the label in
                    // tv_work, not by a tab entry.
                    if (rightPhone == -1) {
                        if ("便民".equals(tv_work.getText().toString())
                                || "服务".equals(tv_work.getText().toString())) {
                            saveUserLogs(tv_work.getText().toString() + "-电话簿");
                            UiNavigateUtil.startTelListActivity(MainActivity.this);
                        } else if ("城市切换".equals(tv_work.getText().toString())) {
                            EventBussBean msg = new EventBussBean(EventBussBean.CITY_MAP_CHANGE);
                            // mapMode starts as true. Each click toggles between map and list,
                            // updates the icon and label, and posts "1" for list mode or "0" for
                            // map mode.
                            if (mapMode) {
                                mapMode = false;
                                image_right.setImageResource(R.mipmap.list_white);
                                tv_right.setText("列表");
                                msg.setMessage("1");
                            } else {
                                mapMode = true;
                                image_right.setImageResource(R.mipmap.map_white);
                                tv_right.setText("地图");
                                msg.setMessage("0");
                            }
                            EventBus.getDefault().post(msg);
                            saveUserLogs("城市切换-" + tv_right.getText().toString());
                        }
                    } else {
                        // Every caller repeats this bounds check on rightPhone before indexing
                        // tabNew's data.
                        if (rightPhone > -1 && tabNew != null && tabNew.getData() != null && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                            saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-" + tabNew.getData().get(rightPhone).getSubMenus().get(0).getFunctionName());
                        } else {
                            // This branch reads the same index that failed the check above, so an
                            // exception here goes to the catch below.
                            saveUserLogs("首页-" + tabNew.getData().get(rightPhone).getSubMenus().get(0).getFunctionName());
                        }
                        // When IntentClassUtils handles the first sub-menu's function name and
                        // button type, nothing else happens; otherwise a "消息" entry opens
                        // FragmentActivity and anything else opens popup 0.
                        if (IntentClassUtils.getServiceNameIntent(MainActivity.this, tabNew.getData().get(rightPhone).getSubMenus().get(0).getFunctionName(), tabNew.getData().get(rightPhone).getSubMenus().get(0).getBtnType())) {

                        } else {
                            if (tabNew.getData().get(rightPhone).getSubMenus().size() > 0 && "消息".equals(tabNew.getData().get(rightPhone).getSubMenus().get(0).getFunctionName())) {
                                FragmentActivity.getInstance(MainActivity.this);
                            } else {
                                showPopupWindow(0, 0);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rightPhone > -1 && tabNew != null && tabNew.getData() != null && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                    saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-搜索框");
                } else {
                    saveUserLogs("首页-搜索框");
                }
                UiNavigateUtil.startSearchActivity(MainActivity.this, "请输入搜索关键字");
            }
        });
        image_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightPhone > -1 && tabNew != null && tabNew.getData() != null && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                    saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-我的");
                } else {
                    saveUserLogs("首页-我的");
                }
                //个人中心.
                UiNavigateUtil.startUserCenterActivity(MainActivity.this);
            }
        });
        image_left.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Camera is checked first. If it is missing, only camera is requested and nothing
                // else runs on this click.
                int permission = android.os.Build.VERSION.SDK_INT >= 23 ? checkSelfPermission(Manifest.permission.CAMERA) : PackageManager.PERMISSION_GRANTED;
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CAMERA},
                            1014);
                } else {
                    //相机权限已经取得
                    permission = android.os.Build.VERSION.SDK_INT >= 23 ? checkSelfPermission(Manifest.permission.RECORD_AUDIO) : PackageManager.PERMISSION_GRANTED;
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                                1014);
                    }

                    PermissionUtils.requestMultiPermissions(MainActivity.this, new PermissionUtils.PermissionGrant() {
                        @Override
                        public void onPermissionGranted(int requestCode) {

                        }
                    });
                    // From here on, permission holds the WRITE_EXTERNAL_STORAGE result, so the
                    // inner check at 261 uses that value too.
                    permission = android.os.Build.VERSION.SDK_INT >= 23 ? checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) : PackageManager.PERMISSION_GRANTED;
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1012);
                    } else {
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_CONTACTS},
                                    1012);
                        } else {
                            if (rightPhone > -1 && tabNew != null && tabNew.getData() != null && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                                saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-" + tabNew.getData().get(rightPhone).getSubLeftMenus().get(0).getFunctionName());
                                if (IntentClassUtils.getServiceNameIntent(MainActivity.this, tabNew.getData().get(rightPhone).getSubLeftMenus().get(0).getFunctionName(), tabNew.getData().get(rightPhone).getSubLeftMenus().get(0).getBtnType())) {
                                } else {
                                    // A left sub-menu with an image URL opens the publish popup;
                                    // without one, FragmentActivity is opened instead.
                                    if (tabNew.getData().get(rightPhone).getSubLeftMenus() != null && tabNew.getData().get(rightPhone).getSubLeftMenus().size() != 0 && !StringUtils.isEmpty(tabNew.getData().get(rightPhone).getSubLeftMenus().get(0).getImgUrl())) {
                                        saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-发布");
                                        showPopupWindow(1, 0);
                                        return;
                                    } else {
                                        FragmentActivity.getInstance(MainActivity.this);
                                    }
                                }
                            } else if (rightPhone == -1) {
                                // With rightPhone at -1 there is no tab to read, so the publish
                                // popup opens directly.
                                showPopupWindow(1, 0);
                            }
                        }
                    }
                }
            }
        });
        search_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightPhone > -1 && tabNew != null && tabNew.getData() != null && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                    saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-搜索框");
                } else {
                    saveUserLogs("首页-搜索框");
                }
                UiNavigateUtil.startSearchActivity(MainActivity.this, "请输入搜索关键字");
            }
        });
        search_text.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (rightPhone > -1 && tabNew != null && tabNew.getData() != null && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                    saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-搜索框");
                } else {
                    saveUserLogs("首页-搜索框");
                }
                // position indexes titleList, so it has to stay in step with the titles shown in
                // search_text.
                UiNavigateUtil.startSearchActivity(MainActivity.this, titleList.get(position));
            }
        });
        rl_center0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode numbers 0, 1 and 2 passed to ReadNewsActivity match rl_center0,
                // rl_center1 and rl_center2. Only 1 and 2 log the click.
                ReadNewsActivity.getInstance(MainActivity.this, 0, tvParam, bcParam);
            }
        });
        rl_center1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightPhone > -1 && tabNew != null && tabNew.getData() != null && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                    saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-听广播");
                } else {
                    saveUserLogs("首页-听广播");
                }
                ReadNewsActivity.getInstance(MainActivity.this, 1, tvParam, bcParam);
            }
        });
        rl_center2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightPhone > -1 && tabNew != null && tabNew.getData() != null && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                    saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-读报纸");
                } else {
                    saveUserLogs("首页-读报纸");
                }
                ReadNewsActivity.getInstance(MainActivity.this, 2, tvParam, bcParam);
            }
        });
        image_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rightTitle decides the action. Any other title uses the second sub-menu (index
                // 1) of the current tab.
                if (!StringUtils.isEmpty(rightTitle) && rightTitle.equals("城市切换")) {
                    UiNavigateUtil.startCityChangeActivity(MainActivity.this);
                } else if (!StringUtils.isEmpty(rightTitle) && rightTitle.equals("搜索")) {
                    UiNavigateUtil.startSearchActivity(MainActivity.this, "请输入搜索关键字");
                } else {
                    if (IntentClassUtils.getServiceNameIntent(MainActivity.this, tabNew.getData().get(rightPhone).getSubMenus().get(1).getFunctionName(), tabNew.getData().get(rightPhone).getSubMenus().get(1).getBtnType())) {

                    } else {
                        // Any open menu popup is dismissed before a new one is shown, so two are
                        // never open at once.
                        if (popupWindowMenu != null) {
                            popupWindowMenu.dismiss();
                        }
                        showMenuPop(0, 1);
                    }
                }
            }
        });
        img_sao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫描二维码
                if (rightPhone > -1 && tabNew != null && tabNew.getData() != null && tabNew.getData().size() > rightPhone && tabNew.getData().get(rightPhone) != null) {
                    saveUserLogs(tabNew.getData().get(rightPhone).getName() + "-扫一扫");
                } else {
                    saveUserLogs("首页-扫一扫");
                }
                // The click is logged before the QR scan starts. Logging uses the tab name when
                // rightPhone is a valid index and "首页" otherwise.
                zxingSos();
            }
        });
    }

}
