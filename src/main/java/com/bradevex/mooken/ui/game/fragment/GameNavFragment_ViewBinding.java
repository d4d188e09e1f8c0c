/*
 * Looks up GameNavFragment's tab layout, search text view and view pager by id when constructed.
 * unbind clears the three fields and its target, and throws if called twice.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;

public class GameNavFragment_ViewBinding implements Unbinder {
  private GameNavFragment target;

  @UiThread
  public GameNavFragment_ViewBinding(GameNavFragment target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a wrong type, so the fragment is never left partly
    // bound.
    target.tabGame = Utils.findRequiredViewAsType(source, R.id.tab_game, "field 'tabGame'", SlidingTabLayout.class);
    target.gameSearch = Utils.findRequiredViewAsType(source, R.id.fl_game_search, "field 'gameSearch'", TextView.class);
    target.vpGameNav = Utils.findRequiredViewAsType(source, R.id.vp_game_nav, "field 'vpGameNav'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameNavFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above fail on any later unbind.
    this.target = null;

    target.tabGame = null;
    target.gameSearch = null;
    target.vpGameNav = null;
  }
}
