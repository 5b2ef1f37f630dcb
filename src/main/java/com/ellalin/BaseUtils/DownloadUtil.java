/*
 * Downloads a URL to a file on OkHttp's background threads and reports progress, success and
 * failure through OnDownloadListener. Both public entry points only work out the target file,
 * creating its folder, and then hand off to start, which enqueues the call and returns at once.
 * The body is streamed in 8 KB chunks, and progress is a percentage of the Content-Length when the
 * server sends one. One shared OkHttpClient serves every download through the lazily created
 * singleton.
 */
package com.ellalin.BaseUtils;

import android.content.Context;

import com.galmera.dailynews.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：在后台线程下载，通过监听回报进度、成功与失败
 */
public class DownloadUtil {

    private static final String DOWNLOAD_DIR = "download";

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Callbacks run on OkHttp's worker thread, except for an invalid URL, which fails on the
     * caller's thread before anything is enqueued; UI work must be posted to the main thread.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private static File getDownloadDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so the same
        // folder name under internal files is used instead.
        File dir = context.getExternalFilesDir(DOWNLOAD_DIR);
        if (dir == null) {
            dir = new File(context.getFilesDir(), DOWNLOAD_DIR);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 下载到应用的下载目录
     */
    public void download(Context context, String url, String name, OnDownloadListener listener) {
        // Any existing file of that name is overwritten when the response arrives.
        start(url, new File(getDownloadDir(context), name), listener);
    }

    /**
     * 下载到给出的目录
     */
    public void downloadImg(Context context, String url, String name, String filePath, OnDownloadListener listener) {
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        start(url, new File(dir, name), listener);
    }

    /**
     * 下载目录中该文件的路径
     */
    public String getFilePath(String name) {
        // Uses the application context, so it resolves to the same folder that download writes to;
        // calling it also creates that folder if it is missing.
        return new File(getDownloadDir(App.getInstance()), name).getAbsolutePath();
    }

    public boolean isExistFile(String name) {
        return new File(getFilePath(name)).exists();
    }

    private void start(String url, final File target, final OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for malformed or non-HTTP URLs,
            // and that is reported as a failure before returning.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed(e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx response is reported as a failure carrying the status code, for
                // example "HTTP 404", and no file is created.
                if (!response.isSuccessful() || body == null) {
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    response.close();
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // contentLength is -1 when the length is unknown, and then no progress is
                    // reported at all.
                    long total = body.contentLength();
                    is = body.byteStream();
                    fos = new FileOutputStream(target);
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // For example, with a total of 200000, after 8192 bytes the value is
                            // 8192*100/200000 = 4; multiplying before dividing keeps integer
                            // division from staying at 0 until the end.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                    // Success is signalled before the streams are closed in finally.
                    listener.onDownloadSuccess(target.getAbsolutePath());
                } catch (IOException e) {
                    // A read or write error after the file is opened leaves the bytes written so
                    // far in the target file.
                    listener.onDownloadFailed(e);
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Closing the response releases the connection even when closing a stream
                    // failed.
                    response.close();
                }
            }
        });
    }
}
