/*
 * Builds a full-screen popup tip from a TipsWindowBean and routes its clicks to the link the bean
 * describes. For style 0, a bean with no image shows a text message with confirm and close
 * buttons, and a bean with an image shows a sized, clickable picture with a close icon; other
 * styles inflate no layout. Clicks on the confirm button or the image go through OpenMode, which
 * dismisses the popup and opens the link as a web page, a system view intent or an app launch,
 * depending on the URL type.
 */
package com.galmera.dailynews.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.TDevice;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.openAppUtils;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.TipsWindowBean;
import com.galmera.dailynews.util.StringUtils;

public class TipsPopWindow extends PopupWindow {

    /**
     * Kept for OpenMode, which starts activities from it; for URL type 1 it must be an Activity.
     */
    private Context context;

    public TipsPopWindow(Context context, TipsWindowBean tipsWindowBean) {
        this(context, null, tipsWindowBean);
    }

    public TipsPopWindow(Context context, AttributeSet attrs, TipsWindowBean tipsWindowBean) {
        this(context, attrs, 0, tipsWindowBean);
    }

    public TipsPopWindow(Context context, AttributeSet attrs, int defStyleAttr, TipsWindowBean tipsWindowBean) {
        super(context, attrs, defStyleAttr);
        initView(context, tipsWindowBean);
    }

    private void initView(Context context, TipsWindowBean tipsWindowBean) {
        this.context = context;
        View view = null;
        // Only style 0 has a layout; the text-only layout is chosen when the image URL is empty.
        if ("0".equals(tipsWindowBean.getStyle())) {
            if (StringUtils.isEmpty(tipsWindowBean.getMsgImg())) {
                view = View.inflate(context, R.layout.pop_no_img_tips, null);
            } else {
                view = View.inflate(context, R.layout.pop_view_tips, null);
            }
        }
        if (view == null) {
            dismiss();
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes touches and key presses instead of the window below it.
        setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new BitmapDrawable());
        if ("0".equals(tipsWindowBean.getStyle())) {
            if (StringUtils.isEmpty(tipsWindowBean.getMsgImg())) {
                TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
                TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
                TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
                tv_msg.setText(tipsWindowBean.getMsgContent());
                // An isClose value of 1 shows the close button; any other value hides it.
                if ("1".equals(tipsWindowBean.getIsClose())) {
                    tv_close.setVisibility(View.VISIBLE);
                } else {
                    tv_close.setVisibility(View.GONE);
                }
                tv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button dismisses only when isButton is not 0, the same gate
                        // that OpenMode applies.
                        if (!"0".equals(tipsWindowBean.getIsButton())) {
                            dismiss();
                        }
                    }
                });

                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OpenMode(tipsWindowBean);
                    }
                });
            } else {
                ImageView img_tips = (ImageView) view.findViewById(R.id.img_tips);
                ImageView img_cancal = (ImageView) view.findViewById(R.id.img_cancal);
                ViewGroup.LayoutParams layoutParams = img_tips.getLayoutParams();
                // Width and height come as integer dp strings; for example, 300 becomes
                // TDevice.dp2px(300) pixels, and a non-integer string makes Integer.parseInt
                // throw. Each side falls back to the width_250dp dimension when empty.
                if (!StringUtils.isEmpty(tipsWindowBean.getMsgWidth())) {
                    layoutParams.width = (int) TDevice.dp2px(Integer.parseInt(tipsWindowBean.getMsgWidth()));
                } else {
                    layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.width_250dp);
                }
                if (!StringUtils.isEmpty(tipsWindowBean.getMsgHeight())) {
                    layoutParams.height = (int) TDevice.dp2px(Integer.parseInt(tipsWindowBean.getMsgHeight()));
                } else {
                    layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.width_250dp);
                }
                img_tips.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img_tips.setLayoutParams(layoutParams);
                // Loads the image from the bean's image URL into the tip view.
                GlideUtil.with(tipsWindowBean.getMsgImg(), img_tips);
                img_tips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OpenMode(tipsWindowBean);
                    }
                });
                if ("1".equals(tipsWindowBean.getIsClose())) {
                    img_cancal.setVisibility(View.VISIBLE);
                } else {
                    img_cancal.setVisibility(View.GONE);
                }
                img_cancal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon dismisses in every case, unlike the text layout's close
                        // button.
                        dismiss();
                    }
                });
            }
        }
    }

    public void showPop(View v) {
        // Toggles the popup: shows it centered horizontally in the given view's window, or
        // dismisses it if it is already showing.
        if (!isShowing()) {
            showAtLocation(v, Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 功能描述：处理交互形式
     */
    public void OpenMode(TipsWindowBean tipswinddowbean) {
        // When isButton is 0, nothing happens and the popup stays open.
        if (!"0".equals(tipswinddowbean.getIsButton())) {
            dismiss();
            // URL type 1 opens the link in the app's web screen, which requires casting the stored
            // context to Activity.
            if ("1".equals(tipswinddowbean.getUrlType())) {
                // 为跳转HTML链接地址.
                UiNavigateUtil.startAboutWebActivity((Activity) context, "", tipswinddowbean.getMsgLinkUrl(), "");
            } else if ("2".equals(tipswinddowbean.getUrlType()) || "4".equals(tipswinddowbean.getUrlType())) {
                // type为2或4：交给系统处理该链接
                Intent intent = new Intent();
                // Types 2 and 4 hand the URL to any app that handles the view action; if none
                // does, the exception is printed and nothing opens.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(tipswinddowbean.getMsgLinkUrl());
                intent.setData(content_url);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else { // 其它交给 openAppUtils 打开
                // Any other type, including a missing one, passes the link to
                // openAppUtils.launchapp.
                openAppUtils.launchapp(context, tipswinddowbean.getMsgLinkUrl());
            }
        }
    }
}
