// Stand-in for the Tencent X5 browser engine (com.tencent.smtt), written from the app's calls; backed by android.webkit.
package com.tencent.smtt.sdk;

/** The settings of a WebView, handed on to the system WebView's settings. */
public class WebSettings {
    /**
     * Each enum here has one value, unlike X5, whose enums also hold NORMAL and SINGLE_COLUMN, or
     * ON and OFF; the setters map a value to the system enum of the same name.
     */
    public enum LayoutAlgorithm { NARROW_COLUMNS }

    public enum PluginState { ON_DEMAND }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setAllowFileAccess(boolean allow) { settings.setAllowFileAccess(allow); }

    public void setAllowFileAccessFromFileURLs(boolean allow) { settings.setAllowFileAccessFromFileURLs(allow); }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) { settings.setAllowUniversalAccessFromFileURLs(allow); }

    public void setBlockNetworkImage(boolean block) { settings.setBlockNetworkImage(block); }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setSupportZoom(boolean support) { settings.setSupportZoom(support); }

    public void setBuiltInZoomControls(boolean enabled) { settings.setBuiltInZoomControls(enabled); }

    public void setUseWideViewPort(boolean use) { settings.setUseWideViewPort(use); }

    public void setSupportMultipleWindows(boolean support) { settings.setSupportMultipleWindows(support); }

    public void setAppCacheEnabled(boolean enabled) { settings.setAppCacheEnabled(enabled); }

    public void setAppCacheMaxSize(long size) { settings.setAppCacheMaxSize(size); }

    public void setAppCachePath(String path) { settings.setAppCachePath(path); }

    public void setDomStorageEnabled(boolean enabled) { settings.setDomStorageEnabled(enabled); }

    public void setJavaScriptEnabled(boolean enabled) { settings.setJavaScriptEnabled(enabled); }

    public void setGeolocationEnabled(boolean enabled) { settings.setGeolocationEnabled(enabled); }

    public void setDatabasePath(String path) { settings.setDatabasePath(path); }

    public void setGeolocationDatabasePath(String path) { settings.setGeolocationDatabasePath(path); }

    public void setPluginState(PluginState state) {
        settings.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
    }
}
