/*
 * Binds MineGiftsActivity's recycler view and refresh layout to ids recy_mine_gifts and
 * refresh_mygifts, searching the decor view or a given source view. unbind then nulls both fields.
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

public class MineGiftsActivity_ViewBinding implements Unbinder{

    private MineGiftsActivity target;

    @UiThread
    public MineGiftsActivity_ViewBinding(MineGiftsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineGiftsActivity_ViewBinding(MineGiftsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.recy_mine_gifts,"field 'mRecyclerView'",RecyclerView.class);
        // Fails with an error naming mRefreshLayout if refresh_mygifts is missing or is not a
        // SmartRefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_mygifts,"field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineGiftsActivity target = this.target;
        // Guards against a second unbind: target is nulled on the first call, so a repeat throws.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
