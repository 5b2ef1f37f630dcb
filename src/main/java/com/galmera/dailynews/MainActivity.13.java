package com.galmera.dailynews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.audit.BaseBean;
import com.galmera.dailynews.entity.LocalityEntity;
import com.galmera.dailynews.entity.TopMenuBean;
import com.galmera.dailynews.event.FinishFullScreenActivityEvent;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.message.HbbMessage;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.ToastUtils;
import com.galmera.dailynews.view.PopWindowUtil;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;
import com.galmera.dailynews.zxing.TestScanActivity;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Main screen. It loads tabs and search hints, follows location changes through the Baidu location
 * client, and switches orientation for the shared player view.
 */
public class MainActivity extends BasicActivity implements View.OnClickListener, WebViewIntent.PopInterface,
        WebViewIntent.ScanInterface, IMainView, MessageInterface, BasicPagerFragment.OnChangedToLiving,
        OrientationWatchDog.OnOrientationListener, XCollapsingToolbarLayout.OnScrimsListener {

    private ImageView img_sao, image_right;
    private VerticalTextview search_text;

    private ConstraintLayout layout_error;
    private TextView back_city;
    private CircleImageView image_portrait;

    private TopMenuBean topMenu;

    ArrayList<String> titleList = new ArrayList<>();

    // 定位
    private boolean first = true;
    public LocationClient mLocationClient = null;
    private int isBackCity = 0;

    /**
     * 获取TAB失败
     */
    @Override
    public void getTabFail() {
        cancleDialog();
        if (isBackCity > 0) {
            if (isBackCity == 1) {
                initTab(App.getInstance().getSpareUrl() + "https://news.example:8073".split(":")
                        ["https://news.example:8073".split(":").length - 1]);
            } else if (isBackCity == 2) {
                // The second retry asks the locality service for URLs under the county name cached
                // as "city23". On success, getSpareUrl calls initTab("") again.
                getSpareUrl(CacheManager.getInstance().readNewByPageFlag("city23"));
            }
            // The counter only moves once a retry path has been entered. It stays 0 until
            // something else sets it above zero, so a first failure with 0 never retries.
            isBackCity++;
        }
        if (!"23".equals(HttpRequest.getAreaId())) {
            // The back-to-city button appears only after retry steps 1 and 2 have both been used,
            // and only when the area is not "23". The counter is then reset to 0, which stops
            // further retries until it is set again.
            if (isBackCity > 3) {
                back_city.setVisibility(View.VISIBLE);
                isBackCity = 0;
            }
        } else {
            // Area "23" never shows the back-to-city button, whatever the retry count.
            back_city.setVisibility(View.GONE);
        }
        // The error layout is shown on every failure, including failures that also start a retry.
        layout_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadSearchSuccess(String response) {
        titleList.clear();
        titleList.add("搜索你想搜的");
        try {
            JSONObject object = new JSONObject(response);
            if (object != null) {
                JSONArray jsonarray = object.getJSONArray("data");
                // getJSONArray("data") runs before the status check, so a response without "data"
                // throws and lands in the fallback.
                int status = Integer.valueOf(object.getInt("status"));
                if (status == 200) {
                    if (jsonarray.length() > 0) {
                        titleList.clear();
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonarray.get(i);
                            titleList.add(jsonObject.getString("remarks"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
        }
        if (titleList.size() == 0)
            titleList.add("搜索你想搜的");
        // search_text is used here before its null check. The check below only guards the delayed
        // auto-scroll start.
        search_text.setTextList(titleList);
        if (null != search_text)
            search_text.postDelayed(new Runnable() {
                @Override
                public void run() {
                    search_text.setSelected(true);
                    search_text.startAutoScroll();
                }
            }, 1000L);

        if (null != img_sao) {
            // The role popup is posted so it is anchored once img_sao has been laid out.
            // loadSearchFail does the same.
            img_sao.post(new Runnable() {
                @Override
                public void run() {
                    PopWindowUtil.getInstance(MainActivity.this).showUserRolePop(img_sao);
                }

            });
        }
    }

    /**
     * Caches each returned interface URL under "systemId_" plus its system id, then requests the
     * tabs again. An empty data list returns without retrying. Failures are ignored.
     */
    private void getSpareUrl(final String countyName) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                LocalityEntity localityEntity = new Gson().fromJson(response, LocalityEntity.class);
                if (localityEntity.getStatus() == 200) {
                    if (localityEntity.getData() != null) {
                        int size = localityEntity.getData().size();
                        if (size == 0) {
                            return;
                        }
                        for (int i = 0; i < size; i++) {
                            LocalityEntity.Locality locality =
                                    localityEntity.getData().get(i);
                            Logger.d("systemId", locality.getSystemId() + " - "
                                    + locality.getInterfaceUrl());
                            CacheManager.getInstance().saveNewByPageFlag("systemId_" +
                                    locality.getSystemId(), locality.getInterfaceUrl());
                        }
                        /**
                         * 开始获取tab
                         */
                        initTab("");
                    }
                }
            }

            @Override
            public void failure(String error) {
            }
        };
        // 根据countyName 获取本地化Url
        HashMap<String, String> map = new HashMap<>();
        map.put("countyName", countyName);
        map.put("type", "1");
        map.put("targetAreaId", HttpRequest.getAreaId());  //被访问本地化id
        // targetAreaId is the locality being visited, not the user's located area.
        httpProxy.byLocalityGetUrl(map, callback);
    }

    private void zxingSos() {
        if (ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Request code 2 is the scan result and 3 is the camera permission request. Any result
            // handling must use the same codes.
            startActivityForResult(new Intent(MainActivity.this, TestScanActivity.class), 2);
        } else {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.CAMERA}, 3);
        }
    }

    @Override
    public void loadSearchFail() {
        // Unlike loadSearchSuccess, this does not clear the list first. Repeated failures keep
        // adding the default hint.
        titleList.add("搜索你想搜的");
        search_text.setTextList(titleList);
        if (null != search_text)
            search_text.postDelayed(new Runnable() {
                @Override
                public void run() {
                    search_text.setSelected(true);
                    search_text.startAutoScroll();
                }
            }, 1000L);
        if (null != img_sao) {
            img_sao.post(new Runnable() {
                @Override
                public void run() {
                    PopWindowUtil.getInstance(MainActivity.this).showUserRolePop(img_sao);
                }

            });
        }
    }

    /**
     * A logged-in user with an empty photo keeps whatever portrait image is already shown.
     */
    private void initUserInfo() {
        // 是否登录
        if (LoginKeyUtil.isLogin()) {
            if (!StringUtil.isEmpty(LoginKeyUtil.getUserPhoto()))
                GlideUtil.with(LoginKeyUtil.getUserPhoto(), image_portrait);
        } else
            image_portrait.setImageResource(R.mipmap.default_portrait);
    }

    @Override
    public void getMsgSuccess() {
        showLastMsgFlag(true);
    }

    @Override
    public void getActivityMsgSuccess(final String htmlUrl, final String thirdPartyType, final String jumpUrl) {
        image_right.post(new Runnable() {
            @Override
            public void run() {
                // Each activity page pops up only once per htmlUrl. The "activity"+htmlUrl cache
                // key marks it as shown, and the mark is saved before the popup opens.
                if (StringUtils.isEmpty(CacheManager.getInstance()
                        .readNewByPageFlag("activity" + htmlUrl))) {
                    CacheManager.getInstance().saveNewByPageFlag("activity" + htmlUrl, htmlUrl);
                    showWebviewPop(jumpUrl, htmlUrl);
                }
            }

        });
    }

    @Override
    public void getTopMenuSuccess(TopMenuBean topMenu) {
        this.topMenu = topMenu;
    }

    @Override
    public void showPhoneDlg() {
        showPhoneDialog();
    }

    @Override
    public void showOpenDlg() {
        showOpenDialog();
    }

    @Override
    public void getActivityMessage(HbbMessage msg) {
        if (msg != null) {
            // Message code 101 carries the activity id and html in its Bundle to the activity
            // handler.
            Message message = Message.obtain();
            message.what = 101;
            Bundle bundle = new Bundle();
            bundle.putString("id", (msg.getActivity_id()));
            bundle.putString("html", (msg.getActivity_html()));
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    private void http_tvToLogin(String data) {
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String response) {
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // Binding counts as successful only when status is 200 and the message text
                // contains "success". Any other response, or a network failure, shows the failure
                // toast.
                if (baseBean.status == 200 && baseBean.message.contains("success")) {
                    ToastUtils.showToastText(MainActivity.this, "账号绑定成功");
                } else {
                    ToastUtils.showToastText(MainActivity.this, "账号绑定失败");
                }
            }

            @Override
            public void failure(String error) {
                ToastUtils.showToastText(MainActivity.this, "账号绑定失败");
            }
        };
        httpProxy.tvToLogin(data, callback);
    }

    /**
     * The player state starts at 2. Landscape is only entered while it equals 1.
     */
    private int PlayviewState = 2;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void changedToLandScape(boolean changed) {
        // The player view is switched to fullscreen with its current rows and model before the
        // orientation is locked to landscape.
        if (changed && PlayviewState == 1) {
            Logger.d("mylog", "changedToLandScape");
            if (null != App.getInstance().getSuperPlayerView()) {
                App.getInstance().getSuperPlayerView().setFullscreen(App.getInstance()
                        .getSuperPlayerView().getRows(), App.getInstance().getSuperPlayerView().isModel());
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void changedToPortrait(boolean changed) {
        if (changed) {
            // The fullscreen activity is told to finish before the orientation is locked back to
            // portrait.
            EventBus.getDefault().post(new FinishFullScreenActivityEvent());
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first location callback is handled. The flag is cleared at once, so later
            // fixes are ignored even if this one has no city or district.
            if (first) {
                first = false;
                String addr = location.getAddrStr();// All the country, provice, city, district
                String country = location.getCountry();
                String province = location.getProvince();
                String city = location.getCity();
                String citycode = location.getCityCode();
                String district = location.getDistrict();
                String adcode = location.getAdCode();
                String street = location.getStreet();

                CacheManager.getInstance().saveNewByPageFlag("location_city23", city);
                CacheManager.getInstance().saveNewByPageFlag("location_street23", addr);
                double latitude = location.getLatitude();    // 纬度
                double longitude = location.getLongitude();    // 经度
                Logger.d("location", "\naddr:" + addr + "\ncountry:" + country
                        + "\nprovince:" + province + "\ncity:" + city + " " + citycode
                        + "\ndistrict:" + district + " " + adcode + "\nstreet:" + street
                        + "\nlatitude:" + latitude + "\nlongitude:" + longitude +
                        "\nnumber" + location.getStreetNumber());
                // 经纬度内容
                SpUtil.saveStringToSP(MainActivity.this, "local_latitude", latitude + "");
                SpUtil.saveStringToSP(MainActivity.this, "local_longitude", longitude + "");
                // 存储地址信息
                SpUtil.saveStringToSP(MainActivity.this, "local_adCode", adcode);
                SpUtil.saveStringToSP(MainActivity.this, "location_province", province); // 省

                // Missing parts are joined as the string "null". The street number follows the
                // street directly, with no separator.
                String locationDetailAddress = country + "-" + province + "-" + city + "-" + district + "-" + street + location.getStreetNumber();
                SpUtil.saveStringToSP(MainActivity.this, "locationDetailAddress", locationDetailAddress);
                // The client is stopped only when country, city and district are all present.
                // Otherwise message 1011 reports an incomplete location and the client keeps
                // running.
                if (!StringUtils.isEmpty(city) && !StringUtils.isEmpty(district)
                        && !StringUtils.isEmpty(country)) {
                    mLocationClient.stop();
                    // 定位到的区县与缓存的不同时，更新缓存并通知切换
                    if (!StringUtils.isEmpty(CacheManager.getInstance().
                            readNewByPageFlag("location_district23")) &&
                            !district.equals(CacheManager.getInstance().
                                    readNewByPageFlag("location_district23"))) {
                        CacheManager.getInstance().saveNewByPageFlag("location_city23", city);
                        CacheManager.getInstance().saveNewByPageFlag("location_district23", district);
                        CacheManager.getInstance().saveNewByPageFlag("location_adCode23", adcode);
                        Message message = Message.obtain();
                        message.what = 1010;
                        message.obj = district;
                        handler.sendMessage(message);
                    } else {
                        CacheManager.getInstance().saveNewByPageFlag("location_district23", district);

                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 1011;
                    handler.sendMessage(message);
                }
            }
        }
    }

}
