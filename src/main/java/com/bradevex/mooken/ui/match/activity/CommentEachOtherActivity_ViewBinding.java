/*
 * Looks up the view with id nslv_1 under a root view, checks that it is a NoScrollListView and
 * stores it in the activity's mListView; unbind clears that field again. The one-argument
 * constructor searches the window's decor view.
 */
package com.bradevex.mooken.ui.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class CommentEachOtherActivity_ViewBinding implements Unbinder {
  private CommentEachOtherActivity target;

  @UiThread
  public CommentEachOtherActivity_ViewBinding(CommentEachOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentEachOtherActivity_ViewBinding(CommentEachOtherActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.nslv_1, "field 'mListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentEachOtherActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
