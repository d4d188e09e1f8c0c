/*
 * Butter Knife binding that fills the tab layout and pager fields of ESChampionBrandFragment from
 * its inflated view, and nulls them again on unbind.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;

public class ESChampionBrandFragment_ViewBinding implements Unbinder {
    private ESChampionBrandFragment target;

    @UiThread
    public ESChampionBrandFragment_ViewBinding(ESChampionBrandFragment target, View source) {
        this.target = target;

        // Both views are required: a missing id or a view of another type throws here, and the
        // message names the field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ctb_championbrand, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_championbrand, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ESChampionBrandFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
