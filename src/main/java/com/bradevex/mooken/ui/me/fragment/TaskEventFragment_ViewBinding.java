/*
 * Looks up the seven views of TaskEventFragment by id in the inflated layout and stores them in
 * its fields, and unbind sets those fields back to null. Each lookup uses findRequiredViewAsType,
 * which throws when a view is absent or of another type, so the layout must contain every one of
 * these ids.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskEventFragment_ViewBinding implements Unbinder {
  private TaskEventFragment target;

  /**
   * Must run on the UI thread; target is kept so unbind knows which fragment's fields to clear.
   */
  @UiThread
  public TaskEventFragment_ViewBinding(TaskEventFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_task_event, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyTask = Utils.findRequiredViewAsType(source, R.id.recy_task_event, "field 'recyTask'", RecyclerView.class);
    target.imgTaskCover = Utils.findRequiredViewAsType(source, R.id.img_task_cover, "field 'imgTaskCover'", ImageView.class);
    target.tvTaskEventCurrent = Utils.findRequiredViewAsType(source, R.id.tv_task_event_current, "field 'tvTaskEventCurrent'", TextView.class);
    target.tvTaskEventTotal = Utils.findRequiredViewAsType(source, R.id.tv_task_event_total, "field 'tvTaskEventTotal'", TextView.class);
    target.tvTaskEventReword = Utils.findRequiredViewAsType(source, R.id.tv_task_event_reword, "field 'tvTaskEventReword'", TextView.class);
    target.tvTaskEventTime = Utils.findRequiredViewAsType(source, R.id.tv_task_event_time, "field 'tvTaskEventTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskEventFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call fail at the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyTask = null;
    target.imgTaskCover = null;
    target.tvTaskEventCurrent = null;
    target.tvTaskEventTotal = null;
    target.tvTaskEventReword = null;
    target.tvTaskEventTime = null;
  }
}
