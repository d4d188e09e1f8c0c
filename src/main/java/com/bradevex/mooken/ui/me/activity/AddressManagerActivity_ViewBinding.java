/*
 * Binds AddressManagerActivity's views to its annotated fields and wires the save button and the
 * area selector to its onViewClicked. The one-argument constructor uses the window's decor view as
 * the root for every lookup. unbind clears every field and listener and may run only once.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.ExtensionEditText;
import com.suke.widget.SwitchButton;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses the null value to detect a second call.
   */
  private AddressManagerActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View viewMineAddressSave;

  private View viewMineAddressAreaSelector;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout must contain all seven views.
    target.etMineAddressName = Utils.findRequiredViewAsType(source, R.id.et_mine_address_name, "field 'etMineAddressName'", ExtensionEditText.class);
    target.etMineAddressTel = Utils.findRequiredViewAsType(source, R.id.et_mine_address_tel, "field 'etMineAddressTel'", ExtensionEditText.class);
    target.tvMineAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_mine_address_area, "field 'tvMineAddressArea'", TextView.class);
    target.etMineAddressInfo = Utils.findRequiredViewAsType(source, R.id.et_mine_address_info, "field 'etMineAddressInfo'", ExtensionEditText.class);
    target.llSetDefault = Utils.findRequiredViewAsType(source, R.id.ll_mine_address_set_default, "field 'llSetDefault'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_item_mine_address, "field 'checkBox'", CheckBox.class);
    // Both clicks go through DebouncingOnClickListener, which drops a click that arrives before it
    // re-enables after the previous one, and reach onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_mine_address_save, "method 'onViewClicked'");
    viewMineAddressSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_address_area_selector, "method 'onViewClicked'");
    viewMineAddressAreaSelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMineAddressName = null;
    target.etMineAddressTel = null;
    target.tvMineAddressArea = null;
    target.etMineAddressInfo = null;
    target.llSetDefault = null;
    target.switchButton = null;
    target.checkBox = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewMineAddressSave.setOnClickListener(null);
    viewMineAddressSave = null;
    viewMineAddressAreaSelector.setOnClickListener(null);
    viewMineAddressAreaSelector = null;
  }
}
