// Stand-in for the Umeng SDK (com.umeng), written from the app's calls. No analytics service here: page events are dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
