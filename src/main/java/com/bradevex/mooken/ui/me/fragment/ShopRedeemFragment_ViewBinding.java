/*
 * Wires ShopRedeemFragment's two view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind.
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

public class ShopRedeemFragment_ViewBinding implements Unbinder {
  private ShopRedeemFragment target;

  @UiThread
  public ShopRedeemFragment_ViewBinding(ShopRedeemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class. The
    // quoted field name appears in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_shop, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_shop, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRedeemFragment target = this.target;
    // unbind works only once. The target is cleared before the fields, so a second call throws
    // instead of touching a fragment that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
