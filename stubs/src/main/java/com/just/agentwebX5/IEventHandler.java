// Stand-in for AgentWebX5 (com.just.agentwebX5), written from the app's calls; built on the X5 WebView stand-in.
package com.just.agentwebX5;

import android.view.KeyEvent;

/** Handles the back key for a web page: true when it was used (the page went back). */
public interface IEventHandler {
    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean back();
}
