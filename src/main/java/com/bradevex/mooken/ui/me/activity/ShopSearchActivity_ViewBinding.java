/*
 * Connects ShopSearchActivity's recyclerView and refreshLayout fields to views looked up by id,
 * and clears them on unbind. The one-argument constructor searches the activity's whole decor
 * view. unbind may run only once per binding.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
    private ShopSearchActivity activity;

    @UiThread
    public ShopSearchActivity_ViewBinding(ShopSearchActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ShopSearchActivity_ViewBinding(ShopSearchActivity activity, View sources) {
        this.activity = activity;

        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // and uses the quoted field description in its error message.
        activity.recyclerView = Utils.findRequiredViewAsType(sources, R.id.recy_search, "field 'recyclerView'", RecyclerView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(sources, R.id.refresh_search, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopSearchActivity activity = this.activity;
        // A second unbind finds the reference already nulled by the first and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.recyclerView = null;
        activity.refreshLayout = null;
    }
}
