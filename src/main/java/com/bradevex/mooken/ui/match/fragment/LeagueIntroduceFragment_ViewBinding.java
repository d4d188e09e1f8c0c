/*
 * Butter Knife binding for LeagueIntroduceFragment: the constructor looks up the web view and the
 * progress bar in the given root view and assigns them to the fragment, and unbind nulls those
 * fields so the fragment stops holding the views.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.utils.X5Utils.X5WebView;

public class LeagueIntroduceFragment_ViewBinding implements Unbinder {
  private LeagueIntroduceFragment target;

  @UiThread
  public LeagueIntroduceFragment_ViewBinding(LeagueIntroduceFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_match_introduce, "field 'mWebView'", X5WebView.class);
    target.pb_update = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pb_update'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueIntroduceFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.pb_update = null;
  }
}
