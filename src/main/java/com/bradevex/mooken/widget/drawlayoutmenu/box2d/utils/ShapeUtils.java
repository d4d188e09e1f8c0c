package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

import org.jbox2d.b.b.e_2;
import org.jbox2d.e.f_2;
import org.jbox2d.e.h;

/**
 * This is a set of utility functions to simplify the process of adding
 * common shapes to an entity.
 * 
 */
public class ShapeUtils
{
    /**
     * Pixel arguments are divided by PIXELS_PER_METER; category and maskCategory pass through
     * unchanged.
     */
    public static void addCircleFixture(float centreX, float centreY,
                                     float radius, float density, int category, int maskCategory, h entity)
    {
        org.jbox2d.b.b.b_2 circle = new org.jbox2d.b.b.b_2();
        circle.a.a(centreX / ScreenConfig.PIXELS_PER_METER, centreY / ScreenConfig.PIXELS_PER_METER);
        circle.i = radius / ScreenConfig.PIXELS_PER_METER;

        f_2 def = new f_2();
        def.a = category;
        def.b = maskCategory;
        def.h = density;
        def.i = circle;

        entity.V = entity.a(def);
    }

    public static void addBoxFixture(float centreX, float centreY,
                                  float boxWidth, float boxHeight, float density, int category, int maskCategory,
                                  h entity)
    {
        e_2 shape = new e_2();
        // Width and height are passed without halving: a 40 x 20 px box becomes 2 x 1.
        shape.a((float) boxWidth / ScreenConfig.PIXELS_PER_METER, (float) boxHeight / ScreenConfig.PIXELS_PER_METER);

        f_2 fixture = new f_2();
        // The box offset goes on the fixture definition, whereas the circle offset goes on the
        // shape itself.
        fixture.c.a(centreX / ScreenConfig.PIXELS_PER_METER, centreY / ScreenConfig.PIXELS_PER_METER);
        fixture.a = category;
        fixture.b = maskCategory;
        fixture.h = density;
        fixture.i = shape;

        entity.V = entity.a(fixture);
    }
}
