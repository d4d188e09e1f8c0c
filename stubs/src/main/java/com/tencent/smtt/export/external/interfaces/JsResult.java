// Stand-in for the Tencent X5 browser engine (com.tencent.smtt), written from the app's calls; backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** A page's pending JavaScript alert or confirm; the system WebView's own dialog answers it. */
public interface JsResult {
}
