/*
 * Assigns each of SubRankBrandFragment's ten @BindView fields from the inflated source view, and
 * sets them back to null on unbind. Every lookup uses findRequiredViewAsType, so the layout must
 * contain all ten ids, each with the expected view class. After unbind, fragment code that still
 * runs, such as a network callback reaching showSelfRank, would find these fields null.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubRankBrandFragment_ViewBinding implements Unbinder {
  private SubRankBrandFragment target;

  @UiThread
  public SubRankBrandFragment_ViewBinding(SubRankBrandFragment target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    // Each lookup throws when its id is missing or the view has another class. The quoted field
    // name appears in that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_rankbrand, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_rankbrand, "field 'mRecyclerView'", RecyclerView.class);
    target.mine_ranknum = Utils.findRequiredViewAsType(source, R.id.tv_mine_rank_number, "field 'mine_ranknum'", TextView.class);
    target.mine_head = Utils.findRequiredViewAsType(source, R.id.iv_mine_brand_avatar, "field 'mine_head'", ImageView.class);
    target.mine_name = Utils.findRequiredViewAsType(source, R.id.tv_mine_rankbrand_name, "field 'mine_name'", TextView.class);
    target.rankListPeriod = Utils.findRequiredViewAsType(source, R.id.tv_rankListPeriod, "field 'rankListPeriod'", TextView.class);
    target.level_under_nickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_level_under_nickname, "field 'level_under_nickname'", TextView.class);
    target.level_align_right = Utils.findRequiredViewAsType(source, R.id.tv_mine_level_align_right, "field 'level_align_right'", TextView.class);
    target.tv_capital_align_right = Utils.findRequiredViewAsType(source, R.id.tv_mine_capital_align_right, "field 'tv_capital_align_right'", TextView.class);
    target.ll_mine_capital_align_right = Utils.findRequiredViewAsType(source, R.id.ll_mine_capital_align_right, "field 'll_mine_capital_align_right'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target before clearing it. A second call finds null and throws
    // IllegalStateException.
    SubRankBrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment even
    // while the field resets below are running.
    this.target = null;

    // The fields are cleared in the same order they were bound, with all ten set to null.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mine_ranknum = null;
    target.mine_head = null;
    target.mine_name = null;
    target.rankListPeriod = null;
    target.level_under_nickname = null;
    target.level_align_right = null;
    target.tv_capital_align_right = null;
    target.ll_mine_capital_align_right = null;
  }
}
