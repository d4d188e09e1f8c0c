/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from the inflated view by id,
 * and sets them to null again on unbind.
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

public class GuessDetailFragment_ViewBinding implements Unbinder {
  private GuessDetailFragment target;

  @UiThread
  public GuessDetailFragment_ViewBinding(GuessDetailFragment target, View source) {
    this.target = target;

    // Both views are required; the lookup fails if either id is absent or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_guess_detail, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_guess_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
