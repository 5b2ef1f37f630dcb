/*
 * Exactly one outcome method ends each DownloadTask run, chosen by its result status; any
 * onProgress calls come before it, and only with rising values.
 */
package com.galmera.dailynews.resume;

/**
 * Outcome and progress callbacks of a DownloadTask; all of them run on the main thread.
 */
public interface DownloadListener {

    /**
     * progress is the downloaded share in percent (0 to 100).
     */
    void onProgress(int progress);

    void onSuccess();

    /**
     * The target file was already complete, so nothing was downloaded.
     */
    void onDownloaded();

    /**
     * There was no network when the task started.
     */
    void onNetWork();

    void onFailed();

    void onPaused();

    void onCanceled();
}
