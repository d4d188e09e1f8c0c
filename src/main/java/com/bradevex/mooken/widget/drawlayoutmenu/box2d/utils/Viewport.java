package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

/**
 * Where the design area lies on the screen: its offsets in pixels, its uniform scale, and the
 * screen orientation it was computed for (see ViewportCalculator).
 */
public class Viewport {
    public final int offsetX;
    public final int offsetY;
    public final float scale;
    public final ScreenOrientation orientation;

    public Viewport(int offsetX, int offsetY, float scale, ScreenOrientation orientation) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
        this.orientation = orientation;
    }
}
