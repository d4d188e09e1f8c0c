/*
 * Binds the hot team screen's list and refresh container to fields of a HotTeamActivity, then
 * clears them again. The constructor fills both fields from a view tree, and after unbind runs the
 * activity's two fields are null.
 */
package com.bradevex.mooken.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotTeamActivity_ViewBinding implements Unbinder {
  private HotTeamActivity target;

  @UiThread
  public HotTeamActivity_ViewBinding(HotTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTeamActivity_ViewBinding(HotTeamActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_hot_team, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_hot_team, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTeamActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding instance is released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
