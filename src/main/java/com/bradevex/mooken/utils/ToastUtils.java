/*
 * Shows a short toast with the given message, building a new Toast on each call.
 */
package com.bradevex.mooken.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
