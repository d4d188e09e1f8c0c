/*
 * Binds GameLiveFragment's text view and attaches debounced click listeners to the text and video
 * tiles, both of which forward to onViewClicked. It keeps each clickable view so unbind can detach
 * the listeners and drop the references. unbind must follow construction exactly once.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class GameLiveFragment_ViewBinding implements Unbinder {
    private GameLiveFragment target;

    /**
     * Held only so unbind can remove the listener; the fragment has no field for the video tile.
     */
    private View liveTextView;
    private View liveVideoView;

    @UiThread
    public GameLiveFragment_ViewBinding(final GameLiveFragment target, View source) {
        this.target = target;

        // One lookup serves both the field and the click binding, so the description names both in
        // any missing-view error.
        View view = Utils.findRequiredView(source, R.id.tv_game_live_text, "field 'textView' and method 'onViewClicked'");
        target.textView = Utils.castView(view, R.id.tv_game_live_text, "field 'textView'", TextView.class);
        liveTextView = view;
        // ButterKnife's debouncing listener ignores further clicks until the previous click has
        // been released on the main thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The local is reused; the video tile binds only a method, so no fragment field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.tv_game_live_video, "method 'onViewClicked'");
        liveVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameLiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;

        // Listeners are removed before the references are nulled, since afterwards there is no
        // handle left to detach them and they would keep calling into the fragment.
        liveTextView.setOnClickListener(null);
        liveTextView = null;
        liveVideoView.setOnClickListener(null);
        liveVideoView = null;
    }
}
