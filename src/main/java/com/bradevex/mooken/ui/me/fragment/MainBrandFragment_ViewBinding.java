/*
 * Ties MainBrandFragment's three view fields to views in its inflated layout and releases them.
 * The constructor looks up each id in source and casts it to the field's type, failing when a view
 * is missing or of another type. unbind nulls the fields and may be called only once.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.CustomerViewPager;

public class MainBrandFragment_ViewBinding implements Unbinder {
  private MainBrandFragment target;

  /**
   * Runs on the UI thread, since it reads and assigns views.
   */
  @UiThread
  public MainBrandFragment_ViewBinding(MainBrandFragment target, View source) {
    this.target = target;

    target.tabPlayRank = Utils.findRequiredViewAsType(source, R.id.tl_play_rank, "field 'tabPlayRank'", TabLayout.class);
    target.vp_rank_subbrands = Utils.findRequiredViewAsType(source, R.id.vp_rank_subbrands, "field 'vp_rank_subbrands'", CustomerViewPager.class);
    target.layout_error_net = Utils.findRequiredViewAsType(source, R.id.layout_error_net, "field 'layout_error_net'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBrandFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.tabPlayRank = null;
    target.vp_rank_subbrands = null;
    target.layout_error_net = null;
  }
}
