/*
 * Gives AgentWeb a custom layout: a TwinklingRefreshLayout inflated from fragment_twk_web with
 * pure scroll mode on, plus the X5 WebView found inside it.
 */
package com.bradevex.mooken.utils.agentwebx5;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.just.agentwebX5.IWebLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.bradevex.mooken.R;
import com.tencent.smtt.sdk.WebView;

public class RefreshWebContainer implements IWebLayout {
    private final TwinklingRefreshLayout refreshLayout;
    private Activity activity;
    private WebView webView = null;
    public RefreshWebContainer(Activity activity){
        this.activity = activity;
        // Inflated with no parent, so it stays detached until whoever calls getLayout adds it to a
        // view.
        refreshLayout = (TwinklingRefreshLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_twk_web, null);
        refreshLayout.setPureScrollModeOn();
        // Null if the inflated layout has no view with the id webView.
        webView = refreshLayout.findViewById(R.id.webView);
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return refreshLayout;
    }

    @Nullable
    @Override
    public WebView getWeb() {
        return webView;
    }

}
