/*
 * Connects BindNewAccountActivity's annotated fields to views found by id under a source view.
 * Clicks on the verify and register views are routed to onViewClicked through debouncing
 * listeners. unbind nulls those fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.bradevex.mooken.ui.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class BindNewAccountActivity_ViewBinding implements Unbinder {
  private BindNewAccountActivity target;

  private View getVerifyView;

  private View registerView;

  @UiThread
  public BindNewAccountActivity_ViewBinding(BindNewAccountActivity target) {
    // This form searches the window's decor view, so the activity's content must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindNewAccountActivity_ViewBinding(final BindNewAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class. The quoted
    // text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.rt_register_tel, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.tv_register_pwd, "field 'etPwd'", EditText.class);
    target.tvRegisterCode = Utils.findRequiredViewAsType(source, R.id.tv_register_code, "field 'tvRegisterCode'", EditText.class);
    // The same view is both the tvGetVerify field and a click source, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    // Kept only so unbind can remove this listener later.
    getVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register view has no field and is held only here, for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewAccountActivity target = this.target;
    // target is cleared next, so a repeated unbind fails at this check instead of touching fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.etPwd = null;
    target.tvRegisterCode = null;
    target.tvGetVerify = null;

    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
