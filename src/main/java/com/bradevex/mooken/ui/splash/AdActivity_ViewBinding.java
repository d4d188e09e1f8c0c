/*
 * Wires AdActivity's picture and skip label to its fields and routes clicks on either view to
 * onViewClicked. It keeps both views so unbind can detach their listeners. The one-argument
 * constructor binds against the window's decor view. unbind reverses every assignment and may run
 * only once.
 */
package com.bradevex.mooken.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  private View viewImgAdvert;

  private View viewTvAdvertSkip;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the layout lacks
    // this id; castView fails likewise when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_advert, "field 'imgAdvert' and method 'onViewClicked'");
    target.imgAdvert = Utils.castView(view, R.id.img_advert, "field 'imgAdvert'", ImageView.class);
    viewImgAdvert = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_advert_skip, "field 'tvAdvertSkip' and method 'onViewClicked'");
    target.tvAdvertSkip = Utils.castView(view, R.id.tv_advert_skip, "field 'tvAdvertSkip'", TextView.class);
    viewTvAdvertSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdvert = null;
    target.tvAdvertSkip = null;

    viewImgAdvert.setOnClickListener(null);
    viewImgAdvert = null;
    viewTvAdvertSkip.setOnClickListener(null);
    viewTvAdvertSkip = null;
  }
}
