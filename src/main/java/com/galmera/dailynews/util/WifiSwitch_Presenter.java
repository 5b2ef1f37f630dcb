/*
 * Watches the Wi-Fi radio state through a broadcast receiver registered in the constructor and
 * reports each change to WifiSwitch_Interface as its own code from 0 to 4. The receiver stays
 * registered until onDestroy, which the owner needs to call to unregister it and release the
 * context.
 */
package com.galmera.dailynews.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.galmera.dailynews.interfaces.WifiSwitch_Interface;

/**
 *
 *Wifi开关状态的观察者
 */

public class WifiSwitch_Presenter {
    private Context mContext ;
    private WifiSwitch_Interface mInterface ;
    private Receiver receiver ;

    public WifiSwitch_Presenter(Context context, WifiSwitch_Interface wifiSwitch_interface) {
        mContext = context;
        mInterface = wifiSwitch_interface ;
        observeWifiSwitch();
    }

    /**
     * 观察 Wifi 的状态
     */
    private void observeWifiSwitch() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        receiver = new Receiver();
        mContext.registerReceiver(receiver , filter);
    }

    class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without this extra defaults to 0, which equals WIFI_STATE_DISABLING, so
            // it is reported as code 2.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            // 系统状态映射为回调接口自己的状态码
            switch (wifiState) {
                // ENABLING maps to 0, ENABLED to 1, DISABLING to 2, DISABLED to 3 and UNKNOWN to
                // 4. For example, the system value WIFI_STATE_ENABLED (3) is reported as 1, and
                // any other value reports nothing.
                case WifiManager.WIFI_STATE_DISABLED:
                    if (mInterface != null){
                        mInterface.wifiSwitchState(3);
                    }
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    if (mInterface != null){
                        mInterface.wifiSwitchState(2);
                    }
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    if (mInterface != null){
                        mInterface.wifiSwitchState(1);
                    }
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    if (mInterface != null){
                        mInterface.wifiSwitchState(0);
                    }
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    if (mInterface != null){
                        mInterface.wifiSwitchState(4);
                    }
                    break;
            }
        }
    }

    /**
     * Unregisters once and then nulls mContext, so a repeated call does nothing instead of
     * unregistering the same receiver again.
     */
    public void onDestroy(){
        if (mContext != null){
            if (receiver != null){
                mContext.unregisterReceiver(receiver);
            }
            mContext = null ;
        }
    }
}
