/*
 * Binds MineCollectActivity's recycler view and refresh layout fields to the views with ids
 * recy_mine_collect and refresh_mine_collect, and clears them in unbind. The one-argument
 * constructor searches the activity's decor view, and the two-argument one searches a given source
 * view.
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

public class MineCollectActivity_ViewBinding implements Unbinder {

    private MineCollectActivity target;

    @UiThread
    public MineCollectActivity_ViewBinding(MineCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCollectActivity_ViewBinding(MineCollectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type. The
        // quoted field name is there for that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.recy_mine_collect,"field 'mRecyclerView'",RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,R.id.refresh_mine_collect,"field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCollectActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
