/*
 * Draws a body as a closed polygon. Each vertex is added as an offset to the body position scaled
 * by 20, the canvas is rotated by the body angle around that point, and the path is filled
 * translucent and then outlined in full color. The constructor stores the index as the body's user
 * data. The view hook instead draws the activity's point bitmap at the body position.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import org.jbox2d.dynamics.Body;

public class PolygonDrawable extends BodyDrawable {
	Path path;
	float[][] vertices;

	public PolygonDrawable(Body b, int c, int i, float[][] vertices) {
		body = b;
		color = c;
		index = i;
		b.setUserData(index);
		path = new Path();
		this.vertices = vertices;
	}

	@Override
	public void drawShape(Canvas canvas, Paint paint) {
		paint.setColor(color & 0x8CFFFFFF);
		float x = body.getPosition().x * 20;
		float y = body.getPosition().y * 20;
		float a = body.getAngle();
		canvas.save();

		Matrix m = new Matrix();
		m.setRotate((float) Math.toDegrees(a), x, y);
		// setMatrix replaces the canvas's whole matrix; the save and restore calls around it put
		// the previous matrix back.
		canvas.setMatrix(m);
		path.reset();
		// Needs at least one vertex, since an empty array throws here; vertex 0 is repeated at the
		// end to close the outline.
		path.moveTo(vertices[0][0] + x, vertices[0][1] + y);
		for (int i = 1; i < vertices.length; i++) {
			path.lineTo(vertices[i][0] + x, vertices[i][1] + y);
		}
		path.lineTo(vertices[0][0] + x,  vertices[0][1] + y);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setColor(color);
		
		canvas.drawPath(path, paint);
		paint.reset();
		canvas.restore();
	}

	@Override
	public void drawShapeOnView(Canvas canvas, GameView gameView,
			Paint paint) {
		paint.setColor(color & 0x8CFFFFFF);
		float x = body.getPosition().x * 20;
		float y = body.getPosition().y * 20;
		float a = body.getAngle();
		canvas.save();
		Matrix m = new Matrix();

		m.setRotate((float) Math.toDegrees(a), x, y);
		canvas.setMatrix(m);
		canvas.drawBitmap(gameView.activity.pointBitmap, x, y, paint);
		canvas.restore();
	}
}
