/*
 * Looks up the RecyclerView and SmartRefreshLayout by id and stores them in MineGuessFragment's
 * fields, failing if either id is missing or has the wrong type; unbind sets both fields back to
 * null.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineGuessFragment_ViewBinding implements Unbinder {
  private MineGuessFragment target;

  @UiThread
  public MineGuessFragment_ViewBinding(MineGuessFragment target, View source) {
    this.target = target;

    target.recyMinePlay = Utils.findRequiredViewAsType(source, R.id.recy_mine_play, "field 'recyMinePlay'", RecyclerView.class);
    target.srf_mine_play = Utils.findRequiredViewAsType(source, R.id.srf_mine_play, "field 'srf_mine_play'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGuessFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMinePlay = null;
    target.srf_mine_play = null;
  }
}
