package com.bradevex.mooken.utils;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {
    /**
     * Posted so it runs after layout, when tab views have widths. Each tab shrinks to its text
     * width and the leftover space is split into equal left and right margins.
     */
    public static void fitTabsToText(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Relies on the first child of the TabLayout being the LinearLayout strip that
                    // holds one view per tab.
                    LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    DensityUtils.dp2px(tabLayout.getContext(),20f);

                    for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                        View tabView = slidingTabStrip.getChildAt(i);

                        // Reads the tab view's private "textView" field (its name in design
                        // 28.0.0) by reflection. If it is missing, the exception is only printed
                        // and later tabs are left unchanged.
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // The text has no width before its first layout, so it is measured with
                        // 0,0 (UNSPECIFIED) to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // For example, a 200px tab with 120px of text gets a 40px margin on each
                        // side. tabView.getWidth() is the width before these params take effect.
                        params.leftMargin =(tabView.getWidth()-width)/2;
                        params.rightMargin = (tabView.getWidth()-width)/2;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same reflection, but only sets the indicator height from the text height. Tab
     * widths stay unchanged.
     */
    public static void fitSlidingTabsToText(final SlidingTabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                        View tabView = slidingTabStrip.getChildAt(i);

                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        int height = mTextView.getHeight();

                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                            height = mTextView.getMeasuredHeight();
                        }

                        // This runs for every tab, so the last tab's text height is the one that
                        // remains.
                        tabLayout.setIndicatorHeight(height);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过反射给足够长度的tabLayout设置左右边距
     *
     * @param tabLayout
     * @param left      单位dp
     * @param right     单位dp
     */
    public static void setTabMargins(TabLayout tabLayout, int left, int right) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int childCount = llTab.getChildCount();
        // left and right are dp converted with the system display metrics. For example, 10dp at
        // density 2.0 gives 20px, and the cast truncates any fraction.
        int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) left, Resources.getSystem().getDisplayMetrics());
        int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) right, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < childCount; i = i + 1) {
            View child = llTab.getChildAt(i);
            //子view一旦设置了Padding则其长度只能计算至Padding处
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip width equally among all tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftPx;
            params.rightMargin = rightPx;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

}
