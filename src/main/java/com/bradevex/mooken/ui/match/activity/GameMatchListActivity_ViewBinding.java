/*
 * Wires GameMatchListActivity's refresh layout and recycler view fields to the views with ids
 * refresh_game_detail and recy_game_detail, each found under a root view and checked against its
 * expected type, and nulls both fields on unbind. With only the activity given, the window's decor
 * view is searched.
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

public class GameMatchListActivity_ViewBinding implements Unbinder {
  private GameMatchListActivity target;

  @UiThread
  public GameMatchListActivity_ViewBinding(GameMatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameMatchListActivity_ViewBinding(GameMatchListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_game_detail, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_game_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameMatchListActivity target = this.target;
    // target is cleared before the fields, so any later unbind fails with this exception instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
