/*
 * Binds ShopDebrisActivity's tab strip and pager with ButterKnife and releases them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Binding fails if a view with either ID is missing or has another type. unbind clears
 * its own target before the fields, so a second call throws instead of touching the activity
 * again.
 */
package com.bradevex.mooken.ui.guess.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;

public class ShopDebrisActivity_ViewBinding implements Unbinder {
    private ShopDebrisActivity target;

    @UiThread
    public ShopDebrisActivity_ViewBinding(ShopDebrisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDebrisActivity_ViewBinding(ShopDebrisActivity target, View source) {
        this.target = target;

        target.tabNews = Utils.findRequiredViewAsType(source, R.id.tab_news, "field 'tabNews'", SlidingTabLayout.class);
        target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDebrisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabNews = null;
        target.vpShop = null;
    }
}
