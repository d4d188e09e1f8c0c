/*
 * Binds and releases the four view fields of RankListBrandActivity. The two tab labels come from
 * the ids tv_1 and tv_2 even though the fields are named for level and profit, so the id-to-field
 * mapping here decides which label each field refers to.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.CustomerViewPager;

public class RankListBrandActivity_ViewBinding implements Unbinder {
  private RankListBrandActivity target;

  @UiThread
  public RankListBrandActivity_ViewBinding(RankListBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListBrandActivity_ViewBinding(RankListBrandActivity target, View source) {
    // Each lookup throws if its id is absent or the view has another type.
    this.target = target;
    target.tv_level_board = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_level_board'", TextView.class);
    target.tv_profit_board = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_profit_board'", TextView.class);
    target.iv_backpress = Utils.findRequiredViewAsType(source, R.id.iv_backpress, "field 'iv_backpress'", ImageView.class);
    target.vp_rank_list = Utils.findRequiredViewAsType(source, R.id.vp_rank_list, "field 'vp_rank_list'", CustomerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the stored target before the fields, so a second call throws instead of running
    // again.
    RankListBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_level_board = null;
    target.tv_profit_board = null;
    target.iv_backpress = null;
    target.vp_rank_list = null;
  }
}
