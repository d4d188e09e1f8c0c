/*
 * Looks up the header image, sliding tab strip and view pager of a GuessDetailActivity by id in a
 * view tree and assigns them to its fields, then clears them again on unbind. The one-argument
 * constructor searches the activity window's decor view, and each lookup fails if its id is
 * missing or the view has another type.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;

public class GuessDetailActivity_ViewBinding implements Unbinder {
  private GuessDetailActivity target;

  @UiThread
  public GuessDetailActivity_ViewBinding(GuessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessDetailActivity_ViewBinding(GuessDetailActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.img_guess_detail_header, "field 'headerView'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_guess_detail, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_guess_detail, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
