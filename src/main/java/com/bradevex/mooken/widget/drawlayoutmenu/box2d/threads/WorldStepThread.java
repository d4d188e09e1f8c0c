package com.bradevex.mooken.widget.drawlayoutmenu.box2d.threads;

import com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils.ScreenConfig;
import com.bradevex.mooken.widget.drawlayoutmenu.box2d.wavemakingmachine.GameView;

/**
 * Loops with a 2 ms sleep until the thread is interrupted.
 */
public class WorldStepThread extends Thread
{
    GameView gameView;

    public WorldStepThread(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public void run()
    {
        while (true)
        {
            // Step the Box2D physics world forward by one iteration
            gameView.activity.world.step(ScreenConfig.TIME_STEP, ScreenConfig.ITERATIONS,
                    ScreenConfig.ITERATIONS);

            if(gameView.activity.jointHolder!=null)
            {
                // Oscillate the motor
                if (gameView.activity.jointHolder.joint.getJointAngle() > 0.1308997F)
                {
                    gameView.activity.jointHolder.joint.setMotorSpeed(-0.13194689F);
                }
                else if (gameView.activity.jointHolder.joint.getJointAngle() < -0.1308997F)
                {
                    gameView.activity.jointHolder.joint.setMotorSpeed(0.13194689F);
                }
            }

            synchronized (gameView.surfaceLock)
            {
                // Copy simulation state to buffer that will be passed to the Body Synchronization thread
                gameView.vectors = gameView.activity.bodies.getParticlePositionBuffer();
            }

            try
            {
                Thread.sleep(2);
            } catch (InterruptedException e)
            {
                return;
            }
        }
    }
}
