package com.bradevex.mooken.widget.cslibrary.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * The shadow along one side of a view: a strip as wide as the shadow radius whose colours fade
 * from the view outwards. Direction 1 is the left side, 2 the top, 4 the right, 8 the bottom.
 */
public class EdgeShadowView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;

    private EdgeShadowView(Context context, int[] colors, float shadowRadius, float length, int direction) {
        super(context);
        boolean vertical = direction == 1 || direction == 4;
        width = (int) (vertical ? shadowRadius : length);
        height = (int) (vertical ? length : shadowRadius);
        // From the side of the view (first colour) to the outer edge (last colour).
        float x0 = direction == 1 ? shadowRadius : 0, y0 = direction == 2 ? shadowRadius : 0;
        float x1 = direction == 4 ? shadowRadius : 0, y1 = direction == 8 ? shadowRadius : 0;
        paint.setShader(new LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, width, height, paint);
    }

    public static class EdgeShadowBuilder {
        private Context context;
        private int[] shadowColors;
        private float shadowRadius;
        private float shadowLength;
        private int direction;

        public EdgeShadowBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public EdgeShadowBuilder setShadowColors(int[] shadowColors) {
            this.shadowColors = shadowColors;
            return this;
        }

        /**
         * An edge is straight; the corner views draw the rounded parts.
         */
        public EdgeShadowBuilder setCornerRadius(float cornerRadius) {
            return this;
        }

        public EdgeShadowBuilder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public EdgeShadowBuilder setShadowLength(float shadowLength) {
            this.shadowLength = shadowLength;
            return this;
        }

        public EdgeShadowBuilder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public EdgeShadowView create() {
            return new EdgeShadowView(context, shadowColors, shadowRadius, shadowLength, direction);
        }
    }
}
