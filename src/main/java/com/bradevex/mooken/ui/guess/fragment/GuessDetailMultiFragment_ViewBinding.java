/*
 * Connects the fragment's list and refresh layout fields to their views by id, and clears them
 * again on unbind.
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

public class GuessDetailMultiFragment_ViewBinding implements Unbinder {
  private GuessDetailMultiFragment target;

  @UiThread
  public GuessDetailMultiFragment_ViewBinding(GuessDetailMultiFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the error names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_guess_detail, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_guess_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessDetailMultiFragment target = this.target;
    // A second unbind throws because the target was already released by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
