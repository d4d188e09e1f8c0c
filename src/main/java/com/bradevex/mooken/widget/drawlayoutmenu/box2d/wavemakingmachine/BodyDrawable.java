/*
 * Abstract base that pairs a JBox2D body with a color and an index, and declares two drawing hooks
 * for subclasses to implement.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jbox2d.dynamics.Body;

public abstract class BodyDrawable {
	public Body body;
	int color;
	int index;
	public abstract void drawShape(Canvas canvas, Paint paint);

	public abstract void drawShapeOnView(Canvas canvas, GameView gameView,
			Paint paint);
}
