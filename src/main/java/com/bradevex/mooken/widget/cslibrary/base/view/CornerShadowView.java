/*
 * Draws one corner's shadow as a radial gradient filling a ring, in a square view whose side is
 * the corner radius plus the shadow radius. The ring's centre sits on the square's corner next to
 * the view, so the quarter of the ring inside the square is what shows. The builder collects the
 * values and create() passes them to the private constructor. Any direction other than 16, 32 and
 * 128 puts the centre at the square's top-left, as 64 does.
 */
package com.bradevex.mooken.widget.cslibrary.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

/**
 * The shadow around one rounded corner of a view: a quarter ring from the corner radius out to
 * the corner radius plus the shadow radius, fading like the edges. Direction 16 is the left-top
 * corner, 32 right-top, 64 right-bottom, 128 left-bottom.
 */
public class CornerShadowView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path ring = new Path();
    private final int size;

    private CornerShadowView(Context context, int[] colors, float shadowRadius, float cornerRadius, int direction) {
        super(context);
        float outer = shadowRadius + cornerRadius;
        // The size is truncated, so an outer radius of 30.6 gives a 30-pixel square.
        size = (int) outer;
        // The ring's centre is the corner of the square that touches the view.
        float cx = direction == 16 || direction == 128 ? outer : 0;
        float cy = direction == 16 || direction == 32 ? outer : 0;
        // The first colour starts at the inner edge. Corner radius 10 and shadow radius 20 give an
        // outer radius of 30, so three colours get stops 0.33, 0.67 and 1.
        float[] stops = new float[colors.length];
        for (int i = 0; i < stops.length; i++) {
            float start = cornerRadius / outer;
            stops[i] = stops.length == 1 ? start : start + (1 - start) * i / (stops.length - 1);
        }
        paint.setShader(new RadialGradient(cx, cy, outer, colors, stops, Shader.TileMode.CLAMP));
        // Even-odd fill makes the inner circle a hole, leaving only the band from the corner
        // radius out to the outer radius.
        ring.setFillType(Path.FillType.EVEN_ODD);
        ring.addCircle(cx, cy, outer, Path.Direction.CW);
        ring.addCircle(cx, cy, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always size by size, whatever the parent offers.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(ring, paint);
    }

    public static class CornerShadowBuilder {
        private Context context;
        private int[] shadowColors;
        private float shadowRadius;
        private float cornerRadius;
        private int direction;

        public CornerShadowBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public CornerShadowBuilder setShadowColors(int[] shadowColors) {
            this.shadowColors = shadowColors;
            return this;
        }

        public CornerShadowBuilder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public CornerShadowBuilder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public CornerShadowBuilder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public CornerShadowView create() {
            return new CornerShadowView(context, shadowColors, shadowRadius, cornerRadius, direction);
        }
    }
}
