package com.galmera.dailynews;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.PermissionUtils;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.HttpUrl;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.poplist.popEntity;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * APP主界面
 */
public class MainActivity extends BasicActivity implements View.OnClickListener,
        WebViewIntent.PopInterface, WebViewIntent.ScanInterface, IMainView
        , MessageInterface, BasicPagerFragment.OnChangedToLiving
        , OrientationWatchDog.OnOrientationListener, XCollapsingToolbarLayout.OnScrimsListener {

    private ImageView image_right;

    /**
     * 控制用户新手引导界面
     */
    FrameLayout bg_gesture_guide;
    View click_view;

    /**
     * 控制发布入口类型
     * publishArticle：发图文
     * publishVideo：发视频
     * publishShortVideo：拍小视频
     */
    private void initPublishData() {
        // Clear the flag first, so it only ends up set when the current cached menu really holds
        // the notice entry. A stale value from an earlier menu cannot survive.
        SpUtil.saveStringToSP(this, "publishNotice", "");
        String cacheData = CacheManager.getInstance().readNewByPageFlag("##publishMenus");
        if (!StringUtils.isEmpty(cacheData)) {
            Gson gson = new Gson();
            List<popEntity> poplists = gson.fromJson(cacheData, new TypeToken<ArrayList<popEntity>>() {
            }.getType());
            for (popEntity popEntity : poplists) {
                if (("发公示").equals(popEntity.getName()) && "publishNotice".equals(popEntity.getBtnType())) {
                    SpUtil.saveStringToSP(this, "publishNotice", "publishNotice");
                }
            }
            // The cached menu is appended to poplists, not swapped in. Calling this method twice
            // would list every entry twice. The three defaults below are used only when no cached
            // menu exists.
            this.poplists.addAll(poplists);
        } else {
            poplists.add(new popEntity(R.mipmap.icon_menu_wtuwen, "发图文", "", "", "publishArticle", ""));
            poplists.add(new popEntity(R.mipmap.icon_menu_wfashipin, "发视频", "", "", "publishVideo", ""));
            poplists.add(new popEntity(R.mipmap.icon_menu_wmv, "拍小视频", "", "", "publishShortVideo", ""));
        }


    }

    private List<popEntity> poplists = new ArrayList<>();

    /**
     * Shows the gesture guide on the first launch only. On later launches it re-shows the protocol
     * popup only if the user declined it last time.
     */
    private void newUserView() {
        bg_gesture_guide = (FrameLayout) this.findViewById(R.id.bg_gesture_guide);
        click_view = this.findViewById(R.id.click_view);
        click_view.setOnClickListener(this);
        //判断是否弹出引导导航视图
        if (PreferenceHelper.getInt("welcome", -1) == -1) {
            // The flag is stored before the guide is shown. The guide then counts as seen even if
            // the app is closed right away.
            PreferenceHelper.setIntParam("welcome", 1);//只引导1次
            bg_gesture_guide.setVisibility(View.VISIBLE);
            // The popup is posted rather than shown at once. showAtLocation needs an anchor that
            // is already attached to a window, which is not yet true while the activity is being
            // set up.
            bg_gesture_guide.post(new Runnable() {
                @Override
                public void run() {
                    showProtocolPop();
                }
            });
        } else {
            bg_gesture_guide.post(new Runnable() {
                @Override
                public void run() {
                    String protocol_pop_status = SpUtil.getStringSP(MainActivity.this, "showProtocol", "");
                    // "0" is written only by the cancel button. An empty value (never answered) or
                    // "1" (accepted) does not show the popup again.
                    if (!StringUtils.isEmpty(protocol_pop_status) && "0".equals(protocol_pop_status)) {
                        showProtocolPop();
                    }
                }
            });
            bg_gesture_guide.setVisibility(View.GONE);

            //重置邀请码配置标记
            SharedPreferences source_sharedPreferences = MainActivity.this.getSharedPreferences("DB_NAME_NOCLEAR",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor s_editor = source_sharedPreferences.edit();
            // This is cleared on every launch except the first.
            s_editor.putBoolean("InvitationCodeConfig", false);
            s_editor.commit();
        }
    }

    /**
     * Full-screen protocol consent popup. Accepting stores "1" and starts location. Declining
     * stores "0" and ends the app's processes.
     */
    private void showProtocolPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_protocol, null);
        // The last argument makes the popup focusable, so it takes input ahead of the activity
        // while it is open.
        PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setContentView(popView);
        TextView tv_name = (TextView) popView.findViewById(R.id.tv_name);
        TextView tv_content = (TextView) popView.findViewById(R.id.tv_content);
        tv_name.setText("感谢您使用" + HttpUrl.getAppName(HttpRequest.getCenterId()) + "!");
        TextView submit = (TextView) popView.findViewById(R.id.submit);
        TextView cancel = (TextView) popView.findViewById(R.id.cancel);
        //显示内容
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我们非常重视您的个人信息和隐私保护。为向您提供更好的服务，在使用我们的产品前，请您阅读完整版《服务协议》和《隐私政策》的所有条款，包括：\n" +
                "1.为向您提供包括账户注册、生活缴费、政务服务办理在内的基本功能，我们可能会基于具体业务场景收集您的个人信息；\n" +
                "2.基于您的授权，我们可能会收集包括地理位置、设备信息在内的信息，您有权拒绝或取消授权；\n" +
                "3.我们会基于先进的技术和管理措施保护您个人信息的安全；\n" +
                "4.未经过您的同意，我们不会将您的个人信息共享给第三方；\n" +
                "5.为向您提供更好的新闻、信息、资讯及相关的政务名声服务，您同意提供及时、详尽及准确的个人资料。");
        // The offsets 46–52 and 53–59 are fixed character positions of the two titles in the text
        // above. Any edit to the text before or inside them shifts the links and colours onto the
        // wrong characters.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UiNavigateUtil.startAboutWebActivity(MainActivity.this, "服务协议", "https://app-portal.example:8073/userAgreement.html", "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.yellow));
                ds.setUnderlineText(false);
            }
        }, 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.yellow));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                UiNavigateUtil.startAboutWebActivity(MainActivity.this, "隐私政策", "https://app-portal.example:8073/copyrights.html", "");
            }
        }, 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // These colour the same ranges as the clickable spans, so they must be kept in step with
        // the offsets above.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView never sends touches to the ClickableSpans, and
        // the links would do nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(builder);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                // "1" marks consent, so newUserView will not show the popup again on later starts.
                SpUtil.saveStringToSP(MainActivity.this, "showProtocol", "1");

                //已有定位权限时直接定位，否则申请权限
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(MainActivity.this,
                                "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    Logger.e("Location", "Location0");
                    //获取地理位置
                    mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
                    mLocationClient.registerLocationListener(myListener);    //注册监听函数
                    LocationClientOption option = new LocationClientOption();
                    option.setIsNeedAddress(true);
                    mLocationClient.setLocOption(option);
                    mLocationClient.start();     //启动定位SDK
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, 1011);
                    Logger.e("Location", "Location");
                }
                PermissionUtils.requestMultiPermissions(MainActivity.this, new PermissionUtils.PermissionGrant() {
                    @Override
                    public void onPermissionGranted(int requestCode) {

                    }
                });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refusal is stored before the process is killed. On the next start
                // newUserView sees "0" and asks again.
                SpUtil.saveStringToSP(MainActivity.this, "showProtocol", "0");
                pop.dismiss();
                // The other processes of the app are ended first, because killing this process
                // stops any code after it.
                ShareTinkerInternals.killAllOtherProcess(MainActivity.this.getApplicationContext());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        // image_right only supplies the window token; the popup itself fills the screen. It must
        // already be attached when this runs.
        pop.showAtLocation(image_right, Gravity.BOTTOM, 0, 0);
    }

    /**
     * This stays null until the user accepts with location permission already granted.
     */
    public LocationClient mLocationClient = null;
    public MyLocationListener myListener = new MyLocationListener();
}
