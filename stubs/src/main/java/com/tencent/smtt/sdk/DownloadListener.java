// Stand-in for the Tencent X5 browser engine (com.tencent.smtt), written from the app's calls; backed by android.webkit.
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
