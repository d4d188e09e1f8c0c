package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.BodyDrawable;

import org.jbox2d.c.o;
import org.jbox2d.d.b.w;
import org.jbox2d.d.b.x;
import org.jbox2d.d.m;

/**
 * This is a utility class that helps simplify the process of
 * creating a revolute joint.
 */
public class RevoluteJointHolder
{
    public w joint;
    public m world;

    public RevoluteJointHolder(String id, m world, boolean override,
                               BodyDrawable b1, BodyDrawable b2, o worldAnchor,
                               boolean useLimits, float minAngle, float maxAngle,
                               boolean motor, float motSpeed, float maxMotTrq)
    {
        this.world = world;
        x revoluteJointDef = new x();
        revoluteJointDef.j = override;
        revoluteJointDef.g = id;
        revoluteJointDef.d = useLimits;
        // minAngle and maxAngle are multiples of pi: 0.5 becomes about 1.5708.
        revoluteJointDef.e = (float) (minAngle * Math.PI);
        revoluteJointDef.k = (float) (maxAngle * Math.PI);
        revoluteJointDef.l = motor;
        revoluteJointDef.m_3 = motSpeed;
        revoluteJointDef.n = maxMotTrq;

        // The caller's anchor is divided in place, so reusing the same object divides it again:
        // 400 px becomes 20, then 1.
        worldAnchor.a = worldAnchor.a / ScreenConfig.PIXELS_PER_METER;
        worldAnchor.b = worldAnchor.b / ScreenConfig.PIXELS_PER_METER;

        revoluteJointDef.a(b1.body, b2.body, worldAnchor);
        joint = (w) world.a(revoluteJointDef);
    }
}
