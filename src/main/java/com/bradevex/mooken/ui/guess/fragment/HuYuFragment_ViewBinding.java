/*
 * Looks up HuYuFragment's header, tab strip, pager, avatar and orders icon by id when constructed,
 * and nulls all five on unbind. Each lookup fails at construction if its view is missing or has
 * another type, so a layout mismatch shows up before initViews uses the fields.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.CustomImageView;

public class HuYuFragment_ViewBinding implements Unbinder {
  private HuYuFragment target;

  @UiThread
  public HuYuFragment_ViewBinding(HuYuFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.rl_huyu_header, "field 'header'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.slt_huyu, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_huyu, "field 'mViewPager'", ViewPager.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'mAvatar'", CustomImageView.class);
    target.iv_mine_order = Utils.findRequiredViewAsType(source, R.id.iv_mine_order, "field 'iv_mine_order'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuYuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of nulling fields again.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree while the
    // fragment itself may live on.
    target.header = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mAvatar = null;
    target.iv_mine_order = null;
  }
}
