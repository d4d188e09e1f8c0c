/*
 * Fragment that uses SafeWebSettings in place of the base class settings.
 */
package com.bradevex.mooken.utils.agentwebx5;

import android.os.Bundle;

import com.just.agentwebX5.WebSettings;

/**
 * 自定义的webSettings，设置权限等
 */
public class SettingsWebFragment extends BaseWebFragment {

    /**
     * Arguments are set only for a non-null bundle.
     */
    public static BaseWebFragment newInstance(Bundle bundle){
        SettingsWebFragment fragment = new SettingsWebFragment();
        if(null != bundle){
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    /**
     * @return 禁用文件访问的SafeWebSettings
     */
    @Override
    public WebSettings createWebSettings() {
        // A new instance on each call; its protected constructor is reachable here because both
        // classes share a package.
        return new SafeWebSettings();
    }
}
