/*
 * Binds NewsV2Fragment's header, interest, game selector, arrow, tab, pager, avatar and tip views
 * from the given root view when it is constructed, and clears them again in unbind. The binding
 * keeps a reference to the fragment until unbind. The constructor runs on the UI thread, and the
 * root view must contain every listed id.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.CustomImageView;
import com.bradevex.mooken.widget.CustomerViewPager;
import com.bradevex.mooken.widget.FullHeightSlidingTabLayout;

public class NewsV2Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private NewsV2Fragment target;

  @UiThread
  public NewsV2Fragment_ViewBinding(NewsV2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.rl_news_header = Utils.findRequiredViewAsType(source, R.id.rl_news_header, "field 'rl_news_header'", RelativeLayout.class);
    target.rl_right_interest = Utils.findRequiredViewAsType(source, R.id.rl_right_interest, "field 'rl_right_interest'", RelativeLayout.class);
    target.mTextGamesSelector = Utils.findRequiredViewAsType(source, R.id.tv_games_selector, "field 'mTextGamesSelector'", TextView.class);
    target.ivUpDown = Utils.findRequiredViewAsType(source, R.id.iv_game_select_up_down, "field 'ivUpDown'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_news_main, "field 'mTabLayout'", FullHeightSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_news_main, "field 'mViewPager'", CustomerViewPager.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'mAvatar'", CustomImageView.class);
    target.tv_change_gametips_seq = Utils.findRequiredViewAsType(source, R.id.tv_change_gametips_seq, "field 'tv_change_gametips_seq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsV2Fragment target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the fragment no longer holds references to these views.
    target.rl_news_header = null;
    target.rl_right_interest = null;
    target.mTextGamesSelector = null;
    target.ivUpDown = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAvatar = null;
    target.tv_change_gametips_seq = null;
  }
}
