// Stand-in for AgentWebX5 (com.just.agentwebX5), written from the app's calls; built on the X5 WebView stand-in.
package com.just.agentwebX5;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

/** A layout that holds the web view: the layout is shown, the web view (if given) loads the pages. */
public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWeb();
}
