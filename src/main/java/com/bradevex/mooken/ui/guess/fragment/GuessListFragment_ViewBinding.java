/*
 * Binds GuessListFragment's list, refresh layout and entry image from a view tree, and routes taps
 * on the image to onViewClicked. unbind nulls the three fields, removes the click listener and
 * drops the kept image view. A second unbind throws.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuessListFragment_ViewBinding implements Unbinder {
  private GuessListFragment target;

  /**
   * Kept separately from target.imageView so the listener can still be removed once target is
   * gone.
   */
  private View imageClickView;

  @UiThread
  public GuessListFragment_ViewBinding(final GuessListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_guess_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_guess, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The untyped lookup comes first because the same View serves both as the field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.img_guess_in, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.img_guess_in, "field 'imageView'", ImageView.class);
    imageClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so a quick double
    // tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with the exception above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.imageView = null;

    // Removing the listener frees the anonymous listener's hold on the fragment through the
    // captured target.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
