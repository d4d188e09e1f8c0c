/*
 * Connects RedeemActivity's fields to views found under a source view and routes clicks on the
 * submit and help views to onViewClicked. The one-argument constructor uses the window's decor
 * view as the source. Each required lookup throws if its id is missing from the layout. unbind
 * reverses every binding and may run only once.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class RedeemActivity_ViewBinding implements Unbinder {
    private RedeemActivity target;

    private View tvRedeemView;
    private View tvRedeemHelpView;

    @UiThread
    public RedeemActivity_ViewBinding(RedeemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedeemActivity_ViewBinding(final RedeemActivity target, View source) {
        this.target = target;

        target.etRedeem = Utils.findRequiredViewAsType(source, R.id.et_redeem, "field 'etRedeem'", EditText.class);
        tvRedeemView = Utils.findRequiredView(source, R.id.tv_redeem, "field 'tvRedeem' and method 'onViewClicked'");
        target.tvRedeem = Utils.castView(tvRedeemView, R.id.tv_redeem, "field 'tvRedeem'", TextView.class);
        // Butter Knife's debouncing listener filters out repeated clicks before forwarding them.
        // This works alongside the fast-click check inside onViewClicked.
        tvRedeemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        target.foreground = Utils.findRequiredView(source, R.id.foreground, "field 'foreground'");

        tvRedeemHelpView = Utils.findRequiredView(source, R.id.tv_redeem_help, "method 'onViewClicked'");
        tvRedeemHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedeemActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRedeem = null;
        target.tvRedeem = null;
        target.foreground = null;

        // Listeners are removed so the views no longer call back into the activity after
        // unbinding.
        tvRedeemView.setOnClickListener(null);
        tvRedeemView = null;

        tvRedeemHelpView.setOnClickListener(null);
        tvRedeemHelpView = null;

    }
}
