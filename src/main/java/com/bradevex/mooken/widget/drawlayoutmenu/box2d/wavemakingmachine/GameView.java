/*
 * Draws the scene on a SurfaceView. The constructor registers this view as its own surface
 * callback, prepares an antialiased paint and starts two worker threads, each given this view.
 * When the surface is created, drawFrame locks the holder's canvas, runs onDraw while holding the
 * holder's monitor, and posts the canvas back. onDraw fills the canvas white and draws the first
 * four entries of the activity's boxes list.
 */
package com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bradevex.mooken.widget.drawlayoutmenu.MainActivity;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.ScreenConfig;

import org.jbox2d.common.Vec2;

public class GameView extends SurfaceView  implements SurfaceHolder.Callback{
	Paint paint;
	public MainActivity activity;

	com.bradevex.mooken.widget.drawlayoutmenu.box2d.threads.BodySyncThread physicsThread;
	com.bradevex.mooken.widget.drawlayoutmenu.box2d.threads.WorldStepThread renderThread;
	public Object surfaceLock = new Object();
	public Vec2[] vectors = new Vec2[10];
	public Point2D[] positions = new Point2D[10];
	public boolean drawing = false;
	public GameView(MainActivity mainActivity) {
		super(mainActivity);
		this.activity=mainActivity;
		getHolder().addCallback(this);  
		paint=new Paint();
		paint.setAntiAlias(true);
		// Both threads start here, before surfaceCreated has run, and each holds a reference to
		// this view.
		physicsThread = new com.bradevex.mooken.widget.drawlayoutmenu.box2d.threads.BodySyncThread(this);
		renderThread=new com.bradevex.mooken.widget.drawlayoutmenu.box2d.threads.WorldStepThread(this);
		physicsThread.start();
		renderThread.start();
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		drawFrame();  
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
	}
	public void drawFrame(){
        SurfaceHolder holder = this.getHolder();
        // lockCanvas may return null; onDraw returns early in that case and the finally block then
        // skips unlocking.
        Canvas canvas = holder.lockCanvas();
        try {
                // Drawing holds the holder's monitor, so it is serialized with any other code that
                // synchronizes on the same holder.
                synchronized (holder) {
                    onDraw(canvas); 
                }
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
                if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                }
        }
	}
	@Override
	public void onDraw(Canvas canvas) {
		if (canvas == null)
			return;

		// w takes screenHeight and h takes screenWidth, so when screenWidth stores the shorter
		// side the rectangle spans the landscape extent.
		int w=ScreenConfig.screenHeight;
		int h=ScreenConfig.screenWidth;
		int r=255;
		int g=255;
		int b=255;
		int a=255;

		canvas.drawARGB(a,r,g,b);
		Paint paint=new Paint();
		paint.setColor(0);
		canvas.drawRect(0,0,w,h,paint);

		// Only list indices 0 to 3 are drawn; later entries are counted but skipped.
		int i=0;
		for (BodyDrawable ec : activity.boxes) {
			if(i<4){
				ec.drawShape(canvas, paint);
			}
			i++;
		}
		// drawing stays false while the point loop runs and becomes true once onDraw finishes.
		drawing = false;

		if (positions.length > 10) {
			for (Point2D v:positions) {
				canvas.drawBitmap(activity.pointBitmap,  v.x * 20 - 5, v.y * 20 - 5, paint);
			}
		}
		drawing = true;
	}

	public void onTouch(float f, float g) {
		
	}
}
