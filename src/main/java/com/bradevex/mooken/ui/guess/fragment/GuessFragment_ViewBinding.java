/*
 * Connects the five fields GuessFragment uses for its list, banner, refresh layout and floating
 * index bar to their views by id, and sets them back to null on unbind.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.CycleBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuessFragment_ViewBinding implements Unbinder {
  private GuessFragment target;

  @UiThread
  public GuessFragment_ViewBinding(GuessFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so the layout must
    // contain all five views with these types.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_guess, "field 'mRecyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_huyu, "field 'banner'", CycleBanner.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_guess, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.vFlow = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'vFlow'", LinearLayout.class);
    target.tvFlowIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvFlowIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessFragment target = this.target;
    // A second unbind throws. Clearing the fields drops the fragment's references to these views,
    // so it must not touch them after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.banner = null;
    target.mRefreshLayout = null;
    target.vFlow = null;
    target.tvFlowIndex = null;
  }
}
