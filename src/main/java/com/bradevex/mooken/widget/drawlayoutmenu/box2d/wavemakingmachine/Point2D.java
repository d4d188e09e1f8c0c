/*
 * Mutable pair of float coordinates, the element type of GameView's positions array.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine;

public class Point2D{
    public float x, y;
}
