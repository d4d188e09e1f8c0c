/*
 * Scales neighbouring ViewPager pages down toward endWidth/pageWidth and slides them toward the
 * current page by a dp distance derived from the constructor values.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class ScaleTranslatePageTransformer implements ViewPager.PageTransformer {
    private final Context context;
    private double scaleFactor;
    private float spacing;
    private float pageWidth;
    private float endWidth;
    /**
     * Static, so each new instance overwrites the minimum scale that every instance uses.
     */
    private static float minScale = 1.0f;
    private float startOffset;
    private float endOffset;


    public ScaleTranslatePageTransformer(Context context, float spacing, float pageWidth, float endWidth, float startOffset, float endOffset) {
        this.context = context;
        this.spacing = spacing;
        this.pageWidth = pageWidth;
        this.endWidth = endWidth;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        // Example: pageWidth 300 and endWidth 240 give scaleFactor 0.2 and minScale 0.8. A page at
        // position 0.5 is drawn at 0.9 and reaches 0.8 exactly at ±1, where the outer branches
        // take over.
        this.scaleFactor = (double) (pageWidth - this.endWidth) / pageWidth;
        minScale = this.endWidth / pageWidth;
    }

    @Override
    public void transformPage(View page, float position) {
        float translation = computeTranslation(scaleFactor, spacing,
                startOffset, endOffset);
        // The computed translation is taken as dp and rounded to pixels.
        int tx = dpToPx(context, translation);

        if (position < -1) {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setTranslationX(tx);

        } else if (position <= 0) {
            page.setScaleX(1 + (float) scaleFactor * position);
            page.setScaleY(1 + (float) scaleFactor * position);
            // Translation is tx at -1 and -tx at +1, joining the fixed values used outside that
            // range.
            page.setTranslationX(tx * (0 - position));
        } else if (position <= 1) {
            page.setScaleX(1 - (float) scaleFactor * position);
            page.setScaleY(1 - (float) scaleFactor * position);
            page.setTranslationX(tx * (0 - position));
        } else {
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setTranslationX(-tx);
        }
    }


    private float computeTranslation(double scaleFactor, float spacing,
                                     float startOffset,
                                     float endOffset) {
        return (float) (((spacing * minScale * scaleFactor) / 2) +
                startOffset * 2 - endOffset);
    }


    private int dpToPx(Context context, float dp) {
        DisplayMetrics r = context.getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r) + 0.5f);
    }

}
