/*
 * Binds TaskActivity's four view fields by id and nulls them on unbind. The constructor fills
 * rl_no_toolbar, iv_backpress, tabLayout and vpTask once, and unbind may run only once.
 */
package com.bradevex.mooken.ui.me.activity;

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

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Uses the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another class, naming the field in
    // the message.
    target.rl_no_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_no_toolbar, "field 'rl_no_toolbar'", RelativeLayout.class);
    target.iv_backpress = Utils.findRequiredViewAsType(source, R.id.iv_backpress_task, "field 'iv_backpress'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_no_toolbar = null;
    target.iv_backpress = null;
    target.tabLayout = null;
    target.vpTask = null;
  }
}
