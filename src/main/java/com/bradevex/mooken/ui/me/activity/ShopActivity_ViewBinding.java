/*
 * Binds ShopActivity's tab bar and pager under a source view, which is the activity's decor view
 * by default, and clears both fields on unbind. Each lookup throws if its id is missing from the
 * layout, and a second unbind throws because target is already null.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;

public class ShopActivity_ViewBinding implements Unbinder {
    private ShopActivity target;


    @UiThread
    public ShopActivity_ViewBinding(ShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopActivity_ViewBinding(ShopActivity target, View source) {
        this.target = target;

        target.tabNews = Utils.findRequiredViewAsType(source, R.id.tab_news, "field 'tabNews'", SlidingTabLayout.class);
        target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        ShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabNews = null;
        target.vpShop = null;


    }
}
