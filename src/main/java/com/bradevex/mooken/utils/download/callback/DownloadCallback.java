package com.bradevex.mooken.utils.download.callback;

/**
 * Progress of an ApkDownloader download; called on the download thread.
 */
public interface DownloadCallback {

    void onStart();

    void onProgress(int percent);

    void onSuccess(String path);

    void onFailure(String message);
}
