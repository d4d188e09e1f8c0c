/*
 * Looks up the six views MineGuessV2Activity uses by id, stores them in its fields, and clears
 * those fields again on unbind.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineGuessV2Activity_ViewBinding implements Unbinder {
  private MineGuessV2Activity target;

  @UiThread
  public MineGuessV2Activity_ViewBinding(MineGuessV2Activity target) {
    // The window's decor view is the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGuessV2Activity_ViewBinding(MineGuessV2Activity target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing or the view has
    // another type. The quoted text only describes the field.
    target.tv_total_handicaps = Utils.findRequiredViewAsType(source, R.id.tv_total_handicaps, "field 'tv_total_handicaps'", TextView.class);
    target.tv_win_handicaps = Utils.findRequiredViewAsType(source, R.id.tv_win_handicaps, "field 'tv_win_handicaps'", TextView.class);
    target.tv_total_invest_debris = Utils.findRequiredViewAsType(source, R.id.tv_total_invest_debris, "field 'tv_total_invest_debris'", TextView.class);
    target.tv_total_win = Utils.findRequiredViewAsType(source, R.id.tv_total_win, "field 'tv_total_win'", TextView.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recy_mine_guessv2, "field 'mRecylerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_mine_guessv2, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGuessV2Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.tv_total_handicaps = null;
    target.tv_win_handicaps = null;
    target.tv_total_invest_debris = null;
    target.tv_total_win = null;
    target.mRecylerview = null;
    target.mRefreshLayout = null;
  }
}
