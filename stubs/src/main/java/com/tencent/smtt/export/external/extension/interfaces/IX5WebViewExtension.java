// Stand-in for the Tencent X5 browser engine (com.tencent.smtt), written from the app's calls; backed by android.webkit.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

/** Calls into the X5 core; there is none here, so WebView.getX5WebViewExtension() gives null. */
public interface IX5WebViewExtension {
    Object invokeMiscMethod(String method, Bundle data);
}
