/*
 * Produces a device identifier by trying sources in order: the Android ID, the Wi-Fi MAC address,
 * the IMEI, the SIM serial number, and finally a random UUID. getUUID saves that UUID in shared
 * preferences under "uuid", so later calls return the same value.
 */
package com.galmera.dailynews.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;

import java.util.UUID;

public class AppDeviceUtils {

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        StringBuilder deviceId = new StringBuilder();
        try {
            //android_id
            String androidId = Settings.System.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!StringUtils.isEmpty(androidId)) {
                deviceId.append(androidId);
                return deviceId.toString();
            }
            //wifi mac地址
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Each source returns as soon as it yields a non-empty string, so the result holds
            // exactly one source's value.
            String mac = wifi.getConnectionInfo().getMacAddress();
            if (!StringUtils.isEmpty(mac)) {
                deviceId.append(mac);

                Log.e("getDeviceId : ", deviceId.toString());

                return deviceId.toString();
            }
            //IMEI（imei）
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!StringUtils.isEmpty(imei)) {
                deviceId.append(imei);

                Log.e("getDeviceId : ", deviceId.toString());

                return deviceId.toString();
            }
            //序列号（sn）
            String sn = tm.getSimSerialNumber();
            if (!StringUtils.isEmpty(sn)) {
                deviceId.append(sn);

                Log.e("getDeviceId : ", deviceId.toString());

                return deviceId.toString();
            }


            //如果上面都没有， 则生成一个id：随机码
            String uuid = getUUID(context);
            if (!StringUtils.isEmpty(uuid)) {
                deviceId.append(uuid);

                Log.e("getDeviceId : ", deviceId.toString());

                return deviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();

            // Any exception in the chain, such as a missing service or permission, leads here. The
            // builder is still empty at this point, so the result is "id" followed by the stored
            // UUID.
            deviceId.append("id").append(getUUID(context));
        }

        Log.e("getDeviceId : ", deviceId.toString());

        return deviceId.toString();
    }
    private static String uuid;


    /**
     * Reuses the saved UUID and creates and saves a new one only when the stored value is empty.
     */
    public static String getUUID(Context context) {
        uuid = SpUtil.getStringSP(context, "uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtil.saveStringToSP(context, "uuid", uuid);
        }
        return uuid;
    }

}
