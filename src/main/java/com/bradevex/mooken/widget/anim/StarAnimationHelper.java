package com.bradevex.mooken.widget.anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes the starry sky image twinkle: its alpha swings between full and dim, forever.
 */
public class StarAnimationHelper {

    private final ObjectAnimator twinkle;

    public StarAnimationHelper(Activity activity, ImageView star) {
        twinkle = ObjectAnimator.ofFloat(star, View.ALPHA, 1f, 0.3f);
        twinkle.setDuration(1500);
        twinkle.setRepeatCount(ValueAnimator.INFINITE);
        twinkle.setRepeatMode(ValueAnimator.REVERSE);
    }

    public void start() {
        twinkle.start();
    }

    public void stop() {
        twinkle.cancel();
    }

    public void pause() {
        twinkle.pause();
    }

    /**
     * Carries on where pause left off, or starts the first time.
     */
    public void resume() {
        if (twinkle.isStarted()) {
            twinkle.resume();
        } else {
            twinkle.start();
        }
    }
}
