// Stand-in for the Huawei HMS SDK (com.huawei.hms): there is no push service here, so a token
// request hands back no token (empty) and deleting one has nothing to delete.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        return "";
    }

    public void deleteToken(String appId, String scope) throws ApiException {
    }
}
