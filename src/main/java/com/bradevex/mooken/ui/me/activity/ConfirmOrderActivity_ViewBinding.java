package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    target.rl_address_top_nodefault = Utils.findRequiredViewAsType(source, R.id.rl_address_top_nodefault, "field 'rl_address_top_nodefault'", RelativeLayout.class);
    target.rl_address_top = Utils.findRequiredViewAsType(source, R.id.rl_address_top, "field 'rl_address_top'", RelativeLayout.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_deliver_type = Utils.findRequiredViewAsType(source, R.id.tv_deliver_type, "field 'tv_deliver_type'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_address_outline = Utils.findRequiredViewAsType(source, R.id.tv_address_outline, "field 'tv_address_outline'", TextView.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
    target.tv_address_province = Utils.findRequiredViewAsType(source, R.id.tv_address_province, "field 'tv_address_province'", TextView.class);
    target.tv_address_city = Utils.findRequiredViewAsType(source, R.id.tv_address_city, "field 'tv_address_city'", TextView.class);
    target.tv_address_district = Utils.findRequiredViewAsType(source, R.id.tv_address_district, "field 'tv_address_district'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_mine_has_mb = Utils.findRequiredViewAsType(source, R.id.tv_mine_has_mb, "field 'tv_mine_has_mb'", TextView.class);
    target.tv_order_price_cost = Utils.findRequiredViewAsType(source, R.id.tv_order_price_cost, "field 'tv_order_price_cost'", TextView.class);
    target.tv_mine_remainder_mb = Utils.findRequiredViewAsType(source, R.id.tv_mine_remainder_mb, "field 'tv_mine_remainder_mb'", TextView.class);
    target.et_buyer_note = Utils.findRequiredViewAsType(source, R.id.et_buyer_note, "field 'et_buyer_note'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_address_top_nodefault = null;
    target.rl_address_top = null;
    target.iv_goods = null;
    target.tv_deliver_type = null;
    target.tv_confirm = null;
    target.tv_order_price = null;
    target.tv_address_outline = null;
    target.tv_receiver_name = null;
    target.tv_receiver_phone = null;
    target.tv_address_province = null;
    target.tv_address_city = null;
    target.tv_address_district = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_mine_has_mb = null;
    target.tv_order_price_cost = null;
    target.tv_mine_remainder_mb = null;
    target.et_buyer_note = null;
  }
}
