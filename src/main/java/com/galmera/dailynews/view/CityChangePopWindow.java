/*
 * Full-screen popup shown while the app switches city. It displays a countdown message and, when
 * the city bean matches the target name, a city image taken from a downloaded file or loaded from
 * the network. Every constructor leads to initView, which inflates the layout, passes the image
 * and progress views to initTaskView and starts a Handler that updates the text once a second for
 * three ticks. showPop toggles between showing and dismissing the popup.
 */
package com.galmera.dailynews.view;

import android.app.Service;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.city.CityBean;
import com.galmera.dailynews.util.AppAliasUtils;
import com.galmera.dailynews.util.StringUtils;

import java.io.File;

public class CityChangePopWindow extends PopupWindow {
    private LayoutInflater mInflater;
    /**
     * Seconds left in the countdown; handler decrements it on each tick.
     */
    private int time = 3;
    private Context context;
    private TextView tv_city;
    private String cityName;
    private AppAliasUtils appAliasUtils;

    public CityChangePopWindow(Context cnt, AttributeSet attrs, int defStyle, String cityName, CityBean cityBean) {
        super(cnt, attrs, defStyle);
        initView(cnt, cityName, cityBean);
    }

    public CityChangePopWindow(Context cnt, String cityName, CityBean cityBean) {
        this(cnt, null, cityName, cityBean);
    }

    public CityChangePopWindow(Context cnt, AttributeSet attrs, String cityName, CityBean cityBean) {
        this(cnt, attrs, 0, cityName, cityBean);
    }


    private void initView(Context cnt, String cityName, CityBean cityBean) {

        this.context = cnt;
        this.cityName = cityName;

        mInflater = (LayoutInflater) cnt.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        final View v = View.inflate(cnt, R.layout.pop_city_change, null);
        /*设置弹出窗口的内容*/
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        this.setInputMethodMode(this.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background lets the popup be dismissed by back or an outside touch on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable());

//控件
        ImageView img_city = (ImageView) v.findViewById(R.id.img_city);

        LinearLayout ll_progress = (LinearLayout) v.findViewById(R.id.ll_progress);
        tv_city = (TextView) v.findViewById(R.id.tv_city);


        initTaskView(ll_progress, img_city, cityName, cityBean);


        tv_city.setText("正在切换至" + cityName + "，请稍等" + "(" + time + ")");
        // The first tick comes after one second; handler then reschedules itself until time
        // reaches 0.
        handler.sendEmptyMessageDelayed(0, 1000);

    }

    /**
     * Toggle: calling this while the popup is showing dismisses it rather than showing it again.
     */
    public void showPop(View parent) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Progress and image are hidden when the bean is null, has an empty name, names a city other
     * than cityName, or has an empty wimg. A wimg containing "http" is split on ';' and only its
     * first entry is used; any other non-empty value leaves both views as the layout defines them.
     */
    public void initTaskView(LinearLayout ll_progress, ImageView img_city, String cityName, CityBean cityBean) {
        if (cityBean == null || StringUtils.isEmpty(cityBean.getCityName())) {
            ll_progress.setVisibility(View.GONE);
            img_city.setVisibility(View.GONE);
            return;
        }

        //加载本地的绘图
        if (cityBean.getCityName().equals(cityName)) {
            //判断文件有没有下载好，有的话在加载
            File img = null;
            if (StringUtils.isEmpty(cityBean.getWimg())){
                ll_progress.setVisibility(View.GONE);
                img_city.setVisibility(View.GONE);
                return;
            }
            if (!StringUtils.isEmpty(cityBean.getWimg()) && cityBean.getWimg().contains("http")) {
                if (cityBean.getWimg().split(";").length > 0) {
                    String[] imgArray = cityBean.getWimg().split(";");
                    // Runs once, so only imgArray[0] is considered.
                    for (int i = 0; i < 1; i++) {
                        String[] array = imgArray[i].split("/");
                        if (array.length > 0) {
                            String filePath = DonwloadSaveImg.cityChangeUrl + array[array.length - 1];
                            img = new File(filePath);

                            if (img.exists()) {
                                Uri uri;
                                // API 24 and later get a FileProvider content URI with
                                // App.fileProvider as authority; older versions use a plain file
                                // URI.
                                if (Build.VERSION.SDK_INT>=24){
                                    uri= FileProvider.getUriForFile(context,App.fileProvider,img);
                                }else {
                                    uri=Uri.fromFile(img);
                                }
                                img_city.setImageURI(uri);

                            } else {
                                // There is no local file yet, so the first URL is loaded through
                                // GlideUtil instead.
                                GlideUtil.with(imgArray[0], img_city);
                            }
                        }
                    }
                } else {

                    GlideUtil.with(cityBean.getWimg(), img_city);
                }
            }
        } else {
            ll_progress.setVisibility(View.GONE);
            img_city.setVisibility(View.GONE);
            return;
        }
    }


    /**
     * Created by a field initializer, which runs right after super() and so before initView posts
     * to it. The no-argument Handler binds to the Looper of the constructing thread. With time
     * starting at 3, the text shows (3), then (2) and (1) a second apart; at 0 it ends with an
     * ellipsis and no further messages are sent.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            time--;
            if (time > 0) {
                tv_city.setText("正在切换至" + cityName + "，请稍等" + "(" + time + ")");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                tv_city.setText("正在切换至" + cityName + "，请稍等...");
                handler.removeMessages(0);

            }
        }
    };


}
