package com.bradevex.mooken.utils;

import android.content.Context;

/**
 * dp and sp to pixels at the context's density, rounded to the nearest pixel: 15 dp at density
 * 1.5 is 22.5 and becomes 23.
 */
public class DensityUtils {

    public static int dpToPx(Context context, double dp) {
        return (int) (dpToPxFloat(context, dp) + 0.5f);
    }

    public static float dpToPxFloat(Context context, double dp) {
        return (float) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, double dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, double sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
