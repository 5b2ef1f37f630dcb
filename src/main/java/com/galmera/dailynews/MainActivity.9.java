package com.galmera.dailynews;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.BaseUtils.WebViewSettingUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.umeng.socialize.utils.ContextUtil;
import com.galmera.FragmentActivity;
import com.galmera.dailynews.entity.TopMenuBean;
import com.galmera.dailynews.entity.tabBean;
import com.galmera.dailynews.im.jiguang.chat.utils.photovideo.takevideo.utils.SPUtils;
import com.galmera.dailynews.interfaces.IMainView;
import com.galmera.dailynews.interfaces.MessageInterface;
import com.galmera.dailynews.poplist.popEntity;
import com.galmera.dailynews.ui.ydmain.BasicPagerFragment;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewConvenienceConfig;
import com.galmera.dailynews.util.APKInfoUtil;
import com.galmera.dailynews.util.OrientationWatchDog;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.XCollapsingToolbarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity
        extends BasicActivity
        implements View.OnClickListener, WebViewIntent.PopInterface, WebViewIntent.ScanInterface,IMainView, MessageInterface,
        BasicPagerFragment.OnChangedToLiving,
        OrientationWatchDog.OnOrientationListener, XCollapsingToolbarLayout.OnScrimsListener {

    /***************************     popupwindow相关     ************************************/

    private PopupWindow popWebView;
    private ImageView image_right;

    private PopupWindow mPopWindow;
    TextView tv_explain;

    private boolean isConnected;

    private tabBean tabNew;

    /***************************      监测新改造选中菜单位置       ************************************/
    int rightPhone = 0;
    int leftImage = 0;

    private List<popEntity> poplists = new ArrayList<>();

    private void findNewServiceConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("areaId", HttpRequest.getAreaId());
        params.put("module", "appStyle");
        ResponsStringData callBack = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Log.i("findNewServiceConfig","findNewServiceConfig :"+data);
                    JSONObject jsonObject = new JSONObject(data);
                    // Only status "200" applies the server values; any other status, a JSON error
                    // or a request failure falls back to the area defaults below.
                    if("200".equals(jsonObject.getString("status"))){
                        List<NewConvenienceConfig> entityList = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<NewConvenienceConfig>>() {}.getType());
                        // If the list is empty or has no matching names, the saved style values
                        // are left unchanged.
                        if(entityList!=null && entityList.size()>0){
                            for(NewConvenienceConfig entity:entityList){
                                if("生活服务新旧样式".equals(entity.getName())){
                                    SpUtil.saveStringToSP(MainActivity.this,"newServiceType",entity.getValue());
                                }else if("我的新旧样式".equals(entity.getName())){
                                    SpUtil.saveStringToSP(MainActivity.this,"newMyType",entity.getValue());
                                }
                            }
                        }
                    }else {
                        // Area "23" falls back to "New" for both styles, and every other area
                        // falls back to an empty string.
                        if("23".equals(HttpRequest.getAreaId())){
                            SpUtil.saveStringToSP(MainActivity.this,"newServiceType","New");
                            SpUtil.saveStringToSP(MainActivity.this,"newMyType","New");
                        }else {
                            SpUtil.saveStringToSP(MainActivity.this,"newServiceType","");
                            SpUtil.saveStringToSP(MainActivity.this,"newMyType","");
                        }
                    }
                } catch (JSONException e) {
                    Log.i("findNewServiceConfig","findNewServiceConfig :"+e.getMessage());
                    if("23".equals(HttpRequest.getAreaId())){
                        SpUtil.saveStringToSP(MainActivity.this,"newServiceType","New");
                        SpUtil.saveStringToSP(MainActivity.this,"newMyType","New");
                    }else {
                        SpUtil.saveStringToSP(MainActivity.this,"newServiceType","");
                        SpUtil.saveStringToSP(MainActivity.this,"newMyType","");
                    }
                }
            }

            @Override
            public void failure(String msg) {
                Log.d("findNewServiceConfig",msg);
                if("23".equals(HttpRequest.getAreaId())){
                    SpUtil.saveStringToSP(MainActivity.this,"newServiceType","New");
                    SpUtil.saveStringToSP(MainActivity.this,"newMyType","New");
                }else {
                    SpUtil.saveStringToSP(MainActivity.this,"newServiceType","");
                    SpUtil.saveStringToSP(MainActivity.this,"newMyType","");
                }
            }
        };
        httpProxy.findNewServiceConfig(params,callBack);
    }

    private void showWebviewPop(String url, String title) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentViewPop = layoutInflater.inflate(R.layout.pop_webview, null);
        // The popup is built and shown only on the first call; while popWebView is set, later
        // calls do nothing, so a new url or title is never loaded.
        if (popWebView == null) {
            popWebView = new PopupWindow(contentViewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWebView.setContentView(contentViewPop);

            WebView webViewPop = (WebView) contentViewPop.findViewById(R.id.webView);
            WebViewSettingUtil.WebViewSetting(this,webViewPop);

            View close_View = contentViewPop.findViewById(R.id.close_view);

            webViewPop.loadUrl(url);
            WebViewIntent webViewIntent = new WebViewIntent(this, this, title);
            webViewIntent.setPopInterface(this);
            // The page can call the WebViewIntent object under the name "androidIntent", which is
            // also told to report pop events back to this activity.
            webViewPop.addJavascriptInterface(webViewIntent, "androidIntent");

            close_View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWebView.dismiss();
                }
            });
            // The popup is anchored to image_right, so that view must already be set before this
            // runs.
            popWebView.showAtLocation(image_right, Gravity.BOTTOM, 0, 0);
        }
    }



    private void showUpdateDlgPop(final String sysVerName, String sysUpdateInfo, final String sysUpdateUrl, String sysUpdateType) {
        // The update-check flag is cleared before the dialog is built.
        App.getInstance().setUpdataCheck(false);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentViewPop = layoutInflater.inflate(R.layout.popuplayout, null);
        mPopWindow = new PopupWindow(contentViewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentViewPop);

        RelativeLayout rl_update_bg = (RelativeLayout) contentViewPop.findViewById(R.id.rl_update_bg);
        TextView updata_title = (TextView) contentViewPop.findViewById(R.id.update_title);
        TextView updata_desc = (TextView) contentViewPop.findViewById(R.id.update_desc);
        TextView start = (TextView) contentViewPop.findViewById(R.id.update_start);
        TextView web = (TextView) contentViewPop.findViewById(R.id.update_web);
        ImageView close = (ImageView) contentViewPop.findViewById(R.id.update_close);
        TextView later = (TextView) contentViewPop.findViewById(R.id.update_later);
        tv_explain = (TextView) contentViewPop.findViewById(R.id.update_explain);
        // Theme 0 is also the default when nothing is stored; any value other than 0 to 3 keeps
        // the layout's own colours.
        if (PreferenceHelper.getInt("theme", 0) == 0) {
            rl_update_bg.setBackgroundResource(R.mipmap.system_upgrade_red);
            start.setBackgroundResource(R.drawable.shape_4_radius_bg_red);
            updata_title.setTextColor(getResources().getColor(R.color.colorPrimary));
            web.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
            rl_update_bg.setBackgroundResource(R.mipmap.system_upgrade_blue);
            start.setBackgroundResource(R.drawable.shape_4_radius_bg_blue);
            updata_title.setTextColor(getResources().getColor(R.color.blue_day));
            web.setTextColor(getResources().getColor(R.color.blue_day));
        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
            rl_update_bg.setBackgroundResource(R.mipmap.system_upgrade_zi);
            start.setBackgroundResource(R.drawable.shape_4_radius_bg_purple);
            updata_title.setTextColor(getResources().getColor(R.color.color_theme_green_text_day));
            web.setTextColor(getResources().getColor(R.color.color_theme_green_text_day));

        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
            rl_update_bg.setBackgroundResource(R.mipmap.system_upgrade_yellow);
            start.setBackgroundResource(R.drawable.shape_4_radius_bg_yellow);
            updata_title.setTextColor(getResources().getColor(R.color.yellow));
            web.setTextColor(getResources().getColor(R.color.yellow));
        }


        // Each '#' in the server text becomes a line break, and the scrolling method lets long
        // notes scroll inside the fixed view.
        updata_desc.setText(sysUpdateInfo.replaceAll("#", "\n"));
        updata_desc.setMovementMethod(new ScrollingMovementMethod());
        // The size lookup runs off the main thread and hands its result to the handler as message
        // 10, so the dialog opens before the result is known.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With an empty update URL no message is sent at all, so the handler never gets a
                // download state for this dialog.
                if (!StringUtils.isEmpty(sysUpdateUrl)) {
                    // 比较本地已下载安装包与服务器安装包的大小
                    File file = new File(SPUtils.get(ContextUtil.getContext(), "localApkPath", "") + "");
                    long localSize = 0;
                    if (file.exists()) {
                        localSize = file.length();
                    }
                    long netSize = APKInfoUtil.getContentLength(sysUpdateUrl);
                    Message message = Message.obtain();
                    message.what = 10;
                    // Equal byte counts are taken to mean the local file is the same package: arg1
                    // 0 marks it as already downloaded, 1 as needing download. With no local file
                    // the size stays 0, so it matches only if the server also reports 0.
                    if (netSize == localSize) {
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                    }
                    handler.sendMessage(message);
                }
            }
        }).start();

        // Update type "1" hides the close button and turns off outside touch and focus, so only
        // the start and web buttons remain to leave the dialog.
        if (!StringUtils.isEmpty(sysUpdateType) && "1".equals(sysUpdateType)) {
            close.setVisibility(View.GONE);
            mPopWindow.setOutsideTouchable(false);
            mPopWindow.setFocusable(false);
        } else {
            close.setVisibility(View.VISIBLE);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setFocusable(true);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                // Only close and later set isConnected; the start and web buttons dismiss without
                // setting it.
                isConnected = true;
            }
        });

        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                isConnected = true;
            }
        });
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UiNavigateUtil.startSettingActivity(MainActivity.this, true, sysVerName, sysUpdateUrl);
                mPopWindow.dismiss();
            }
        });

        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(sysUpdateUrl);
                intent.setData(content_url);
                startActivity(intent);
                mPopWindow.dismiss();
            }
        });


        mPopWindow.showAtLocation(image_right, Gravity.BOTTOM, 0, 0);
    }




    /*********************************  弹出层方法以及获取数据方法  *********************************/

    private void getPoplist(int index, int position) {
        // Both branches refill the shared list from scratch; a call that opens a page or scanner
        // directly leaves poplists empty for that click.
        poplists.clear();
        if (index == 0) {//上面
            // Index 0 reads the sub-menus of the entry at rightPhone; if that list is null or
            // empty, the entry's own top link is opened instead of building a popup list.
            if (tabNew.getData().get(rightPhone).getSubMenus() != null && tabNew.getData().get(rightPhone).getSubMenus().size() > 0) {
                // A position past the end of the sub-menu list is ignored, with no list filled and
                // no page opened.
                if (tabNew.getData().get(rightPhone).getSubMenus().size() > position) {
                    int size = tabNew.getData().get(rightPhone).getSubMenus().get(position).getSubMenus().size();
                    // A sub-menu with children becomes popup rows; one with no children acts as a
                    // direct action of its own.
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            popEntity popEntity = null;
                            TopMenuBean.subMenuBean subMenuBean = tabNew.getData().get(rightPhone).getSubMenus().get(position).getSubMenus().get(i);
                            popEntity = new popEntity(R.mipmap.icon_menu_wtuwen, subMenuBean.getFunctionName(),subMenuBean.getImgUrl(),subMenuBean.getLinkUrl(), subMenuBean.getBtnType(),subMenuBean.getParaUrl());
                            poplists.add(popEntity);
                        }
                    } else {
                        if (!StringUtils.isEmpty(tabNew.getData().get(rightPhone).getSubMenus().get(position).getLinkUrl())) {
                            UiNavigateUtil.startWebActivity(this, tabNew.getData().get(rightPhone).getSubMenus().get(position).getFunctionName(), tabNew.getData().get(rightPhone).getSubMenus().get(position).getLinkUrl(), "4", "", 0, tabNew.getData().get(rightPhone).getSubMenus().get(position).getImgUrl(),"");
                        }else{
                            // This branch reads getSubLeftMenus() at the same position, not
                            // getSubMenus(), so it depends on the left list being at least as long
                            // as position and the entry there having a non-null function name.
                            if(tabNew.getData().get(rightPhone).getSubLeftMenus().get(position).getFunctionName().equals("消息") || "contactParty".equals(tabNew.getData().get(rightPhone).getSubLeftMenus().get(position).getBtnType())){
                                FragmentActivity.getInstance(this);
                            }else if(tabNew.getData().get(rightPhone).getSubLeftMenus().get(position).getFunctionName().equals("扫一扫") || "scanQRCode".equals(tabNew.getData().get(rightPhone).getSubLeftMenus().get(position).getBtnType())){
                                zxingSos();
                            }
                        }
                    }
                }
            } else {
                // A top link is opened when it is non-empty or the button type is "h5Interface",
                // even with an empty link.
                if (!StringUtils.isEmpty(tabNew.getData().get(rightPhone).getTopLinkUrl()) || "h5Interface".equals(tabNew.getData().get(rightPhone).getBtnType())) {
                    UiNavigateUtil.startWebActivity(this, tabNew.getData().get(rightPhone).getName(), tabNew.getData().get(rightPhone).getTopLinkUrl(), "4", "", 0, tabNew.getData().get(rightPhone).getImgUrl(),"");
                }

            }
        } else if (index == 1) {
            // rightPhone is saved here and restored at the end so that borrowing leftImage for a
            // -1 selection never leaks out of this call.
            int moren =  rightPhone;
            // A value of -1 means no top-menu entry is selected; the left-side lookup then falls
            // back to leftImage so tabNew.getData() is never indexed with -1.
            if(rightPhone == -1){
                rightPhone = leftImage;
            }

            if (tabNew.getData().get(rightPhone).getSubLeftMenus() != null && tabNew.getData().get(rightPhone).getSubLeftMenus().size() > 0) {
                int room = tabNew.getData().get(rightPhone).getSubLeftMenus().size();
                // Every left-side menu is walked, so children of all of them are merged into one
                // popup list, while a childless entry with a link opens its page during the loop.
                for (int q = 0; q < room; q++) {
                    int size = tabNew.getData().get(rightPhone).getSubLeftMenus().get(q).getSubMenus().size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            popEntity popEntity = null;
                            TopMenuBean.subMenuBean subMenuBean = tabNew.getData().get(rightPhone).getSubLeftMenus().get(q).getSubMenus().get(i);
                            popEntity = new popEntity(R.mipmap.icon_menu_wtuwen, subMenuBean.getFunctionName(),subMenuBean.getImgUrl(),subMenuBean.getLinkUrl(), subMenuBean.getBtnType(),subMenuBean.getParaUrl());
                            poplists.add(popEntity);
                        }
                    } else {
                        if (!StringUtils.isEmpty(tabNew.getData().get(rightPhone).getSubLeftMenus().get(q).getLinkUrl())) {
                            UiNavigateUtil.startWebActivity(this, tabNew.getData().get(rightPhone).getSubLeftMenus().get(q).getFunctionName(), tabNew.getData().get(rightPhone).getSubLeftMenus().get(q).getLinkUrl(), "4", "", 0, tabNew.getData().get(rightPhone).getSubLeftMenus().get(q).getImgUrl(),"");
                        }else{
                            if(tabNew.getData().get(rightPhone).getSubLeftMenus().get(q).getFunctionName().equals("消息") || "contactParty".equals(tabNew.getData().get(rightPhone).getSubLeftMenus().get(q).getBtnType())){
                                FragmentActivity.getInstance(this);
                            }else if(tabNew.getData().get(rightPhone).getSubLeftMenus().get(q).getFunctionName().equals("扫一扫") || "scanQRCode".equals(tabNew.getData().get(rightPhone).getSubLeftMenus().get(q).getBtnType())){
                                zxingSos();
                            }
                        }
                    }
                }
            } else {
                if (!StringUtils.isEmpty(tabNew.getData().get(rightPhone).getTopLinkUrl())  || "h5Interface".equals(tabNew.getData().get(rightPhone).getBtnType())) {
                    UiNavigateUtil.startWebActivity(this, tabNew.getData().get(rightPhone).getName(), tabNew.getData().get(rightPhone).getTopLinkUrl(), "4", "", 0, tabNew.getData().get(rightPhone).getImgUrl(),"");
                }
            }
            // Restores the caller's selection, so rightPhone stays -1 after a left-side lookup
            // that started from -1.
            rightPhone = moren;
        }
    }

}
