/*
 * Looks up every @BindView view of DebrisOrderPurchaseSuccessActivity under a root view and
 * assigns it to the matching activity field: the screenshot button, status, time, order number,
 * receiver name, phone and address, goods image and name, card number, secret, validity, price and
 * the receiver info bar. unbind nulls these same fields and drops the activity reference so the
 * views are no longer held through the binding. A binding can be cleared only once, and the
 * activity must not touch its views after unbind.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class DebrisOrderPurchaseSuccessActivity_ViewBinding implements Unbinder {
    private DebrisOrderPurchaseSuccessActivity target;

    @UiThread
    public DebrisOrderPurchaseSuccessActivity_ViewBinding(DebrisOrderPurchaseSuccessActivity target) {
        // With no root given, the window's decor view is used, so the activity's content view must
        // be in place before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DebrisOrderPurchaseSuccessActivity_ViewBinding(DebrisOrderPurchaseSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or the view is not the expected
        // type, and the quoted field name appears in the error. Every field must therefore exist
        // in activity_order_debris_purchase_success, including the receiver bar that bindStatus
        // hides for orders without an address.
        target.tv_screen_capture = Utils.findRequiredViewAsType(source, R.id.tv_screen_capture, "field 'tv_screen_capture'", TextView.class);
        target.tv_goods_status_text = Utils.findRequiredViewAsType(source, R.id.tv_goods_status_text, "field 'tv_goods_status_text'", TextView.class);
        target.tv_order_create_time = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tv_order_create_time'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
        target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
        target.tv_receiver_address = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tv_receiver_address'", TextView.class);
        target.iv_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'iv_goods_image'", ImageView.class);
        target.tv_physical_entity_name = Utils.findRequiredViewAsType(source, R.id.tv_physical_entity_name, "field 'tv_physical_entity_name'", TextView.class);
        target.tv_goods_cardnumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_cardnumber, "field 'tv_goods_cardnumber'", TextView.class);
        target.tv_goods_secret = Utils.findRequiredViewAsType(source, R.id.tv_goods_secret, "field 'tv_goods_secret'", TextView.class);
        target.tv_period_of_validaty = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validaty, "field 'tv_period_of_validaty'", TextView.class);
        target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
        target.rl_receiver_info_bar = Utils.findRequiredViewAsType(source, R.id.rl_receiver_info_bar, "field 'rl_receiver_info_bar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DebrisOrderPurchaseSuccessActivity target = this.target;
        // A second unbind throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound, one for each @BindView field.
        target.tv_screen_capture = null;
        target.tv_goods_status_text = null;
        target.tv_order_create_time = null;
        target.tv_order_no = null;
        target.tv_receiver_name = null;
        target.tv_receiver_phone = null;
        target.tv_receiver_address = null;
        target.iv_goods_image = null;
        target.tv_physical_entity_name = null;
        target.tv_goods_cardnumber = null;
        target.tv_goods_secret = null;
        target.tv_period_of_validaty = null;
        target.tv_order_price = null;
        target.rl_receiver_info_bar = null;
    }
}
