/*
 * A ProgressBar subclass that only keeps the Context it was constructed with.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.widget.ProgressBar;

public class YeunProgressBar extends ProgressBar {

    private final Context context;

    public YeunProgressBar(Context context) {
        super(context);
        this.context = context;
    }

}
