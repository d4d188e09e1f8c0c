/*
 * Applies underline or strike-through drawing to a TextView's paint, ignoring a null view.
 */
package com.bradevex.mooken.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextLineUtils {
    public static void setUnderline(TextView textView) {
        if (textView != null) {
            // setFlags replaces the whole flag set, so this also clears flags such as
            // anti-aliasing, and a later strike-through call removes the underline.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public static void setStrikeThrough(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
