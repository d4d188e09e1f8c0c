/*
 * Binds the recycler view field of MBRechargeActivity to its view and clears it again on unbind.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class MBRechargeActivity_ViewBinding implements Unbinder {
  private MBRechargeActivity target;

  @UiThread
  public MBRechargeActivity_ViewBinding(MBRechargeActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MBRechargeActivity_ViewBinding(MBRechargeActivity target, View source) {
    this.target = target;

    // This throws if recy_mb_recharge is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_mb_recharge, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MBRechargeActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
