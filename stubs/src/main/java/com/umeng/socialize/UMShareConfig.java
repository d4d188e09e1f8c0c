// Stand-in for the Umeng SDK (com.umeng), written from the app's calls.
package com.umeng.socialize;

public class UMShareConfig {
    /** Whether sign-in authorizes before reading the profile; sign-in never gets that far here. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
