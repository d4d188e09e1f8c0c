/*
 * Finds the full-height tab layout, the ViewPager and the search TextView by id in the inflated
 * view and assigns them to the fragment's fields. A missing view or a view of the wrong type stops
 * the binding at once. unbind sets all three fields back to null, and it throws if it is called a
 * second time on the same binding.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.FullHeightSlidingTabLayout;

public
class NewsMainBranchV2Fragment_ViewBinding implements Unbinder {
  private NewsMainBranchV2Fragment target;

  @UiThread
  public
  NewsMainBranchV2Fragment_ViewBinding(NewsMainBranchV2Fragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_news_mainbranch, "field 'mTabLayout'", FullHeightSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_news_mianbranch, "field 'mViewPager'", ViewPager.class);
    target.tv_news_search = Utils.findRequiredViewAsType(source, R.id.tv_news_search, "field 'tv_news_search'", TextView.class);
  }

  @Override
  @CallSuper
  public
  void unbind() {
    NewsMainBranchV2Fragment target = this.target;
    // The check on target lets unbind succeed only once; after that target stays null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tv_news_search = null;
  }
}
