/*
 * Binds the two views of MatchMainBranchFragment. The constructor looks up the recycler view and
 * the refresh layout by id in the given view and fails if either is missing or has the wrong type;
 * unbind clears both fields.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchMainBranchFragment_ViewBinding implements Unbinder {
  private MatchMainBranchFragment target;

  @UiThread
  public MatchMainBranchFragment_ViewBinding(MatchMainBranchFragment target, View source) {
    this.target = target;

    target.mRecyclerView_ = Utils.findRequiredViewAsType(source, R.id.recy_single_game, "field 'mRecyclerView_'", RecyclerView.class);
    target.mRefreshLayout_ = Utils.findRequiredViewAsType(source, R.id.refresh_match_list, "field 'mRefreshLayout_'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMainBranchFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView_ = null;
    target.mRefreshLayout_ = null;
  }
}
