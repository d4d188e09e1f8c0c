/*
 * Attaches the live text view to its field and routes clicks on both live views to the fragment's
 * onViewClicked. Each listener is a debouncing listener, which drops extra clicks arriving in
 * quick succession. References to both clicked views are kept, so unbind can remove their
 * listeners as well as null the field.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class MatchLiveFragment_ViewBinding implements Unbinder {
  private MatchLiveFragment target;

  private View liveTextView;

  private View liveVideoView;

  @UiThread
  public MatchLiveFragment_ViewBinding(final MatchLiveFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the textView field and its click handler. castView then checks the
    // type separately from the lookup.
    view = Utils.findRequiredView(source, R.id.tv_game_live_text, "field 'textView' and method 'onViewClicked'");
    target.textView = Utils.castView(view, R.id.tv_game_live_text, "field 'textView'", TextView.class);
    liveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The video view gets only a click listener and no field, so it is kept in liveVideoView just
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_game_live_video, "method 'onViewClicked'");
    liveVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls into the fragment.
    liveTextView.setOnClickListener(null);
    liveTextView = null;
    liveVideoView.setOnClickListener(null);
    liveVideoView = null;
  }
}
