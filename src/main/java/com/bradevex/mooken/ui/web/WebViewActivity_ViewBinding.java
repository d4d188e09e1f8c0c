/*
 * Looks up WebViewActivity's progress bar and web view by id and stores them in its fields, then
 * clears them on unbind. The one-argument constructor searches the activity window's decor view,
 * and unbind may run only once, after which the target is dropped.
 */
package com.bradevex.mooken.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a ProgressBar; the quoted field name goes into that
    // message.
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_webview_load, "field 'pbLoad'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoad = null;
    target.webView = null;
  }
}
