/*
 * Looks up the activity's title icon, title text, right-hand text and progress bar by id under the
 * given root, which defaults to the window's decor view, and assigns them to its fields.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind clears the
 * same fields and can run only once.
 */
package com.bradevex.mooken.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class WebViewX5Activity_ViewBinding implements Unbinder {
  private WebViewX5Activity activity;

  @UiThread
  public WebViewX5Activity_ViewBinding(WebViewX5Activity activity) {
    // The decor view contains the whole window, so ids in the toolbar and in the content can both
    // be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WebViewX5Activity_ViewBinding(WebViewX5Activity activity, View view) {
    this.activity = activity;

    activity.titleShare = Utils.findRequiredViewAsType(view, R.id.icon_right, "field 'titleShare'", ImageView.class);
    activity.title_right = Utils.findRequiredViewAsType(view, R.id.title_right, "field 'title_right'", TextView.class);
    activity.title_text = Utils.findRequiredViewAsType(view, R.id.title_text, "field 'title_text'", TextView.class);
    activity.pbLoad = Utils.findRequiredViewAsType(view, R.id.pb_x5webview_load, "field 'pbLoad'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewX5Activity activity = this.activity;
    // A second unbind finds the activity reference already null and throws IllegalStateException.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleShare = null;
    activity.title_right = null;
    activity.title_text = null;
    activity.pbLoad = null;
  }
}
