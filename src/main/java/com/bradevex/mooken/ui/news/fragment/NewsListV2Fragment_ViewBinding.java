/*
 * Finds the news RecyclerView and SmartRefreshLayout by id in the inflated view and assigns them
 * to the fragment's fields, failing at once if a view is missing or of another type. unbind sets
 * those fields back to null and can succeed only once per binding.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public
class NewsListV2Fragment_ViewBinding implements Unbinder {
  private NewsListV2Fragment target;

  @UiThread
  public
  NewsListV2Fragment_ViewBinding(NewsListV2Fragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_news_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_news_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public
  void unbind() {
    NewsListV2Fragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
