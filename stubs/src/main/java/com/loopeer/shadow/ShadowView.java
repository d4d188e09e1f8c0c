// Stand-in for ShadowView (com.loopeer.shadow), written from the app's calls.
package com.loopeer.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** A frame that draws a blurred, coloured shadow behind each of its children, moved down by the shadow's dy. */
public class ShadowView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shadowColor = 0x33000000;
    private float shadowDy;

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shadow layers on shapes are drawn by the software renderer only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setShadowDy(float dy) {
        shadowDy = dy;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float radius = 8 * getResources().getDisplayMetrics().density;
        paint.setColor(shadowColor);
        paint.setShadowLayer(radius, 0, shadowDy, shadowColor);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                canvas.drawRoundRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), radius, radius, paint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
