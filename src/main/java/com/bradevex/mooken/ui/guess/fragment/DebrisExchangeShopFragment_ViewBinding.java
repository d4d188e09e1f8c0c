/*
 * Binds the fragment's five view fields to their views by layout id and clears them again on
 * unbind. Binding fails when a required view is missing or has the wrong type. After one unbind
 * the target reference is null, so a second unbind throws IllegalStateException.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DebrisExchangeShopFragment_ViewBinding implements Unbinder {
  private DebrisExchangeShopFragment target;

  @UiThread
  public DebrisExchangeShopFragment_ViewBinding(DebrisExchangeShopFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the text, so a failing lookup's error shows which field could
    // not be bound.
    target.tv_user_debris = Utils.findRequiredViewAsType(source, R.id.tv_user_debris, "field 'tv_user_debris'", TextView.class);
    target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
    target.tv_obtain_channel = Utils.findRequiredViewAsType(source, R.id.tv_obtain_channel, "field 'tv_obtain_channel'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recy_exchange_shop, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_shopv2, "field 'mRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebrisExchangeShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, which lets the null check above catch a
    // repeated unbind.
    this.target = null;

    target.tv_user_debris = null;
    target.tv_user_address = null;
    target.tv_obtain_channel = null;
    target.mRecyclerview = null;
    target.mRefreshlayout = null;
  }
}
