/*
 * Web fragment that builds an AgentWeb page inside its own root view once that view exists. A
 * centered ProgressBar inside a CommonIndicator is the load indicator, and the refresh container,
 * key listener and settings come from the base class. The AgentWeb instance is assigned before
 * initView runs.
 */
package com.bradevex.mooken.utils.agentwebx5;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.just.agentwebX5.WebDefaultSettingsManager;
import com.bradevex.mooken.R;

/**
 * 带有进度条的WebFragment
 */
public class ProgressWebFragment extends BaseWebFragment {

    /**
     * Arguments are attached only when a bundle is given, so a null bundle leaves the fragment
     * without arguments.
     */
    public static ProgressWebFragment newInstance(Bundle bundle) {
        ProgressWebFragment fragment = new ProgressWebFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // The ProgressBar sits centered in the indicator at its natural size, with the
        // indicator_shape drawable as its background.
        CommonIndicator indicator = new CommonIndicator(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setBackground(getResources().getDrawable(R.drawable.indicator_shape));
        indicator.addView(progressBar,params);
        // The fragment's root view must be a ViewGroup, since it becomes the AgentWeb parent; -1
        // by -1 is MATCH_PARENT on both sides, and go receives the value returned by
        // getWebSettings().
        agentWeb = com.just.agentwebX5.AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, new LinearLayout.LayoutParams(-1, -1))
                .setCustomIndicator(indicator)
                .setWebSettings(WebDefaultSettingsManager.getInstance())
                .setWebLayout(refreshWebContainer)
                .setEventHanadler(keyEventListener)
                .setSecurityType(com.just.agentwebX5.AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go(getWebSettings());

        // Runs after agentWeb is assigned, so the field already holds this instance here.
        this.initView(view);
    }
}
