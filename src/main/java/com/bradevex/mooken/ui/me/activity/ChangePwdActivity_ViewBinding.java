/*
 * Binds ChangePwdActivity's three password fields and routes confirm clicks through a debouncing
 * listener to its no-argument onViewClicked. unbind nulls the fields and detaches the listener,
 * and it throws if called twice.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View viewPwdConfirm;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not an EditText.
    target.tvPwdOld = Utils.findRequiredViewAsType(source, R.id.tv_pwd_old, "field 'tvPwdOld'", EditText.class);
    target.tvPwdNew1 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_new_1, "field 'tvPwdNew1'", EditText.class);
    target.tvPwdNew2 = Utils.findRequiredViewAsType(source, R.id.tv_pwd_new_2, "field 'tvPwdNew2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_confirm, "method 'onViewClicked'");
    viewPwdConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPwdOld = null;
    target.tvPwdNew1 = null;
    target.tvPwdNew2 = null;

    viewPwdConfirm.setOnClickListener(null);
    viewPwdConfirm = null;
  }
}
