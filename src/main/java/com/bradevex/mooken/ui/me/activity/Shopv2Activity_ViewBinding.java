/*
 * Connects Shopv2Activity's three text views, its grid RecyclerView and its refresh layout to
 * views found by id, and nulls those fields again in unbind. The one-argument constructor looks
 * the views up in the activity's decor view, and the two-argument one takes any root view. The
 * binding keeps the activity only until unbind, and a second unbind call throws.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**********
 * UI页面绑定类，简化了’findViewById‘操作
 */
public class Shopv2Activity_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; a null value marks this binding as already released.
     */
    private Shopv2Activity activity;

    @UiThread
    public Shopv2Activity_ViewBinding(Shopv2Activity activity) {
        // Delegates to the two-argument constructor using the window's decor view as the search
        // root.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Shopv2Activity_ViewBinding(Shopv2Activity activity, View sources) {
        this.activity = activity;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type, and the quoted field name appears in that message.
        activity.tv_user_debris = Utils.findRequiredViewAsType(sources, R.id.tv_user_debris, "field 'tv_user_debris'", TextView.class);
        activity.tv_user_address = Utils.findRequiredViewAsType(sources, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
        activity.tv_obtain_channel = Utils.findRequiredViewAsType(sources, R.id.tv_obtain_channel, "field 'tv_obtain_channel'", TextView.class);
        activity.mRecyclerview = Utils.findRequiredViewAsType(sources, R.id.recy_exchange_shop, "field 'mRecyclerview'", RecyclerView.class);
        activity.mRefreshlayout = Utils.findRequiredViewAsType(sources, R.id.refresh_shopv2, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        Shopv2Activity activity = this.activity;
        // Fails fast on a repeated unbind instead of silently clearing already-null fields.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Nulling every bound field drops the activity's references to its views.
        activity.tv_user_debris = null;
        activity.tv_user_address = null;
        activity.tv_obtain_channel = null;
        activity.mRecyclerview = null;
        activity.mRefreshlayout = null;
    }

}
