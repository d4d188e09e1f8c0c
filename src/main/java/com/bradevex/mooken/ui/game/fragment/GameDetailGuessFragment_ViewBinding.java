/*
 * Connects GameDetailGuessFragment's recyclerView to the view recy_game_detail_comment when
 * constructed, and clears that field in unbind. Because target is set to null first, a repeated
 * unbind throws IllegalStateException.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class GameDetailGuessFragment_ViewBinding implements Unbinder {
    private GameDetailGuessFragment target;

    @UiThread
    public GameDetailGuessFragment_ViewBinding(GameDetailGuessFragment target, View source) {
        this.target = target;

        // The id matches the shared fragment_game_comment layout; a missing view makes this lookup
        // throw.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_game_detail_comment, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailGuessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
