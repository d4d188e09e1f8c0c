// Stand-in for AgentWebX5 (com.just.agentwebX5), written from the app's calls; built on the X5 WebView stand-in.
package com.just.agentwebX5;

import com.tencent.smtt.sdk.WebView;

/** The usual settings of a page container: JavaScript and DOM storage on, pages fit the width. */
public class WebDefaultSettingsManager implements WebSettings {
    private com.tencent.smtt.sdk.WebSettings settings;

    protected WebDefaultSettingsManager() {
    }

    public static WebDefaultSettingsManager getInstance() {
        return new WebDefaultSettingsManager();
    }

    @Override
    public WebSettings toSetting(WebView webView) {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        return this;
    }

    public com.tencent.smtt.sdk.WebSettings getWebSettings() {
        return settings;
    }
}
