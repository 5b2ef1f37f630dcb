package com.galmera.dailynews;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.manager.UploadVideoManager;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.city.CityBean;
import com.galmera.dailynews.entity.LocalityEntity;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.presenter.MainPresenter;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.CityChangePopWindow;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BasicActivity implements View.OnClickListener, WebViewIntent.PopInterface, WebViewIntent.ScanInterface,
        IMainView, MessageInterface, BasicPagerFragment.OnChangedToLiving, OrientationWatchDog.OnOrientationListener, XCollapsingToolbarLayout.OnScrimsListener {
    private ImageView image_left, image_right;
    private CityChangePopWindow popWindow;
    private MainPresenter mainPresenter;
    private String serviceUrl;
    private String paramJson = "";//所选城市的参数
    private boolean isSpareUrl = false;


    /**
     * 迭代删除文件夹
     *
     * @param dir 文件夹路径
     */
    private void deleteFile(File dir) {
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            dir.delete();//如果文件夹里面的文件全删完则删除文件夹本身
        } else if (dir.exists()){
            dir.delete();
        }

    }

    private boolean isLogin;
    private void byLocalityGetUrl(String cityName, boolean isTips){
        if (StringUtils.isEmpty(cityName) || cityName.length() <= 1) return;
        String areaId = "";
        String cityStr = CacheManager.getInstance().readNewByPageFlag("city_list");
        Gson gson = new Gson();
        List<CityBean> cityBeanList = gson.fromJson(cityStr, new TypeToken<ArrayList<CityBean>>() {
        }
                .getType());
        CityBean bean = null;
        if (cityBeanList != null) {
            boolean isShowCity = false;

            for (int i = 0; i < cityBeanList.size(); i++) {
                if (cityBeanList.get(i).getName().contains(cityName)) {
                    areaId = cityBeanList.get(i).getAreaId();
                    cityName = cityBeanList.get(i).getName();
                    paramJson = cityBeanList.get(i).getParamJson();
                    bean = cityBeanList.get(i);
                    SpUtil.saveStringToSP(this, "#MySelectCity", gson.toJson(cityBeanList.get(i)));
                    if(cityBeanList.get(i).getIsAreaShow() == 1 && cityBeanList.get(i).getIsGrade() == 0){
                        isShowCity = true;
                    }
                }
            }
            if(isShowCity){
                if(cityName.length() > 2 && cityName.contains("县")){
                    cityName = cityName.substring(0, cityName.length()-1);
                }
                if(cityName.length() > 2 && cityName.contains("区")){
                    cityName = cityName.substring(0, cityName.length()-1);
                }
                if(cityName.length() > 2 && cityName.contains("市")){
                    cityName = cityName.substring(0, cityName.length()-1);
                }
                Log.e("city", cityName);
                if(!cityName.equals(CacheManager.getInstance().readNewByPageFlag("city23"))){
                    String finalCityName = cityName;
                    CityBean finalBean = bean;
                    String finalAreaId = areaId;
                    ResponsStringData data = new ResponsStringData() {
                        @Override
                        public void success(String result) {
                            LocalityEntity localityEntity = new Gson().fromJson(result, LocalityEntity.class);
                            if (localityEntity.getStatus() == 200) {
                                if(localityEntity.getData() == null) return;
                                int dataSize = localityEntity.getData().size();
                                if(dataSize == 0) return;
                                boolean isFaile = false;
                                String finalSystemId = "";
                                String finalCenterId = "";
                                List<String> listUrl = new ArrayList<>();
                                for (int i = 0; i < dataSize; i++) {
                                    LocalityEntity.Locality locality = localityEntity.getData().get(i);
                                    if(locality != null){
                                        finalCenterId = locality.getCenterId();
                                        listUrl.add(locality.getInterfaceUrl());
                                        finalSystemId += locality.getSystemId() + ",";
                                        if("https://service.example:8073".contains(locality.getInterfaceUrl())){
                                            isFaile = false;
                                        }
                                    }else{
                                        isFaile = true;
                                    }

                                    if(locality.getSystemId() == 4){
                                        serviceUrl = locality.getInterfaceUrl();
                                    }


                                }
                                if(isFaile) return;
                                String finalSystemId1 = finalSystemId;
                                String finalCenterId1 = finalCenterId;
                                image_right.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(isTips){
                                            popWindow = new CityChangePopWindow(MainActivity.this, finalCityName, finalBean);
                                            popWindow.showPop(image_left);
                                            if(!StringUtils.isEmpty(serviceUrl)){
                                                testInitTab(finalCityName, finalSystemId1, finalCenterId1, listUrl, finalAreaId);
                                            }
                                        }else{
                                            showLocalityPop("是否切换为当前城市-" + finalCityName, finalCityName, finalSystemId1, finalCenterId1, listUrl, finalAreaId, finalBean);
                                        }

                                    }
                                });

                            }
                        }

                        @Override
                        public void failure(String result) {

                        }
                    };
                    HashMap<String,String> map = new HashMap<>();
                    map.put("countyName", cityName);
                    map.put("type", 1 + "");
                    map.put("targetAreaId", areaId);
                    httpProxy.byLocalityGetUrl(map, data);
                }
            }

        }else{
            getCityList();//没有缓存的城市列表时重新获取
        }
    }
    private PopupWindow popupWindow;
    private void showLocalityPop(String title,String finalCityName, String finalSystemId1, String finalCenterId1, List<String> listUrl, String  areaId, CityBean bean){
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_network_tips, null);
        if (popupWindow == null){
            popupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(popView);
            popView.findViewById(R.id.close_view);
            TextView closeTv = (TextView) popView.findViewById(R.id.tv_close);
            TextView okTv = (TextView) popView.findViewById(R.id.tv_ok);
            TextView msgTv = (TextView) popView.findViewById(R.id.tv_msg);
            msgTv.setText(title);
            closeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();

                }
            });
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    popWindow = new CityChangePopWindow(MainActivity.this, finalCityName, bean);
                    popWindow.showPop(image_left);
                    if(!StringUtils.isEmpty(serviceUrl)){
                        Logger.d("changeCity_serviceUrl",serviceUrl);
                        Logger.d("changeCity_finalCity",finalCityName);
                        Logger.d("changeCity_systemId",finalSystemId1);
                        Logger.d("changeCity_centerId",finalCenterId1);
                        Logger.d("changeCity_listUrl",listUrl);
                        Logger.d("changeCity_areaId",areaId);
                        testInitTab(finalCityName, finalSystemId1, finalCenterId1, listUrl, areaId);
                    }
                }
            });
            popupWindow.showAtLocation(image_right, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 切換城市測試tab接口
     */
    private void testInitTab(String finalCity, String finalSystemId, String finalCenterId, List<String> listUrl, String areaId){
        ResponsStringData tabData = new ResponsStringData() {
            @Override
            public void success(String result) {
                tabBean bean = new Gson().fromJson(result, tabBean.class);
                if (bean.getStatus() == 200) {
                    logoutFromServer(finalCity, finalSystemId, finalCenterId, listUrl, areaId);

                    SPUtils.put(MainActivity.this, "newServiceUrl" + areaId, serviceUrl);
                } else {
                    if(popWindow != null) popWindow.dismiss();
                    ToastUtil.show(finalCity + "后台正在升级中，请30分钟之后再试...");
                }
            }

            @Override
            public void failure(String result) {
                if(!isSpareUrl){
                    //加个防错处理，避免死循环
                    isSpareUrl = true;
                    testInitTab(finalCity, finalSystemId, finalCenterId, listUrl, areaId);
                }else{
                    if(popWindow != null) popWindow.dismiss();
                    ToastUtil.show(finalCity + "后台正在升级中，请30分钟之后再试...");
                }

            }
        };
        HashMap<String, String> maps = new HashMap<>();
        maps.put("centerId", finalCenterId);
        maps.put("areaId", areaId);
        httpProxy.getTestTab(serviceUrl, maps, tabData);
    }

    private void logoutFromServer(String finalCity, String finalSystemId, String finalCenterId, List<String> listUrl, String areaId){
        CacheManager.getInstance().saveNewByPageFlag("JoinedGroups" + LoginKeyUtil.getBizUserId(), "");
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String result) {
            }

            @Override
            public void failure(String result) {

            }
        };
        httpProxy.logout(data);
        //停止上传视频任务
        UploadVideoManager.getInstance().stopUploadTask();
        String deviceToken = PreferenceHelper.get("LOGIN_DEVICE_TOKEN");
        String openId = PreferenceHelper.get("LOGIN_OPEN_ID");
        String mobile = PreferenceHelper.get("LOGIN_USER_MOBILE");
        String nickname = PreferenceHelper.get("LOGIN_USER_NAME");
        String photo = PreferenceHelper.get("LOGIN_USER_PHOTO");
        String userRoles23 = PreferenceHelper.get("23-userRoles");

        String userRoles = userRoles23;
        int font = PreferenceHelper.getInt("font", 0);
        List<String> list = PreferenceHelper.getList("history_city");
        String tips = CacheManager.getInstance().readNewByPageFlag("tips23");

        isLogin = LoginKeyUtil.isLogin();
        //移除userid等信息
        LoginKeyUtil.clearUserSpInfo();
        int theme = PreferenceHelper.getInt("theme", 0);
        PreferenceHelper.clearAllCache();
        CacheManager.getInstance().saveNewByPageFlag("city23", finalCity);
        String[] systemIds = finalSystemId.substring(0, finalSystemId.length() - 1).split(",");
        for(int j = 0; j < systemIds.length; j++){
            CacheManager.getInstance().saveNewByPageFlag("systemId_" + systemIds[j], listUrl.get(j));
        }
        CacheManager.getInstance().saveNewByPageFlag("localityCenterId", finalCenterId);
        CacheManager.getInstance().saveNewByPageFlag("localityAreaId", areaId);
        CacheManager.getInstance().saveNewByPageFlag("localityParamJson", paramJson);
        CacheManager.getInstance().saveNewByPageFlag("localitySystemId", finalSystemId.substring(0, finalSystemId.length() - 1));
        CacheManager.getInstance().saveNewByPageFlag("tips23", tips);
        PreferenceHelper.setParam("23-userRoles", userRoles);
        PreferenceHelper.setIntParam("welcome", 1);
        PreferenceHelper.setIntParam("theme", theme);
        PreferenceHelper.setList("history_city", list);
        PreferenceHelper.setIntParam("font", font);

        SPUtils.put(MainActivity.this, "HiddenGuanZhuColunmn", "");
        App.getInstance().setThemeColor("");
        App.getInstance().setTopColor("");
        App.getInstance().setThemeConfigBean(null);
        App.getInstance().setAppThemBean(null);

        App.getInstance().setIsGrayColor(0);
        HttpRequest.HttpInit();
        if (isLogin){
            cloneUser(deviceToken, openId, mobile, nickname, photo);
        }
        getAllData();

    }

    public void getCityList() {
        HashMap<String,String> names = new HashMap<>();
        ResponsStringData callBack = new ResponsStringData() {

            @Override
            public void success(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    String status = json.getString("status");
                    if ("200".equals(status) ) {
                        String cityList = json.getString("data");
                        //缓存城市列表
                        CacheManager.getInstance().saveNewByPageFlag("city_list", cityList);
                    } else {
                        ToastUtil.show("城市列表获取错误！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void failure(String s) {

            }
        };
        httpProxy.getCityList(names,callBack);
    }

    public void getAllData(){
        getCityList();
        mainPresenter.loadUserOnlyId();
        mainPresenter.getAppNDSIp(this);
        mainPresenter.initTab();
        mainPresenter.initTopMenu();
        mainPresenter.getShareAd();
        mainPresenter.getShareMenu();
        mainPresenter.findThemeConfig();
        mainPresenter.loadColumn("1");
        findNewServiceConfig();
    }

    public void cloneUser(String deviceToken, String openId, String mobile, String nickname, String photo){
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    if (result.contains(TokenUtils.RESPSIGN) && result.contains(TokenUtils.CODE)){
                        TokenUtils.getToken(result);
                        cloneUser(deviceToken, openId, mobile, nickname, photo);
                    }else{
                        Log.e("城市切换登录", result);
                        JSONObject json = new JSONObject(result);
                        if (json.optInt("status") != 200) {
                            ToastUtil.show(json.optString("message"));
                            dismissProgress();
                            return;
                        }
                        JSONObject data = json.optJSONObject("data");
                        if (data == null) {
                            dismissProgress();
                            return;
                        }
                        LoginKeyUtil.saveUserSpInfo (data, "");
                        JPushInterface.setAlias(MainActivity.this, 0, LoginKeyUtil.getBizUserId().replace("-",""));
                        JMessageClient.logout();
                        RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();
                        userInfo.setNickname(LoginKeyUtil.getUserName());
                        userInfo.setAvatar(LoginKeyUtil.getUserPhoto());
                        Map<String, String> extras = new HashMap<>();
                        extras.put("userid", LoginKeyUtil.getBizUserId());
                        extras.put("imgurl", LoginKeyUtil.getUserPhoto());
                        userInfo.setExtras(extras);
                        JMessageClient.register(LoginKeyUtil.getBizUserId().replace("-",""), LoginKeyUtil.getBizUserId().replace("-",""), userInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, final String s) {
                                JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-",""), LoginKeyUtil.getBizUserId().replace("-",""), new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        if (i != 0){
                                            return;
                                        }
                                        UserInfo nEntity = JMessageClient.getMyInfo();
                                        Map<String, String> extras = new HashMap<>();
                                        extras.put("userid", LoginKeyUtil.getBizUserId());
                                        extras.put("imgurl", LoginKeyUtil.getUserPhoto());
                                        if (nEntity != null){
                                            if (!LoginKeyUtil.getBizUserName().equals(nEntity.getNickname())){
                                                nEntity.setNickname(LoginKeyUtil.getBizUserName());
                                                JMessageClient.updateMyInfo(UserInfo.Field.nickname, nEntity, new BasicCallback() {
                                                    @Override
                                                    public void gotResult(int i, String s) {

                                                    }
                                                });
                                            }
                                            nEntity.setUserExtras(extras);
                                            JMessageClient.updateMyInfo(UserInfo.Field.extras, nEntity, new BasicCallback() {
                                                @Override
                                                public void gotResult(int i, String s) {
                                                }
                                            });
                                        }
                                    }
                                });
                                dismissProgress();
                            }
                        });
                        ReportActionUtils.userLoginT(LoginKeyUtil.getBizUserName());
                    }
                } catch (JSONException e) {
                    ToastUtil.show("登录失败");
                    dismissProgress();
                }
            }

            @Override
            public void failure(String result) {
                ToastUtil.show("登录失败");
                dismissProgress();
            }
        };
        HashMap<String, String> params = TokenUtils.getParams();
        params.put("fromCenterId", "23");
        params.put("openId", StringUtils.isEmpty(openId) ? "" : openId);
        params.put("mobile", StringUtils.isEmpty(mobile) ? "" : mobile);
        params.put("nickname", StringUtils.isEmpty(nickname) ? "" : nickname);
        params.put("photo", StringUtils.isEmpty(photo) ? "" : photo);
        params.put("deviceToken", StringUtils.isEmpty(deviceToken) ? App.getImei() : deviceToken);
        httpProxy.cloneUser(params, data);
    }


}
