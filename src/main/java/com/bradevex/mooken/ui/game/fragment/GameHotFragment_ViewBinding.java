/*
 * Wires GameHotFragment's refresh layout and recycler view from an inflated view tree when
 * constructed. unbind clears both fields and its own target reference, and may run only once per
 * binding.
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

public class GameHotFragment_ViewBinding implements Unbinder {
  private GameHotFragment target;

  @UiThread
  public GameHotFragment_ViewBinding(GameHotFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change to either id fails at bind time instead of leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_game, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_game, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHotFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
