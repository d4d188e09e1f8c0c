/*
 * Binds the league page's banner, tab strip and pager to the fields of a LeagueMatchActivity,
 * looked up in the window decor view when no source is given. unbind nulls all three fields and
 * throws if it is called again.
 */
package com.bradevex.mooken.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.youth.banner.Banner;

public class LeagueMatchActivity_ViewBinding implements Unbinder {
  private LeagueMatchActivity target;

  @UiThread
  public LeagueMatchActivity_ViewBinding(LeagueMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueMatchActivity_ViewBinding(LeagueMatchActivity target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has another type, so all three ids
    // must exist in the activity's layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_match_top_image, "field 'banner'", Banner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_match_branch, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_match_branch, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
