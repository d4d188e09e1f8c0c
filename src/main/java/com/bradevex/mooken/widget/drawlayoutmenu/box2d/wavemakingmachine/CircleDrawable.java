/*
 * Draws a body as a circle at its position scaled by 20: first a translucent fill, then a
 * one-pixel outline in the full color. The view-drawing hook is empty.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jbox2d.dynamics.Body;

public class CircleDrawable extends BodyDrawable {
	float radius;

	public CircleDrawable(Body b, float r, int c, int i) {
		body = b;
		radius = r;
		color = c;
		index = i;
	}

	@Override
	public void drawShape(Canvas canvas, Paint paint) {
		// The mask keeps RGB and limits alpha, so 0xFFFF0000 becomes the translucent fill
		// 0x8CFF0000.
		paint.setColor(color & 0x8CFFFFFF);
		float x = body.getPosition().x * 20;
		float y = body.getPosition().y * 20;
		canvas.drawCircle(x, y, radius, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(color);
		canvas.drawCircle(x, y, radius, paint);
		paint.reset();
	}

	@Override
	public void drawShapeOnView(Canvas canvas, GameView gameView,
			Paint paint) {
	}
}
