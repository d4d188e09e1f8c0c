/*
 * A password field whose right compound drawable works as a show/hide toggle. Text and focus
 * changes call setIconVisible. It shows the icon only while the field is focused and not empty,
 * and picks which icon from passwordVisible. Releasing a tap over the icon flips passwordVisible
 * and swaps between masked and plain text.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bradevex.mooken.R;
import com.bradevex.mooken.utils.DensityUtils;

public class TransformationEditText extends AppCompatEditText {

    private static final int STATE_NONE = 0;
    private static final int STATE_FOCUSED = 1;
    private static final int STATE_TYPING = 2;
    private static final int STATE_ERROR = 3;

    /**
     * False means the text is masked; true means it is shown, and hideIcon is offered to mask it
     * again.
     */
    private boolean passwordVisible;

    private Drawable showIcon;
    private Drawable hideIcon;


    public TransformationEditText(Context context) {
        super(context);
        initIcons();
    }

    public TransformationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcons();
    }

    public TransformationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initIcons();
    }

    private void initIcons() {
        showIcon = getResources().getDrawable(R.drawable.zhuce_mimakejian);
        showIcon.setBounds(0,0, DensityUtils.dpToPx(getContext(), 17.0F),DensityUtils.dpToPx(getContext(), 10.0F));
        hideIcon = getResources().getDrawable(R.drawable.zhuce_mimabukejian);
        hideIcon.setBounds(0,0,DensityUtils.dpToPx(getContext(), 17.0F),DensityUtils.dpToPx(getContext(), 10.0F));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Same rule as onFocusChanged: the icon appears only for focused, non-empty text.
        boolean isVisible = hasFocus() && text.length() > 0;
        setIconVisible(isVisible);


    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        boolean isVisible = focused && length() > 0;
        setIconVisible(isVisible);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                // Index 2 is the right drawable; when none is installed, the tap is not a toggle.
                Drawable drawable = getCompoundDrawables()[2];
                if(drawable == null) break;

                // The hit area is a band as wide as the icon's current bounds, ending at the right
                // padding edge; vertical position is not checked.
                if(event.getX() <= getWidth()  - getPaddingRight()
                        && event.getX() >= getWidth()  - getPaddingRight() - drawable.getBounds().width()){

                    if(passwordVisible) {
                        passwordVisible = false;
                        setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }else {
                        passwordVisible = true;
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }

                }

                break;

        }

        // Every event, toggle taps included, still goes to AppCompatEditText for its normal
        // handling.
        return super.onTouchEvent(event);
    }





    /**
     * Only the right slot changes; the left, top and bottom drawables are read back and kept.
     */
    private void setIconVisible(boolean visible) {
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1],
                visible ? (passwordVisible ? hideIcon : showIcon) : null, getCompoundDrawables()[3]);
    }
}
