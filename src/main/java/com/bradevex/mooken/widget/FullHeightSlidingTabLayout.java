package com.bradevex.mooken.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The news tab strip. TabLayoutUtils.styleFullHeightTabs stretches its tabs to its full height.
 * The older news screens bind the same layouts as NoScrollSlidingTabLayout.
 */
public class FullHeightSlidingTabLayout extends NoScrollSlidingTabLayout {

    public FullHeightSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
