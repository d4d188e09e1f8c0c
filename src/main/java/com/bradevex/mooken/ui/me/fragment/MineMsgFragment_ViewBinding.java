/*
 * Binds MineMsgFragment's RecyclerView and SmartRefreshLayout fields to the views with the
 * matching ids in the inflated layout, and clears them again on unbind.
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

public class MineMsgFragment_ViewBinding implements Unbinder {
  private MineMsgFragment target;

  @UiThread
  public MineMsgFragment_ViewBinding(MineMsgFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or has another type; the quoted field name goes
    // into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_mine_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_msg, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMsgFragment target = this.target;
    // A second unbind throws, because the first has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
