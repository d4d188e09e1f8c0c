package com.bradevex.mooken.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The guess page's banner: a Banner that cycles through its images.
 */
public class CycleBanner extends Banner {

    public CycleBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
