/*
 * Binds ShopHotFragment's RecyclerView and SmartRefreshLayout fields to the views with the
 * matching ids in the inflated layout and sets them to null again on unbind.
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

public class ShopHotFragment_ViewBinding implements Unbinder {
  private ShopHotFragment target;

  @UiThread
  public ShopHotFragment_ViewBinding(ShopHotFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or has another type; the quoted field name goes
    // into the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_shop, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_shop, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHotFragment target = this.target;
    // A second unbind throws, because the first has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
