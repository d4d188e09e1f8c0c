/*
 * Binds GuessGameFragment's RecyclerView and SmartRefreshLayout fields from a view tree and clears
 * them on unbind. The constructor fails if either id is missing or has the wrong view type.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuessGameFragment_ViewBinding implements Unbinder {
  private GuessGameFragment target;

  @UiThread
  public GuessGameFragment_ViewBinding(GuessGameFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_guess, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_guess, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the IllegalStateException above
    // instead of quietly doing nothing.
    this.target = null;

    target.recyclerView = null;
    // Nulling the fields drops the fragment's references to the old view tree.
    target.refreshLayout = null;
  }
}
