/*
 * Binds ClientServiceCenterActivity's two rows and its account text view. No click listeners are
 * set here because the activity registers itself in initData. unbind nulls the three fields and
 * throws if called twice.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class ClientServiceCenterActivity_ViewBinding implements Unbinder {
  private ClientServiceCenterActivity target;

  @UiThread
  public ClientServiceCenterActivity_ViewBinding(ClientServiceCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientServiceCenterActivity_ViewBinding(ClientServiceCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.rl_hotline = Utils.findRequiredViewAsType(source, R.id.rl_hotline, "field 'rl_hotline'", RelativeLayout.class);
    target.rl_qq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rl_qq'", RelativeLayout.class);
    target.copyWeiXinNum = Utils.findRequiredViewAsType(source, R.id.tv_weixin_official_account, "field 'copyWeiXinNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientServiceCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_hotline = null;
    target.rl_qq = null;
    target.copyWeiXinNum = null;
  }
}
