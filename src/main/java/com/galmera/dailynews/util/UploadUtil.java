/*
 * Uploads audio, video, image or generic files with a fixed set of form parameters and returns the
 * server's path string through PathCallBack, while a MaterialDialog shows upload progress.
 * Building the object creates and immediately shows the progress dialog. Each get* method then
 * stores its callback, checks connectivity and passes the files to HttpProxy together with the
 * shared progress listener. The listener updates the dialog directly and posts to the Handler for
 * the near-complete and failure states. Each response handler dismisses the dialog before parsing
 * the JSON reply, and one instance shares a single dialog and a single callback field across all
 * its uploads.
 */
package com.galmera.dailynews.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.CountingRequestBody;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadUtil {


    /**
     * Overwritten by every get* call. Only the shared progress listener reads this field; the
     * per-request response handlers use their own method parameter of the same name.
     */
    private  PathCallBack pathCallBack;
    private Context context;
    private HttpProxy httpProxy;
    private String TAG = "UploadUtil";
    /**
     * The one progress dialog of this instance. It is created and shown in the constructor and
     * closed by whichever success, failure, offline or dismissDialog path runs first.
     */
    protected  MaterialDialog dialog;

    /**
     * Shared by every upload method, so progress from any upload drives the same dialog, and
     * offline failures go to the most recently stored callback.
     */
    CountingRequestBody.ProgressListener listener = new CountingRequestBody.ProgressListener() {
        @Override
        public void onProgress(long bytesRead, long contentLength, boolean done) {
            // Percent done, truncated to an int: 512 of 2048 bytes gives 0.25 * 100 = 25. A
            // contentLength of 0 makes the float division give NaN or infinity, which the int cast
            // turns into 0 or Integer.MAX_VALUE.
            int progress = (int) ((bytesRead / (float) contentLength) * 100);
            Log.i(TAG, progress + " 总大小 " + contentLength + " 写入 " + bytesRead);
            // This check runs on every progress report, so each report made while offline calls
            // failure again and opens another alert. The alert's button closes both the alert and
            // the progress dialog.
            if (NetWorkUtil.getNetStatus(context) == NetWorkUtil.NetworkType.NONE){
                pathCallBack.failure("网络加载失败");
                new AlertDialog.Builder(context)
                        .setMessage("暂无网络访问，请检查网络")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (dialog != null){
                                    dialog.dismiss();
                                }
                                dialogInterface.dismiss();
                            }
                        })
                        .show();;
            }
            if (dialog != null){
                dialog.setProgress(progress);
            }

            // From 99 percent on, each report posts message 1, which retitles the dialog, pins the
            // bar at 99 and makes it cancelable. The dialog then stays open until a response
            // handler dismisses it.
            if (progress >= 99){
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            }
        }

        // The failure text travels to the handler as message 0, with the text in obj. The handler
        // shows a timeout toast only when the text contains "connection", and it dismisses the
        // dialog if one exists.
        @Override
        public void onFail(String onFailMessage) {

            Log.e("onFailMessage", onFailMessage);
            Message message = Message.obtain();
            message.what = 0;
            message.obj = onFailMessage;
            handler.sendMessage(message);
        }
    };
    /**
     * Built with the no-argument Handler constructor while the object is being constructed, so its
     * messages are handled on the Looper of the thread that creates this UploadUtil. Message 1
     * marks near-completion and message 0 marks an upload failure.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (dialog != null){
                    dialog.setTitle("请稍等...");
                    dialog.setProgress(99);
                    dialog.setCancelable(true);
                }
            }
            if (msg.what == 0){
                // msg.obj holds the onFail text. A text without "connection" gets no toast and
                // only the dialog dismissal below.
                if (msg.obj.toString().contains("connection")){
                    ToastUtil.show("连接超时，请检查网络是否可用！");
                }
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        }
    };



    /**
     * Constructing the object shows the dialog at once, before any upload starts. Callers can
     * close it with dismissDialog.
     */
    public UploadUtil(Context mContext) {
        this.context = mContext;
        httpProxy = new HttpProxy();

        // On a new instance dialog is always null here, so the builder always runs. The bar is
        // determinate with a maximum of 100, and the dialog cannot be cancelled until the handler
        // enables that at 99 percent.
        if (dialog==null){
            dialog = new MaterialDialog.Builder(mContext)
                    .title("正在上传资源...")
                    .progress(false, 100)
                    .cancelable(false)
                    .build();
        }
        dialog.getProgressBar().setVisibility(View.VISIBLE);
        // show() throws BadTokenException when the context's window is no longer valid, for
        // example a finishing Activity. The exception is logged, and construction completes
        // without a visible dialog.
        try {
            dialog.show();
        }catch (WindowManager.BadTokenException e){
            Log.e("Exception", e.getMessage());
        }

    }

    /**
     * 关闭进度显示
     */
    public void dismissDialog(){
        // Lets a caller close the dialog on paths that leave it open, such as a missing audio or
        // video file.
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * 上传音频文件
     */
    public void getAudioPath(String path, PathCallBack pathCallBack) {
        // Stored first so that the shared progress listener can report offline failures to this
        // caller.
        this.pathCallBack = pathCallBack;
        // When offline, the caller gets failure at once and no request is sent. The progress
        // dialog stays up until the alert's button is pressed.
        if (NetWorkUtil.getNetStatus(context) == NetWorkUtil.NetworkType.NONE){
            pathCallBack.failure("网络加载失败");
            new AlertDialog.Builder(context)
                    .setMessage("暂无网络访问，请检查网络")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                            dialogInterface.dismiss();
                        }
                    })
                    .show();;
        }else {
            HashMap<String, File> files = new HashMap<>();
            //音频文件只传一个文件
            File f = new File(path);
            // A missing file reports failure and returns without a request. The progress dialog
            // opened by the constructor is left showing.
            if(f.exists()){
                files.put("file",f);
            }else {
                ToastUtil.show("音频文件不存在");
                pathCallBack.failure("音频文件不存在");
                return;
            }
            // Every upload method sends these same three form parameters. userId is the logged-in
            // business user id turned into a string.
            HashMap<String, String> params = new HashMap<>();
            params.put("source", "4");
            params.put("nodeId", "1000000");
            params.put("userId", "" + LoginKeyUtil.getBizUserId());
            httpProxy.uploadAudio(params, files, listener, new ResponsStringData() {

                @Override
                public void success(String data) {
                    Log.i(TAG, data);

                    // The dialog is dismissed before parsing, so it closes even when the reply is
                    // not valid JSON.
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Success requires the reply's status field to equal "200", compared
                        // ignoring case; optString gives an empty string when the field is absent.
                        // A 200 reply with empty data calls neither callback. A JSONException is
                        // only printed and also leaves the caller uncalled.
                        if("200".equalsIgnoreCase(jsonObject.optString("status"))){
                            String picPath = jsonObject.optString("data");
                            if (!StringUtils.isEmpty(picPath)) {
                                Log.i(TAG, "data = " + picPath);
                                pathCallBack.success(picPath);
                            }
                        }else {
                            // Any other status sends the server's message text to both a toast and
                            // the callback.
                            ToastUtil.show(jsonObject.optString("message"));
                            pathCallBack.failure(jsonObject.optString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Transport-level failure: the dialog closes, and the error text goes to both a
                // toast and the caller.
                @Override
                public void failure(String errorMessage) {
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    ToastUtil.show(errorMessage);
                    Log.i(TAG, "failure" + errorMessage);
                    pathCallBack.failure(errorMessage);
                }
            });
        }
    }

    /**
     * 上传视频文件
     */
    public void getVideoPath( String path, PathCallBack pathCallBack) {
        // Same flow as getAudioPath, except that the single existing file is sent through
        // uploadVideos.
        this.pathCallBack = pathCallBack;
        if (NetWorkUtil.getNetStatus(context) == NetWorkUtil.NetworkType.NONE){
            pathCallBack.failure("网络加载失败");
            new AlertDialog.Builder(context)
                    .setMessage("暂无网络访问，请检查网络")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                            dialogInterface.dismiss();
                        }
                    })
                    .show();;
        }else {
            HashMap<String, File> files = new HashMap<>();
            //视频文件只传一个文件
            File f = new File(path);
            if(f.exists()){
                files.put("file",f);
            }else {
                ToastUtil.show("视频文件不存在");
                pathCallBack.failure("视频文件不存在");
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("source", "4");
            params.put("nodeId", "1000000");
            params.put("userId", "" + LoginKeyUtil.getBizUserId());
            httpProxy.uploadVideos(params, files, listener, new ResponsStringData() {

                @Override
                public void success(String data) {
                    Log.i(TAG, data);
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Same reply rules as the audio upload: status "200" with non-empty data
                        // calls success with the data string unchanged.
                        if("200".equalsIgnoreCase(jsonObject.optString("status"))){
                            String picPath = jsonObject.optString("data");
                            if (!StringUtils.isEmpty(picPath)) {
                                Log.i(TAG, "data = " + picPath);
                                pathCallBack.success(picPath);
                            }
                        }else {
                            ToastUtil.show(jsonObject.optString("message"));
                            pathCallBack.failure(jsonObject.optString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String errorMessage) {
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    ToastUtil.show(errorMessage);
                    Log.i(TAG, "failure" + errorMessage);
                    pathCallBack.failure(errorMessage);
                }
            });

        }
    }

    /**
     * 图片上传 files 传文件集合
     */
    public void getPicPath(HashMap<String, File> files, PathCallBack pathCallBack) {
        // Takes a caller-built map from form field names to files and sends it unchanged through
        // uploadImages. No file-existence check is made. Passing a HashMap selects this overload;
        // other Map types go to the Map overload below.
        this.pathCallBack = pathCallBack;
        Log.i(TAG, "getPicPath");
        if (NetWorkUtil.getNetStatus(context) == NetWorkUtil.NetworkType.NONE){
            pathCallBack.failure("网络加载失败");
            new AlertDialog.Builder(context)
                    .setMessage("暂无网络访问，请检查网络")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                            dialogInterface.dismiss();
                        }
                    })
                    .show();;
        }else {
            HashMap<String, String> params = new HashMap<>();
            params.put("source", "4");
            params.put("nodeId", "1000000");
            params.put("userId", "" + LoginKeyUtil.getBizUserId());
            httpProxy.uploadImages(params, files, listener, new ResponsStringData() {

                @Override
                public void success(String data) {
                    Log.i(TAG, data);
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if("200".equalsIgnoreCase(jsonObject.optString("status"))){
                            String picPath = jsonObject.optString("data");
                            if (!StringUtils.isEmpty(picPath)) {
                                Log.i(TAG, picPath);
                                pathCallBack.success(picPath);
                            }
                        }else {
                            ToastUtil.show(jsonObject.optString("message"));
                            pathCallBack.failure(jsonObject.optString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String errorMessage) {
                    Log.i(TAG, "failure" + errorMessage);
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    ToastUtil.show(errorMessage);
                    pathCallBack.failure(errorMessage);
                }

                // Besides failure(String), this handler also overrides the no-argument onFail.
                // After the superclass call it reports a fixed upload-failed text to a toast and
                // to the caller.
                @Override
                public void onFail() {
                    super.onFail();
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    ToastUtil.show("文件上传失败");
                    pathCallBack.failure("文件上传失败");
                }
            });
        }
    }

    /**
     * 文件上传 files 传文件集合
     */
    public void getFilePath(HashMap<String, File> files, PathCallBack pathCallBack) {
        // Sends a map of files through uploadFiles and, on success, passes on the returned
        // comma-separated path list without its first entry.
        this.pathCallBack = pathCallBack;
        Log.i(TAG, "getPicPath");
        if (NetWorkUtil.getNetStatus(context) == NetWorkUtil.NetworkType.NONE){
            pathCallBack.failure("网络加载失败");
            new AlertDialog.Builder(context)
                    .setMessage("暂无网络访问，请检查网络")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                            dialogInterface.dismiss();
                        }
                    })
                    .show();;
        }else {
            HashMap<String, String> params = new HashMap<>();
            params.put("source", "4");
            params.put("nodeId", "1000000");
            params.put("userId", "" + LoginKeyUtil.getBizUserId());
            httpProxy.uploadFiles(params, files, listener, new ResponsStringData() {

                @Override
                public void success(String data) {
                    Log.i(TAG, data);
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if("200".equalsIgnoreCase(jsonObject.optString("status"))){
                            String picPath = jsonObject.optString("data");
                            if (!StringUtils.isEmpty(picPath)) {
                                //data 为逗号分隔的路径，去掉第一项及其后的逗号
                                String splitPathArr[] = picPath.split(",");
                                String addedPath = splitPathArr[0];
                                // Example: data "p0,p1,p2" gives the first item "p0". Replace
                                // removes it, leaving ",p1,p2", and substring(1) drops the leading
                                // comma, leaving "p1,p2". A single entry with no comma leaves an
                                // empty string, and substring(1) on it throws
                                // StringIndexOutOfBoundsException, which the JSONException catch
                                // does not handle.
                                String endResultPath = picPath.replace(addedPath,"").substring(1);
                                Log.i(TAG, picPath);
                                pathCallBack.success(endResultPath);
                            }
                        }else {
                            ToastUtil.show(jsonObject.optString("message"));
                            pathCallBack.failure(jsonObject.optString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String errorMessage) {
                    Log.i(TAG, "failure" + errorMessage);
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    ToastUtil.show(errorMessage);
                    pathCallBack.failure(errorMessage);
                }

                @Override
                public void onFail() {
                    super.onFail();
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    ToastUtil.show("文件上传失败");
                    pathCallBack.failure("文件上传失败");
                }
            });
        }
    }

    /**
     * 图片上传 files 传文件集合
     */
    public void getPicPath(Map<String,File> files, PathCallBack pathCallBack) {
        // Chosen when the map's static type is Map rather than HashMap. The request and the reply
        // handling match the HashMap overload.
        this.pathCallBack = pathCallBack;
        Log.i(TAG, "getPicPath");
        if (NetWorkUtil.getNetStatus(context) == NetWorkUtil.NetworkType.NONE){
            pathCallBack.failure("网络加载失败");
            new AlertDialog.Builder(context)
                    .setMessage("暂无网络访问，请检查网络")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                            dialogInterface.dismiss();
                        }
                    })
                    .show();;
        }else {
            HashMap<String, String> params = new HashMap<>();
            params.put("source", "4");
            params.put("nodeId", "1000000");
            params.put("userId", "" + LoginKeyUtil.getBizUserId());
            httpProxy.uploadImages(params, files, listener, new ResponsStringData() {

                @Override
                public void success(String data) {
                    Log.i(TAG, data);
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if("200".equalsIgnoreCase(jsonObject.optString("status"))){
                            String picPath = jsonObject.optString("data");
                            if (!StringUtils.isEmpty(picPath)) {
                                Log.i(TAG, picPath);
                                pathCallBack.success(picPath);
                            }
                        }else {
                            ToastUtil.show(jsonObject.optString("message"));
                            pathCallBack.failure(jsonObject.optString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failure(String errorMessage) {
                    Log.i(TAG, "failure" + errorMessage);
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    ToastUtil.show(errorMessage);
                    pathCallBack.failure(errorMessage);
                }

                @Override
                public void onFail() {
                    super.onFail();
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    ToastUtil.show("文件上传失败");
                    pathCallBack.failure("文件上传失败");
                }
            });
        }
    }

    /**
     * success receives the data string of a status-200 reply; for getFilePath its first
     * comma-separated entry has been removed. failure receives either a fixed local text or the
     * server or transport error message.
     */
    public interface PathCallBack {
        void success(String path);
        void failure(String errorInfo);
    }

}
