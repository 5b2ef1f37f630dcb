package com.galmera.dailynews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import com.alibaba.fastjson.JSON;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PermissionUtils;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.ui.SimpleWebActivity;
import com.ellalin.widget.BottomLayout;
import com.umeng.socialize.UMShareAPI;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.presenter.MainPresenter;
import com.galmera.dailynews.question.CreateQuestionActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.ToastUtils;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.HighlightColors;

public class MainActivity extends BasicActivity implements View.OnClickListener,WebViewIntent.PopInterface
        ,WebViewIntent.ScanInterface,IMainView,MessageInterface,BasicPagerFragment.OnChangedToLiving,OrientationWatchDog.OnOrientationListener,
        XCollapsingToolbarLayout.OnScrimsListener {

     private Fragment[] fragments;




     private boolean isLogin;





     private int currentShowFragment;
     private int lastShowFragment;




     private MainPresenter mainPresenter;

    private BottomLayout bottom_menu;

    private tabBean tabNew;

    private boolean first=true;
    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        try{
            ReportActionUtils.reportPermission(permissions.toString(),grantResults.toString());
            PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults,
                    new PermissionUtils.PermissionGrant() {
                        @Override
                        public void onPermissionGranted(int requestCode) {
                        }
                    });
            if(requestCode==1012){
                PermissionUtils.requestMultiPermissions(this,
                        new PermissionUtils.PermissionGrant() {
                            @Override
                            public void onPermissionGranted(int requestCode) {
                            }
                        });
                if (grantResults.length==2&&grantResults[1]==PackageManager.PERMISSION_GRANTED) {

                    mainPresenter.loadUserOnlyId();
                }
                if ((permissions[0].equals(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0]==PackageManager.PERMISSION_GRANTED) || ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                }else{
                    // 提示用户开启权限
                    new AlertDialog.Builder(this)
                            .setMessage("该功能需要赋予访问存储的权限，不开启将无法正常工作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                    return;
                }
            }
            if(requestCode==1014){


                if ((permissions[0].equals(
                        android.Manifest.permission.CAMERA) && grantResults[0]==PackageManager.PERMISSION_GRANTED) || ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.CAMERA)) {
                }else{
                    // 提示用户开启权限
                    new AlertDialog.Builder(this)
                            .setMessage("该功能需要赋予访问摄像头的权限，不开启将无法正常工作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                    return;
                }

            }else if(requestCode==1013){


                if ((permissions[0].equals(
                        android.Manifest.permission.CAMERA) && grantResults[0]==PackageManager.PERMISSION_GRANTED) || ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.CAMERA)) {
                }else{
                    // 提示用户开启权限
                    new AlertDialog.Builder(this)
                            .setMessage("该功能需要赋予访问摄像头的权限，不开启将无法正常工作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                    return;
                }

            } else if(requestCode==1011){
                if (grantResults[0]== PackageManager.PERMISSION_GRANTED && grantResults[1]== PackageManager.PERMISSION_GRANTED){
                first=true;
                Logger.e("Location", "Location3");
                mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
                mLocationClient.registerLocationListener(myListener);    //注册监听函数
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true); //可选，设置是否需要地址信息，默认不需要
                mLocationClient.setLocOption(option);
                mLocationClient . start () ;
                } else {
                    new AlertDialog.Builder(this)
                            .setMessage("请打开定位权限，不开启某些功能将无法正常工作！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
            if (!"publishMenus".equals( tabNew.getData().get(currentShowFragment).getBtnType())
                    && !"intoThirdApp".equals( tabNew.getData().get(currentShowFragment).getBtnType())){
                if (tabNew!=null && tabNew.getData()!=null && tabNew.getData().size()>0){
                    for (int i = 0; i < tabNew.getData().size(); i++) {
                        bottom_menu.getTabView(i).update();
                    }
                    bottom_menu.getTabView(lastShowFragment).setSelected();
                }
            }
        }
        catch (Exception e){

        }
    }


    public  void   joinGroup(String groupId){
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String responsString) {
                try {
                    JSONObject jsonObject = new JSONObject(responsString);
                    if (jsonObject.optInt("status") == 200) {
                        if (jsonObject.getString("data").equals("joined")) {
                            ChatActivity.getInstance(MainActivity.this, "", groupId);
                        } else {
                            ToastUtil.show("对不起，该群为私有群");
                        }
                    }
                    else
                        ToastUtil.show(jsonObject.getString("message"));
                } catch (JSONException e) {
                }
            }
            @Override
            public void failure(String message) {
            }
        };
        httpProxy.joinGroup(groupId,responsStringData);
    }

    public void http_code_to_value(String code){
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String responsString) {
                Log.d("http_code_to_value",responsString);
                try {
                    JSONObject jsonObject = new JSONObject(responsString);
                    if (jsonObject.optInt("status") == 200) {
                        ToastUtil.show("登录成功");
                    }
                    else
                        ToastUtil.show(jsonObject.getString("message"));
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String message) {

            }
        };

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", LoginKeyUtil.getBizUserId());
        map.put("tokenString", code);
        httpProxy.ScanCodeToValue(JSON.toJSONString(map),responsStringData);

    }

    public void  repastSignIn(String URL){


        ResponsStringData responsStringData = new ResponsStringData() {

            @Override
            public void success(String responsString) {
                try {
                    Logger.d("canteen",responsString);
                    JSONObject jsonObject = new JSONObject(responsString);
                    if (jsonObject.optInt("code") == 200) {
                        if (!StringUtils.isEmpty(jsonObject.getString("data"))){
                            UiNavigateUtil.startAboutWebActivity(MainActivity.this, "", jsonObject.getString("data"), "");

                        }
                    }
                    else
                        ToastUtil.show(jsonObject.getString("msg"));
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String message) {

            }
        };
        httpProxy.repastSignIn(URL,responsStringData);
    }
    /**
     * 位置提供者监听
     */
    public LocationClient mLocationClient = null;

    public MyLocationListener myListener = new MyLocationListener();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1000 && resultCode == RESULT_OK && !LoginKeyUtil.getBindTag()) {
                if ("23".equals(HttpRequest.getAreaId())) {
                    UiNavigateUtil.startBindTagActivity(this);
                }
            }
            if (requestCode == 1001 && !LoginKeyUtil.getBindTag()) {
                if ("23".equals(HttpRequest.getAreaId())) {
                    UiNavigateUtil.startBindTagActivity(this);
                }
            }
            if (requestCode == 2 && resultCode == RESULT_OK && data!=null){
                String content = data.getStringExtra("codedContent");//返回的字符串
                Log.i("content", "content = " + content);
                if (StringUtils.isEmpty(content)){
                    ToastUtil.show("扫描数据为空");
                    return;
                }
                if (content.startsWith("canteen")){
                    //登陆后 判断有没有绑定手机

                    if (!StringUtils.isEmpty(LoginKeyUtil.getUserMobile())){

                        String url = content.replaceFirst("canteen","http");
                        if (content.contains("?")){
                            url = url+"&phone="+LoginKeyUtil.getUserMobile();
                        }else{
                            url = url+"?phone="+LoginKeyUtil.getUserMobile();
                        }

                        repastSignIn(url);
                    }else {
                        if (LoginKeyUtil.isLogin()){
                            ToastUtil.show("请绑定手机");
                        }else
                        {
                            ToastUtil.show("请手机登陆");
                        }
                    }

                }else if (content.contains("shareBusinessCard.html?id=") || content.contains("QRCodeType=homepage")) {
                    String url = content.replace("&QRCodeType=homepage", "");
                    String id = url.substring(url.indexOf("?id=") + 4, url.length());
                    if (id.contains("&addFriend=1")) {
                        id = id.split("&")[0];
                    }
                    Log.i("userId", id);
                    UiNavigateUtil.startAuthorActivity(this, id, "", "follow");

                }  else if (content.contains("http://h5.tvstation.example/html/app/download.html?userId")) {
                    String reqInfo = content.substring(content.indexOf("?") + 1, content.length());
                    String[] paramPair = reqInfo.split("&");
                    Map<String, String> param = new HashMap<String, String>();
                    for (int i = 0; i < paramPair.length; i++) {
                        String item = paramPair[i];
                        if (!TextUtils.isEmpty(item)) {
                            String[] temp = item.split("=", 2);
                            param.put(temp[0], temp[1]);
                        }
                    }
                    String type = param.get("type");
                    if(param.get("centerId").equals("23")) {
                        switch (type) {
                            case "login":
                                if (LoginKeyUtil.isLogin()) {
                                    http_tvToLogin(param.get("random"));
                                } else {
                                    ToastUtils.showToast(this, "请登录后再次扫码");
                                }

                                break;
                            case "editAnswer"://有用户向当前用户提问
                                String newId = param.get("questionId");
                                Intent intent1 = new Intent(this, QuestionDetailActivity.class);
                                intent1.putExtra("newId",newId);
                                startActivity(intent1);
                                break;
                            case "askQuestion"://扫码提问新闻(视频)
                                CreateQuestionActivity.getInstance(this);
                                break;
                            case "openNews":
                                String newsId = param.get("id");
                                Intent intent2 = new Intent(this, NewInfoActivity.class);
                                intent2.putExtra("taskId", newsId);
                                startActivity(intent2);
                                break;
                        }
                    }else{
                        Intent intent = new Intent(this, SimpleWebActivity.class);
                        intent.putExtra("url", content);
                        intent.putExtra("isShareClose", 0);
                        startActivity(intent);
                    }
                }else if (content.startsWith("appback:request:orgQrcodeAuth:/admin/userAdmin/isAdminOfUser.")
                || content.contains("companyUserLogin")) {
//扫机构绑定扫码登陆
                    http_code_to_value(content.replace("appback:request:orgQrcodeAuth:/admin/userAdmin/isAdminOfUser.",""));
                }else if (content.contains("?groupId=") || content.contains("QRCodeType=joinGroup")) {
                    String url = content.replace("&QRCodeType=joinGroup", "");
                    if (!LoginKeyUtil.isLogin()) {
                        ToastUtil.show("亲，请先登录哟~");
                        return;
                    }

                    if (url.split("groupId=").length > 1)
                        joinGroup(url.split("groupId=")[1]);
                }
                else if (content.contains("QRCodeType=newsDetail")) {
                    String reqInfo = content.substring(content.indexOf("?") + 1, content.length());
                    String[] paramPair = reqInfo.split("&");
                    Map<String, String> param = new HashMap<String, String>();
                    for (int i = 0; i < paramPair.length; i++) {
                        String item = paramPair[i];
                        if (!TextUtils.isEmpty(item)) {
                            String[] temp = item.split("=", 2);
                            param.put(temp[0], temp[1]);
                        }
                    }
                    Intent intent = new Intent(this, NewInfoActivity.class);
                    intent.putExtra("ID", param.get("id"));
                    Rows rows = new Rows();
                    rows.setId(param.get("id"));
                    intent.putExtra("rows", rows);
                    startActivity(intent);
                }
                else {
                    if (content.contains("http://portal.example:8082")) {
                        if (content.contains("?")) {
                            content = content + "&userid=" + LoginKeyUtil.getBizUserId();
                        } else {
                            content = content + "?userid=" + LoginKeyUtil.getBizUserId();
                        }
                    }
                    else {
                        if (content.contains("?")) {
                            content = content + "&userid=" + LoginKeyUtil.getBizUserId();
                        } else {
                            content = content + "?userid=" + LoginKeyUtil.getBizUserId();
                        }
                    }
                    Intent intent = new Intent(this, SimpleWebActivity.class);
                    intent.putExtra("url", content);
                    intent.putExtra("isShareClose", 0);
                    startActivity(intent);
                }
            }
            if (resultCode == RESULT_OK && data!=null){ // 如果返回数据
                if(requestCode == 1) {
                    Uri uri = data.getData();
                    String path = FileUtil.getRealPathFromUri(this, uri);
                    Log.i("tag", "path = " + uri.toString());
                    Log.i("tag", "path = " + path);
                    UiNavigateUtil.startPulbishVideoActivity2(this,"shortvideo",path);
                }
            }
            if(requestCode == 333 && resultCode == RESULT_OK){
                getContentResolver();
                Uri originalUri = data.getData();// 获得所选文件的uri
                String path = FileUtil.getRealPathFromUri(this, originalUri);
                UiNavigateUtil.startPulbishVideoActivity2(this,"shortvideo",path);
            }

            if(requestCode == 125 && resultCode == RESULT_OK){

                Logger.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
                List<String> result = Matisse.obtainPathResult(data);

                if (result!=null && result.size()>0) {
                    String path = result.get(0);

                    PressorManager manager = new PressorManager(this);
                    manager.getPressorVideoPath(path, new PressorManager.PressorListener() {
                        @Override
                        public void onSuccess(final String spath) {
                            UiNavigateUtil.startPulbishVideoActivity2(MainActivity.this,"shortvideo",spath);
                        }
                    });

                }


            }
            if(requestCode == 144){
                for(int i = 0;i < tabNew.getData().size();i++){
                    if (fragments[i] instanceof BasicPagerFragment){
                        ((BasicPagerFragment) fragments[i]).updateTabLayout();
                    }
                }
                for (int i = 0; i < bottom_menu.getmTabs().size(); i++) {
                    bottom_menu.getTabView(i).getmTab().setFocusTextColor(HighlightColors.focusTextColor);
                }
                final TypedValue value3 = new TypedValue();
                getTheme().resolveAttribute(R.attr.main_theme_index3, value3, true);
                final TypedValue value4 = new TypedValue();
                getTheme().resolveAttribute(R.attr.main_theme_index4, value4, true);
                int themeIndex = PreferenceHelper.getInt("theme",0);
                int size_subject =  tabNew.getData().size();
                for(int i = 0;i < size_subject;i++) {
                    String imgURL="";
                    String fileName = "";
                    tabBean.Data data2 = tabNew.getData().get(i);
                    for (tabBean.subjectsBean subjectsBean : data2.getSubjects()) {
                        if (subjectsBean.getType() == themeIndex) {
                            imgURL = subjectsBean.getSubjectImgUrl();
                            fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.themeimage/" + subjectsBean.getFileName();
                            break;
                        }
                    }
                    File file = new File(fileName);
                    if(file.exists()) {
                        bottom_menu.getTabView(i).getmTab().setFocusImgResUrl(fileName);
                    }
                    else
                        bottom_menu.getTabView(i).getmTab().setFocusImgResUrl(imgURL);

                }
                bottom_menu.getTabView(size_subject).getmTab().setFocusImgResId(value3.resourceId);
                bottom_menu.getTabView(size_subject+1).getmTab().setFocusImgResId(value4.resourceId);


                bottom_menu.getTabView(lastShowFragment).setSelected();
                if (StringUtils.isEmpty(App.getInstance().getThemeColor())) {
                    setStatusBarColor("");
                } else {
                    HighlightColors.applyThemeColors(PreferenceHelper.getInt("theme", 0), this);
                    setThemeStyle();
                }
            }

        }catch (Exception e)
        {
            Log.e("Exception", e.getMessage());
        }

    }




}
