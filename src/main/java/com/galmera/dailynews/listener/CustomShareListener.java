/*
 * Reports the end of a social share to the user with a short toast, and only on success also logs
 * the share through ReportActionUtils.shareLog with the shared content's id, type and url. The
 * context is held weakly, so the listener never keeps a screen alive. Once that context is gone,
 * the toasts are skipped and the log gets an empty screen name.
 */
package com.galmera.dailynews.listener;

import android.content.Context;
import android.widget.Toast;

import com.galmera.dailynews.util.ReportActionUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * Share callback that tells the user how a share ended and records a successful share of the
 * content (its id, type and url).
 */
public class CustomShareListener implements UMShareListener {

    /**
     * Weak, so a finished screen can be collected while the share is still pending. Every use must
     * check get() for null.
     */
    private WeakReference<Context> mContext;
    private String id;
    private String type;
    private String url;

    public CustomShareListener(Context context, String id, String type, String url) {
        mContext = new WeakReference<>(context);
        this.id = id;
        this.type = type;
        this.url = url;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Context context = mContext.get();
        // The screen name and the platform name fall back to an empty string when the context is
        // gone or the platform is null, so the log call always runs before the success toast.
        ReportActionUtils.shareLog(context == null ? "" : context.getClass().getSimpleName(), url, id,
                platform == null ? "" : platform.getName(), type);
        show("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        show("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        show("分享取消");
    }

    private void show(String text) {
        Context context = mContext.get();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
