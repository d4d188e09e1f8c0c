/*
 * Fills GuideFragment's picture, title and description fields from the view passed as source, and
 * nulls them again in unbind. GuideFragment.onCreateView calls the binding with the root it has
 * just inflated.
 */
package com.bradevex.mooken.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout change
    // fails here rather than as a later null.
    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
    target.tvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_title, "field 'tvGuideTitle'", TextView.class);
    target.tvGuideDesc = Utils.findRequiredViewAsType(source, R.id.tv_guide_desc, "field 'tvGuideDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGuide = null;
    target.tvGuideTitle = null;
    target.tvGuideDesc = null;
  }
}
