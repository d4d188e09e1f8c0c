/*
 * Binds a COSColumnActivity's mRecyclerView and mRefreshLayout fields to the views with ids
 * recy_news_list and refresh_news_list, and clears them again on unbind. The one-argument
 * constructor searches the window's decor view, and the other searches any given view. Both views
 * are required, so a layout missing either id fails when binding rather than later.
 */
package com.bradevex.mooken.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class COSColumnActivity_ViewBinding implements Unbinder {
  private COSColumnActivity target;

  @UiThread
  public COSColumnActivity_ViewBinding(COSColumnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public COSColumnActivity_ViewBinding(COSColumnActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_news_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_news_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    COSColumnActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
