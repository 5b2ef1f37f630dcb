// Stand-in for the OPPO push SDK (com.heytap.mcssdk): the answers of the push service.
package com.heytap.mcssdk.callback;

import com.heytap.mcssdk.mode.SubscribeResult;

import java.util.List;

public interface PushCallback {

    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetAliases(int responseCode, List<SubscribeResult> aliases);

    void onSetAliases(int responseCode, List<SubscribeResult> aliases);

    void onUnsetAliases(int responseCode, List<SubscribeResult> aliases);

    void onGetTags(int responseCode, List<SubscribeResult> tags);

    void onSetTags(int responseCode, List<SubscribeResult> tags);

    void onUnsetTags(int responseCode, List<SubscribeResult> tags);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String result);
}
