/*
 * Butter Knife binding for ESChampionMemberBrandFragment. The constructor fills mRecyclerView and
 * mRefreshLayout from the inflated view, and unbind nulls them and drops the target. While these
 * fields are null, the fragment's onEvent skips its refresh.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ESChampionMemberBrandFragment_ViewBinding implements Unbinder {
    private ESChampionMemberBrandFragment target;


    @UiThread
    public ESChampionMemberBrandFragment_ViewBinding(ESChampionMemberBrandFragment target, View source) {
        this.target = target;

        // Both views are required: a missing or mistyped id throws here, with the field name in
        // the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_eschampionbrand_member, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_eschampionbrand_member, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ESChampionMemberBrandFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
