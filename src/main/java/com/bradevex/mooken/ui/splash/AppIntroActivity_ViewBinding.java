/*
 * Binds AppIntroActivity's pager field and hooks clicks on the jump label to onViewClicked, which
 * takes no view argument. The label has no field in the activity. It is kept only as
 * viewTvIntroJump so unbind can remove its listener. unbind throws if called twice.
 */
package com.bradevex.mooken.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class AppIntroActivity_ViewBinding implements Unbinder {
  private AppIntroActivity target;

  private View viewTvIntroJump;

  @UiThread
  public AppIntroActivity_ViewBinding(AppIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppIntroActivity_ViewBinding(final AppIntroActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_intro, "field 'viewPager'", ViewPager.class);
    // Only the method is named in the failure message because this view feeds a click handler, not
    // a field.
    view = Utils.findRequiredView(source, R.id.tv_intro_jump, "method 'onViewClicked'");
    viewTvIntroJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    viewTvIntroJump.setOnClickListener(null);
    viewTvIntroJump = null;
  }
}
