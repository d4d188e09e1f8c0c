/*
 * Builds JBox2D bodies from pixel measurements and wraps them in drawables that hold the bitmap
 * and container ids. Positions, vertices and radii are divided by PIXELS_PER_METER (20) before
 * they reach the world, while the drawables receive the original pixel radius or vertices. Each
 * call creates the body in the given world at once.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.CircleDrawable;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.PolygonDrawable;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

/**
 * 
 * This is a simple body factory to simplify the process of
 * creating a new body.
 *
 */
public class BodyFactory
{
    /**
     * Vertices are pixel offsets from the body centre, given as {x, y} rows with one row per
     * corner.
     */
    public static PolygonDrawable createPolygonBody(float centreX, float centreY,float[][] vertices,
                                    boolean isStatic, World world, int bitmapID, int containerID,
                                    float density, float friction, float restitution)
    {
        BodyDef bodyDef = new BodyDef();
        if (isStatic)
        {
            bodyDef.type = BodyType.STATIC;
        }
        else
        {
            bodyDef.type = BodyType.DYNAMIC;
        }

        // Example: a centre of (100, 200) px becomes (5, 10) m.
        bodyDef.position.set(centreX / ScreenConfig.PIXELS_PER_METER, centreY / ScreenConfig.PIXELS_PER_METER);

        // Create empty body
        org.jbox2d.dynamics.Body body = world.createBody(bodyDef);
        PolygonShape polygonShape = new PolygonShape();

        Vec2[] verticesVectors = new Vec2[vertices.length];

        for (int i = 0; i < verticesVectors.length; i++)
        {
            // Only the first two entries of each row are read; a vertex at (40, -20) px becomes
            // (2, -1) m.
            verticesVectors[i] = new Vec2(vertices[i][0]/ScreenConfig.PIXELS_PER_METER,vertices[i][1]/ScreenConfig.PIXELS_PER_METER);
        }


        polygonShape.set(verticesVectors, verticesVectors.length);

        // Create fixture definition
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;
        fixtureDef.shape = polygonShape;

        // A dynamic body gets the fixture definition, a static body
        // gets the shape directly with zero density
        if (!isStatic)
        {
            // Only this branch uses fixtureDef, so the friction and restitution passed in take
            // effect for dynamic bodies alone.
            body.createFixture(fixtureDef);
        }
        else
        {
            // Create fixture on static body
            body.createFixture(polygonShape, 0.0f);
        }

        // The drawable keeps the pixel vertices, not the meter vectors.
        PolygonDrawable b = new PolygonDrawable(body, bitmapID, containerID,vertices);

        return b;
    }

    /**
     * Unlike createPolygonBody, this method uses the fixture definition for static and dynamic
     * bodies alike, so all three material values always apply.
     */
    public static CircleDrawable createCircleBody(float centreX, float centreY, float radius,
                                              boolean isStatic, World world, int bitmapID, int containerID,
                                              float density, float friction, float restitution)
    {
        BodyDef bodyDef = new BodyDef();
        if (isStatic)
        {
            bodyDef.type = BodyType.STATIC;
        }
        else
        {
            bodyDef.type = BodyType.DYNAMIC;
        }
        bodyDef.position.set(centreX / ScreenConfig.PIXELS_PER_METER, centreY / ScreenConfig.PIXELS_PER_METER);

        // Create empty body
        org.jbox2d.dynamics.Body body = world.createBody(bodyDef);

        org.jbox2d.collision.shapes.CircleShape circleShape = new org.jbox2d.collision.shapes.CircleShape();
        // A 20 px radius becomes 1 m; the drawable below still receives the pixel radius.
        circleShape.m_radius = radius / ScreenConfig.PIXELS_PER_METER;

        // Create fixture definition
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;
        fixtureDef.shape = circleShape;

        body.createFixture(fixtureDef);

        CircleDrawable b = new CircleDrawable(body, radius, bitmapID, containerID);

        return b;
    }
}
