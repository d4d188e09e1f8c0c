/*
 * Hosts child views inside a CollisionWorld and drives it from the view lifecycle: size changes
 * set the world bounds, layouts create bodies for children, and each draw advances the simulation
 * one step.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.Mobike;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JBoxCollisionView extends FrameLayout {

    private CollisionWorld collisionWorld;

    public JBoxCollisionView(Context context) {
        this(context, null);
    }

    public JBoxCollisionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JBoxCollisionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this line, step would never run and the
        // bodies would never move.
        setWillNotDraw(false);
        collisionWorld = new CollisionWorld(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        collisionWorld.setSize(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A changed layout rebuilds bodies for all children from their new positions.
        collisionWorld.refreshBodies(changed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        collisionWorld.step();
    }

    public void applyVelocity(float velocityX, float velocityY) {
        collisionWorld.applyVelocity(velocityX, velocityY);
    }

    public void shake() {
        collisionWorld.shake();
    }
}
