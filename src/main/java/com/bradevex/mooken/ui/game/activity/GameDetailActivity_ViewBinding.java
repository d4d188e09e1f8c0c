/*
 * Binds the six header and tab views of GameDetailActivity by id and releases them on unbind. The
 * one-argument constructor looks them up in the activity window's decor view, so the content view
 * must already be set. The two-argument form accepts any root view that holds these ids.
 */
package com.bradevex.mooken.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;

/**
 * @see GameDetailActivity
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, so the layout must
    // contain all six ids with these view classes.
    target.tvGameDetailTeamScore1 = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_team_score_1, "field 'tvGameDetailTeamScore1'", TextView.class);
    target.tvGameDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_status, "field 'tvGameDetailStatus'", TextView.class);
    target.tvGameDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_time, "field 'tvGameDetailTime'", TextView.class);
    target.llGameDetailTeamScore = Utils.findRequiredViewAsType(source, R.id.ll_game_detail_team_score, "field 'llGameDetailTeamScore'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_game_detail, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_game_detail, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // The target is copied and cleared before the fields are nulled, so calling unbind twice
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.tvGameDetailTeamScore1 = null;
    target.tvGameDetailStatus = null;
    target.tvGameDetailTime = null;
    target.llGameDetailTeamScore = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
