package com.bradevex.mooken.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Shows the clear icon given to setClearDrawable at the right while focused and non-empty;
 * tapping the icon empties the field.
 */
public class ExtensionEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ExtensionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClearDrawable(@DrawableRes int resId) {
        clearIcon = ContextCompat.getDrawable(getContext(), resId);
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setIconVisible(hasFocus() && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; it is null while the icon is hidden.
        Drawable drawable = getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && drawable != null
                && event.getX() >= getWidth() - getPaddingRight() - drawable.getBounds().width()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces only the right drawable and keeps left, top and bottom.
     */
    private void setIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }
}
