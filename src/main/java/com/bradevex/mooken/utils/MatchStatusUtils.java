/*
 * Turns a match status code into its label and, for a TextView, sets that label with the matching
 * text colour.
 */
package com.bradevex.mooken.utils;

import android.content.Context;
import android.widget.TextView;

import com.bradevex.mooken.R;

/**
 * Match status: 0 not started (orange), 1 in play (grey), 2 finished (green); others "--".
 */
public class MatchStatusUtils {

    public static String getStatusText(int status) {
        switch (status) {
            case 0:
                return "未开始";
            case 1:
                return "比赛中";
            case 2:
                return "已结束";
            default:
                return "--";
        }
    }

    public static void setStatusText(Context context, TextView view, int status) {
        // Any code other than 0 or 1, including unknown ones shown as "--", gets the colour of a
        // finished match.
        int color = status == 0 ? R.color.orange_FF745E : status == 1 ? R.color.color_dark_99 : R.color.green_32DB9C;
        view.setText(getStatusText(status));
        // The resource id is resolved to a colour int first, because setTextColor expects a
        // colour, not an id.
        view.setTextColor(context.getResources().getColor(color));
    }

    public static void setMatchStatus(Context context, TextView view, int status) {
        setStatusText(context, view, status);
    }
}
