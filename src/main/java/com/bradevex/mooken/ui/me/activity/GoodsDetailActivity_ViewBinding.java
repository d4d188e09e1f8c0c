/*
 * Binds the list, price text, buy button and scroll-to-top layout of GoodsDetailActivity to its
 * fields and clears them on unbind. The one-argument constructor searches the activity's decor
 * view, and each lookup throws if its id is missing or the view has another type, so the layout
 * must contain all four ids. No listeners are set here, so unbind only nulls the fields, and a
 * second call throws.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recy_goods_details, "field 'mRecyclerview'", RecyclerView.class);
    target.real_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_real_price, "field 'real_price'", TextView.class);
    target.tv_instant_confirm = Utils.findRequiredViewAsType(source, R.id.tv_instant_confirm, "field 'tv_instant_confirm'", TextView.class);
    target.rl_scroll2top = Utils.findRequiredViewAsType(source, R.id.rl_scroll2top, "field 'rl_scroll2top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // target is nulled just below, so this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.real_price = null;
    target.tv_instant_confirm = null;
    target.rl_scroll2top = null;
  }
}
