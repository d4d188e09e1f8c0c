/*
 * Connects BindOldAccountActivity's two input fields to views found by id and sends clicks on the
 * bind-login view to onViewClicked through a debouncing listener. unbind nulls the fields and
 * removes the listener, and a second call throws IllegalStateException.
 */
package com.bradevex.mooken.ui.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.ExtensionEditText;

public class BindOldAccountActivity_ViewBinding implements Unbinder {
  private BindOldAccountActivity target;

  private View bindLoginView;

  @UiThread
  public BindOldAccountActivity_ViewBinding(BindOldAccountActivity target) {
    // Looks up views under the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOldAccountActivity_ViewBinding(final BindOldAccountActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The lookup throws if the view with this id is not an ExtensionEditText.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPwd'", ExtensionEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_login, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener.
    bindLoginView = view;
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
    BindOldAccountActivity target = this.target;
    // target is cleared just below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;

    bindLoginView.setOnClickListener(null);
    bindLoginView = null;
  }
}
