/*
 * Finds the RecyclerView and SmartRefreshLayout of a LeagueCompetiitonActivity by id in a view
 * tree, by default the window's decor view, and stores them in its fields. unbind nulls both
 * fields and the stored target, so the fields can be used only between construction and unbind,
 * and a second unbind throws IllegalStateException.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeagueCompetiitonActivity_ViewBinding implements Unbinder {
  private LeagueCompetiitonActivity target;

  @UiThread
  public LeagueCompetiitonActivity_ViewBinding(LeagueCompetiitonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueCompetiitonActivity_ViewBinding(LeagueCompetiitonActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_guess_detail, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_guess_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueCompetiitonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
