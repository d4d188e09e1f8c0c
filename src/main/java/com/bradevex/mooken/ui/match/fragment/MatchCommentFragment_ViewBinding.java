/*
 * Connects MatchCommentFragment's recycler view, refresh layout, send button and comment input
 * fields to views found by id in the inflated layout, and sets all four back to null in unbind.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MatchCommentFragment_ViewBinding implements Unbinder {
  private MatchCommentFragment target;

  @UiThread
  public MatchCommentFragment_ViewBinding(MatchCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from source or the
    // view is not of the given type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_game_detail_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_game_detail_comment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.tv_comment_send, "field 'mSend'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.et_user_comment, "field 'mComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchCommentFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call. Subclasses that
    // override unbind must call this version, as @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSend = null;
    target.mComment = null;
  }
}
