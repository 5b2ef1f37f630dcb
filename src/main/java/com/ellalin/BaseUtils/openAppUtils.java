/*
 * Opens another app from a string: anything containing "://" is viewed as a Uri, and anything else
 * is taken as a package name.
 */
package com.ellalin.BaseUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 打开第三方应用：给出地址（scheme://...）时按地址打开，否则按包名启动
 */
public class openAppUtils {

    public static void launchapp(Context context, String target) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        Intent intent;
        if (target.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(target);
        }
        // A null launch intent means the package is not installed, and resolveActivity catches
        // addresses that no app handles, so startActivity only gets an intent that has a target.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.show("未安装该应用");
            return;
        }
        // NEW_TASK lets the start work from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
