/*
 * Reads the app's label, version code and version name from the package manager, and the OS
 * release string from Build. Each package lookup catches its own failure and returns a fallback:
 * null for the label, 0 for the code and an empty string for the name.
 */
package com.ellalin.BaseUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class VersionUtil {

    public static final String APP_NAME = "大美仁寿" ;

    /**
     * Takes the label's resource id from the application info and resolves it through the
     * context's resources. Any exception yields null, including the one thrown when the label has
     * no resource id (labelRes 0).
     */
    public static synchronized String getAppName(Context context) {
        String appName ;

        try {
            PackageManager packageManager = context.getPackageManager() ;
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int stringId = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(stringId) ;
        } catch (Exception e) {
            e.printStackTrace();
            appName = null ;
        }
        return appName ;

    }


    /**
     * 获取本软件的版本号
     *
     * @return 当前应用的版本号
     */

    public static int getLocalVersion(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0 ;
        try {

            // The package name comes from the given context, while the manager comes from the
            // application context.
            PackageManager packageManager = context.getApplicationContext()
                    .getPackageManager();

            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            versionCode = packageInfo.versionCode;

            Logger.d("TAG", "本软件的版本号。。" + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取本软件的版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getLocalVersionName(Context context) {
        // Stays empty when the lookup fails. packageInfo.versionName can itself be null if the
        // manifest declares no version name.
        String versionName = "" ;
        try {
            PackageManager packageManager = context.getApplicationContext()
                    .getPackageManager();

            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            versionName = packageInfo.versionName;

            Logger.d("TAG", "本软件的版本号。。" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 获取系统版本号
     *
     * @return 当前系统的版本号
     */
    public static String getSystemVersion() {

        // This is the user-visible release string, not the numeric API level.
        return Build.VERSION.RELEASE;

    }


}
