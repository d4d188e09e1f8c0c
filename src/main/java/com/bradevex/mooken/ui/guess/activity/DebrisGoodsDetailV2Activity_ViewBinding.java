/*
 * Looks up each @BindView view of DebrisGoodsDetailV2Activity under a root view, assigns it to the
 * matching activity field, and clears those fields again on unbind.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class DebrisGoodsDetailV2Activity_ViewBinding implements Unbinder {
    private DebrisGoodsDetailV2Activity target;

    @UiThread
    public DebrisGoodsDetailV2Activity_ViewBinding(DebrisGoodsDetailV2Activity target) {
        // With no root given, the window's decor view is used, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DebrisGoodsDetailV2Activity_ViewBinding(DebrisGoodsDetailV2Activity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the expected type, and the
        // quoted field name appears in that error.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recy_goods_details, "field 'mRecyclerview'", RecyclerView.class);
        target.real_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_real_price, "field 'real_price'", TextView.class);
        target.tv_instant_confirm = Utils.findRequiredViewAsType(source, R.id.tv_instant_confirm, "field 'tv_instant_confirm'", TextView.class);
        target.rl_scroll2top = Utils.findRequiredViewAsType(source, R.id.rl_scroll2top, "field 'rl_scroll2top'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DebrisGoodsDetailV2Activity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
        target.real_price = null;
        target.tv_instant_confirm = null;
        target.rl_scroll2top = null;
    }
}
