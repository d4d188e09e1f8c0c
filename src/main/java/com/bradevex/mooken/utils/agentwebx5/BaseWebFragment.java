package com.bradevex.mooken.utils.agentwebx5;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.just.agentwebX5.AgentWeb;
import com.just.agentwebX5.IEventHandler;
import com.just.agentwebX5.WebDefaultSettingsManager;
import com.just.agentwebX5.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * A web page (the "ad_h5_url" argument) in an AgentWeb over a bouncing RefreshWebContainer; the
 * back key first walks back through the page history.
 */
public class BaseWebFragment extends Fragment implements KeyEventListener {
    public static final String URL_KEY = "ad_h5_url";

    protected AgentWeb agentWeb;
    protected RefreshWebContainer refreshWebContainer;
    protected IEventHandler keyEventListener = new IEventHandler() {
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && back();
        }

        @Override
        public boolean back() {
            WebView web = refreshWebContainer.getWeb();
            if (web != null && web.canGoBack()) {
                web.goBack();
                return true;
            }
            return false;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        refreshWebContainer = new RefreshWebContainer(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, new LinearLayout.LayoutParams(-1, -1))
                .setCustomIndicator(new CommonIndicator(getActivity()))
                .setWebSettings(createWebSettings())
                .setWebLayout(refreshWebContainer)
                .setEventHanadler(keyEventListener)
                .setSecurityType(AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go(getWebSettings());
        initView(view);
    }

    /**
     * The settings given to the page; subclasses may supply stricter ones.
     */
    public WebSettings createWebSettings() {
        return WebDefaultSettingsManager.getInstance();
    }

    /**
     * The address the page opens: the "ad_h5_url" argument.
     */
    protected String getWebSettings() {
        return getArguments() == null ? null : getArguments().getString(URL_KEY);
    }

    /**
     * Called once the page is set up; subclasses add their own views to it here.
     */
    protected void initView(View view) {
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent keyEvent) {
        return keyEventListener.onKeyDown(keyCode, keyEvent);
    }
}
