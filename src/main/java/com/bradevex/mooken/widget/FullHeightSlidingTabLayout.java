package com.bradevex.mooken.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The news tab strip. TabLayoutUtils2.styleFullHeightTabs stretches its tabs to its full height.
 */
public class FullHeightSlidingTabLayout extends SlidingTabLayout {

    public FullHeightSlidingTabLayout(Context context) {
        super(context);
    }

    public FullHeightSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
