/*
 * Welds the bodies of two drawables together at an anchor given in pixels, and keeps the created
 * WeldJoint and its world.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.BodyDrawable;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.WeldJoint;
import org.jbox2d.dynamics.joints.WeldJointDef;
import org.jbox2d.dynamics.World;

public class PrismaticJointHolder
{
    public WeldJoint joint;
    public World world;

    public PrismaticJointHolder(String id, World world, boolean override,
                                BodyDrawable b1, BodyDrawable b2, Vec2 worldAnchor,
                                float minTransLoss, float maxTransLoss, float motSpeed)
    {
        this.world = world;
        WeldJointDef prismaticDef = new WeldJointDef();
        prismaticDef.collideConnected = override;
        prismaticDef.userData = id;

        // The caller's Vec2 is converted to meters in place, so reusing that object for a second
        // joint would divide it again.
        worldAnchor.x = worldAnchor.x / ScreenConfig.PIXELS_PER_METER;
        worldAnchor.y = worldAnchor.y / ScreenConfig.PIXELS_PER_METER;

        prismaticDef.initialize(b1.body, b2.body, worldAnchor);
        // These are set after initialize, so they replace the reference angle it computes and fill
        // in the weld's spring frequency and damping.
        prismaticDef.referenceAngle = minTransLoss;
        prismaticDef.frequencyHz = maxTransLoss;
        prismaticDef.dampingRatio = motSpeed;
        joint = (WeldJoint) world.createJoint(prismaticDef);
    }
}
