/*
 * Draws the normal TextView content shifted right by the font descent minus 2 px, reading the text
 * paint's metrics on the first draw and caching them in fontMetrics.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

public class NoPaddingXAxisTextView extends AppCompatTextView {

    Paint.FontMetricsInt fontMetrics;

    public NoPaddingXAxisTextView(Context context) {
        super(context);
    }

    public NoPaddingXAxisTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoPaddingXAxisTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cached after the first draw, so later text size changes keep the first offset.
        if (fontMetrics == null) {
            fontMetrics = new Paint.FontMetricsInt();
            getPaint().getFontMetricsInt(fontMetrics);
        }
        // E.g. a descent of 7 moves the text 5 px right; a descent under 2 moves it left.
        canvas.translate((float)fontMetrics.descent -2 , 0);
        Log.d("canvas.translateX-axis：",""+(fontMetrics.descent - 2));
        super.onDraw(canvas);
    }

}
