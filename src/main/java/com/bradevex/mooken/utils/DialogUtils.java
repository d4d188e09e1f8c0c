/*
 * Builds and shows a new AlertDialog on each call: every public overload funnels into show, which
 * fixes the title, the button label and whether the dialog can be cancelled. A cancelable dialog
 * gets a 取消 button and can also be dismissed by back or an outside tap; the single-button form
 * cannot. When a listener is given, it receives the clicked button view.
 */
package com.bradevex.mooken.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

/**
 * Prompt dialogs: a message, an optional title (may hold simple HTML such as a coloured price),
 * a "取消" button that only closes, and an action button that closes and calls the listener.
 */
public class DialogUtils {

    public static void showConfirmDialog(Context context, CharSequence message, View.OnClickListener listener) {
        // With no label given the action button reads 确定, and there is no title.
        show(context, null, message, listener, "确定", true);
    }

    public static void showConfirmDialog(Context context, CharSequence message, View.OnClickListener listener, String button) {
        show(context, null, message, listener, button, true);
    }

    public static void showConfirmDialog(Context context, String title, CharSequence message, View.OnClickListener listener, String button) {
        show(context, title, message, listener, button, true);
    }

    public static void showConfirm(Context context, CharSequence message, View.OnClickListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static void showConfirm(Context context, CharSequence message, View.OnClickListener listener, String button) {
        showConfirmDialog(context, message, listener, button);
    }

    /**
     * Only the action button; the dialog cannot be dismissed otherwise.
     */
    public static void showSingleButtonDialog(Context context, String title, String message, View.OnClickListener listener, String button) {
        show(context, title, message, listener, button, false);
    }

    private static void show(Context context, String title, CharSequence message,
                             View.OnClickListener listener, String button, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(button, (DialogInterface dialog, int which) -> {
                    if (listener != null) {
                        // The View listener receives the dialog's own positive Button, picked by
                        // the which index the callback passes.
                        listener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                });
        if (title != null) {
            // The title is parsed as HTML, so markup such as a font colour is shown; a plain
            // string passes through as text.
            builder.setTitle(Html.fromHtml(title));
        }
        if (cancelable) {
            // A null listener on the negative button means tapping it only dismisses.
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}
