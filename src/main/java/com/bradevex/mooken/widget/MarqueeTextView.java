/*
 * Text view that always reports itself focused and passes every focus change to the superclass as
 * gained, so focus-dependent TextView behaviour such as marquee scrolling keeps running while
 * another view holds real focus.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.ViewDebug;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    @ViewDebug.ExportedProperty(category = "focus")
    public boolean isFocused() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Passing true even on focus loss keeps the superclass in its focused state.
        super.onFocusChanged(true, direction, previouslyFocusedRect);
    }
}
