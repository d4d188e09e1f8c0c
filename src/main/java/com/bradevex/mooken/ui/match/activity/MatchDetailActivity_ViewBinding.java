/*
 * Binds fourteen views of the match detail layout to fields of a MatchDetailActivity and releases
 * them again. The one-argument constructor looks the views up in the activity window's decor view,
 * and the two-argument one in any given view. Either must run on the UI thread before the activity
 * touches these fields, and unbind sets each of them back to null.
 */
package com.bradevex.mooken.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  private MatchDetailActivity target;

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the window's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or its view is not
    // of the requested class, and the quoted field name appears in that message.
    target.tv_pb_left = Utils.findRequiredViewAsType(source, R.id.tv_pb_left, "field 'tv_pb_left'", TextView.class);
    target.tv_pb_right = Utils.findRequiredViewAsType(source, R.id.tv_pb_right, "field 'tv_pb_right'", TextView.class);
    target.tv_left_support = Utils.findRequiredViewAsType(source, R.id.tv_left_support, "field 'tv_left_support'", TextView.class);
    target.tv_right_support = Utils.findRequiredViewAsType(source, R.id.tv_right_support, "field 'tv_right_support'", TextView.class);
    target.iv_team_logo_left = Utils.findRequiredViewAsType(source, R.id.iv_team_logo_left, "field 'iv_team_logo_left'", ImageView.class);
    target.iv_team_logo_right = Utils.findRequiredViewAsType(source, R.id.iv_team_logo_right, "field 'iv_team_logo_right'", ImageView.class);
    target.tv_team_left_name = Utils.findRequiredViewAsType(source, R.id.tv_team_left_name, "field 'tv_team_left_name'", TextView.class);
    target.tv_team_right_name = Utils.findRequiredViewAsType(source, R.id.tv_team_right_name, "field 'tv_team_right_name'", TextView.class);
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
    MatchDetailActivity target = this.target;
    // A second call finds target cleared and throws, so each binding is unbound once; target is
    // cleared before the fields so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any use of them after
    // unbind sees null.
    target.tv_pb_left = null;
    target.tv_pb_right = null;
    target.tv_left_support = null;
    target.tv_right_support = null;
    target.iv_team_logo_left = null;
    target.iv_team_logo_right = null;
    target.tv_team_left_name = null;
    target.tv_team_right_name = null;
    target.tvGameDetailTeamScore1 = null;
    target.tvGameDetailStatus = null;
    target.tvGameDetailTime = null;
    target.llGameDetailTeamScore = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
