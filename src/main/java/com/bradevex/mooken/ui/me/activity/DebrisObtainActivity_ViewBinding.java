/*
 * Binds the recycler view field of DebrisObtainActivity to its view and clears it again on unbind.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class DebrisObtainActivity_ViewBinding implements Unbinder {
  private DebrisObtainActivity target;

  @UiThread
  public DebrisObtainActivity_ViewBinding(DebrisObtainActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebrisObtainActivity_ViewBinding(DebrisObtainActivity target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a RecyclerView, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_debris_obtain, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebrisObtainActivity target = this.target;
    // A second unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
