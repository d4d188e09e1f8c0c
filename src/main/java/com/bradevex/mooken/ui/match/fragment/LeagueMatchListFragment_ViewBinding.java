/*
 * Connects LeagueMatchListFragment's recycler view and refresh layout fields to the views found by
 * id in the inflated layout, and sets both fields back to null in unbind.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeagueMatchListFragment_ViewBinding implements Unbinder {
  private LeagueMatchListFragment target;

  @UiThread
  public LeagueMatchListFragment_ViewBinding(LeagueMatchListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_match_hadicaplist, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_match_handicaplist, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueMatchListFragment target = this.target;
    // unbind may run only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
