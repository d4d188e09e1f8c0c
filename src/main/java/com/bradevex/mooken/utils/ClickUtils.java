/*
 * Static helpers for touch handling: finding a view's offset inside an ancestor by walking up the
 * view tree, measuring the distance between two points, reading a process's command line from
 * /proc, and suppressing repeated taps. Only isFastClick keeps state, a single static timestamp
 * shared by every caller in the process.
 */
package com.bradevex.mooken.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ClickUtils {
    /**
     * Time of the previous isFastClick call in epoch milliseconds; it starts at 0, so the first
     * call sees a huge gap and returns false.
     */
    private static long lastClickTime;

    public static Rect getRelativeRect(View self, View root) {
        if (null == root || null == self) {
            throw new IllegalArgumentException("parent and child can not be null .");
        }
        View decorView = null;
        Context context = root.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            decorView = window.getDecorView();
        }

        Rect rect = new Rect(), selfRect = new Rect();

        if (root == self) {
            root.getHitRect(rect);
            return rect;
        }

        // Starting at root, climbs the parent chain until it reaches self or the activity's decor
        // view, adding each view's hit-rect left and top, which is its position in its own parent.
        // Example: root at (10,20) inside P, and P at (5,5) inside self, gives left 15 and top 25.
        View tmp = root;
        while (tmp != decorView && tmp != self) {
            // 当前 mView defined in parent
            tmp.getHitRect(selfRect);

            if (!tmp.getClass().equals("NoSaveStateFrameLayout")) {
                rect.left += selfRect.left;
                rect.top += selfRect.top;
            }
            tmp = (View) tmp.getParent();
            // When the new ancestor sits directly in a ViewPager, the climb jumps to the pager, so
            // that page's own offset is not added.
            if (null != tmp && null != tmp.getParent() && tmp.getParent() instanceof ViewPager) {
                tmp = (View) tmp.getParent();
            }
        }

        // The size comes from root's measured width and height, so right and bottom only mean
        // something after a measure pass.
        rect.right = rect.left + root.getMeasuredWidth();
        rect.bottom = rect.top + root.getMeasuredHeight();
        return rect;
    }

    public static double getDistance(PointF sp, PointF ep) {
        double x = Math.abs(sp.x - ep.x);
        double y = Math.abs(sp.y - ep.y);
        return Math.sqrt(x * x + y * y);
    }

    public static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            String str = "";
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // The file has no newlines, so readLine returns the whole NUL-separated argument list;
            // trim strips leading and trailing characters up to U+0020, NULs included. Any
            // exception ends in a null result.
            str = in.readLine();
            if (!TextUtils.isEmpty(str)) {
                str = str.trim();
            }
            return str;

        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 控制按钮双击
     */
    private static final int DEBOUNCE_INTERVAL_MS = 500;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Every call moves the timestamp, fast or not, so taps every 400 ms stay fast
        // indefinitely; calls at 1000 and 1300 ms return true, then a call at 1900 returns false.
        boolean isFast = currentTime - lastClickTime < DEBOUNCE_INTERVAL_MS;
        lastClickTime = currentTime;
        return isFast;
    }
}
