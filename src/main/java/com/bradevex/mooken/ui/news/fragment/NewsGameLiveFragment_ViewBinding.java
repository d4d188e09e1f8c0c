/*
 * Connects NewsGameLiveFragment to its layout. The constructor finds the recycler view, refresh
 * layout and toolbar by id in the source view and stores them in the fragment's fields, and unbind
 * sets those fields back to null.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsGameLiveFragment_ViewBinding implements Unbinder {
    private NewsGameLiveFragment target;

    @UiThread
    public NewsGameLiveFragment_ViewBinding(NewsGameLiveFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class; the
        // quoted field name goes into that message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_match_live, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_match_live, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsGameLiveFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.toolbar = null;
    }
}
