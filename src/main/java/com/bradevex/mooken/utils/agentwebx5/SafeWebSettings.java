package com.bradevex.mooken.utils.agentwebx5;

import com.just.agentwebX5.bc;
import com.just.agentwebX5.bj;
import com.tencent.smtt.sdk.WebView;

public class SafeWebSettings extends bc {

    protected SafeWebSettings() {
    }

    @Override
    public bj a(WebView webView) {
       super.a(webView);
        b().setBlockNetworkImage(false);//允许加载网络图片
       //禁用文件访问
       b().setAllowFileAccess(false);
       b().setAllowFileAccessFromFileURLs(false);
       b().setAllowUniversalAccessFromFileURLs(false);
       return this;
    }

}
