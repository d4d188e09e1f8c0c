/*
 * Ties MineBillFragment's recycler view and refresh layout fields to views in the inflated layout,
 * and clears them on unbind. Lookups fail when an id is missing or the view has another type;
 * unbind can run only once and throws IllegalStateException on a second call.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineBillFragment_ViewBinding implements Unbinder {
  private MineBillFragment target;

  @UiThread
  public MineBillFragment_ViewBinding(MineBillFragment target, View source) {
    this.target = target;

    target.recy_mine_account = Utils.findRequiredViewAsType(source, R.id.recy_mine_account, "field 'recy_mine_account'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_activity_vault2, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBillFragment target = this.target;
    // Rejects a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_mine_account = null;
    target.refreshLayout = null;
  }
}
