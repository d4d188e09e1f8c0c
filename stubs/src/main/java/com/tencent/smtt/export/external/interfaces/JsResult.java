// Stand-in for the Tencent X5 browser engine (com.tencent.smtt), written from the app's calls; backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** The page's answer to a JavaScript alert or confirm. */
public interface JsResult {
    void cancel();

    void confirm();
}
