package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

/**
 * A square screen counts as SP, because the test is width > height.
 */
enum ScreenOrientation
{
    /*
     * Horizontal orientation: Width > Height
     */
    HP,

    /*
     * Vertical orientation: Width <= Height
     */
    SP
}
