/*
 * Generated ButterKnife binder for GuessCategoryActivity: it finds the banner, list and refresh
 * views and routes clicks on the two text buttons to onViewClicked. The two clickable views are
 * kept in fields so that unbind can remove their listeners as well as null the activity's fields.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuessCategoryActivity_ViewBinding implements Unbinder {
  private GuessCategoryActivity target;

  private View viewGuessCategoryMine;

  private View viewGuessCategoryRule;

  @UiThread
  public GuessCategoryActivity_ViewBinding(GuessCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessCategoryActivity_ViewBinding(final GuessCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.img_category_banner, "field 'bannerImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_guess_category, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_guess_category, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guess_category_mine, "method 'onViewClicked'");
    viewGuessCategoryMine = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guess_category_rule, "method 'onViewClicked'");
    viewGuessCategoryRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessCategoryActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImg = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references back to target held by the anonymous
    // listener classes.
    viewGuessCategoryMine.setOnClickListener(null);
    viewGuessCategoryMine = null;
    viewGuessCategoryRule.setOnClickListener(null);
    viewGuessCategoryRule = null;
  }
}
