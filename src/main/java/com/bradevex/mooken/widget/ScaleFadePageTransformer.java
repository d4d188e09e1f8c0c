/*
 * Shrinks and fades ViewPager pages linearly with their distance from the current slot. Pages go
 * from full size and opacity at 0 to 60% size and half opacity at ±1 and beyond.
 */
package com.bradevex.mooken.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleFadePageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.6f;
    private static final float MAX_ALPHA = 1.0f;
    private static final float MIN_ALPHA = 0.5f;


    @Override
    public void transformPage(View page, float position) {
        position = position < -1 ? -1 : position;
        position = position > 1 ? 1 : position;

        // Example: position 0.5 gives a factor of 0.5, scale 0.8 and alpha 0.75.
        float scaleFactor = position < 0 ? (MAX_SCALE + position) : (MAX_SCALE - position);
        float alphaFactor = position < 0 ? (MAX_ALPHA + position) : (MAX_ALPHA - position);

        float scaleValue = MIN_SCALE + (1 - MIN_SCALE) * scaleFactor;
        page.setScaleX(scaleValue);
        page.setScaleY(scaleValue);

        float alphaValue = MIN_ALPHA + (1 - MIN_ALPHA) * alphaFactor;
        page.setAlpha(alphaValue);

    }
}
