/*
 * Looks up the RecyclerView and SmartRefreshLayout by id and stores them in MineMailFragment's
 * fields, failing if either id is missing or has the wrong type; unbind sets both fields back to
 * null.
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

public class MineMailFragment_ViewBinding implements Unbinder {
  private MineMailFragment target;

  @UiThread
  public MineMailFragment_ViewBinding(MineMailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_mine_mailbox, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_mailbox, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMailFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
