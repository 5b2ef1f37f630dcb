/*
 * Static helpers for building requests and for display. They cover Gson JSON encoding into OkHttp
 * bodies, multipart part maps and MIME lookup by file name. There are also two longitude/latitude
 * distance formulas that share one metre/kilometre formatter, and a percent-to-alpha-hex lookup.
 */
package com.example.sdk.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataUtils {


    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    //把数据转成 retrofit 的请求
    public static RequestBody toRequestBody(Object o) {
        // The JSON is logged at debug level before it is wrapped with a UTF-8 JSON media type.
        String string = new Gson().toJson(o);
        Log.d("STATISTICS_SDK","request in :"+string);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);
        return requestBody ;
    }


    public static Map<String, RequestBody> generateRequestBody(Map<String, String> params) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : params.keySet() ) {
            // Null values become empty text parts, so every key in the input yields a part.
            requestBodyMap.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), params.get(key) == null ? "" : params.get(key)));
        }
        return requestBodyMap;
    }

    public static Map<String, RequestBody> generateRequestBody1(Map<String, Object> params) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : params.keySet() ) {
            // Entries whose value is neither a String nor a File, null values included, are left
            // out of the result.
            if (params.get(key) instanceof String) {
                requestBodyMap.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), (String)params.get(key) == null ? "" : (String)params.get(key)));
            } else if (params.get(key) instanceof File) {
                requestBodyMap.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), (File)params.get(key)));
            }
        }
        return requestBodyMap;
    }

    public static String getMimeType(String filePath) {
        File file = new File(filePath);
        String type = "";
        // Returns an empty string when the file does not exist. For an existing file with an
        // unrecognised extension, the lookup can return null.
        if (file.exists()) {
            type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
        }
        return type;
    }

    //计算距离函数
    public static String calDis(double a,double b){
        // Zero in either argument returns "0", which also prevents division by zero. Otherwise
        // integer division drops the last digit: a=123, b=10 gives 1230, then 123, then "123.0",
        // so the text always ends in ".0".
        if(a == 0 || b == 0){
            return "0";
        }else{
            return  ""+(float)((int)(a/b * 100)/10);
        }
    }

    private static double DEF_PI = 3.14159265359; // PI
    private static double DEF_2PI = 6.28318530712; // 2*PI
    private static double DEF_PI180 = 0.01745329252; // PI/180.0
    private static double DEF_R = 6370693.5; // radius of earth

    /**
     * 求最短距离--- 根据两点的经纬度,按平面近似求距离
     *
     * @return String 单位为千米 或 米
     */
    public static String  getShortDistance(double LngS, double LatS,
                                  double LngE, double LatE) {

        double lng1 = (DEF_PI180 * LngS);
        double lat1 = (DEF_PI180 * LatS);
        double lng2 = (DEF_PI180 * LngE);
        double lat2 = (DEF_PI180 * LatE);

        // 经度差
        double dLng = lng1 - lng2;
        // Keeps the longitude difference within half a turn, so the shorter way round is measured;
        // for example, 350 degrees becomes 10. The sign does not matter because dx is squared.
        if (dLng > DEF_PI) {
            dLng = DEF_2PI - dLng;
        } else if (dLng < -DEF_PI) {
            dLng += DEF_2PI;
        }
        // 东西方向长度(在纬度圈上的投影长度)
        double dx = dLng * (DEF_R * Math.cos(lat1));
        // 南北方向长度(在经度圈上的投影长度)
        double dy = (lat1 - lat2) * DEF_R;
        // The two projected legs are treated as a flat right triangle, which is only close for
        // nearby points.
        return trans(Math.sqrt(dx * dx + dy * dy));
    }

    /**
     * 利用余弦定理求出经纬度距离
     * @return 两点的大圆距离
     */
    public static String getLongDistance(double lng1, double lat1, double lng2,
                                double lat2) {
        double ew1, ns1, ew2, ns2;
        double distance;
        // 角度转换为弧度
        ew1 = lng1 * DEF_PI180;
        ns1 = lat1 * DEF_PI180;
        ew2 = lng2 * DEF_PI180;
        ns2 = lat2 * DEF_PI180;
        // 求大圆劣弧长度
        distance = Math.sin(ns1) * Math.sin(ns2) + Math.cos(ns1) * Math.cos(ns2)
                * Math.cos(ew1 - ew2);
        // Rounding can push the cosine slightly past plus or minus one, where acos would return
        // NaN.
        if (distance > 1.0) {
            distance = 1.0;
        } else if (distance < -1.0) {
            distance = -1.0;
        }
        distance = DEF_R * Math.acos(distance);
        return trans(distance);
    }

    /**
     * 格式化单位
     */
    private static String trans(double s) {
        DecimalFormat df1 = new DecimalFormat(".00");
        int unit = 0;
        // Distances of 1000 m or more switch to kilometres: 1234.5 becomes "1.23千米", while 999
        // gives "999.00米". Values under one lose the leading zero, so 0.5 gives ".50米".
        if (s >= 1000) {
            s /= 1000;
            unit = 1;
        }
        return df1.format(s) + (unit != 0 ? "千米" : "米");
    }

    public static String str2HexStr(int percent){
        String alpha = "00";
        // Maps percent in ten-point bands to a fixed two-character hex string; for example, 75
        // falls in 70–79 and returns "CC". 90 and above gives "F2", and anything below 10,
        // negatives included, gives "11".
        if(percent>=90){
            alpha = "F2";
        }else if(percent>=80&&percent<90){
            alpha = "E6";
        }else if(percent>=70&&percent<80){
            alpha = "CC";
        }else if(percent>=60&&percent<70){
            alpha = "B3";
        }else if(percent>=50&&percent<60){
            alpha = "99";
        }else if(percent>=40&&percent<50){
            alpha = "80";
        }else if(percent>=30&&percent<40){
            alpha = "66";
        }else if(percent>=20&&percent<30){
            alpha = "4D";
        }else if(percent>=10&&percent<20){
            alpha = "33";
        }else if(percent<10){
            alpha = "11";
        }
        return alpha;
    }

}
