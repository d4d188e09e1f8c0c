package com.bradevex.mooken.ui.web;

import android.webkit.JavascriptInterface;

/**
 * The "mokgamer" object that WebViewX5Activity's pages call: their share button opens the share
 * panel of the hosting activity.
 */
public class JavascriptX5Interface {
    private final WebViewX5Activity activity;

    public JavascriptX5Interface(WebViewX5Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share() {
        activity.runOnUiThread(activity::share);
    }
}
