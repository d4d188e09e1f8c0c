/*
 * Styles a TextView as a rank badge or rank icon from a numeric level. Each public method first
 * buckets the level into a tier from 1 to 8 with getRankLevel. It then picks that tier's icon and,
 * for badges, a colour and background, and passes them to one of two private stylers. The stylers
 * share text padding and background handling, but differ in how the icon is sized and in whether
 * gravity and font padding are changed. Tier 8 has no case in any switch, so badges leave the view
 * as it was, while setRankIcon clears its left icon.
 */
package com.bradevex.mooken.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.bradevex.mooken.R;

public class RankUtils {

    /**
     * Builds a badge with applyFixedRankStyle, whose icon is a fixed 27 by 36 pixels at every
     * screen density. For example, level 15 falls in tier 2 and gets the green colour, the
     * paihangbang_2 icon and the shape_rank_02 background. Level 0, a negative level, or a level
     * of 70 and above reaches tier 8, and nothing is set.
     */
    public static void setRankBadgeFixed(Context context, TextView textView, int level, String rank) {
        Drawable rankLevelDrawable;
        Drawable backgroundDrawable;
        int color;
        // getRankLevel returns only values from 1 to 8, and the switch has no default. Tier 8
        // therefore falls through without touching the view.
        switch (getRankLevel(level)) {
            case 1:
                // getColor and getDrawable look the resources up on each call. Every badge gets
                // its own drawable instance, whose bounds can be set without affecting other
                // views.
                color = context.getResources().getColor(R.color.orange_FD7E4C);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_1);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_01);
                applyFixedRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 2:
                color = context.getResources().getColor(R.color.green_1AD3AA);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_2);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_02);
                applyFixedRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 3:
                color = context.getResources().getColor(R.color.yellowish_brown_F3BB4B);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_3);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_03);
                applyFixedRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 4:
                color = context.getResources().getColor(R.color.blue_5B96EE);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_4);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_04);
                applyFixedRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            // From tier 5 onwards the background is a paihangbang_N_bg drawable instead of a
            // shape_rank_0N one.
            case 5:
                color = context.getResources().getColor(R.color.purple_9A78FE);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_5);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.paihangbang_5_bg);
                applyFixedRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 6:
                color = context.getResources().getColor(R.color.pink_FD8D9D);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_6);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.paihangbang_6_bg);
                applyFixedRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            // Tiers 6 and 7 share the same pink colour and differ only in icon and background.
            case 7:
                color = context.getResources().getColor(R.color.pink_FD8D9D);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_7);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.paihangbang_7_bg);
                applyFixedRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
        }
    }

    /**
     * Sizes the icon through DensityUtils.dp2px(12f) so it scales with density. It also centres the
     * text vertically and removes font padding, which the fixed variant does not.
     */
    public static void setRankBadgeDp(Context context, TextView textView, int level, String rank) {
        Drawable rankLevelDrawable;
        Drawable backgroundDrawable;
        int color;
        // Uses the same tier-to-resource table as setRankBadgeFixed; only the styler called at the
        // end differs.
        switch (getRankLevel(level)) {
            case 1:
                color = context.getResources().getColor(R.color.orange_FD7E4C);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_1);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_01);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 2:
                color = context.getResources().getColor(R.color.green_1AD3AA);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_2);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_02);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 3:
                color = context.getResources().getColor(R.color.yellowish_brown_F3BB4B);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_3);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_03);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 4:
                color = context.getResources().getColor(R.color.blue_5B96EE);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_4);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_04);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 5:
                color = context.getResources().getColor(R.color.purple_9A78FE);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_5);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.paihangbang_5_bg);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 6:
                color = context.getResources().getColor(R.color.pink_FD8D9D);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_6);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.paihangbang_6_bg);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 7:
                color = context.getResources().getColor(R.color.pink_FD8D9D);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_7);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.paihangbang_7_bg);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
        }
    }

    /**
     * Uses the same table and the same applyDpRankStyle call as setRankBadgeDp, so for any input
     * the two give the same result.
     */
    public static void setRankBadge(Context context, TextView textView, int level, String rank) {
        Drawable rankLevelDrawable;
        Drawable backgroundDrawable;
        int color;
        switch (getRankLevel(level)) {
            case 1:
                color = context.getResources().getColor(R.color.orange_FD7E4C);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_1);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_01);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 2:
                color = context.getResources().getColor(R.color.green_1AD3AA);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_2);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_02);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 3:
                color = context.getResources().getColor(R.color.yellowish_brown_F3BB4B);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_3);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_03);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 4:
                color = context.getResources().getColor(R.color.blue_5B96EE);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_4);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.shape_rank_04);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 5:
                color = context.getResources().getColor(R.color.purple_9A78FE);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_5);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.paihangbang_5_bg);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 6:
                color = context.getResources().getColor(R.color.pink_FD8D9D);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_6);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.paihangbang_6_bg);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
            case 7:
                color = context.getResources().getColor(R.color.pink_FD8D9D);
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_7);
                backgroundDrawable = context.getResources().getDrawable(R.drawable.paihangbang_7_bg);
                applyDpRankStyle(context, textView, color, rankLevelDrawable, backgroundDrawable, rank);
                break;
        }
    }

    /**
     * Each call overwrites the text, the left icon, the background, the text size and the text
     * colour. A view reused for another rank, for example in a list, shows only the latest one.
     */
    private static void applyDpRankStyle(Context context, TextView textView, int textColor, Drawable rankLevelDrawable, Drawable backgroundDrawable, String strLevel) {
        // A rank of at most one character, the empty string included, gets two leading spaces; for
        // example, "7" becomes "  7". A null rank throws NullPointerException here, before the
        // view is touched.
        if (strLevel.length() <= 1) {
            strLevel = "  " + strLevel;
        }
        textView.setText(strLevel);
        // setBounds must run before setCompoundDrawables, which uses the drawable's current
        // bounds. Skipped, the freshly loaded icon would keep its possibly empty bounds and not
        // show.
        rankLevelDrawable.setBounds(0, 0, DensityUtils.dp2px(context, 12f), DensityUtils.dp2px(context, 12f));
        // The three nulls clear any top, right and bottom compound drawables the view had.
        textView.setCompoundDrawables(rankLevelDrawable, null, null, null);
        textView.setBackground(backgroundDrawable);
        // setTextSize with a single float argument is in scaled pixels, so 14 follows the user's
        // font-size setting.
        textView.setTextSize(14f);
        textView.setIncludeFontPadding(false);
        // Gravity is replaced, not combined, so any horizontal gravity set earlier on the view is
        // dropped.
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
    }

    /**
     * Handles text, background, size and colour the same way as applyDpRankStyle. The icon bounds,
     * however, are in raw pixels, so the icon looks smaller on denser screens. Gravity and font
     * padding keep whatever the view already had.
     */
    private static void applyFixedRankStyle(Context context, TextView textView, int textColor, Drawable rankLevelDrawable, Drawable backgroundDrawable, String strLevel) {
        if (strLevel.length() <= 1) {
            strLevel = "  " + strLevel;
        }
        textView.setText(strLevel);
        // The box is 27 pixels wide by 36 high, and the drawable is drawn into it whatever its own
        // aspect ratio.
        rankLevelDrawable.setBounds(0, 0, 27, 36);
        textView.setCompoundDrawables(rankLevelDrawable, null, null, null);
        textView.setBackground(backgroundDrawable);
        textView.setTextSize(14f);
        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
    }

    /**
     * Buckets a level into tiers of ten: 1 to 9 give 1, 10 to 19 give 2, and so on up to 60 to 69,
     * which give 7. Everything else (0, negatives and 70 or more) becomes 8, which no caller's
     * switch handles. For example, 9 gives 1, 10 gives 2, 69 gives 7 and 70 gives 8.
     */
    private static int getRankLevel(int rankLevel) {
        int level;
        if (rankLevel > 0 && rankLevel < 10) {
            level = 1;
        } else if (rankLevel >= 10 && rankLevel < 20) {
            level = 2;
        } else if (rankLevel >= 20 && rankLevel < 30) {
            level = 3;
        } else if (rankLevel >= 30 && rankLevel < 40) {
            level = 4;
        } else if (rankLevel >= 40 && rankLevel < 50) {
            level = 5;
        } else if (rankLevel >= 50 && rankLevel < 60) {
            level = 6;
        } else if (rankLevel >= 60 && rankLevel < 70) {
            level = 7;
        } else {
            level = 8;
        }
        return level;
    }

    /**
     * Sets only the left compound icon, at the drawable's own intrinsic size, and leaves text,
     * colour and background alone. Unlike the badge methods, it always calls setCompoundDrawables,
     * even for tier 8.
     */
    public static void setRankIcon(Context context, TextView textView, int rankLevel) {
        Drawable rankLevelDrawable = null;
        switch (getRankLevel(rankLevel)) {
            case 1:
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_1);
                break;
            case 2:
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_2);
                break;
            case 3:
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_3);
                break;
            case 4:
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_4);
                break;
            case 5:
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_5);
                break;
            case 6:
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_6);
                break;
            case 7:
                rankLevelDrawable = context.getResources().getDrawable(R.drawable.paihangbang_7);
                break;
        }
        // Tier 8 leaves the drawable null. The check skips setBounds, and passing null below
        // removes any left icon the view already showed.
        if (rankLevelDrawable != null) {
            rankLevelDrawable.setBounds(0, 0, rankLevelDrawable.getIntrinsicWidth(), rankLevelDrawable.getIntrinsicHeight());
        }
        textView.setCompoundDrawables(rankLevelDrawable, null, null, null);
    }

}
