package com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.jbox2d.d.a_2;

public abstract class BodyDrawable {
	public a_2 body;
	int color;
	int index;
	public abstract void drawShape(Canvas canvas, Paint paint);

	public abstract void drawShapeOnView(Canvas canvas, GameView gameView,
			Paint paint);
}
