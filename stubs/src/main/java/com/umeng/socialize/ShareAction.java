// Stand-in for the Umeng SDK (com.umeng), written from the app's calls.
// No platform client is reachable here, so a share never succeeds: share() reports an error and open()
// (the platform board) a cancel.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = {};
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void share() {
        if (callback != null) callback.onError(platform, new IllegalStateException(platform + " is not installed"));
    }

    public void open() {
        if (callback != null) callback.onCancel(displayList.length > 0 ? displayList[0] : null);
    }
}
