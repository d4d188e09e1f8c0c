// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls.
package com.shuyu.gsyvideoplayer.listener;

/** A callback that ignores every event; callers override the ones they need. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
