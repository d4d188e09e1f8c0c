/*
 * Binds MatchLiveActivity's RecyclerView and SmartRefreshLayout fields to views from its layout,
 * and clears them on unbind. The one-argument constructor searches the window's decor view, while
 * the two-argument one searches any root it is given. Each lookup throws an exception naming the
 * field if the id is missing or the view has another type.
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

public class MatchLiveActivity_ViewBinding implements Unbinder {
  private MatchLiveActivity target;

  @UiThread
  public MatchLiveActivity_ViewBinding(MatchLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchLiveActivity_ViewBinding(MatchLiveActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_match_live, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_match_live, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchLiveActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so they no longer point at the views after unbind.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
