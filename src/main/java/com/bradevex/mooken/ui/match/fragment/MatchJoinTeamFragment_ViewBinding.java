/*
 * Attaches the join-team recycler view to its field from the inflated layout and nulls it on
 * unbind. The finder throws if the id is missing or is not a RecyclerView. A second unbind throws,
 * because target is cleared the first time.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class MatchJoinTeamFragment_ViewBinding implements Unbinder {
  private MatchJoinTeamFragment target;

  @UiThread
  public MatchJoinTeamFragment_ViewBinding(MatchJoinTeamFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_match_join_teams, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchJoinTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
