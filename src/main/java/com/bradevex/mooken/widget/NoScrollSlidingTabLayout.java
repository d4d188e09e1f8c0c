/*
 * SlidingTabLayout whose own scroll offset is held at the origin: it scrolls back to (0,0) after
 * state restore and after each page-scroll callback, so the tab strip does not slide as pages
 * move.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * description：禁止滚动的TabLayout
 */
public class NoScrollSlidingTabLayout extends SlidingTabLayout {

    public NoScrollSlidingTabLayout(Context context) {
        super(context);
    }

    public NoScrollSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        scrollTo(0, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Called after super so any scroll the superclass applies in this callback is undone.
        scrollTo(0, 0);
    }
}
