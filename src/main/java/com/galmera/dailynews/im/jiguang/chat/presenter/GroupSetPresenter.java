/*
 * Runs group-settings actions against a backend through HttpProxy and reports results to an
 * IGroupSetView. Each public method builds a ResponsStringData callback and hands it, with the
 * tenant id or an edit map, to one HttpProxy call. On success the callback parses the body as
 * JSON, goes on only when "status" is 200, and then calls one view method. Exit and disband also
 * call JMessageClient after telling the view. A non-200 status, a JSONException or a failure
 * callback ends with no view call.
 */
package com.galmera.dailynews.im.jiguang.chat.presenter;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.im.jiguang.chat.Interface.IGroupSetView;
import com.galmera.dailynews.im.jiguang.chat.model.GroupInfor;
import com.galmera.dailynews.im.jiguang.chat.model.GroupTag;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupSetPresenter {
    /**
     * Receives every success result; set once in the constructor and shared by all callbacks.
     */
    private IGroupSetView mGroupSetView;
    /**
     * One proxy instance serves every request this presenter sends.
     */
    private HttpProxy httpProxy = new HttpProxy();

    public GroupSetPresenter(IGroupSetView groupSetView) {
        this.mGroupSetView = groupSetView;
    }

    /**
     * mGroupId is final so the anonymous callback can pass it to JMessageClient once the server
     * answers.
     */
    public void exitGroup(String tenantId, final long mGroupId) {
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    // optInt gives 0 when "status" is absent or not numeric, so such replies fall
                    // through like any non-200 code.
                    int status = new JSONObject(response).optInt("status");
                    if (status == 200) {
                        mGroupSetView.exitGroupSuccess();
                        // The view is told of the exit before the IM SDK leaves the group, and the
                        // SDK result code is not read.
                        JMessageClient.exitGroup(mGroupId, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {

                            }
                        });
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.exitGroup(tenantId, stringData);
    }

    /**
     * Asks the server about admin status and passes the raw "data" string to the view without
     * parsing it.
     */
    public void checkAdmin(String tenantId) {
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 200) {
                        // getString throws JSONException when "data" is missing, which the catch
                        // absorbs, so checkAdminSuccess is not called.
                        String data = jsonObject.getString("data");
                        mGroupSetView.checkAdminSuccess(data);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.checkAdmin(tenantId, stringData);
    }

    /**
     * Fetches group details and maps the "data" object onto a GroupInfor with Gson.
     */
    public void getGroupInfo(String tenantId) {
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 200) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        if (object != null) {
                            // The object is turned back into a string so Gson can bind it,
                            // matching JSON keys to GroupInfor fields.
                            GroupInfor groupInfor = new Gson()
                                    .fromJson(object.toString(), new TypeToken<GroupInfor>() {}.getType());
                            mGroupSetView.getGroupInfoSuccess(groupInfor);
                        }
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.groupInfo(tenantId, stringData);
    }

    /**
     * Loads the group's tags; the reply's "data" must be a JSON array.
     */
    public void findTags(String tenantId) {
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    if (status == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray != null) {
                            // The TypeToken keeps the List<GroupTag> element type, which Gson
                            // needs to build GroupTag items rather than generic maps.
                            List<GroupTag> edit_groupTagList = new Gson()
                                    .fromJson(jsonArray.toString(),
                                            new com.google.gson.reflect.TypeToken<List<GroupTag>>() {}.getType());
                            mGroupSetView.findTagsSuccess(edit_groupTagList);
                        }
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.findTags(tenantId, stringData);
    }

    /**
     * Same flow as exitGroup, but after a 200 reply it asks the IM SDK to dissolve the whole group
     * as admin.
     */
    public void disbandGroup(String tenantId, final long mGroupId) {
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    int status = new JSONObject(response).optInt("status");
                    if (status == 200) {
                        mGroupSetView.exitGroupSuccess();
                        // The dissolve result code is not read, so the view has already been told
                        // before the SDK answers.
                        JMessageClient.adminDissolveGroup(mGroupId, new BasicCallback() {
                            @Override
                            public void gotResult(int resultCode, String s) {

                            }
                        });
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.disbandGroup(tenantId, stringData);
    }

    /**
     * Sends a partial edit holding only "id" and "name". The server call is the same groupEdit
     * used by updateGroupDesc.
     */
    public void updateGroupName(String tenantId, String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", tenantId);
        params.put("name", name);
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    int status = new JSONObject(response).optInt("status");
                    if (status == 200) {
                        // Passes back the name that was sent, not a value from the reply, so the
                        // view shows what the user typed once the server accepts it.
                        mGroupSetView.updateGroupNameSuccess(name);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.groupEdit(params, stringData);
    }

    /**
     * Uses the same groupEdit request as updateGroupName, but the text goes under the "remarks"
     * key.
     */
    public void updateGroupDesc(String tenantId, String desc) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", tenantId);
        params.put("remarks", desc);
        ResponsStringData stringData = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    int status = new JSONObject(response).optInt("status");
                    if (status == 200) {
                        // As with the name, the view gets the submitted description back rather
                        // than one read from the server reply.
                        mGroupSetView.updateGroupDescSuccess(desc);
                    }
                } catch (JSONException e) {

                }
            }

            @Override
            public void failure(String s) {

            }
        };
        httpProxy.groupEdit(params, stringData);
    }
}
