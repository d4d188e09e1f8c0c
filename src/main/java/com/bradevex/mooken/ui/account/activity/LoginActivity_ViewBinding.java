/*
 * Connects LoginActivity's view fields and click handling to its inflated layout as the
 * ButterKnife binding. The constructor looks up each view by id and assigns the four fields on the
 * target. It also gives the seven clickable views a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this by clearing the fields and detaching the listeners, so the
 * views no longer reach the activity.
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
import com.bradevex.mooken.widget.ExtensionEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View tvLoginView;

  private View imgLoginBackView;

  private View tvRegisterView;

  private View tvPwdView;

  private View imgLoginQqView;

  private View imgLoginWechatView;

  private View imgLoginWeiboView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so layout changes fail at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPwd'", ExtensionEditText.class);
    // tv_login is both a field and a click target, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them after this one. This comes on top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.foreground = Utils.findRequiredView(source, R.id.login_foreground, "field 'foreground'");
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "method 'onViewClicked'");
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_qq, "method 'onViewClicked'");
    imgLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_wechat, "method 'onViewClicked'");
    imgLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_weibo, "method 'onViewClicked'");
    imgLoginWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_back, "method 'onViewClicked'");
    imgLoginBackView = view;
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
    LoginActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.tvLogin = null;
    target.foreground = null;

    // Each listener is detached before its reference is dropped, so the view stops calling into
    // the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    imgLoginQqView.setOnClickListener(null);
    imgLoginQqView = null;
    imgLoginWechatView.setOnClickListener(null);
    imgLoginWechatView = null;
    imgLoginWeiboView.setOnClickListener(null);
    imgLoginWeiboView = null;
    imgLoginBackView.setOnClickListener(null);
    imgLoginBackView = null;
  }
}
