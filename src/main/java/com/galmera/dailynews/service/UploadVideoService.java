/*
 * Runs video publishing in the background as a started service. onStartCommand stores the publish
 * parameters from the intent and, depending on isUpload, asks UploadVideoManager to start sending
 * files. uploadFile is subscribed to EventBus on the main thread and reacts when a file upload
 * finishes: it loads the stored PersonRes record for that file and merges the returned remote
 * paths into its parameter map. It then publishes either through SaveTaskContentUtils, when a task
 * id is set, or through commitVideo. The fields path, taskId, parentContentId, fromVideo, isEdit
 * and videoParams are shared state that every start command and every matching success event
 * overwrite, so commitVideo sees whatever was set last.
 */
package com.galmera.dailynews.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.TokenUtils;
import com.ellalin.db.model.UploadVideoModel;
import com.ellalin.http.CountingRequestBody;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.manager.PersonRes;
import com.ellalin.manager.UploadVideoManager;
import com.galmera.dailynews.App;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.question.entity.CommitEntity;
import com.galmera.dailynews.task.SaveTaskContentUtils;
import com.galmera.dailynews.util.DebugUtils;
import com.galmera.dailynews.util.ReleaseQuesUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UploadVideoService extends Service {

    /**
     * Created anew on every onStartCommand; commitVideo sends through it, so a publish needs at
     * least one start command first.
     */
    protected HttpProxy httpProxy;
    /**
     * Set in onStartCommand; uploadFile and commitVideo use it to find and delete stored records
     * by local file path and current user id.
     */
    private UploadVideoModel uploadVideoModel;
    /**
     * Local path from the last start intent or restored record; commitVideo puts this field, not
     * the event's filePath, into UPLOAD_FILE_FAILURE events.
     */
    private String path;
    /**
     * Decoded from the intent's JSON extra; copied as the fallback map when a record's content
     * does not parse, and replaced by a record map that has all four required keys.
     */
    private HashMap<String, String> videoParams;
    //标识是否正在上传
    private boolean isUpload;
    /**
     * A non-empty taskId sends a finished upload to SaveTaskContentUtils instead of commitVideo.
     */
    private String taskId;
    private String parentContentId;
    /**
     * fromVideo makes commitVideo use ReleaseQuesUtil; isEdit picks the edit endpoint and the edit
     * toast text.
     */
    private boolean fromVideo;
    private boolean isEdit;

    @Override
    public void onCreate() {
        super.onCreate();
        // Needed for uploadFile to receive events; onDestroy unregisters so the bus drops its
        // reference to this service.
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any failure while reading extras or parsing the JSON is only logged, so fields not yet
        // assigned keep their values from the previous start.
        try {
            if (intent != null) {
                String params = intent.getStringExtra("videoParams");
                path = intent.getStringExtra("path");
                taskId = intent.getStringExtra("taskId");
                parentContentId = intent.getStringExtra("parentContentId");
                fromVideo = intent.getBooleanExtra("fromVideo", false);
                isEdit = intent.getBooleanExtra("isEdit", false);
                Gson gson = new Gson();
                // Gson returns null for a null JSON string, so videoParams can be null here;
                // uploadFile falls back to an empty map in that case.
                videoParams = gson.fromJson(params, new TypeToken<HashMap<String, String>>() {
                }.getType());
                Logger.d("upload==u==params", params + " - " + path);
            }
        } catch (Exception e) {
            Logger.e("Exception", e.getMessage());
        }
        httpProxy = new HttpProxy();


        uploadVideoModel = new UploadVideoModel();
        // Finding any type 2 records of the current user clears isUpload, so the manager is
        // triggered below even if an earlier start already set the flag.
        List<PersonRes> findFils = new UploadVideoModel().getPersonResByType(2, LoginKeyUtil.getBizUserId());
        if (findFils != null) {
            if (findFils.size() > 0) {
                isUpload = false;
            }
        }
        //标识正在上题，不再上传，转第一次上题的时候会上传
        if (!isUpload) {
            UploadVideoManager.getInstance().getUploadSncFileFromRouter();
            Logger.d("upload==u==第一次", "第一次上传");
        }
        // Set after the check, so a later start command calls the manager again only if stored
        // records were found or a success event cleared the flag; on the first start the field's
        // default false lets the call through.
        isUpload = true;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadFile(EventBussBean event) {
        // The message is expected as comma-separated remote values, a semicolon, then the local
        // path: "r0,r1,r2;/sd/a.mp4" gives the key /sd/a.mp4 and the values r0, r1 and r2.
        if (event.getState() == EventBussBean.UPLOAD_FILE_SUCCESS) {
            // Concatenating with "" turns a null message into "null", which is not empty but has
            // no semicolon, so the length check drops it.
            String imageData = "" + event.getMessage();
            if (!StringUtils.isEmpty(imageData)) {
                String[] fileResData = imageData.split(";");
                if (fileResData.length > 1) {
                    String filePath = fileResData[1];
                    PersonRes personRes = uploadVideoModel.findFile(filePath, LoginKeyUtil.getBizUserId());

                    if (personRes != null) {
                        Gson gson = new Gson();
                        // res_content holds the record's parameters as JSON; this map is what gets
                        // published, so the remote values are added to it below.
                        HashMap<String, String> jsonUtil = gson.fromJson(personRes.res_content, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        if (jsonUtil == null) {
                            // A copy is taken so the keys added below do not change the shared
                            // videoParams map.
                            jsonUtil = videoParams != null ? new HashMap<>(videoParams) : new HashMap<String, String>();
                        }
                        // Only a map with all four keys replaces the shared fields; otherwise the
                        // values from the last start intent decide routing and publishing.
                        if (jsonUtil.containsKey("path") && jsonUtil.containsKey("taskId") && jsonUtil.containsKey("fromVideo")
                                && jsonUtil.containsKey("isEdit")) {
                            videoParams = jsonUtil;
                            path = videoParams.get("path");
                            taskId = videoParams.get("taskId");
                            parentContentId = videoParams.get("parentContentId");
                            // Flags are stored as strings: "1" means true, and anything else,
                            // including a missing key, means false.
                            fromVideo = "1".equals(videoParams.get("fromVideo"));
                            isEdit = "1".equals(videoParams.get("isEdit"));
                        }
                        Logger.d("upload==u==SUCCESS", filePath + "  -  " + personRes.res_content);
                        // If the record's stored path differs from the lookup key, nothing is
                        // published and the manager is not called again.
                        if (filePath.equals(personRes.filePath)) {
                            String filePathData = fileResData[0];
                            // Up to three values fill titleFilePath, videoCover and timeLen in
                            // that order, and any values after the third are ignored. With "r0,r1"
                            // only the first two keys are set. An empty part before the semicolon
                            // still splits into one empty element, so titleFilePath becomes "".
                            String[] filedatas = filePathData.split(",");
                            if (filedatas.length == 1) {
                                jsonUtil.put("titleFilePath", filedatas[0]);
                                Log.i("UploadUtil", "titleFilePath = " + filedatas[0]);
                            } else if (filedatas.length == 2) {
                                jsonUtil.put("titleFilePath", filedatas[0]);
                                jsonUtil.put("videoCover", filedatas[1]);
                                Log.i("UploadUtil", "titleFilePath = " + filedatas[0]);
                                Log.i("UploadUtil", "videoCover = " + filedatas[1]);
                            } else if (filedatas.length > 2) {
                                jsonUtil.put("titleFilePath", filedatas[0]);
                                jsonUtil.put("videoCover", filedatas[1]);
                                // The third value goes through DateUtil.StirngtoMiu, and the
                                // result is stored as a string.
                                jsonUtil.put("timeLen", "" + DateUtil.StirngtoMiu(filedatas[2]));
                                Log.i("UploadUtil", "titleFilePath = " + filedatas[0]);
                                Log.i("UploadUtil", "videoCover = " + filedatas[1]);
                                Log.i("UploadUtil", "timeLen = " +  filedatas[2]);
                                Log.i("UploadUtil", "timeLen = " +  DateUtil.StirngtoMiu(filedatas[2]));
                            }
                            if (StringUtils.isEmpty(taskId)) {
                                commitVideo(jsonUtil, filePath);
                            } else {
                                SaveTaskContentUtils uploadFile = new SaveTaskContentUtils(UploadVideoService.this);
                                // The stored record is deleted only when the response status is
                                // "200"; other outcomes keep it. The failure callback does
                                // nothing, and a response without "status" throws JSONException,
                                // which is only printed.
                                uploadFile.saveContent(jsonUtil, new SaveTaskContentUtils.SaveCallBack() {
                                    @Override
                                    public void success(String entity) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(entity);
                                            if ("200".equals(jsonObject.getString("status"))) {
                                                ToastUtil.show("发布成功,等待审核");
                                                uploadVideoModel.deleteByKes(filePath, LoginKeyUtil.getBizUserId());
                                            } else {
                                                // Debug builds also log and toast the raw response
                                                // before the user-facing message.
                                                if (DebugUtils.isApkInDebug()) {
                                                    Log.e("发视频", jsonObject.toString());
                                                    ToastUtil.show(jsonObject.toString());
                                                }
                                                // "message" is preferred over "msg", with a fixed
                                                // failure text if neither key exists.
                                                if (jsonObject.has("message")) {
                                                    ToastUtil.show(jsonObject.getString("message"));
                                                } else if (jsonObject.has("msg")) {
                                                    ToastUtil.show(jsonObject.getString("msg"));
                                                } else {
                                                    ToastUtil.show("发布失败");
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void failure(String error) {

                                    }
                                });
                            }
                            // These lines run as soon as the publish request is started, not when
                            // it answers, so the manager is called again while that request may
                            // still be pending.
                            isUpload = false;
                            UploadVideoManager.getInstance().getUploadSncFileFromRouter();
                        }
                    }
                }
            }
        } else if (event.getState() == EventBussBean.UPLOAD_FILE_PROGRESS) {
            // Marks an upload as running, so the next start command does not call the manager
            // unless stored records are found.
            isUpload = true;
        }
    }

    /**
     * 发布视频
     */
    private void commitVideo(HashMap<String, String> params, final String filePath) {

        // This path uses the activity returned by App.getInstance() and handles only success,
        // which deletes the stored record; the map is read for content, videoCover and
        // titleFilePath.
        if (fromVideo) {
            ReleaseQuesUtil releaseQuesUtil = new ReleaseQuesUtil(App.getInstance().getActivity());
            releaseQuesUtil.releaseInfo(params.get("content"), params.get("videoCover"), params.get("titleFilePath"), parentContentId, new ReleaseQuesUtil.ReleaseListener() {
                @Override
                public void success(CommitEntity entity) {
                    ToastUtil.show("提交成功,等待审核");
                    uploadVideoModel.deleteByKes(filePath, LoginKeyUtil.getBizUserId());
                }
            });
        } else {
            // The request sends the map returned by TokenUtils.getParams, not the raw params.
            HashMap<String, String> callParams = TokenUtils.getParams(params);

            ResponsStringData responsData = new ResponsStringData() {
                @Override
                public void success(String responseJson) {
                    try {
                        Log.i("UploadUtil", responseJson);
                        JSONObject jsonObject = new JSONObject(responseJson);
                        // Both edit and new publish delete the stored record on "200"; only the
                        // toast text differs.
                        if ("200".equals(jsonObject.getString("status"))) {
                            // After a successful edit or new publish the stored record is deleted.
                            if (isEdit) {
                                ToastUtil.show("编辑成功,等待审核");
                            } else {
                                ToastUtil.show("发布成功,等待审核");
                            }
                            uploadVideoModel.deleteByKes(filePath, LoginKeyUtil.getBizUserId());
                        } else {
                            if (jsonObject.has("message")) {
                                ToastUtil.show(jsonObject.getString("message"));
                            } else if (jsonObject.has("msg")) {
                                ToastUtil.show(jsonObject.getString("msg"));
                            } else {
                                ToastUtil.show("发布失败");
                            }
                            // A rejected publish keeps the stored record and posts
                            // UPLOAD_FILE_FAILURE carrying the shared path field.
                            EventBussBean busss = new EventBussBean(EventBussBean.UPLOAD_FILE_FAILURE);
                            busss.setMessage(path);
                            EventBus.getDefault().post(busss);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String error) {
                    ToastUtil.show("网络不给力");
                    EventBussBean busss = new EventBussBean(EventBussBean.UPLOAD_FILE_FAILURE);
                    busss.setMessage(path);
                    EventBus.getDefault().post(busss);
                }

                @Override
                public void onFail() {
                    super.onFail();
                    ToastUtil.show("网络不给力");
                }

                @Override
                public void errorResponsData(int errorCode, String message) {
                    super.errorResponsData(errorCode, message);
                    ToastUtil.show("网络不给力");
                }
            };

            CountingRequestBody.ProgressListener listener = new CountingRequestBody.ProgressListener() {
                @Override
                public void onProgress(long bytesWritten, long contentLength, boolean done) {
                    // For 512 of 2048 bytes this gives 0.25, logged as 25%. A contentLength of 0
                    // makes the float division infinite or NaN, and the int cast then gives
                    // Integer.MAX_VALUE or 0.
                    float percentage = (float) bytesWritten / contentLength;
                    int progress = (int) (percentage * 100);
                    Log.e("ProgressListener", progress + "%");
                }

                @Override
                public void onFail(String msg) {

                }
            };

            // isEdit picks between the edit and publish endpoints; both receive the same
            // parameters, null second argument, progress listener and response handler.
            if (isEdit) {
                httpProxy.publishVideoEdit(callParams, null, listener, responsData);
            } else {
                httpProxy.publishVideoWithProgress(callParams, null, listener, responsData);
            }
        }
    }
}
