/*
 * Creates a revolute joint between the bodies of two drawables at a pixel anchor, with optional
 * angle limits and a motor, and keeps the joint and its world.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.BodyDrawable;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.jbox2d.dynamics.joints.RevoluteJointDef;
import org.jbox2d.dynamics.World;

/**
 * This is a utility class that helps simplify the process of
 * creating a revolute joint.
 */
public class RevoluteJointHolder
{
    public RevoluteJoint joint;
    public World world;

    public RevoluteJointHolder(String id, World world, boolean override,
                               BodyDrawable b1, BodyDrawable b2, Vec2 worldAnchor,
                               boolean useLimits, float minAngle, float maxAngle,
                               boolean motor, float motSpeed, float maxMotTrq)
    {
        this.world = world;
        RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
        revoluteJointDef.collideConnected = override;
        revoluteJointDef.userData = id;
        revoluteJointDef.enableLimit = useLimits;
        // Limits are given in multiples of pi: a minAngle of -0.25 becomes about -0.785 rad.
        revoluteJointDef.lowerAngle = (float) (minAngle * Math.PI);
        revoluteJointDef.upperAngle = (float) (maxAngle * Math.PI);
        revoluteJointDef.enableMotor = motor;
        // Motor speed and torque pass through unscaled, unlike the anchor.
        revoluteJointDef.motorSpeed = motSpeed;
        revoluteJointDef.maxMotorTorque = maxMotTrq;

        // Converts the caller's Vec2 to meters in place, so the caller's object changes too.
        worldAnchor.x = worldAnchor.x / ScreenConfig.PIXELS_PER_METER;
        worldAnchor.y = worldAnchor.y / ScreenConfig.PIXELS_PER_METER;

        // initialize sets the local anchors and reference angle from the bodies' current poses and
        // leaves the limit and motor fields set above unchanged.
        revoluteJointDef.initialize(b1.body, b2.body, worldAnchor);
        joint = (RevoluteJoint) world.createJoint(revoluteJointDef);
    }
}
