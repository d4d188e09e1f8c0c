package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.CircleDrawable;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.PolygonDrawable;

import org.jbox2d.b.b.e_2;
import org.jbox2d.c.o;
import org.jbox2d.d.b_2;
import org.jbox2d.d.c_2;
import org.jbox2d.d.g_2;
import org.jbox2d.d.m;

/**
 * 
 * This is a simple body factory to simplify the process of
 * creating a new body.
 *
 */
public class BodyFactory
{
    /**
     * All pixel arguments are divided by PIXELS_PER_METER. At 20, a centre of (200, 100) becomes
     * (10, 5).
     */
    public static PolygonDrawable createPolygonBody(float centreX, float centreY,float[][] vertices,
                                    boolean isStatic, m world, int bitmapID, int containerID,
                                    float density, float friction, float restitution)
    {
        b_2 bodyDef = new b_2();
        if (isStatic)
        {
            bodyDef.a = c_2.STATIC;
        }
        else
        {
            bodyDef.a = c_2.DYNAMIC;
        }

        bodyDef.c.a(centreX / ScreenConfig.PIXELS_PER_METER, centreY / ScreenConfig.PIXELS_PER_METER);

        // Create empty body
        org.jbox2d.d.a_2 body = world.a(bodyDef);
        e_2 polygonShape = new e_2();

        o[] verticesVectors = new o[vertices.length];

        for (int i = 0; i < verticesVectors.length; i++)
        {
            // Each vertex is scaled separately; vertices keep their order, and the full array
            // length is passed on.
            verticesVectors[i] = new o(vertices[i][0]/ScreenConfig.PIXELS_PER_METER,vertices[i][1]/ScreenConfig.PIXELS_PER_METER);
        }


        polygonShape.a(verticesVectors, verticesVectors.length);

        // Create fixture definition
        g_2 fixtureDef = new g_2();
        fixtureDef.e = density;
        fixtureDef.c = friction;
        fixtureDef.d = restitution;
        fixtureDef.a = polygonShape;

        // A dynamic body gets the fixture definition, a static body
        // gets the shape directly with zero density
        if (!isStatic)
        {
            body.a(fixtureDef);
        }
        else
        {
            // Create fixture on static body
            body.a(polygonShape, 0.0f);
        }

        // The drawable keeps the pixel vertices, not the scaled ones.
        PolygonDrawable b = new PolygonDrawable(body, bitmapID, containerID,vertices);

        return b;
    }

    public static CircleDrawable createCircleBody(float centreX, float centreY, float radius,
                                              boolean isStatic, m world, int bitmapID, int containerID,
                                              float density, float friction, float restitution)
    {
        b_2 bodyDef = new b_2();
        if (isStatic)
        {
            bodyDef.a = c_2.STATIC;
        }
        else
        {
            bodyDef.a = c_2.DYNAMIC;
        }
        bodyDef.c.a(centreX / ScreenConfig.PIXELS_PER_METER, centreY / ScreenConfig.PIXELS_PER_METER);

        // Create empty body
        org.jbox2d.d.a_2 body = world.a(bodyDef);

        org.jbox2d.b.b.b_2 circleShape = new org.jbox2d.b.b.b_2();
        // For example, a 40 px radius becomes 2.
        circleShape.i = radius / ScreenConfig.PIXELS_PER_METER;

        // Create fixture definition
        g_2 fixtureDef = new g_2();
        fixtureDef.e = density;
        fixtureDef.c = friction;
        fixtureDef.d = restitution;
        fixtureDef.a = circleShape;

        // Unlike the polygon path, a static circle also receives the full definition, including
        // the given density.
        body.a(fixtureDef);

        // The drawable receives the pixel radius, not the scaled one.
        CircleDrawable b = new CircleDrawable(body, radius, bitmapID, containerID);

        return b;
    }
}
