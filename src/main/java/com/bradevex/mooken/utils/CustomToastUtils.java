/*
 * Shows short and long toasts from a string or a string resource, and a centred toast built from a
 * caller-supplied layout. Each public call builds and shows a new Toast with the caller's context.
 * A second, private path keeps one Toast in a static field, created with the application context
 * and reused by replacing its text.
 */
package com.bradevex.mooken.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bradevex.mooken.App;

/**
 * 封装吐司
 */
public class CustomToastUtils {
    /**
     * Created lazily by getToast and kept for the life of the process.
     */
    private static Toast toast = null;
    //弹出Toast提醒
    public static void showToast(Context showingContext, @StringRes int stringResId) {
        showToast(showingContext, showingContext.getString(stringResId));
    }

    public static void showToast(Context showingContext, String text) {
        showToastWithDuration(showingContext, text, Toast.LENGTH_SHORT);
    }
    public static void showLongToast(Context showingContext, @StringRes int stringResId) {
        showLongToast(showingContext, showingContext.getString(stringResId));
    }

    public static void showLongToast(Context showingContext, String text) {
        showToastWithDuration(showingContext, text, Toast.LENGTH_LONG);
    }

    private static void showToastWithDuration(Context showingContext, String text, int duration) {
        Toast.makeText(showingContext, text, duration).show();
    }

    private static void showToastByResId(@StringRes int stringResId) {
        showToastText(App.getAppContext().getString(stringResId));
    }

    private static void showToastText(String text) {
        getToast(text, Toast.LENGTH_SHORT);
    }

    private static void showLongToastByResId(@StringRes int stringResId) {
        showLongToastText(App.getAppContext().getString(stringResId));
    }

    private static void showLongToastText(String text) {
        getToast(text, Toast.LENGTH_LONG);
    }
    @SuppressLint("ShowToast")
    private static Toast getToast(String text, int duration) {
        // Only the first call's duration takes effect; later calls change the text but keep the
        // original duration.
        if (toast == null) {
            toast = Toast.makeText(App.getAppContext(), text, duration);
        }
        toast.setText(text);

        return toast;
    }

    /**
     * 弹出自定义Toast
     */
    public static boolean showCustomToast(int toastLayoutId, int toastTvId, String toastText) {
        // Inflated with no parent, so layout params on the layout's root tag are not applied;
        // toastTvId must name a TextView in that layout or the cast fails.
        View toastRoot = LayoutInflater.from(App.getAppContext()).inflate(toastLayoutId, null);
        TextView tv = (TextView) toastRoot.findViewById(toastTvId);
        tv.setText(toastText);
        // A new local Toast, separate from the cached field of the same name; the method returns
        // true in every case.
        Toast toast = new Toast(App.getAppContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
        return true;
    }
}
