/*
 * Requests a fixed set of runtime permissions (camera, storage, microphone, location and phone
 * state) in one dialog under request code 100, and reports back through PermissionGrant.
 * requestMultiPermissions asks only for those not yet granted, or calls back at once when none is
 * missing. The Activity must forward onRequestPermissionsResult to requestPermissionsResult, which
 * calls back only when every requested permission was granted; a denial produces no callback.
 */
package com.ellalin.BaseUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：一次申请相机、存储、录音、定位等权限
 */
public class PermissionUtils {

    /**
     * This code ties a request to its result; results arriving with any other code are ignored.
     */
    public static final int CODE_MULTI_PERMISSION = 100;

    private static final String[] MULTI_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * 是否缺少其中某个权限
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Returns true at the first missing permission; an empty array yields false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 申请尚未得到的权限；都已得到时直接回调
     */
    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        List<String> lacking = new ArrayList<>();
        for (String permission : MULTI_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(permission);
            }
        }
        if (lacking.isEmpty()) {
            if (grant != null) {
                // Here the callback runs synchronously, before this method returns.
                grant.onPermissionGranted(CODE_MULTI_PERMISSION);
            }
            return;
        }
        // The result arrives later in the Activity's onRequestPermissionsResult, which must pass
        // it on to requestPermissionsResult for grant to fire.
        ActivityCompat.requestPermissions(activity, lacking.toArray(new String[0]), CODE_MULTI_PERMISSION);
    }

    /**
     * 在 onRequestPermissionsResult 中调用：全部同意时回调
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                int[] grantResults, PermissionGrant grant) {
        // An empty result array, which the system delivers when the request is interrupted, is
        // treated like a denial.
        if (activity == null || requestCode != CODE_MULTI_PERMISSION || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // One denial ends processing, with no callback and no failure notice.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (grant != null) {
            grant.onPermissionGranted(requestCode);
        }
    }
}
