package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

/*
 * Variables for the simulation parameters that are tunable
 */
public class ScreenConfig
{
    /**
     * The pixel-to-unit divisor shared by the factories, joint holders and ShapeUtils: 100 px
     * becomes 5.
     */
    public static final float PIXELS_PER_METER = 20;
    public static final boolean ENABLE_DEBUG = true;
    public static final float TIME_STEP = 1f / 30f;
    public static final int ITERATIONS = 10;

    public static int defaultRadius = 20;

    /*
     * The width of the screen
     */
    public static int screenWidth = 720;

    /*
     * The height of the screen
     */
    public static int screenHeight = 1280;

    /*
     * The computed width padding for scaling
     */
    public static float offsetX;

    /*
     * The computed height padding for scaling
     */
    public static float offsetY;

    /*
     * The computed scaling factor
     */
    public static float scale;

    public static Viewport viewport;
    /**
     * Set screenWidth and screenHeight first; otherwise the 720 x 1280 defaults drive offsetX,
     * offsetY and scale.
     */
    public static void initViewport(){
        viewport=ViewportCalculator.computeViewport(screenWidth, screenHeight);
        offsetX=viewport.offsetX;
        offsetY=viewport.offsetY;
        scale=viewport.scale;
    }
}
