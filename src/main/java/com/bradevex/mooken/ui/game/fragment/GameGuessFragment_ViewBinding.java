/*
 * Connects GameGuessFragment's refreshLayout and recyclerView to the views refresh_game and
 * recy_game in the constructor, and sets both to null in unbind. target is cleared on the first
 * unbind, so calling unbind again throws IllegalStateException.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameGuessFragment_ViewBinding implements Unbinder {
    private GameGuessFragment target;

    @UiThread
    public GameGuessFragment_ViewBinding(GameGuessFragment target, View source) {
        this.target = target;

        // Both ids must be present in the source view, or the constructor throws with the quoted
        // field name.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_game, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_game, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameGuessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
