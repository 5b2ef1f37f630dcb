/*
 * Static helpers that report the device's connectivity and mobile carrier; they share no state and
 * need no particular call order. getNetStatus sorts the active network into the three-value enum,
 * while getNetworkState only tells Wi-Fi from none as an int code. checkUrl probes a URL over HTTP
 * and judges it by the response code. getOperator maps the registered network's operator code to
 * one of three carrier name strings, which getOperatorType and getOperatorTypeWeb turn into two
 * different numberings; getOperatorType1 does the same from the SIM operator name.
 */
package com.galmera.dailynews.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.galmera.dailynews.App;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 网络相关工具类
 *
 */
public class NetWorkUtil {

    /**
     * 当前网络连接类型 NetworkType:<br>
     * WIFI:指WIFI连接；GPRS:指非WIFI连接（包括2G、3G、4G）；NONE:指没有找到有效网络；
     */
    public enum NetworkType {
        /**
         * GPRS stands for any mobile data link; NONE also covers network types that are neither
         * mobile nor Wi-Fi.
         */
        WIFI, GPRS, NONE
    }

    // 没有网络
    public static final int NETWORN_NONE = 0;
    // wifi
    public static final int NETWORN_WIFI = 1;

    /**
     * 获取当前网络状态
     *
     * @param context
     *            上下文
     * @return 返回当前网络连接类型
     */
    public static NetworkType getNetStatus(Context context) {
        // Starting at NONE means a null context returns NONE without touching any system service.
        NetworkType netType = NetworkType.NONE;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // An active but unavailable network is treated the same as no network at all.
            if (info != null && info.isAvailable()) {
                // 检测GPRS
                NetworkInfo netWork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // A device with no mobile radio goes straight on to the Wi-Fi check.
                NetworkInfo.State gprs = netWork == null ? null : netWork.getState();
                // Mobile is tested before Wi-Fi, so if both report CONNECTED the result is GPRS.
                if (gprs == NetworkInfo.State.CONNECTED) {
                    netType = NetworkType.GPRS;
                } else {
                    // 检测WIFI
                    netWork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // A device with no Wi-Fi interface, or a link that is neither mobile nor Wi-Fi
                    // (for example Ethernet), ends as NONE even though a network is active.
                    if (netWork == null) {
                        netType = NetworkType.NONE;
                    } else if (netWork.getState() == NetworkInfo.State.CONNECTED) {
                        netType = NetworkType.WIFI;
                    } else {
                        netType = NetworkType.NONE;
                    }
                }
            } else {
                netType = NetworkType.NONE;
            }
        }
        return netType;
    }

    /**
     * Unlike getNetStatus this never reports mobile data: a connected mobile link with Wi-Fi down
     * returns NETWORN_NONE. The context must not be null because it is dereferenced at once.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取代表联网状态的NetWorkInfo对象
        if (connectivityManager == null) {
            return NETWORN_NONE;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable())
            return NETWORN_NONE;

        NetworkInfo wifiInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null) {
            NetworkInfo.State wifi = wifiInfo.getState();
            if (wifi != null) {
                // 判断WIFI
                if (wifi == NetworkInfo.State.CONNECTED
                        || wifi == NetworkInfo.State.CONNECTING) {
                    // CONNECTING also counts, so Wi-Fi that is still negotiating already returns
                    // NETWORN_WIFI.
                    return NETWORN_WIFI;
                }
            }
        }
        return NETWORN_NONE;
    }

    /**
     * Blocks until the server answers or timeOut (milliseconds, applied to both connect and read)
     * expires, so it belongs off the UI thread; any exception along the way, such as a malformed
     * URL or a timeout, yields false.
     */
    public static Boolean checkUrl(String url, int timeOut) {
        Boolean networkOk = false;
        try {
            URLConnection localURLConnection;
            URL url2 = new URL(url);
            // A non-HTTP URL fails this cast, and the outer catch turns that into false.
            localURLConnection = (HttpURLConnection) url2.openConnection();
            localURLConnection.setUseCaches(false);
            ((HttpURLConnection) localURLConnection).setInstanceFollowRedirects(true);
            localURLConnection.setConnectTimeout(timeOut);
            localURLConnection.setReadTimeout(timeOut);
            try {
                localURLConnection.connect();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // With redirects followed, this is the status of the final response within the same
            // protocol.
            int i = ((HttpURLConnection) localURLConnection).getResponseCode();
            // Informational, success and redirect codes count as reachable: 200 or 302 gives true,
            // 404 or 500 gives false.
            if (100 <= i && i < 400) {
                networkOk = true;
            } else {
                networkOk = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            networkOk = false;
        }
        return networkOk;
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it reaches an Activity; it
     * returns null when the chain ends at a context that is neither.
     */
    private static Activity scanForActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * The context must be non-null and able to supply the telephony service. Operator codes are
     * matched by prefix against fixed lists, each list giving one carrier name string.
     */
    public static String getOperator(Context context) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telManager.getNetworkOperator();
        Log.i("qweqwes", "运营商代码" + operator);
        if (operator != null) {
            if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
                return "中国移动";
            } else if (operator.startsWith("46001") || operator.startsWith("46006")) {
                return "中国联通";
            } else if (operator.startsWith("46003") || operator.startsWith("46011")) {
                return "中国电信";
            }
        } else {
            return "没有获取到sim卡信息";
        }
        // Reached for any code that matches none of the prefixes, including an empty code when no
        // network is registered.
        return "";
    }

    /**
     * Reports the SIM's operator name as the provider gives it; if the lookup throws, the result
     * stays the empty string.
     */
    public static String getOperatorName(Context context) {
        String carrier = "";
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carrier = telManager.getSimOperatorName();
        } catch (Exception e) {
            if (context == null) {
                context = App.getInstance().getApplicationContext();
            }
        }
        return carrier;
    }

    /**
     * Calls getOperator up to three times, querying telephony again each time, and maps the
     * carrier strings to 1, 2 and 3. Anything else, including the no-SIM message, gives 0.
     */
    public static int getOperatorType(Context context) {
        if (getOperator(context).equals("中国电信")) {
            return 1;
        } else if (getOperator(context).equals("中国移动")) {
            return 2;
        } else if (getOperator(context).equals("中国联通")) {
            return 3;
        }
        return 0;
    }

    /**
     * Matches the same strings as getOperatorType but numbers them 3, 1, 2, so the two codings
     * must change together if getOperator's strings change.
     */
    public static int getOperatorTypeWeb(Context context) {
        if (getOperator(context).equals("中国电信")) {
            return 3;
        } else if (getOperator(context).equals("中国移动")) {
            return 1;
        } else if (getOperator(context).equals("中国联通")) {
            return 2;
        }
        return 0;
    }

    /**
     * Compares the SIM operator name rather than getOperator's result, so it is nonzero only when
     * that name exactly equals one of the three carrier strings.
     */
    public static int getOperatorType1(Context context) {
        if (getOperatorName(context).equals("中国电信")) {
            return 1;
        } else if (getOperatorName(context).equals("中国移动")) {
            return 2;
        } else if (getOperatorName(context).equals("中国联通")) {
            return 3;
        }
        return 0;
    }
}
