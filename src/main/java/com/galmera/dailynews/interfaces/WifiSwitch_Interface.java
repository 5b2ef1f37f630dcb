/*
 * Wi-Fi state codes 0 to 4, plus a callback that receives one of these codes when the network
 * state changes.
 */
package com.galmera.dailynews.interfaces;

public interface WifiSwitch_Interface {
    /**
     * Code 0, for Wi-Fi turning on.
     */
    int WIFI_STATE_ENABLING = 0;
    //wifi处于打开状态
    int WIFI_STATE_ENABLED = 1;
    //wifi正在关闭
    int WIFI_STATE_DISABLING = 2;
    //wifi处于关闭状态
    int WIFI_STATE_DISABLED = 3;
    //wifi处于未知状态
    int WIFI_STATE_UNKNOWN = 4;

    /**
     * 网络状态改变时改变ui接口
     */
    void wifiSwitchState(int state);
}
