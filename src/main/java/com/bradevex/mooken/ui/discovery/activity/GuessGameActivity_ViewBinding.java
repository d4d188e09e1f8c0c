/*
 * Binds a GuessGameActivity's recyclerView and refreshLayout fields to the views with ids
 * recy_guess and refresh_guess, and clears them on unbind. The one-argument constructor searches
 * the window's decor view, and the other searches a given view. Both views are required, so a
 * layout lacking either id fails at binding time.
 */
package com.bradevex.mooken.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuessGameActivity_ViewBinding implements Unbinder {
  private GuessGameActivity target;

  @UiThread
  public GuessGameActivity_ViewBinding(GuessGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessGameActivity_ViewBinding(GuessGameActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_guess, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_guess, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessGameActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
