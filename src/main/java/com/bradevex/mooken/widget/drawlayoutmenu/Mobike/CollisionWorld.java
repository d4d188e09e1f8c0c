package com.bradevex.mooken.widget.drawlayoutmenu.Mobike;

import android.view.View;
import android.view.ViewGroup;

import com.bradevex.mooken.R;

import java.util.Random;

import org.jbox2d.b.b.e_2;
import org.jbox2d.b.b.f_2;
import org.jbox2d.c.o;
import org.jbox2d.d.b_2;
import org.jbox2d.d.c_2;
import org.jbox2d.d.g_2;
import org.jbox2d.d.m;

/**
 * Each child of the container gets a dynamic body, kept in the child's R.id.wd_view_body_tag. A
 * child whose R.id.wd_view_circle_tag is Boolean true gets a round shape; any other child gets a
 * box.
 */
public class CollisionWorld {

    private ViewGroup container;
    private m world;
    private int viewWidth;
    private int viewHeight;
    private Random random = new Random();

    // Properties for our world
    private float timeStep = 1.0f / 60.0f;
    private int velocityIterations = 5;
    private int positionIterations = 20;
    /**
     * Pixels per physics unit: toMeters(100) is 2 and toPixels(2) is 100.
     */
    private int worldScale = 50;
    private float density = 0.6f;
    private float restitution = 0.8f;
    private float friction = 0.6f;

    public CollisionWorld(ViewGroup container) {
        this.container = container;
        // The 0.6 default is replaced by the display density, so fixture density varies with the
        // screen.
        density = container.getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * The walls are sized from viewWidth and viewHeight on the first call only. A later setSize
     * does not rebuild them.
     */
    private void ensureWorld() {
        if (world == null) {
            o gravity = new o(0.0f, 10.0f);
            world = new m(gravity);
            createHorizontalWalls();
            createVerticalWalls();
        }
    }

    private void createBodies(boolean recreate) {
        if (container != null) {
            for (int i = 0, count = container.getChildCount(); i < count; i++) {
                View child = container.getChildAt(i);
                // When recreate is true, a child that already has a body gets another one, and its
                // tag points to the newest.
                if (!hasBody(child) || recreate) {
                    createBody(child);
                }
            }
        }
    }

    private void createBody(View view) {
        b_2 bodyDef = new b_2();
        bodyDef.a = c_2.DYNAMIC;

        // Centre in units: a 100 x 60 view at (200, 300) gives (250 / 50, 330 / 50) = (5, 6.6).
        bodyDef.c.a(
                toMeters(view.getX() + view.getWidth() / 2),
                toMeters(view.getY() + view.getHeight() / 2));

        Boolean isCircle = (Boolean) view.getTag(R.id.wd_view_circle_tag);
        f_2 shape;
        if (isCircle != null && isCircle) {
            shape = createCircleShape(view);
        } else {
            shape = createBoxShape(view);
        }

        g_2 fixtureDef = new g_2();
        fixtureDef.a = shape;
        fixtureDef.e = density;
        fixtureDef.c = restitution;
        fixtureDef.d = friction;

        org.jbox2d.d.a_2 body = world.a(bodyDef);
        body.a(fixtureDef);
        view.setTag(R.id.wd_view_body_tag, body);
        // Each new body receives its own random pair, with each component in [0, 1).
        body.a(new o(random.nextFloat(), random.nextFloat()));
    }

    public void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void refreshBodies(boolean recreate) {
        ensureWorld();
        createBodies(recreate);
    }

    public void step() {
        // Without a world, no child has a body tag yet, so the loop below changes nothing.
        if (world != null)
            world.a(timeStep, velocityIterations, positionIterations);
        for (int i = 0, count = container.getChildCount(); i < count; i++) {
            View child = container.getChildAt(i);
            if (hasBody(child)) {
                child.setX(bodyX(child));
                child.setY(bodyY(child));
                child.setRotation(bodyRotation(child));
            }
        }
        // This keeps the cycle running: onDraw calls step, and step requests another draw.
        container.invalidate();
    }

    private void createHorizontalWalls() {
        b_2 bodyDef = new b_2();
        bodyDef.a = c_2.STATIC;

        e_2 shape = new e_2();
        float pixelWidth = toMeters(viewWidth);
        float pixelWalls = toMeters(worldScale);
        shape.a(pixelWidth, pixelWalls);

        g_2 fixtureDef = new g_2();
        fixtureDef.a = shape;
        fixtureDef.e = density;
        fixtureDef.c = restitution;
        fixtureDef.d = friction;

        // One wall lies above the top and one below the bottom, each one unit (worldScale px) out.
        // For a 1000 px high view they sit at y = -1 and y = 21.
        bodyDef.c.a(0.0f, -pixelWalls);
        world.a(bodyDef).a(fixtureDef);

        bodyDef.c.a(0, pixelWalls + toMeters(viewHeight));
        world.a(bodyDef).a(fixtureDef);
    }

    private void createVerticalWalls() {
        b_2 bodyDef = new b_2();
        bodyDef.a = c_2.STATIC;

        e_2 shape = new e_2();
        float pixelWalls = toMeters(worldScale);
        float pixelHeight = toMeters(viewHeight);
        shape.a(pixelWalls, pixelHeight);

        g_2 fixtureDef = new g_2();
        fixtureDef.a = shape;
        fixtureDef.e = density;
        fixtureDef.c = restitution;
        fixtureDef.d = friction;

        // The left wall sits at x = -1. The right wall sits one unit past the right edge, at width
        // / 50 + 1.
        bodyDef.c.a(-pixelWalls, pixelHeight);
        world.a(bodyDef).a(fixtureDef);

        bodyDef.c.a(pixelWalls + toMeters(viewWidth), 0);
        world.a(bodyDef).a(fixtureDef);
    }

    private f_2 createCircleShape(View view) {
        org.jbox2d.b.b.b_2 s = new org.jbox2d.b.b.b_2();
        // The radius uses half the width only, so a circle-tagged view's height does not affect
        // its shape.
        s.a(toMeters(view.getWidth() / 2));
        return s;
    }

    private f_2 createBoxShape(View view) {
        e_2 s = new e_2();
        // Half sizes are passed: a 100 x 60 view gives 1 x 0.6.
        s.a(toMeters(view.getWidth() / 2), toMeters(view.getHeight() / 2));
        return s;
    }

    private float toMeters(float plainPixels) {
        return plainPixels / worldScale;
    }

    private float toPixels(float meters) {
        return meters * worldScale;
    }

    private void setBodyVelocity(float velocityX, float velocityY, View child) {
        // A child without a tag leaves body null, so callers check hasBody first.
        org.jbox2d.d.a_2 body = (org.jbox2d.d.a_2) child.getTag(R.id.wd_view_body_tag);
        body.a(new o(velocityX, velocityY), body.b(), true);
    }

    private boolean hasBody(View child) {
        return (org.jbox2d.d.a_2) child.getTag(R.id.wd_view_body_tag) != null;
    }

    private float bodyX(View view) {
        org.jbox2d.d.a_2 body = (org.jbox2d.d.a_2) view.getTag(R.id.wd_view_body_tag);
        // This inverts createBody: 5 units with a width of 100 gives 250 - 50 = 200 for setX.
        return body != null ? toPixels(body.b().a) - view.getWidth() / 2 : 0.0f;
    }

    private float bodyY(View view) {
        org.jbox2d.d.a_2 body = (org.jbox2d.d.a_2) view.getTag(R.id.wd_view_body_tag);
        return body != null ? toPixels(body.b().b) - view.getHeight() / 2 : 0.0f;
    }

    public float bodyRotation(View view) {
        org.jbox2d.d.a_2 body = (org.jbox2d.d.a_2) view.getTag(R.id.wd_view_body_tag);
        // Divides by 3.14, scales by 180, then applies % 360, which keeps the sign. For example,
        // -7.85 gives -450 % 360 = -90.
        return body != null ? (body.c() / 3.14f * 180.0f) % 360.0f : 0.0f;
    }

    /**
     * Every child that has a body gets the same pair; children without a body are skipped.
     */
    public void applyVelocity(float velocityX, float velocityY) {
        for (int i = 0, count = container.getChildCount(); i < count; i++) {
            View child = container.getChildAt(i);
            if (hasBody(child)) {
                setBodyVelocity(velocityX, velocityY, child);
            }
        }
    }

    public void shake() {
        int count = container.getChildCount();
        // nextInt(800) - 800 ranges from -800 to -1, so both components are always negative and
        // all children share them.
        float velocityX = random.nextInt(800) - 800;
        float velocityY = random.nextInt(800) - 800;
        for (int i = 0; i < count; i++) {
            View child = container.getChildAt(i);
            if (hasBody(child)) {
                setBodyVelocity(velocityX, velocityY, child);
            }
        }
    }
}
