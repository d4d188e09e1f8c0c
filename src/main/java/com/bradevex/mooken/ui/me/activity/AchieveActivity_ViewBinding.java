/*
 * Binds the achievement screen's refresh layout and grid to the activity's fields by view id, and
 * clears them again on unbind.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AchieveActivity_ViewBinding implements Unbinder {
  private AchieveActivity target;

  @UiThread
  public AchieveActivity_ViewBinding(AchieveActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchieveActivity_ViewBinding(AchieveActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws here, with the field named in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_achieve, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_achieve, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchieveActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
