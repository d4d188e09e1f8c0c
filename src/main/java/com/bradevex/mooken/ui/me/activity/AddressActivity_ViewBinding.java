/*
 * Binds the address screen's list, refresh layout, tip text and add button to the activity's
 * fields by id, and routes clicks on the add button to onViewClicked. The add button is also kept
 * in its own field so unbind can remove its listener as well as clearing every bound field. Unbind
 * may run only once.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View addAddressView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyMineAddress = Utils.findRequiredViewAsType(source, R.id.recy_mine_address, "field 'recyMineAddress'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_address, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_address_tips = Utils.findRequiredViewAsType(source, R.id.tv_address_tips, "field 'tv_address_tips'", TextView.class);
    // One lookup serves both the field and the click handler, so an error message names both.
    view = Utils.findRequiredView(source, R.id.tv_mine_address_add, "field 'tv_mine_address_add' and method 'onViewClicked'");
    target.tv_mine_address_add = Utils.castView(view, R.id.tv_mine_address_add, "field 'tv_mine_address_add'", TextView.class);
    addAddressView = view;
    // Butter Knife's debouncing listener drops clicks that come in quick succession, so a double
    // tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMineAddress = null;
    target.refreshLayout = null;
    target.tv_address_tips = null;
    target.tv_mine_address_add = null;

    // Clears the listener so the button no longer holds a reference into the activity.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
