/*
 * Keeps an activity's content view as tall as the window's visible area, so the soft keyboard does
 * not cover it. The constructor registers a global-layout listener on the first child of
 * android.R.id.content. On each layout pass the listener compares the visible height with the last
 * one seen. When it has changed, the listener rewrites the child's layout height and requests a
 * new layout.
 */
package com.bradevex.mooken.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 键盘弹起或收起时，按窗口可见区域调整内容视图的高度
 */
public class AndroidBug5497Workaround {
    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.

    public static void assistActivity(Activity activity) {
        // The new instance is not stored anywhere. The listener lambda holds the only reference,
        // which keeps it alive as long as the view tree does.
        new AndroidBug5497Workaround(activity);
    }

    private View contentView;
    /**
     * Starts at 0, so the first layout pass always sets a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // This child is null if no content view has been set yet, and the next statement then
        // throws.
        contentView = content.getChildAt(0);


        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> possiblyResizeChildOfContent());
        frameLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {

            //键盘顶部距离屏幕底部（视为键盘的高度）
            int heightDifference = contentView.getRootView().getHeight() - usableHeightNow;
            // Example: root height 1920 and usable height 1100 give a difference of 820. That is
            // above 480, so the height becomes 1100. A difference of 200 counts as the keyboard
            // being closed and restores 1920.
            if (heightDifference > (contentView.getRootView().getHeight() / 4)) {
                //键盘弹起。  键盘的弹起，实质是整个ContentView的变化
                frameLayoutParams.height = contentView.getRootView().getHeight() - heightDifference;
            } else {
                //键盘收起
                frameLayoutParams.height = contentView.getRootView().getHeight();
            }
            contentView.requestLayout();

            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
