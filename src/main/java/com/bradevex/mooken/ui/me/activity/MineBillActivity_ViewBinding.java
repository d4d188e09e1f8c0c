/*
 * Binds the tab layout and pager fields of MineBillActivity to their views and clears both on
 * unbind.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MineBillActivity_ViewBinding implements Unbinder {
  private MineBillActivity target;

  @UiThread
  public MineBillActivity_ViewBinding(MineBillActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBillActivity_ViewBinding(MineBillActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_mine_bill, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpBill = Utils.findRequiredViewAsType(source, R.id.vp_mine_bill, "field 'vpBill'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBillActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpBill = null;
  }
}
