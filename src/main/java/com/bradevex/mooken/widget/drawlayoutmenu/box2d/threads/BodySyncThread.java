package com.bradevex.mooken.widget.drawlayoutmenu.box2d.threads;

import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.GameView;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.Point2D;

/**
 * Loops until interrupted: copy into positions under surfaceLock, call drawFrame, then sleep 2 ms. An
 * interrupt is printed and the loop ends.
 */
public class BodySyncThread extends Thread
{
    GameView gameView;

    public BodySyncThread(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public void run()
    {
        while (true)
        {
            // Reallocate the position buffer while it holds no more than 10 entries
            if (gameView.positions.length <= 10)
            {
                // The new buffer matches vectors.length at this moment, with one fresh Point2D per
                // slot.
                gameView.positions = new Point2D[gameView.vectors.length];
                for (int i = 0; i < gameView.positions.length; i++)
                {
                    gameView.positions[i] = new Point2D();
                }
            }

            synchronized (gameView.surfaceLock)
            {
                // Copy body position data
                if (gameView.vectors.length > 10 && gameView.drawing)
                {
                    for (int i = 0; i < gameView.vectors.length; i++)
                    {
                        gameView.positions[i].x = gameView.vectors[i].x;
                        gameView.positions[i].y = gameView.vectors[i].y;
                    }
                }
            }

            gameView.drawFrame();

            try
            {
                Thread.sleep(2);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
                return;
            }
        }
    }
}
