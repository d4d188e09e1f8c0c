// Stand-in for AgentWebX5 (com.just.agentwebX5), written from the app's calls; built on the X5 WebView stand-in.
package com.just.agentwebX5;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/** A web page container put into the caller's parent view: the web layout with the indicator over it. */
public class AgentWeb {
    public enum SecurityType { strict }

    private final WebView webView;

    public static AgentBuilderFragment with(Fragment fragment) {
        return new AgentBuilderFragment(fragment);
    }

    private AgentWeb(AgentBuilderFragment builder) {
        Activity activity = builder.fragment.getActivity();
        ViewGroup layout = builder.webLayout == null ? null : builder.webLayout.getLayout();
        WebView web = builder.webLayout == null ? null : builder.webLayout.getWeb();
        if (web == null) web = new WebView(activity);
        webView = web;
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(layout != null ? layout : web, -1, -1);
        final BaseIndicatorView indicator = builder.indicator;
        if (indicator != null) frame.addView(indicator, -1, -1);
        builder.parent.addView(frame, builder.layoutParams);
        if (builder.settings != null) builder.settings.toSetting(web);
        web.setWebViewClient(new WebViewClient());
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator == null) return;
                if (newProgress < 100) {
                    indicator.show();
                } else {
                    indicator.hide();
                }
            }
        });
    }

    /**
     * In this stub ready() only returns this, because the constructor has already attached the
     * views and applied the settings, while in the library ready() does that setup.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public static class AgentBuilderFragment {
        private final Fragment fragment;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private BaseIndicatorView indicator;
        private WebSettings settings;
        private IWebLayout webLayout;

        AgentBuilderFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public AgentBuilderFragment setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilderFragment setCustomIndicator(BaseIndicatorView indicator) {
            this.indicator = indicator;
            return this;
        }

        public AgentBuilderFragment setWebSettings(WebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilderFragment setWebLayout(IWebLayout webLayout) {
            this.webLayout = webLayout;
            return this;
        }

        /** The back key stays with the caller, which asks its handler itself. */
        public AgentBuilderFragment setEventHanadler(IEventHandler handler) {
            return this;
        }

        /** This container adds no checks of its own to the page's JavaScript interfaces. */
        public AgentBuilderFragment setSecurityType(SecurityType type) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
