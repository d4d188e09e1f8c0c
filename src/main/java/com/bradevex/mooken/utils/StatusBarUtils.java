package com.bradevex.mooken.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers. A translucent bar lets the content run under it, so a header or toolbar is
 * padded by the bar height. Light mode draws dark icons (for light headers); the dark style draws
 * white icons (for dark headers).
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Transparent bar over the content.
     */
    public static void setTranslucent(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Transparent bar; a non-null view is padded below it.
     */
    public static void setTranslucent(Activity activity, View view) {
        setTranslucent(activity);
        if (view != null) {
            setToolbarPadding(activity, view);
        }
    }

    public static void setLightMode(Activity activity) {
        setIconMode(activity, true);
    }

    /**
     * Grows the view by the bar height and moves its content below the bar.
     */
    public static void setToolbarPadding(Activity activity, View view) {
        int height = getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += height;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Opaque bar of the given color; the content starts below it.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * Translucent bar with white icons, for screens with a dark header.
     */
    public static void setStatusBar(Activity activity) {
        setTranslucent(activity);
        setIconMode(activity, false);
    }

    public static void setStatusBar(Activity activity, View view) {
        setTranslucent(activity, view);
        setIconMode(activity, false);
    }

    public static void setStatusBarDark(Activity activity, Toolbar toolbar) {
        setIconMode(activity, false);
        setToolbarPadding(activity, toolbar);
    }

    /**
     * The drawer and its content run under the transparent bar; alpha is the bar's shade, 0 to
     * 255.
     */
    public static void setStatusBarForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int alpha) {
        setStatusBar(activity);
        drawerLayout.setFitsSystemWindows(false);
        drawerLayout.setStatusBarBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }

    public static void initStatusBar(Activity activity) {
        setStatusBar(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setStatusBar(activity);
    }

    public static void setStatusBarStyle(Activity activity) {
        setStatusBar(activity);
    }

    public static void refreshStatusBar(Activity activity) {
        setStatusBar(activity);
    }

    public static void addStatusBarPadding(Activity activity, View view) {
        setToolbarPadding(activity, view);
    }

    public static void fitHeader(Activity activity, View view) {
        setToolbarPadding(activity, view);
    }

    private static void setIconMode(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
