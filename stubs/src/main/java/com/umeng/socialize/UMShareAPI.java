// Stand-in for the Umeng SDK (com.umeng), written from the app's calls.
// No platform client (WeChat, QQ, Weibo) is reachable here, so sign-in always reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Reports an error to the listener: the platform's app is not available. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) listener.onError(platform, 2, new IllegalStateException(platform + " is not installed"));
    }

    /** Results of a platform's sign-in or share screen; none is ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
