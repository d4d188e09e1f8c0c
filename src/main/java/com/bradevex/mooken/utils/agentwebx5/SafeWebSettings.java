/*
 * Extends the default AgentWeb settings: the defaults are applied first, then network images are
 * allowed and every kind of file access is turned off.
 */
package com.bradevex.mooken.utils.agentwebx5;

import com.just.agentwebX5.WebDefaultSettingsManager;
import com.just.agentwebX5.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class SafeWebSettings extends WebDefaultSettingsManager {

    protected SafeWebSettings() {
    }

    @Override
    public WebSettings toSetting(WebView webView) {
       // Must run first, or the defaults would replace the overrides below.
       super.toSetting(webView);
        getWebSettings().setBlockNetworkImage(false);//允许加载网络图片
       //禁用文件访问
       getWebSettings().setAllowFileAccess(false);
       getWebSettings().setAllowFileAccessFromFileURLs(false);
       getWebSettings().setAllowUniversalAccessFromFileURLs(false);
       return this;
    }

}
