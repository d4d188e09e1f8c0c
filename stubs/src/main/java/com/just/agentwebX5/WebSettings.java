// Stand-in for AgentWebX5 (com.just.agentwebX5), written from the app's calls; built on the X5 WebView stand-in.
package com.just.agentwebX5;

import com.tencent.smtt.sdk.WebView;

/** Applies settings to a web view. */
public interface WebSettings {
    WebSettings toSetting(WebView webView);
}
