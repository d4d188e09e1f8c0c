// Stand-in for AgentWebX5 (com.just.agentwebX5), written from the app's calls; built on the X5 WebView stand-in.
package com.just.agentwebX5;

import android.content.Context;
import android.widget.FrameLayout;

/** The loading indicator over the page: shown while a page loads, hidden when it is done. */
public class BaseIndicatorView extends FrameLayout {
    public BaseIndicatorView(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
