/*
 * Downloads an update package in the background, checks it, and reports progress and the result
 * through a notification and a bound client callback. A start command reads the URL and load type,
 * then a worker thread compares the server's content length with a finished local file. If they
 * match, the file is checked at once; otherwise a DownloadTask writes to a temporary file.
 * Listener callbacks post messages to updateHandler, which verifies version and signature and
 * restarts the download when a check fails. Wi-Fi state callbacks pause the running task or start
 * a new one, under the same service lock used by the start path.
 */
package com.galmera.dailynews.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.ToastUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.interfaces.WifiSwitch_Interface;
import com.galmera.dailynews.resume.DownloadListener;
import com.galmera.dailynews.resume.DownloadTask;
import com.galmera.dailynews.util.APKInfoUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WifiSwitch_Presenter;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateService extends Service implements WifiSwitch_Interface {
    /**
     * Notification id shared by every notify call here, so each progress or result notification
     * replaces the one before instead of stacking.
     */
    private int UPDATE_FLAG_ID = 0;
    /**
     * Name of the temporary download target; the leading slash lets it be appended directly to the
     * directory path, giving ".../YdDaliyNewsUpdate/dameirenshou.tmp".
     */
    public static String apkName = "/dameirenshou.tmp";
    /**
     * Name of the finished package; it has no leading slash, so callers insert "/" themselves or
     * use the File(dir, name) constructor.
     */
    public static String apkNames = "dameirenshou.apk";

    private File updateDir = null;
    private File updateFile = null;
    private String strUpdateUrl;
    /* 通知管理 */
    private NotificationManager updateNotificationManager = null;
    private Notification updateNotification = null;
    // 通知栏跳转Intent
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    /**
     * Non-null while a download runs; every listener callback resets it to null so a later start,
     * Wi-Fi resume or handler retry can create a new task. Volatile because worker threads and the
     * main thread read it.
     */
    private volatile DownloadTask downloadTask;
    private String downloadUrl;

    private WifiSwitch_Presenter wifiSwitch_presenter;
    /**
     * The message codes below are what the listener posts to updateHandler, which switches on
     * them.
     */
    private static final int DOWNLOAD_COMPLETE = 0;

    private static final int DOWNLOAD_FAIL = 1;

    private static final int DOWNLOAD_PAUSED = 2;

    long completeSize = 0;
    int fileSize = 0;
    /**
     * Read from the start intent; 0 enables the progress notification, and 1 makes the handler
     * skip its completion, failure and pause branches.
     */
    private int loadType;

    private static final int DOWNLOAD_OK = 4;


    @Nullable

    @Override

    public IBinder onBind(Intent intent) {

        // A new binder per bind; clients call gerService() on it to reach this instance and
        // register a ProgressNum.
        return new DownloadBinder();

    }

    @Override
    public void onDestroy() {
        // The presenter may already be null if a download failure tore it down, hence the check.
        if (wifiSwitch_presenter != null) {
            wifiSwitch_presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Callbacks from DownloadTask; most of them clear downloadTask and hand work to updateHandler
     * so notifications and retries run on the handler's thread.
     */
    private DownloadListener listener = new DownloadListener() {



        @Override

        public void onProgress(int progress) {
            // Only load type 0 shows progress, so load type 1 neither updates the notification nor
            // reaches the ProgressNum callback.
            if (loadType == 0) {
                sendNotify(progress);
            }
        }
        @Override

        public void onSuccess() {

            downloadTask = null;

            //下载成功是将前台服务通知关闭，并创建一个下载成功的通知

            stopForeground(true);

            // The temporary file is verified in the DOWNLOAD_COMPLETE branch rather than here.
            Message message=updateHandler.obtainMessage();

            message.what=DOWNLOAD_COMPLETE;

            updateHandler.sendMessage(message);


        }

        @Override
        public void onDownloaded() {
            // Sends DOWNLOAD_OK instead of DOWNLOAD_COMPLETE, so the handler checks the finished
            // ".apk" name and renames the temporary file first if needed.
            downloadTask = null;
            stopForeground(true);
            Message message=updateHandler.obtainMessage();
            message.what=DOWNLOAD_OK;
            updateHandler.sendMessage(message);
        }

        @Override

        public void onNetWork() {

            // Only clears the task; no message is posted, so nothing retries until a new start
            // command or a Wi-Fi callback.
            downloadTask = null;
            Toast.makeText(UpdateService.this, "当前没网,请检查网络", Toast.LENGTH_SHORT).show();

        }

        @Override

        public void onFailed() {

            downloadTask = null;

            stopForeground(true);

            Message message=updateHandler.obtainMessage();

            message.what=DOWNLOAD_FAIL;

            updateHandler.sendMessage(message);

            Toast.makeText(UpdateService.this, "下载失败", Toast.LENGTH_SHORT).show();

        }



        @Override

        public void onPaused() {
            // The handler's paused branch restarts the download after a one-second delay when no
            // task exists.
            downloadTask = null;
            Message message=updateHandler.obtainMessage();
            message.what=DOWNLOAD_PAUSED;
            updateHandler.sendMessage(message);

        }



        @Override

        public void onCanceled() {

            // Unlike failure, cancelling posts no message, so the notification is not updated
            // here.
            downloadTask = null;

            stopForeground(true);
        }

    };


    @Override

    public void wifiSwitchState(int type) {

        // Type 1 resumes or starts the download; types 2 and 3 pause only a running task and
        // create nothing.
        switch (type) {

            case 1:
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Repeats the length check from onStartCommand: if the finished file
                        // already matches the server length, the download is skipped and
                        // DOWNLOAD_OK is posted.
                        File tempFiles = new File(Environment.getExternalStorageDirectory().getPath() + "/YdDaliyNewsUpdate");
                        File tempCfiles = new File(tempFiles.toString() + "/" + apkNames);
                        long loadedLength = 0;
                        if (tempCfiles.exists()) {
                            loadedLength = tempCfiles.length();
                        }
                        // If the finished file is missing, loadedLength stays 0, so any non-zero
                        // server length triggers a download.
                        long contentLength = APKInfoUtil.getContentLength(strUpdateUrl);
                        if (contentLength == loadedLength) {
                            Message message=updateHandler.obtainMessage();
                            message.what=DOWNLOAD_OK;
                            updateHandler.sendMessage(message);
                        } else {
                            if (downloadTask == null) {
                                try {
                                    new Thread();
                                    // Waits five seconds after the Wi-Fi callback before starting,
                                    // and skips the start if a task was created in the meantime.
                                    // The downloadTask field is checked again and set under the
                                    // service lock, as the start-command thread does.
                                    Thread.sleep(5000);
                                    synchronized (UpdateService.this) {
                                        if (downloadTask == null) {
                                            downloadUrl = strUpdateUrl;
                                            downloadTask = new DownloadTask(listener, UpdateService.this);
                                            downloadTask.execute(downloadUrl, tempFiles.toString() + apkName, loadType+"");
                                        }
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                        }


                    }
                }).start();
                break;
            case 2:
                if (downloadTask != null) {
                    downloadTask.pauseDownload();
                }
                break;
            case 3:
                if (downloadTask != null) {
                    downloadTask.pauseDownload();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Binding handle that exposes the running service to an activity.
     */
    public class DownloadBinder extends Binder {

        public UpdateService gerService() {

            return UpdateService.this;

        }

    }

    /**
     * Client callbacks. progress receives 0 to 100 during a load type 0 download; complete
     * receives the verified file; isDown(false) reports failure or pause.
     */
    public interface ProgressNum {
        void progress(int state);

        void complete(File file);

        void isDown(boolean b);
    }

    private ProgressNum progressNum;

    public void setProgressNum(ProgressNum progressNum) {
        this.progressNum = progressNum;
    }

    /**
     * Returns true only when both the archive and the installed app expose at least one signature
     * and the two sets are equal. Comparing as sets ignores order and duplicates, so installed {A}
     * and archive {A, A} match, while {A} against {A, B} does not.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        // Returns null when the file cannot be parsed as a package, which is treated as a
        // mismatch.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 创建通知栏
     */

    @Override

    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent arrives when the system restarts the service without one; nothing can be
        // read, so no download starts.
        if(intent == null) {

            return super.onStartCommand(intent, flags, startId);

        }
        // Created once and kept across start commands; the failure branch nulls it, so the next
        // start creates a new one.
        if (wifiSwitch_presenter == null) {
            wifiSwitch_presenter = new WifiSwitch_Presenter(UpdateService.this, this);
        }
        completeSize = 0;
        fileSize = 0;
        // 获取传值
        strUpdateUrl = intent.getStringExtra("strUpdateUrl");
        // Missing extras give a null URL and load type 0.
        loadType = intent.getIntExtra("loadType", 0);

        // 创建文件
        if (downloadTask == null) {
            // Directory and file are set only while no task runs, so a start command during a
            // download keeps the current paths and notification.
            updateDir = new File(Environment.getExternalStorageDirectory().getPath() + "/YdDaliyNewsUpdate");
            if (!updateDir.exists()) {
                // mkdir creates only the last path element and its result is ignored; the download
                // writes into this directory afterwards.
                updateDir.mkdir();
            }
            updateFile = new File(updateDir.toString() + apkName);
            /* 创建通知 */
            updateNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            updateNotification = new Notification();
            updateIntent = new Intent();
            // Built from an empty intent, so touching the notification carries no specific target.
            updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0, updateIntent, 0);
            updateNotification = new Notification.Builder(UpdateService.this)
                    .setSmallIcon(R.mipmap.ic_launcher).setContentTitle("请稍后").setTicker("请稍后")
                    .setContentIntent(updatePendingIntent).getNotification();
            updateNotificationManager.notify(UPDATE_FLAG_ID, updateNotification);
            // Off the main thread because getContentLength goes to the network before the decision
            // is made.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File tempFiles = new File(Environment.getExternalStorageDirectory().getPath() + "/YdDaliyNewsUpdate");
                    File tempCfiles = new File(tempFiles.toString() + "/" + apkNames);
                    long loadedLength = 0;
                    if (tempCfiles.exists()) {
                        loadedLength = tempCfiles.length();
                    }
                    long contentLength = APKInfoUtil.getContentLength(strUpdateUrl);
                    if (contentLength == loadedLength) {
                        Message message=updateHandler.obtainMessage();
                        message.what=DOWNLOAD_OK;
                        updateHandler.sendMessage(message);
                    } else {
                        // The lock and the null re-check stop this thread and the Wi-Fi resume
                        // thread from both starting a task for the same file.
                        synchronized (UpdateService.this) {
                            if (downloadTask == null) {
                                downloadUrl = strUpdateUrl;
                                downloadTask = new DownloadTask(listener, UpdateService.this);
                                // The third argument passes the load type as text, e.g. 0 becomes
                                // "0".
                                downloadTask.execute(downloadUrl, tempFiles.toString() + apkName, loadType + "");
                            }
                        }
                    }
                }
            }).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * 发送通知
     */
    private void sendNotify(int progress) {
        // A new notification is built on each progress call with a custom layout; it depends on
        // updateNotificationManager set by onStartCommand.
        updateNotification = new Notification.Builder(UpdateService.this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("")
                .setContentIntent(updatePendingIntent).getNotification();
        if (progressNum != null) {
            progressNum.progress(progress);
        }
        updateNotification.contentView = new RemoteViews(getPackageName(), R.layout.notification_item);
        // For progress 37 the label shows "37%" and the bar is at 37 of a maximum of 100.
        updateNotification.contentView.setTextViewText(R.id.notificationTitle, progress + "%");
        updateNotification.contentView.setProgressBar(R.id.notificationProgress, 100, progress, false);
        updateNotificationManager.notify(UPDATE_FLAG_ID, updateNotification);
    }
    /**
     * 更新UI操作，用于外部Activity更新界面
     */
    private Handler updateHandler = new Handler() {
        // Created at service construction, so messages are handled on the main thread, where
        // toasts, notifications and the delayed retries below run.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    // Load type 1 does no verification, notification or retry in this branch.
                    if (loadType != 1) {
                        File tempCfiles = updateFile;
                        int versionCode = APKInfoUtil.apkInfo(tempCfiles.getPath(), UpdateService.this);
                        // Accepts the temporary file only if its version code is non-zero, matches
                        // the cached "newVersionCode" (42 must equal "42"), and its signatures
                        // match this app.
                        if (versionCode != 0 && String.valueOf(versionCode).equals(CacheManager.getInstance().readNewByPageFlag("newVersionCode"))
                                && isSignedLikeThisApp(tempCfiles)) {
                            if (progressNum != null) {
                                progressNum.complete(tempCfiles);
                            }
                            updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0, new Intent(), 0);
                            updateNotification = new Notification.Builder(UpdateService.this)
                                    .setSmallIcon(R.mipmap.ic_launcher).setContentTitle("下载成功，点击开始安装")
                                    .setTicker("下载成功，点击开始安装")
                                    .setContentIntent(updatePendingIntent).getNotification();
                            updateNotificationManager.notify(UPDATE_FLAG_ID, updateNotification);
                        } else {
                            // On rejection the file is removed first; deleting the directory only
                            // succeeds if it is empty.
                            if (updateFile.exists()) {
                                updateFile.delete();
                            }
                            if (updateDir.exists()) {
                                updateDir.delete();
                            }
                            // The "downloadinstall" flag allows one silent retry: the first
                            // rejection sets it to "1" and downloads again; the next rejection
                            // clears it, downloads again and opens the URL in a viewer activity.
                            if (StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("downloadinstall"))) {
                                CacheManager.getInstance().saveNewByPageFlag("downloadinstall", "1");
                                Toast.makeText(UpdateService.this, "校验解析包，请稍等", Toast.LENGTH_SHORT).show();
                                if (downloadTask == null) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            downloadUrl = strUpdateUrl;
                                            downloadTask = new DownloadTask(listener, UpdateService.this);
                                            // Pause is called on the new task before execute.
                                            downloadTask.pauseDownload();
                                            downloadTask.execute(downloadUrl, updateDir.toString() + apkName, loadType + "");
                                        }
                                    }, 1 * 1000);
                                } else {
                                    downloadTask.pauseDownload();
                                }
                            } else {
                                if (downloadTask == null) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            downloadUrl = strUpdateUrl;
                                            downloadTask = new DownloadTask(listener, UpdateService.this);
                                            downloadTask.pauseDownload();
                                            downloadTask.execute(downloadUrl, updateDir.toString() + apkName, loadType + "");
                                        }
                                    }, 1 * 1000);
                                } else {
                                    downloadTask.pauseDownload();
                                }
                                // Clearing the flag lets the next rejection start the one silent
                                // retry again.
                                CacheManager.getInstance().saveNewByPageFlag("downloadinstall", "");
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                // NEW_TASK is required to start an activity from a service
                                // context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Uses downloadUrl as set before this message; the delayed
                                // runnable above has not run yet.
                                intent.setData(Uri.parse(downloadUrl));
                                startActivity(intent);
                            }
                        }
                    }
                    break;
                case DOWNLOAD_FAIL:
                    if (loadType != 1) {
                        // 下载失败
                        updateNotification = new Notification.Builder(UpdateService.this)
                                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle("下载失败，请检查网络或重试")
                                .setTicker("下载失败，请检查网络或重试")
                                .setContentIntent(updatePendingIntent).getNotification();
                        updateNotificationManager.notify(UPDATE_FLAG_ID, updateNotification);
                        // With a task still present it is cancelled; otherwise, if a download was
                        // ever started, the partial temporary file is deleted.
                        if (downloadTask != null) {
                            downloadTask.cancelDownload();
                        } else {
                            if (downloadUrl != null) {
                                // 删除未完成的文件，并将通知关闭
                                if (updateFile.exists()) {
                                    updateFile.delete();
                                }
                                stopForeground(true);
                            }
                        }
                        // Stops Wi-Fi callbacks so a later network change does not restart the
                        // failed download.
                        if (wifiSwitch_presenter != null) {
                            wifiSwitch_presenter.onDestroy();
                            wifiSwitch_presenter = null;
                        }
                        if (progressNum != null) {
                            progressNum.isDown(false);
                        }
                    }
                    break;
                case DOWNLOAD_PAUSED:
                    if (loadType != 1) {
                        if (progressNum != null) {
                            progressNum.isDown(false);
                        }
                        // Restarts one second later whether the pause came from a Wi-Fi change or
                        // from the retries above.
                        if (downloadTask == null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    downloadUrl = strUpdateUrl;
                                    downloadTask = new DownloadTask(listener, UpdateService.this);
                                    downloadTask.execute(downloadUrl, updateDir.toString() + apkName, loadType + "");
                                }
                            }, 1 * 1000);
                        }
                    }
                    break;
                case DOWNLOAD_OK:
                    // Used both when onStartCommand found a matching finished file and when
                    // DownloadTask reported the file as already downloaded.
                    File tempCfiles = new File(updateDir.toString() + "/" + apkNames);
                    if (!tempCfiles.exists()) {
                        File file = new File(updateDir, apkNames);
                        // Renames the temporary file to the ".apk" name only when no finished file
                        // exists yet; an existing ".apk" is used as it is.
                        boolean blnTrue = updateFile.renameTo(file);
                        if (blnTrue) {
                            ToastUtil.show("成功");
                        } else {
                            ToastUtil.show("失败");
                        }
                    }
                    // Reads tempCfiles, not the renamed File object, but both name the same path,
                    // so a successful rename is seen here.
                    int versionCode = APKInfoUtil.apkInfo(tempCfiles.getPath(), UpdateService.this);
                    // Same version and signature check as in DOWNLOAD_COMPLETE; this branch runs
                    // for every load type.
                    if (versionCode != 0 && String.valueOf(versionCode).equals(CacheManager.getInstance().readNewByPageFlag("newVersionCode"))
                            && isSignedLikeThisApp(tempCfiles)) {
                        if (progressNum != null) {
                            progressNum.complete(tempCfiles);
                        }
                        updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0, new Intent(), 0);
                        updateNotification = new Notification.Builder(UpdateService.this)
                                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle("下载成功，点击开始安装")
                                .setTicker("下载成功，点击开始安装")
                                .setContentIntent(updatePendingIntent).getNotification();
                        updateNotificationManager.notify(UPDATE_FLAG_ID, updateNotification);
                    } else {
                        if (tempCfiles.exists()) {
                            tempCfiles.delete();
                        }
                        if (updateDir.exists()) {
                            updateDir.delete();
                        }
                        // Cleared before the check below, so a rejected file here always schedules
                        // a new download after one second.
                        downloadTask = null;
                        Toast.makeText(UpdateService.this, "请稍等...", Toast.LENGTH_SHORT).show();
                        if (downloadTask == null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    downloadUrl = strUpdateUrl;
                                    downloadTask = new DownloadTask(listener, UpdateService.this);
                                    downloadTask.execute(downloadUrl, updateDir.toString() + apkName, loadType + "");
                                }
                            }, 1 * 1000);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
