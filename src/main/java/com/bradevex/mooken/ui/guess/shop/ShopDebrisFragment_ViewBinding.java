/*
 * Looks up ShopDebrisFragment's RecyclerView and SmartRefreshLayout by ID with ButterKnife and
 * clears them on unbind. Unlike the activity binder, it has only the constructor that takes an
 * explicit root view. Binding fails if either ID is missing or the view has another type. A second
 * unbind throws IllegalStateException because the target is cleared first.
 */
package com.bradevex.mooken.ui.guess.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDebrisFragment_ViewBinding implements Unbinder {
    private ShopDebrisFragment target;

    @UiThread
    public ShopDebrisFragment_ViewBinding(ShopDebrisFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_shop, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_shop, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDebrisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
