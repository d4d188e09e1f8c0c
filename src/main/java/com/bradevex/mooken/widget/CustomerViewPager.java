package com.bradevex.mooken.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager the app's tab screens declare in their layouts.
 */
public class CustomerViewPager extends ViewPager {

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
