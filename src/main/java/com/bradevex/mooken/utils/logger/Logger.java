package com.bradevex.mooken.utils.logger;

import android.util.Log;

/**
 * Static logging under one tag. A null message is logged as "null".
 */
public class Logger {
    private static final String TAG = "Mooken";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
