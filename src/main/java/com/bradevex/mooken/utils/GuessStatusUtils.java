/*
 * Maps a guess status code to its label and its display colour; codes outside 0 to 4 read "--".
 */
package com.bradevex.mooken.utils;

import android.content.Context;

import com.bradevex.mooken.R;

/**
 * Guess status: 0 unsettled, 1 won, 2 lost, 3 void, 4 cancelled.
 */
public class GuessStatusUtils {

    public static String getStatusText(int status) {
        switch (status) {
            case 0:
                return "待结算";
            case 1:
                return "赢";
            case 2:
                return "输";
            case 3:
                return "流局";
            case 4:
                return "已取消";
            default:
                return "--";
        }
    }

    public static int getStatusColor(Context context, int status) {
        // Only 0, 1 and 2 get their own colour; 3, 4 and unknown codes all share color_dark_99.
        int color = status == 0 ? R.color.color_blue_1e90ff : status == 1 ? R.color.green_32DB9C
                : status == 2 ? R.color.color_orange_ff7b7b : R.color.color_dark_99;
        // The resource id is resolved to a colour int here.
        return context.getResources().getColor(color);
    }
}
