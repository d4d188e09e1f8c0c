/*
 * Connects GameCommentFragment's recyclerView to the view with id recy_game_detail_comment in the
 * constructor, and clears it again in unbind. The first unbind sets target to null, so a second
 * call throws IllegalStateException instead of repeating the cleanup.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class GameCommentFragment_ViewBinding implements Unbinder {
    private GameCommentFragment target;

    @UiThread
    public GameCommentFragment_ViewBinding(GameCommentFragment target, View source) {
        this.target = target;

        // Throws if the source view has no view with this id or it is not a RecyclerView; the
        // quoted field name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_game_detail_comment, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
