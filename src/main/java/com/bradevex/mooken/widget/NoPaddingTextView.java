/*
 * Draws the normal TextView content shifted down by the font descent minus 2 px; the text paint's
 * metrics are read on the first draw and cached in fontMetrics.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

/**
 * description：去除上下内边距的TextView
 */

public class NoPaddingTextView extends android.support.v7.widget.AppCompatTextView {

    Paint.FontMetricsInt fontMetrics;

    public NoPaddingTextView(Context context) {
        super(context);
    }

    public NoPaddingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoPaddingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Filled only once, so the shift follows the paint's text size at the first draw.
        if (fontMetrics == null) {
            fontMetrics = new Paint.FontMetricsInt();
            getPaint().getFontMetricsInt(fontMetrics);
        }
        // E.g. a descent of 7 moves all the text 5 px down.
        canvas.translate(0,fontMetrics.descent - 2);
        Log.d("canvas.translateY-axis：",""+(fontMetrics.descent - 2));
        super.onDraw(canvas);
    }

}
