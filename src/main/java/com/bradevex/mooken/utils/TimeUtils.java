/*
 * Formats date strings through DateUtils: a countdown label while an end time is still ahead, the
 * end date once it has passed, and a month-and-day label.
 */
package com.bradevex.mooken.utils;

import com.bradevex.mooken.widget.CountdownTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private Calendar calendar;

    public TimeUtils() {
        calendar = Calendar.getInstance();
    }

    public static String formatCountdown(String endTimeStr) {
        Date endTime = DateUtils.parseDate(endTimeStr);
        int currentCountdownSeconds = DateUtils.getRemainSeconds(endTimeStr);
        String countdown;
        if (currentCountdownSeconds > 0) {
            int day = DateUtils.daysBetween(new Date(), endTime);
            // Hour and minute are what remains after whole days: 90061 seconds gives 90061/3600 =
            // 25, and 25 % 24 = 1 hour, then 1501 % 60 = 1 minute. Only the day part is dropped at
            // zero; hour and minute are never negative here, so "0小时" still appears.
            int hour = (currentCountdownSeconds / 60 / 60 % 24);
            int minute = (currentCountdownSeconds / 60 % 60);
            countdown = "倒计时"
                    + (day > 0 ? (day + "天") : "")
                    + (hour >= 0 ? (hour + "小时") : "")
                    + (minute >= 0 ? (minute + "分") : "");
        } else {
            countdown = DateUtils.formatDate(endTime);
        }
        return countdown;
    }

    public static void setCountdownText(CountdownTextView textView, String endTimeStr) {
    }

    public static String formatMonthDay(String resourceTime) {
        Date date = DateUtils.parseDate(resourceTime);

        // Month and day are zero-padded in the default locale, so month 3, day 7 gives "03月07日".
        String newTimeStr = new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(date);
        return newTimeStr;
    }
}
