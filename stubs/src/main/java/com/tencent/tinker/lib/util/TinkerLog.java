// Stand-in for Tinker (com.tencent.tinker), written from the app's calls.
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {
    public static void w(String tag, String format, Object... args) {
        Log.w(tag, args.length == 0 ? format : String.format(format, args));
    }
}
