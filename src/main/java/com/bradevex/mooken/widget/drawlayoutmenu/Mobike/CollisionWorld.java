/*
 * Runs a JBox2D world behind a ViewGroup: each child view gets a dynamic body, and every step
 * copies body positions and angles back onto the views. The world and its four static walls are
 * built lazily on the first refreshBodies call, from the size setSize last stored, so setSize must
 * come first for the walls to enclose the view. Bodies are linked to views through a view tag,
 * which hasBody, bodyX, bodyY and the impulse methods read. Pixels and meters convert at 50 px per
 * meter.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.Mobike;

import android.view.View;
import android.view.ViewGroup;

import com.bradevex.mooken.R;

import java.util.Random;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public class CollisionWorld {

    private ViewGroup container;
    private World world;
    private int viewWidth;
    private int viewHeight;
    private Random random = new Random();

    // Properties for our world
    private float timeStep = 1.0f / 60.0f;
    private int velocityIterations = 5;
    private int positionIterations = 20;
    /**
     * Pixels per meter for toMeters and toPixels; it is also the wall thickness in pixels, since
     * toMeters(worldScale) is 1 m.
     */
    private int worldScale = 50;
    private float density = 0.6f;
    private float restitution = 0.8f;
    private float friction = 0.6f;

    public CollisionWorld(ViewGroup container) {
        this.container = container;
        // Replaces the 0.6 default with the screen's display density, which every fixture below
        // uses as its mass density.
        density = container.getContext().getResources().getDisplayMetrics().density;
    }

    private void ensureWorld() {
        if (world == null) {
            // Positive y points down, matching screen coordinates, so bodies fall toward the
            // bottom of the view.
            Vec2 gravity = new Vec2(0.0f, 10.0f);
            world = new World(gravity);
            createHorizontalWalls();
            createVerticalWalls();
        }
    }

    private void createBodies(boolean recreate) {
        if (container != null) {
            for (int i = 0, count = container.getChildCount(); i < count; i++) {
                View child = container.getChildAt(i);
                // When recreate is true, a new body is built and its tag replaces the earlier one
                // even if the view already had a body.
                if (!hasBody(child) || recreate) {
                    createBody(child);
                }
            }
        }
    }

    private void createBody(View view) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.DYNAMIC;

        // Bodies are centred on the view: for a view at x 100 px that is 60 px wide, the centre is
        // 130 px, or 2.6 m.
        bodyDef.position.set(
                toMeters(view.getX() + view.getWidth() / 2),
                toMeters(view.getY() + view.getHeight() / 2));

        Boolean isCircle = (Boolean) view.getTag(R.id.wd_view_circle_tag);
        Shape shape;
        // Views tagged as circles get a circle whose radius comes from the width alone; all other
        // views get a box.
        if (isCircle != null && isCircle) {
            shape = createCircleShape(view);
        } else {
            shape = createBoxShape(view);
        }

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = density;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;

        org.jbox2d.dynamics.Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        view.setTag(R.id.wd_view_body_tag, body);
        body.setLinearVelocity(new Vec2(random.nextFloat(), random.nextFloat()));
    }

    public void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void refreshBodies(boolean recreate) {
        ensureWorld();
        createBodies(recreate);
    }

    /**
     * Advances one fixed 1/60 s step, then moves each view that has a body so its top-left corner
     * sits half its size away from the body centre. The closing invalidate requests another draw,
     * so a container that calls step from onDraw keeps animating.
     */
    public void step() {
        if (world != null)
            world.step(timeStep, velocityIterations, positionIterations);
        for (int i = 0, count = container.getChildCount(); i < count; i++) {
            View child = container.getChildAt(i);
            if (hasBody(child)) {
                child.setX(bodyX(child));
                child.setY(bodyY(child));
                child.setRotation(bodyRotation(child));
            }
        }
        container.invalidate();
    }

    private void createHorizontalWalls() {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;

        PolygonShape shape = new PolygonShape();
        float pixelWidth = toMeters(viewWidth);
        float pixelWalls = toMeters(worldScale);
        shape.setAsBox(pixelWidth, pixelWalls);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = density;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;

        // A box with a half-height of 1 m, centred 1 m above y = 0, puts the top wall's inner face
        // on the view's top edge; the next body mirrors it below viewHeight.
        bodyDef.position.set(0.0f, -pixelWalls);
        world.createBody(bodyDef).createFixture(fixtureDef);

        bodyDef.position.set(0, pixelWalls + toMeters(viewHeight));
        world.createBody(bodyDef).createFixture(fixtureDef);
    }

    private void createVerticalWalls() {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;

        PolygonShape shape = new PolygonShape();
        float pixelWalls = toMeters(worldScale);
        float pixelHeight = toMeters(viewHeight);
        shape.setAsBox(pixelWalls, pixelHeight);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = density;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;

        bodyDef.position.set(-pixelWalls, pixelHeight);
        world.createBody(bodyDef).createFixture(fixtureDef);

        bodyDef.position.set(pixelWalls + toMeters(viewWidth), 0);
        world.createBody(bodyDef).createFixture(fixtureDef);
    }

    private Shape createCircleShape(View view) {
        org.jbox2d.collision.shapes.CircleShape s = new org.jbox2d.collision.shapes.CircleShape();
        // Integer division halves the width before conversion, so a 101 px view gets a 50 px (1 m)
        // radius.
        s.setRadius(toMeters(view.getWidth() / 2));
        return s;
    }

    private Shape createBoxShape(View view) {
        PolygonShape s = new PolygonShape();
        s.setAsBox(toMeters(view.getWidth() / 2), toMeters(view.getHeight() / 2));
        return s;
    }

    private float toMeters(float plainPixels) {
        return plainPixels / worldScale;
    }

    private float toPixels(float meters) {
        return meters * worldScale;
    }

    private void setBodyVelocity(float velocityX, float velocityY, View child) {
        org.jbox2d.dynamics.Body body = (org.jbox2d.dynamics.Body) child.getTag(R.id.wd_view_body_tag);
        // Applies an impulse at the centre rather than setting a velocity: the velocity changes by
        // the impulse divided by the body's mass, and no spin is added.
        body.applyLinearImpulse(new Vec2(velocityX, velocityY), body.getPosition());
    }

    private boolean hasBody(View child) {
        return (org.jbox2d.dynamics.Body) child.getTag(R.id.wd_view_body_tag) != null;
    }

    private float bodyX(View view) {
        org.jbox2d.dynamics.Body body = (org.jbox2d.dynamics.Body) view.getTag(R.id.wd_view_body_tag);
        // Example: a body centred at 4 m that holds a 100 px wide view gives 200 - 50 = 150 px.
        return body != null ? toPixels(body.getPosition().x) - view.getWidth() / 2 : 0.0f;
    }

    private float bodyY(View view) {
        org.jbox2d.dynamics.Body body = (org.jbox2d.dynamics.Body) view.getTag(R.id.wd_view_body_tag);
        return body != null ? toPixels(body.getPosition().y) - view.getHeight() / 2 : 0.0f;
    }

    public float bodyRotation(View view) {
        org.jbox2d.dynamics.Body body = (org.jbox2d.dynamics.Body) view.getTag(R.id.wd_view_body_tag);
        // Converts radians to degrees using 3.14 for pi, so 1.57 rad gives 90; the remainder keeps
        // the result between -360 and 360.
        return body != null ? (body.getAngle() / 3.14f * 180.0f) % 360.0f : 0.0f;
    }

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
        // nextInt(800) - 800 lies in [-800, -1], so every shake pushes up and to the left, with
        // one shared impulse for all bodies.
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
