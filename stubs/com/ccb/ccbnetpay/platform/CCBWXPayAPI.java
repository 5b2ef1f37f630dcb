// Stand-in for the CCB pay SDK (com.ccb.ccbnetpay): no payment service; it keeps the WeChat app
// id it is given and nothing is ever paid.
package com.ccb.ccbnetpay.platform;

import android.content.Context;

public class CCBWXPayAPI {

    private static final CCBWXPayAPI INSTANCE = new CCBWXPayAPI();

    private String appId;

    public static CCBWXPayAPI getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
    }
}
