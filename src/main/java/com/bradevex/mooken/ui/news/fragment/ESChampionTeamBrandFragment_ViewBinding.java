/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the given view by id, stores them in
 * its fields, and sets them back to null in unbind. Each lookup is required, so a missing view or
 * one of another type makes the constructor throw.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ESChampionTeamBrandFragment_ViewBinding implements Unbinder {
  private ESChampionTeamBrandFragment target;

  @UiThread
  public ESChampionTeamBrandFragment_ViewBinding(ESChampionTeamBrandFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_eschampionbrand_team, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_eschampionbrand_team, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ESChampionTeamBrandFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    // Once unbound, the fragment sees a null mRefreshLayout, and onEvent checks for that before it
    // refreshes.
    target.mRefreshLayout = null;
  }
}
