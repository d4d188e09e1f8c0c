/*
 * Adds particle groups to a JBox2D ParticleSystem from pixel sizes, converting them at
 * PIXELS_PER_METER. The category and mask arguments go into the particle flags and group flags,
 * and density becomes the group strength. Each call stores the created group in m_groupList.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.particle.ParticleGroupDef;
import org.jbox2d.particle.ParticleSystem;

/**
 * This is a set of utility functions to simplify the process of adding
 * common shapes to an entity.
 * 
 */
public class ShapeUtils
{
    public static void addCircleFixture(float centreX, float centreY,
                                     float radius, float density, int category, int maskCategory, ParticleSystem entity)
    {
        org.jbox2d.collision.shapes.CircleShape circle = new org.jbox2d.collision.shapes.CircleShape();
        // The circle's centre is set in the shape itself, while the group position stays at its
        // default.
        circle.m_p.set(centreX / ScreenConfig.PIXELS_PER_METER, centreY / ScreenConfig.PIXELS_PER_METER);
        circle.m_radius = radius / ScreenConfig.PIXELS_PER_METER;

        ParticleGroupDef def = new ParticleGroupDef();
        def.flags = category;
        def.groupFlags = maskCategory;
        def.strength = density;
        def.shape = circle;

        entity.m_groupList = entity.createParticleGroup(def);
    }

    public static void addBoxFixture(float centreX, float centreY,
                                  float boxWidth, float boxHeight, float density, int category, int maskCategory,
                                  ParticleSystem entity)
    {
        PolygonShape shape = new PolygonShape();
        // setAsBox takes half-extents, so a boxWidth of 40 px gives a 2 m half-width, which is a
        // box 80 px wide.
        shape.setAsBox((float) boxWidth / ScreenConfig.PIXELS_PER_METER, (float) boxHeight / ScreenConfig.PIXELS_PER_METER);

        ParticleGroupDef fixture = new ParticleGroupDef();
        // Here the shape stays centred at the origin and the group position places it.
        fixture.position.set(centreX / ScreenConfig.PIXELS_PER_METER, centreY / ScreenConfig.PIXELS_PER_METER);
        fixture.flags = category;
        fixture.groupFlags = maskCategory;
        fixture.strength = density;
        fixture.shape = shape;

        entity.m_groupList = entity.createParticleGroup(fixture);
    }
}
