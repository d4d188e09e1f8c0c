/*
 * Shows a PopupWindow together with a separate dimming view, which it adds directly through
 * WindowManager to darken a chosen rectangle. Both show calls first go through showOverlay.
 * showOverlay re-measures any weakly held anchor views and turns the four clip edges into the
 * overlay window's position and size. It then adds the overlay once, and dismiss removes it again.
 * The clip edges are shared state set by the anchor setters and resetBounds, and on show an anchor
 * is re-measured only while its edge is still 0.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bradevex.mooken.R;

import java.lang.ref.WeakReference;

public class OverlayPopupWindow extends PopupWindow {

    /**
     * An anchor whose measured edge is 0 counts as unset and is measured again on the next show.
     */
    private static final int CLIPPING_NOT_SET = 0;

    /**
     * Overlay rectangle in window coordinates: left and top are offsets, right and bottom are
     * absolute edges, and applyBounds gets width and height by subtraction.
     */
    private int clipLeft;
    private int clipRight;
    private int clipTop;
    private int clipBottom;

    /**
     * Anchors are held weakly so the popup does not keep views alive; a cleared reference is
     * skipped on show.
     */
    private WeakReference<View> leftAnchor;
    private WeakReference<View> rightAnchor;
    private WeakReference<View> bottomAnchor;
    private WeakReference<View> topAnchor;
    private WeakReference<View> anchorView;

    private WindowManager windowManager;
    private View overlay;
    /**
     * Scratch buffer reused by every anchor setter for getLocationInWindow results.
     */
    private int[] location = new int[2];

    /**
     * -1 means no style was chosen, so resolveAnimationStyle falls back to R.style.DarkAnimation.
     */
    private int animationStyle = -1;

    private boolean overlayShown = false;
    private int screenWidth;
    private int screenHeight;


    public OverlayPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);

        // With a null content view, neither WindowManager nor overlay is created. showOverlay
        // returns early for a null content view, and setOverlayColor and dismiss check overlay.
        if (contentView != null) {
            Context context = contentView.getContext();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            overlay = new View(contentView.getContext());
            overlay.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            overlay.setBackgroundColor(Color.parseColor("#a0000000"));

            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);

            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }

    }

    /**
     * The overlay is a sub-window tied to the token of the view passed to show, so that view has
     * to be attached to a window.
     */
    private WindowManager.LayoutParams createOverlayParams(IBinder token) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = adjustFlags(params.flags);
        params.type = WindowManager.LayoutParams.LAST_SUB_WINDOW;
        params.token = token;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
        return params;
    }

    /**
     * The result always carries FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE, so the dim layer takes
     * neither focus nor touches; touches go to the windows below. FLAG_SPLIT_TOUCH is cleared only
     * on Honeycomb and later.
     */
    private int adjustFlags(int flags) {
        int adjustedFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ?
                flags & ~(
                        WindowManager.LayoutParams.FLAG_SPLIT_TOUCH |
                                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                                WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES |
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) :
                flags & ~(
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                                WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES |
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        return adjustedFlags |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    private int resolveAnimationStyle() {
        return animationStyle == -1 ? R.style.DarkAnimation : animationStyle;
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // showOverlay must run before the popup appears, because its isShowing() guard would skip
        // the overlay once the popup is up.
        showOverlay(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        showOverlay(parent);
        super.showAtLocation(parent, gravity, x, y);
    }


    private void showOverlay(View parent) {
        if (overlayShown || isShowing() || getContentView() == null) {
            return;
        }

        applyAnchors();

        if (overlay != null) {
            // The parent is dereferenced here, so each show call needs a non-null anchor or parent
            // view.
            WindowManager.LayoutParams params = createOverlayParams(parent.getWindowToken());
            applyBounds(params);
            params.windowAnimations = resolveAnimationStyle();
            windowManager.addView(overlay, params);
            overlayShown = true;
        }

    }

    private void applyAnchors() {
        applyRightAnchor();
        applyLeftAnchor();
        applyBottomAnchor();
        applyTopAnchor();
        applyAnchorView();
    }

    private void applyRightAnchor() {
        if (rightAnchor != null) {
            View view = rightAnchor.get();
            if (view != null && clipRight == CLIPPING_NOT_SET) {
                setRightAnchor(view);
            }
        }
    }

    private void applyLeftAnchor() {
        if (leftAnchor != null) {
            View view = leftAnchor.get();
            if (view != null && clipLeft == CLIPPING_NOT_SET) {
                setLeftAnchor(view);
            }
        }
    }

    private void applyBottomAnchor() {
        if (bottomAnchor != null) {
            View view = bottomAnchor.get();
            if (view != null && clipTop == CLIPPING_NOT_SET) {
                setBottomAnchor(view);
            }
        }
    }

    private void applyTopAnchor() {
        if (topAnchor != null) {
            View view = topAnchor.get();
            if (view != null && clipBottom == CLIPPING_NOT_SET) {
                setTopAnchor(view);
            }
        }
    }

    private void applyAnchorView() {
        if (anchorView != null) {
            View view = anchorView.get();
            if (view != null && (clipRight == CLIPPING_NOT_SET || clipBottom == CLIPPING_NOT_SET)) {
                setAnchorView(view);
            }
        }
    }

    /**
     * Example: after resetBounds on a 1080x1920 screen, a bottom anchor ending at y=300 places the
     * window at (0, 300) with size 1080x1620.
     */
    private void applyBounds(WindowManager.LayoutParams params) {
        params.x = clipLeft;
        params.y = clipTop;
        params.width = clipRight - clipLeft;
        params.height = clipBottom - clipTop;
    }


    @Override
    public void dismiss() {
        // Clearing overlayShown after the synchronous removal lets the next show add the overlay
        // again.
        super.dismiss();
        if (overlay != null && overlayShown) {
            windowManager.removeViewImmediate(overlay);
            overlayShown = false;
        }
    }


    public void setOverlayColor(int color) {
        if (overlay != null) {
            overlay.setBackgroundColor(color);
        }
    }


    /**
     * Nulling the references after clearing them makes applyAnchors skip every anchor until new
     * ones are set.
     */
    public void reset() {
        resetBounds();
        if (leftAnchor != null) {
            leftAnchor.clear();
        }
        if (rightAnchor != null) {
            rightAnchor.clear();
        }
        if (bottomAnchor != null) {
            bottomAnchor.clear();
        }
        if (topAnchor != null) {
            topAnchor.clear();
        }
        if (anchorView != null) {
            anchorView.clear();
        }
        leftAnchor = rightAnchor = bottomAnchor = topAnchor = anchorView = null;
    }


    /**
     * Left and top return to 0, and right and bottom to the screen size, so the overlay covers the
     * whole screen unless anchors narrow it.
     */
    public void resetBounds() {
        clipLeft = CLIPPING_NOT_SET;
        clipRight = screenWidth;
        clipBottom = screenHeight;
        clipTop = CLIPPING_NOT_SET;
    }


    /**
     * Clips the overlay to exactly this view's rectangle.
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = new WeakReference<>(anchorView);
        anchorView.getLocationInWindow(location);
        clipLeft = location[0];
        clipRight = location[0] + anchorView.getWidth();
        clipBottom = location[1] + anchorView.getHeight();
        clipTop = location[1];
    }


    /**
     * The overlay starts at this view's right edge.
     */
    public void setLeftAnchor(View anchorView) {
        this.leftAnchor = new WeakReference<>(anchorView);
        anchorView.getLocationInWindow(location);
        clipLeft = location[0] + anchorView.getWidth();
    }


    /**
     * The overlay ends at this view's left edge.
     */
    public void setRightAnchor(View anchorView) {
        this.rightAnchor = new WeakReference<>(anchorView);
        anchorView.getLocationInWindow(location);
        clipRight = location[0];
    }


    /**
     * The overlay ends at this view's top edge.
     */
    public void setTopAnchor(View anchorView) {
        this.topAnchor = new WeakReference<>(anchorView);
        anchorView.getLocationInWindow(location);
        clipBottom = location[1];
    }


    /**
     * The overlay starts just below this view's bottom edge.
     */
    public void setBottomAnchor(View anchorView) {
        this.bottomAnchor = new WeakReference<>(anchorView);
        anchorView.getLocationInWindow(location);
        clipTop = location[1] + anchorView.getHeight();
    }

    public int getOverlayAnimationStyle() {
        return animationStyle;
    }

    /**
     * Used as windowAnimations the next time the overlay is added; -1 restores the default.
     */
    public void setOverlayAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }


}
