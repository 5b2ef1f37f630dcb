/*
 * Reads metadata from an APK file on disk and the size of a remote resource. apkInfo parses the
 * archive through PackageManager, logs its package name, version name, label and version code, and
 * returns the code. getContentLength sends a blocking HTTP request and returns the body length
 * that the server reports.
 */
package com.galmera.dailynews.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class APKInfoUtil {

    public static int apkInfo(String apkPath, Context context) {
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        // Returns null when the file is missing or is not a parseable package, and the method then
        // returns 0.
        PackageInfo info = pm.getPackageArchiveInfo(apkPath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // The archive isn't installed, so both source paths must point at it for the label and
            // icon to load from its resources.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            String appName = pm.getApplicationLabel(appInfo).toString();

            String packageName = appInfo.packageName;  //得到安装包名称
            String version = info.versionName;//得到版本名
             versionCode = info.versionCode;//得到版本号
            pm.getApplicationIcon(appInfo);
            appInfo.loadIcon(pm);
            String pkgInfo=String.format("PackageName:%s, Vesion: %s, AppName: %s, versionCode: %s",packageName,version,appName,versionCode);
            Log.i("APKInfo", String.format("PkgInfo: %s",pkgInfo));
        }
        return versionCode;
    }



    /**
     * 该方法需要在子线程中执行 获取内容长度
     * @param url
     * @return
     */
    public static long getContentLength(String url) {
        OkHttpClient okHttpClient = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            // A non-successful response gives 0, the same value as a network failure, so callers
            // can't tell the two apart.
            if (response == null || !response.isSuccessful()) {
                return 0;
            }

            // OkHttp reports -1 when the length is unknown, and that value is returned as is;
            // closing the body releases the connection.
            long contentLength = response.body().contentLength();
            response.body().close();
            return contentLength;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
