/*
 * Static entry points for the statistics SDK. Every method fetches the StatisticsMethod singleton
 * on each call and hands it the same arguments, unchanged. The boolean results come straight from
 * the singleton, so their meaning is decided there. SDKInit is the only call that returns nothing,
 * and this class keeps no state of its own.
 */
package com.example.sdk.statisticssdk;

/**
 * 统计SDK入口：静态方法转给 StatisticsMethod 单例
 */
public class StatisticsMainInit {

    /**
     * Passes the area, device, app version, IP and network type to the singleton; none of them is
     * checked or trimmed here.
     */
    public static void SDKInit(String areaId, String deviceId, String appVersion, String ip, String netType) {
        StatisticsMethod.getInstance().initSDK(areaId, deviceId, appVersion, ip, netType);
    }

    public static boolean appStart(String channelName, String location) {
        return StatisticsMethod.getInstance().appStart(channelName, location);
    }

    public static boolean appStop() {
        return StatisticsMethod.getInstance().appStop();
    }

    public static boolean newsInfoVisit(String userId, String sourceId, String sourceName, String sourceTag, String action) {
        return StatisticsMethod.getInstance().newsInfoVisit(userId, sourceId, sourceName, sourceTag, action);
    }

    public static boolean newsInfoCollect(String userId, String sourceId, String sourceName, String sourceType) {
        return StatisticsMethod.getInstance().newsInfoCollect(userId, sourceId, sourceName, sourceType);
    }

    public static boolean searchLog(String userId, String content) {
        return StatisticsMethod.getInstance().searchLog(userId, content);
    }

    /**
     * heartbeatLength goes through as a plain int, with no range check here.
     */
    public static boolean tvPlay(String userId, String sourceId, String sourceName, int heartbeatLength) {
        return StatisticsMethod.getInstance().tvPlay(userId, sourceId, sourceName, heartbeatLength);
    }

    public static boolean commentaryLog(String userId, String sourceId, String sourceName, String commentDetail) {
        return StatisticsMethod.getInstance().commentaryLog(userId, sourceId, sourceName, commentDetail);
    }

    /**
     * channelId, and operationType in thumbsUpLog, are passed as raw ints; nothing here limits
     * their values.
     */
    public static boolean shareLog(String userId, String sourceId, String sourceName, int channelId) {
        return StatisticsMethod.getInstance().shareLog(userId, sourceId, sourceName, channelId);
    }

    public static boolean thumbsUpLog(String userId, String sourceId, String sourceName, int operationType) {
        return StatisticsMethod.getInstance().thumbsUpLog(userId, sourceId, sourceName, operationType);
    }

    public static boolean reportLog(String userId, String sourceId, String sourceContent) {
        return StatisticsMethod.getInstance().reportLog(userId, sourceId, sourceContent);
    }
}
