// Stand-in for the Tencent X5 browser engine (com.tencent.smtt), written from the app's calls; backed by android.webkit.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    /** Told when the page's custom (fullscreen video) view is closed. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
