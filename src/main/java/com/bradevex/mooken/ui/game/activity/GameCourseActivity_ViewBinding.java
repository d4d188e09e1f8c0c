/*
 * Binds the two views of GameCourseActivity by id and clears them again on unbind. Lookups run
 * against the window's decor view unless a source view is given. unbind nulls the stored target
 * first, so a second call throws IllegalStateException.
 */
package com.bradevex.mooken.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @see GameCourseActivity
 */
public class GameCourseActivity_ViewBinding implements Unbinder {
  private GameCourseActivity target;

  @UiThread
  public GameCourseActivity_ViewBinding(GameCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCourseActivity_ViewBinding(GameCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name only feeds that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_game_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_game_detail, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
