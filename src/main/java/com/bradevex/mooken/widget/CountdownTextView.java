/*
 * Adds nothing to AppCompatTextView; its two-argument constructor lets layouts inflate it from
 * XML.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text view that TimeUtils.setCountdownText takes.
 */
public class CountdownTextView extends AppCompatTextView {

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
