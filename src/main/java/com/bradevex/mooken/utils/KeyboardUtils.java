/*
 * Shows, hides, toggles and queries the soft keyboard. Each method fetches the InputMethodManager
 * system service from the given context, view or activity and returns that service's result. The
 * activity variants act on the currently focused view and return false without touching the
 * keyboard when nothing has focus.
 */
package com.bradevex.mooken.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class KeyboardUtils {
	public static void toggleKeyboard(Context context) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static boolean showKeyboard(View view) {
		// SHOW_FORCED keeps the keyboard open until it is closed explicitly, not merely when the
		// user leaves the view.
		return ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	public static boolean showKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			return ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
		}
		return false;
	}

	public static boolean hideKeyboard(View view) {
		// Only the view's window token is used, so the view need not have focus.
		return ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static boolean hideKeyboard(Activity activity) {
		if (activity.getCurrentFocus() != null) {
			return ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}
		return false;
	}

	public static boolean isKeyboardActive(Context context) {
		return ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
	}
}
