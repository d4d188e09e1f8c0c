package com.bradevex.mooken.widget.cslibrary;

import android.content.Context;
import android.view.View;

import com.bradevex.mooken.widget.cslibrary.base.ShadowConfig;
import com.bradevex.mooken.widget.cslibrary.shadow.ShadowWrapper;

/**
 * Puts a shadow around a view by wrapping it (ShadowWrapper) as soon as it is laid out.
 */
public class ShadowHelper {

    public static class Builder {
        private Context context;
        private int shadowSide;
        private float shadowRadius;
        private float shapeRadius;
        private int[] shadowColors;
        private String tag;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The sides the shadow falls on, as ShadowConfig's direction.
         */
        public Builder setShadowSide(int shadowSide) {
            this.shadowSide = shadowSide;
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        /**
         * The corner radius of the view.
         */
        public Builder setShapeRadius(float shapeRadius) {
            this.shapeRadius = shapeRadius;
            return this;
        }

        /**
         * The shadow's colours from the view outwards.
         */
        public Builder setShadowColors(int[] shadowColors) {
            this.shadowColors = shadowColors;
            return this;
        }

        /**
         * The tag the view carries once its shadow is applied.
         */
        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public void applyTo(View view) {
            new ShadowWrapper(context, new ShadowConfig(shadowSide, shadowRadius, shapeRadius, shadowColors)).attach(view);
            view.setTag(tag);
        }
    }
}
