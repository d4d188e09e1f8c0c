package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.BodyDrawable;

import org.jbox2d.c.o;
import org.jbox2d.d.b.aa;
import org.jbox2d.d.b.ab;
import org.jbox2d.d.m;

public class PrismaticJointHolder
{
    public aa joint;
    public m world;

    public PrismaticJointHolder(String id, m world, boolean override,
                                BodyDrawable b1, BodyDrawable b2, o worldAnchor,
                                float minTransLoss, float maxTransLoss, float motSpeed)
    {
        this.world = world;
        ab prismaticDef = new ab();
        prismaticDef.j = override;
        prismaticDef.g = id;

        // The caller's anchor is converted in place, so passing the same object twice divides it
        // twice.
        worldAnchor.a = worldAnchor.a / ScreenConfig.PIXELS_PER_METER;
        worldAnchor.b = worldAnchor.b / ScreenConfig.PIXELS_PER_METER;

        prismaticDef.a(b1.body, b2.body, worldAnchor);
        // Unlike the anchor, these three values are stored as given, without pixel conversion.
        prismaticDef.c = minTransLoss;
        prismaticDef.d = maxTransLoss;
        prismaticDef.e = motSpeed;
        joint = (aa) world.a(prismaticDef);
    }
}
