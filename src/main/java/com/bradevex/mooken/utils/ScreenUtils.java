package com.bradevex.mooken.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen adaptation: scales the activity's density so the design size (360 x 640 dp) fills the
 * screen's width or height. Views inflated afterwards follow it.
 */
public class ScreenUtils {
    private static final float DESIGN_WIDTH_DP = 360f;
    private static final float DESIGN_HEIGHT_DP = 640f;

    /**
     * Adapts to the width; BaseActivity runs it before the layout is inflated.
     */
    public static void fitScreen(Activity activity) {
        adaptScreen(activity, "width");
    }

    /**
     * side is "height" to fit the design height; any other value fits the width.
     */
    public static void adaptScreen(Activity activity, String side) {
        DisplayMetrics screen = activity.getApplication().getResources().getDisplayMetrics();
        float density = "height".equals(side) ? screen.heightPixels / DESIGN_HEIGHT_DP
                : screen.widthPixels / DESIGN_WIDTH_DP;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    }

    /**
     * A full-screen window without a title; call before setContentView.
     */
    public static void setupWindow(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
