/*
 * Sends group member actions to the server through HttpProxy: mute or unmute, and add or remove a
 * manager. Each call builds a string parameter map with groupId and a single id under userIds. A
 * shared Result callback shows a toast only when something goes wrong. A status of 200 in the JSON
 * reply counts as success and shows nothing.
 */
package com.galmera.dailynews.im.jiguang.chat.controller;

import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 群成员操作：禁言、设为/取消管理员；失败时提示服务端返回的信息
 */
public class GroupPresenter {
    private IGroupView mGroupView;
    private HttpProxy httpProxy = new HttpProxy();

    public GroupPresenter(IGroupView groupView) {
        this.mGroupView = groupView;
    }

    /**
     * @param isSilence 1 禁言，0 解除禁言
     */
    public void setUserSilence(String groupId, String userId, int isSilence) {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("userIds", userId);
        // The int is sent as text, e.g. 1 becomes "1".
        params.put("isSilence", String.valueOf(isSilence));
        httpProxy.setUserSilence(params, new Result());
    }

    public void addManager(String groupId, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("userIds", userId);
        httpProxy.addManagers(params, new Result());
    }

    public void delManager(String groupId, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("userIds", userId);
        httpProxy.delManagers(params, new Result());
    }

    private static class Result extends ResponsStringData {
        @Override
        public void success(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing status reads as 0 through optInt, so it is treated as a failure. The
                // server's message is shown, or 操作失败 when the message is absent.
                if (jsonObject.optInt("status") != 200) {
                    ToastUtil.show(jsonObject.optString("message", "操作失败"));
                }
            } catch (JSONException e) {
                // A reply that is not a JSON object also ends in the generic toast.
                ToastUtil.show("操作失败");
            }
        }

        @Override
        public void failure(String s) {
            ToastUtil.show("操作失败");
        }
    }
}
