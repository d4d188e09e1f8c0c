/*
 * Draws a shadow around an existing view by putting a RelativeLayout in the view's place in its
 * parent, shrinking the view inside it, and filling the freed margin with edge and corner shadow
 * views. attach stores the target, optionally swaps its background for the configured color, and
 * registers a global layout listener. The first layout pass after that runs wrapTarget and then
 * addShadows, because both read the target's laid-out width and height. buildTargetParams and the
 * four edge methods key off the same direction code and radii, so the shrunk target and the shadow
 * strips line up. detach undoes the wrapping, and hideShadows and showShadows switch both the
 * shadow alpha and the target size.
 */
package com.bradevex.mooken.widget.cslibrary.shadow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.bradevex.mooken.widget.cslibrary.base.ShadowConfig;
import com.bradevex.mooken.widget.cslibrary.base.ShadowDelegate;
import com.bradevex.mooken.widget.cslibrary.base.view.CornerShadowView;
import com.bradevex.mooken.widget.cslibrary.base.view.EdgeShadowView;

public class ShadowWrapper implements ShadowDelegate {

  /**
   * Used to create the container and every shadow view.
   */
  private Context context;

  /**
   * The view being shadowed; set in attach and read by every later step.
   */
  private View target;

  private ShadowConfig config;

  /**
   * Created in wrapTarget on the first layout pass after attach, so it is null before then; it
   * holds the target plus all shadow views.
   */
  private RelativeLayout shadowContainer;

  /**
   * Set by attach and cleared after wrapping, so the listener wraps the target once per attach
   * instead of on every layout pass.
   */
  private boolean pendingLayout;

  /**
   * Saved only when a background color is configured; detach and hideShadows put it back.
   */
  private Drawable originalBackground;

  /**
   * Created once here and registered on the target's view tree in attach.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  public ShadowWrapper(Context context, ShadowConfig config) {
    this.context = context;
    this.config = config;
    layoutListener = new GlobalLayoutListener();
  }

  /**
   * Runs on every global layout pass of the target's tree; the real work is gated by
   * pendingLayout.
   */
  private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override public void onGlobalLayout() {
      if (pendingLayout) {
        // wrapTarget must come first, because the shadow methods add their views into the
        // shadowContainer it creates.
        wrapTarget();
        addShadows();

        // Without this reset, the layout pass caused by the wrapping itself would wrap the target
        // again inside a second container.
        pendingLayout = false;
      }
    }
  }

  /**
   * 包装目标 View
   *
   * <p>
   * 创建一个 RelativeLayout 作为阴影容器添加到目标 View 的父控件上，
   * 并大小跟目标 View 一样，然后将目标 View 添加到阴影容器中
   * </p>
   */
  private void wrapTarget() {
    ViewGroup parent = (ViewGroup) target.getParent();
    // Remembered so the container takes the target's exact slot in the parent's child order.
    int index = parent.indexOfChild(target);
    // The target must leave its parent before it can be added to the container, since a view can
    // have only one parent.
    parent.removeView(target);

    shadowContainer = new RelativeLayout(context);
    // The target's own params object is reused, with width and height pinned to the measured
    // pixels. The container therefore keeps the target's margins and rules but fills exactly its
    // old footprint, even if the params said match_parent or wrap_content.
    ViewGroup.LayoutParams params = target.getLayoutParams();
    params.width = target.getWidth();
    params.height = target.getHeight();
    shadowContainer.setLayoutParams(params);
    parent.addView(shadowContainer, index);

    // The target gets fresh RelativeLayout params; its old params object now belongs to the
    // container and is what detach hands back.
    RelativeLayout.LayoutParams targetParams = buildTargetParams();

    shadowContainer.addView(target, targetParams);
  }

  /**
   * 按阴影方向计算目标 View 在容器中的大小和位置
   *
   * <p>
   * 方向：1 左，2 上，4 右，8 下，16 左上，32 右上，64 右下，128 左下，
   * 256 左上下，1024 右上下，512 上左右，2048 下左右，其余为四周
   * </p>
   */
  @NonNull private RelativeLayout.LayoutParams buildTargetParams() {
    RelativeLayout.LayoutParams targetParams;

    // Example with a 200x100 target and shadow radius 10. Direction 1 gives 190x100 pinned right,
    // leaving a 10px strip on the left. Direction 4 gives 190x100 at the default top-left, leaving
    // the strip on the right. Any unlisted value, such as 4096, gives 180x80 centered with 10px
    // all round. The int cast truncates the float result.
    int shadowDirection = config.getDirection();
    if (shadowDirection == 1 || shadowDirection == 4) {
      int width = (int) (target.getWidth() - config.getShadowRadius());
      int height = target.getHeight();
      targetParams = new RelativeLayout.LayoutParams(width, height);
      if (shadowDirection == 1) {
        targetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      }
    } else if (shadowDirection == 2 || shadowDirection == 8) {
      int width = target.getWidth();
      int height = (int) (target.getHeight() - config.getShadowRadius());
      targetParams = new RelativeLayout.LayoutParams(width, height);
      if (shadowDirection == 2) {
        targetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      }
    } else if (shadowDirection == 16 || shadowDirection == 32) {
      int width = (int) (target.getWidth() - config.getShadowRadius());
      int height = (int) (target.getHeight() - config.getShadowRadius());
      targetParams = new RelativeLayout.LayoutParams(width, height);
      if (shadowDirection == 16) {
        targetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      } else {
        targetParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      }
      targetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    } else if (shadowDirection == 128 || shadowDirection == 64) {
      int width = (int) (target.getWidth() - config.getShadowRadius());
      int height = (int) (target.getHeight() - config.getShadowRadius());
      targetParams = new RelativeLayout.LayoutParams(width, height);
      if (shadowDirection == 128) {
        targetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      }
    } else if (shadowDirection == 256 || shadowDirection == 1024) {
      int width = (int) (target.getWidth() - config.getShadowRadius());
      int height = (int) (target.getHeight() - 2 * config.getShadowRadius());
      targetParams = new RelativeLayout.LayoutParams(width, height);
      if (shadowDirection == 256) {
        targetParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      }
      targetParams.addRule(RelativeLayout.CENTER_VERTICAL);
    } else if (shadowDirection == 512 || shadowDirection == 2048) {
      int width = (int) (target.getWidth() - 2 * config.getShadowRadius());
      int height = (int) (target.getHeight() - config.getShadowRadius());
      targetParams = new RelativeLayout.LayoutParams(width, height);
      if (shadowDirection == 512) {
        targetParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      }
      targetParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    } else {
      int width = (int) (target.getWidth() - 2 * config.getShadowRadius());
      int height = (int) (target.getHeight() - 2 * config.getShadowRadius());
      targetParams = new RelativeLayout.LayoutParams(width, height);
      targetParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }
    return targetParams;
  }

  private void addShadows() {
    addEdgeShadows();
    addCornerShadows();
  }

  private void addEdgeShadows() {
    // Shared settings go on the builder once; each edge method then sets its own length and
    // direction before create.
    EdgeShadowView.EdgeShadowBuilder builder = new EdgeShadowView.EdgeShadowBuilder()
        .setContext(context)
        .setShadowColors(config.getShadowColors())
        .setCornerRadius(config.getCornerRadius())
        .setShadowRadius(config.getShadowRadius());

    if (config.hasLeftShadow()) {
      addLeftEdgeShadow(builder);
    }

    if (config.hasTopShadow()) {
      addTopEdgeShadow(builder);
    }

    if (config.hasRightShadow()) {
      addRightEdgeShadow(builder);
    }

    if (config.hasBottomShadow()) {
      addBottomEdgeShadow(builder);
    }
  }

  /**
   * 左边阴影
   */
  private void addLeftEdgeShadow(EdgeShadowView.EdgeShadowBuilder builder) {
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );

    // Strip length depends on how many corners the edge meets. Direction 1 uses the full target
    // height. For 4096 and 256 there is room for a corner at both ends: with height 100, shadow
    // radius 10 and corner radius 5, the strip is 100 - 2*15 = 70 and centered. All other cases
    // leave room for one corner: 100 - 15 = 85.
    float shadowHeight;
    if (config.getDirection() == 1) {
      shadowHeight = target.getHeight();
    } else if (config.getDirection() == 4096
        || config.getDirection() == 256) {
      shadowHeight = target.getHeight() - 2 * (config.getShadowRadius() + config.getCornerRadius());
      params.addRule(RelativeLayout.CENTER_VERTICAL);
    } else {
      shadowHeight = target.getHeight() - config.getShadowRadius() - config.getCornerRadius();
      if (config.getDirection() == 16
          || config.getDirection() == 512) {
        // For 16 and 512 the corner sits at the top, so the strip is pushed to the bottom below
        // it.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      }
    }

    // A non-positive length means nothing is left between the corners, so no strip is added.
    if (shadowHeight <= 0) {
      return;
    }

    EdgeShadowView shadowView = builder.setShadowLength(shadowHeight)
        .setDirection(1)
        .create();

    shadowContainer.addView(
        shadowView, params
    );
  }

  /**
   * 顶边阴影
   */
  private void addTopEdgeShadow(EdgeShadowView.EdgeShadowBuilder builder) {
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );

    float shadowWidth;
    // Mirrors the left strip along the width: direction 2 uses the full width, 4096 and 512
    // subtract room for two corners and center, and other cases subtract one corner.
    if (config.getDirection() == 2) {
      shadowWidth = target.getWidth();
    } else if (config.getDirection() == 4096
        || config.getDirection() == 512) {
      shadowWidth = target.getWidth() - 2 * (config.getShadowRadius() + config.getCornerRadius());
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    } else {
      shadowWidth = target.getWidth() - config.getShadowRadius() - config.getCornerRadius();
      // For 16 and 256 the corner is at the left, so the strip is pushed right past it.
      if (config.getDirection() == 16
          || config.getDirection() == 256) {
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      }
    }

    if (shadowWidth <= 0) {
      return;
    }

    EdgeShadowView topShadowView = builder.setShadowLength(shadowWidth)
        .setDirection(2)
        .create();

    shadowContainer.addView(
        topShadowView, params
    );
  }

  /**
   * 右边阴影
   */
  private void addRightEdgeShadow(EdgeShadowView.EdgeShadowBuilder builder) {
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );
    // The right strip always hugs the container's right edge; only its vertical length and
    // placement vary.
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

    float shadowHeight;
    if (config.getDirection() == 4) {
      shadowHeight = target.getHeight();
    } else if (config.getDirection() == 4096
        || config.getDirection() == 1024) {
      shadowHeight = target.getHeight() - 2 * (config.getShadowRadius() + config.getCornerRadius());
      params.addRule(RelativeLayout.CENTER_VERTICAL);
    } else {
      shadowHeight = target.getHeight() - config.getShadowRadius() - config.getCornerRadius();
      // For 32 and 512 the corner is at the top, so the strip is pushed to the bottom below it.
      if (config.getDirection() == 32
          || config.getDirection() == 512) {
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      }
    }

    if (shadowHeight <= 0) {
      return;
    }

    EdgeShadowView rightShadowView = builder.setShadowLength(shadowHeight)
        .setDirection(4)
        .create();

    shadowContainer.addView(
        rightShadowView, params
    );
  }

  /**
   * 底边阴影
   */
  private void addBottomEdgeShadow(EdgeShadowView.EdgeShadowBuilder builder) {
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );
    // The bottom strip always hugs the container's bottom. Direction 8 uses the full width, 4096
    // and 2048 leave room for two corners, and 128 and 256 push it right past the bottom-left
    // corner.
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    float shadowWidth;
    if (config.getDirection() == 8) {
      shadowWidth = target.getWidth();
    } else if (config.getDirection() == 4096
        || config.getDirection() == 2048) {
      shadowWidth = target.getWidth() - 2 * (config.getShadowRadius() + config.getCornerRadius());
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    } else {
      shadowWidth = target.getWidth() - config.getShadowRadius() - config.getCornerRadius();
      if (config.getDirection() == 128
          || config.getDirection() == 256) {
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      }
    }

    if (shadowWidth <= 0) {
      return;
    }

    EdgeShadowView bottomShadowView = builder.setShadowLength(shadowWidth)
        .setDirection(8)
        .create();

    shadowContainer.addView(
        bottomShadowView, params
    );
  }

  private void addCornerShadows() {
    CornerShadowView.CornerShadowBuilder builder = new CornerShadowView.CornerShadowBuilder()
        .setContext(context)
        .setShadowColors(config.getShadowColors())
        .setShadowRadius(config.getShadowRadius())
        .setCornerRadius(config.getCornerRadius());

    // A corner piece is added only when both edges meeting there are shaded.
    if (config.hasLeftShadow() && config.hasTopShadow()) {
      addTopLeftCornerShadow(builder);
    }

    if (config.hasRightShadow() && config.hasTopShadow()) {
      addTopRightCornerShadow(builder);
    }

    if (config.hasRightShadow() && config.hasBottomShadow()) {
      addBottomRightCornerShadow(builder);
    }

    if (config.hasLeftShadow() && config.hasBottomShadow()) {
      addBottomLeftCornerShadow(builder);
    }
  }

  private void addTopLeftCornerShadow(CornerShadowView.CornerShadowBuilder builder) {
    // Each corner view is sized by its own content and pinned to the matching container corner.
    CornerShadowView topLeftCornerShadowView = builder.setDirection(16)
        .create();

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );

    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    shadowContainer.addView(topLeftCornerShadowView, params);
  }

  private void addTopRightCornerShadow(CornerShadowView.CornerShadowBuilder builder) {
    CornerShadowView topRightCornerShadowView = builder.setDirection(32)
        .create();

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );

    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    shadowContainer.addView(topRightCornerShadowView, params);
  }

  private void addBottomRightCornerShadow(CornerShadowView.CornerShadowBuilder builder) {
    CornerShadowView bottomRightCornerShadowView = builder.setDirection(64)
        .create();

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );

    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    shadowContainer.addView(bottomRightCornerShadowView, params);
  }

  private void addBottomLeftCornerShadow(CornerShadowView.CornerShadowBuilder builder) {
    CornerShadowView bottomLeftCornerShadowView = builder.setDirection(128)
        .create();

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    );

    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    shadowContainer.addView(bottomLeftCornerShadowView, params);
  }

  @Override public void attach(View target) {
    this.target = target;
    pendingLayout = true;

    // A background color of 0 leaves the target's background alone, and the same test guards every
    // restore later.
    if (config.getBackgroundColor() != 0) {
      originalBackground = this.target.getBackground();
      this.target.setBackgroundColor(config.getBackgroundColor());
    }

    // Wrapping is deferred to the next global layout because getWidth and getHeight return zero
    // until the target has been laid out.
    this.target.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  @Override public void detach() {
    // Undo in reverse order: pull the target out, read the container's slot, remove the container,
    // then put the target back at that slot.
    shadowContainer.removeView(target);

    ViewGroup parent = (ViewGroup) shadowContainer.getParent();
    int index = parent.indexOfChild(shadowContainer);
    parent.removeView(shadowContainer);

    // The container's params are the target's original object, so margins and rules come back,
    // with width and height still the pixel values pinned in wrapTarget.
    target.setLayoutParams(shadowContainer.getLayoutParams());

    parent.addView(target, index);

    if (config.getBackgroundColor() != 0) {
      target.setBackgroundDrawable(originalBackground);
    }
  }

  @Override public void hideShadows() {
    setShadowsAlpha(0);
    // With the shadows invisible, the target is grown to the container's full size so no empty
    // margin shows.
    ViewGroup.LayoutParams params = target.getLayoutParams();
    params.width = shadowContainer.getLayoutParams().width;
    params.height = shadowContainer.getLayoutParams().height;
    target.setLayoutParams(params);
    if (config.getBackgroundColor() != 0) {
      target.setBackgroundDrawable(originalBackground);
    }
  }

  @Override public void showShadows() {
    setShadowsAlpha(1);
    // Rebuilds the shrunk params from the direction code, reading the target's width and height as
    // they stand at this call.
    target.setLayoutParams(buildTargetParams());
    if (config.getBackgroundColor() != 0 && target != null) {
      target.setBackgroundColor(config.getBackgroundColor());
    }
  }

  private void setShadowsAlpha(int alpha) {
    // Only shadow views change alpha, so the wrapped target among the same children stays visible;
    // the int 0 or 1 becomes a fully transparent or fully opaque float.
    int childCount = shadowContainer.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = shadowContainer.getChildAt(i);
      if ((child instanceof EdgeShadowView
          || child instanceof CornerShadowView)) {
        child.setAlpha(alpha);
      }
    }
  }
}
