// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls.
// No playback engine here: pausing, resuming, muting and releasing have nothing to act on.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }

    public void setNeedMute(boolean needMute) {
    }

    /** True while a player is shown fullscreen over the activity. */
    public static boolean isFullState(Activity activity) {
        return fullPlayer(activity) != null;
    }

    /** Closes the fullscreen player, if one is shown; true when one was. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = fullPlayer((Activity) context);
        if (player != null) player.onBackFullscreen();
        return player != null;
    }

    private static GSYBaseVideoPlayer fullPlayer(Activity activity) {
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = content == null ? 0 : content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof GSYBaseVideoPlayer
                    && ((GSYBaseVideoPlayer) content.getChildAt(i)).isIfCurrentIsFullscreen()) {
                return (GSYBaseVideoPlayer) content.getChildAt(i);
            }
        }
        return null;
    }
}
