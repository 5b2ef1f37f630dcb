/*
 * Runs one download per task on a background thread through AsyncTask. doInBackground checks the
 * network, asks the server for the full length, compares it with the bytes already on disk, then
 * requests the rest and writes it at the right offset. Its int result is mapped to one
 * DownloadListener call in onPostExecute. The two volatile flags are the only state shared between
 * threads: pause and cancel set them, and the copy loop checks them. An AsyncTask can execute only
 * once, so each resume needs a new task.
 */
package com.galmera.dailynews.resume;

import android.content.Context;
import android.os.AsyncTask;

import com.galmera.dailynews.util.NetWorkUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file with resume: execute(url, targetPath, loadType). Bytes already in the target
 * file are kept and only the rest is requested (Range). pauseDownload and cancelDownload stop a
 * running download; a cancelled download deletes its partial file.
 */
public class DownloadTask extends AsyncTask<String, Integer, Integer> {

    /**
     * Result codes passed from doInBackground to onPostExecute; any value not matched there,
     * TYPE_FAILED included, ends in onFailed.
     */
    private static final int TYPE_SUCCESS = 0;
    private static final int TYPE_FAILED = 1;
    private static final int TYPE_PAUSED = 2;
    private static final int TYPE_CANCELED = 3;
    private static final int TYPE_DOWNLOADED = 4;
    private static final int TYPE_NETWORK = 5;

    private final DownloadListener listener;
    private final Context context;

    /**
     * volatile, so a write from the main thread is seen by the worker's loop without any locking.
     */
    private volatile boolean isCanceled = false;
    private volatile boolean isPaused = false;
    /**
     * Highest percentage reported so far; it starts below 0 so that the first update, even 0, gets
     * through. Used only on the main thread.
     */
    private int lastProgress = -1;

    public DownloadTask(DownloadListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // A pause asked for before the task ran does not stop this new run.
        isPaused = false;
        if (NetWorkUtil.getNetStatus(context) == NetWorkUtil.NetworkType.NONE) {
            return TYPE_NETWORK;
        }
        String downloadUrl = params[0];
        File file = new File(params[1]);
        InputStream is = null;
        RandomAccessFile savedFile = null;
        try {
            // A leftover file counts as bytes already downloaded: 4000 of 10000 bytes on disk
            // means the request starts at byte 4000.
            long downloadedLength = file.exists() ? file.length() : 0;
            OkHttpClient client = new OkHttpClient();
            // A separate full GET is made only to read the length; its body is not read.
            long contentLength = getContentLength(client, downloadUrl);
            // A failed response gives 0, and an unknown length gives -1, so both end the run as a
            // failure.
            if (contentLength <= 0) {
                return TYPE_FAILED;
            }
            // An equal size is taken as complete without checking the content.
            if (contentLength == downloadedLength) {
                return TYPE_DOWNLOADED;
            }
            if (downloadedLength > contentLength) {
                // Not a part of this file: start again.
                file.delete();
                downloadedLength = 0;
            }
            // Missing parent folders are created so that RandomAccessFile can create the file.
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // HTTP header names ignore case, so RANGE acts as Range and asks for the bytes from
            // downloadedLength to the end.
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadedLength + "-")
                    .url(downloadUrl)
                    .build();
            Response response = client.newCall(request).execute();
            // 206 Partial Content falls inside 200-299 and counts as success; any other status
            // fails the run.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return TYPE_FAILED;
            }
            is = response.body().byteStream();
            savedFile = new RandomAccessFile(file, "rw");
            // Writing starts where the kept bytes end; with downloadedLength reset to 0, the file
            // is written from the start.
            savedFile.seek(downloadedLength);
            byte[] b = new byte[8192];
            long total = 0;
            int len;
            // The flags are checked once per chunk of up to 8192 bytes, so a pause or cancel takes
            // effect at the next read, and the chunk read at that moment is not written.
            while ((len = is.read(b)) != -1) {
                if (isCanceled) {
                    return TYPE_CANCELED;
                } else if (isPaused) {
                    return TYPE_PAUSED;
                }
                total += len;
                savedFile.write(b, 0, len);
                // Percent of the whole file, counting the kept bytes: with 4000 kept, 3000 new and
                // 10000 in total it reports (3000 + 4000) * 100 / 10000 = 70. The product is a
                // long, so large files do not overflow it.
                publishProgress((int) ((total + downloadedLength) * 100 / contentLength));
            }
            // The end of the stream counts as success; the written size is not compared with
            // contentLength.
            response.body().close();
            return TYPE_SUCCESS;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (savedFile != null) {
                    savedFile.close();
                }
                if (isCanceled && file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when an exception was caught above.
        return TYPE_FAILED;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Drops repeats and lower values, so the listener sees each percentage at most once and
        // never going down.
        if (progress > lastProgress) {
            listener.onProgress(progress);
            lastProgress = progress;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        switch (status) {
            case TYPE_SUCCESS:
                listener.onSuccess();
                break;
            case TYPE_DOWNLOADED:
                listener.onDownloaded();
                break;
            case TYPE_NETWORK:
                listener.onNetWork();
                break;
            case TYPE_PAUSED:
                listener.onPaused();
                break;
            case TYPE_CANCELED:
                listener.onCanceled();
                break;
            default:
                listener.onFailed();
                break;
        }
    }

    /**
     * Only sets the flag; the running loop stops at its next chunk, and the listener then gets
     * onPaused.
     */
    public void pauseDownload() {
        isPaused = true;
    }

    /**
     * Only sets the flag, and nothing clears it, so this task stays cancelled; the partial file is
     * deleted in doInBackground's finally block.
     */
    public void cancelDownload() {
        isCanceled = true;
    }

    /**
     * Returns the declared body length, -1 when the server sends none, or 0 for a failed response;
     * the response is closed in every case, and errors from execute go up to the caller.
     */
    private long getContentLength(OkHttpClient client, String downloadUrl) throws Exception {
        Request request = new Request.Builder().url(downloadUrl).build();
        Response response = client.newCall(request).execute();
        try {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().contentLength();
            }
            return 0;
        } finally {
            response.close();
        }
    }
}
