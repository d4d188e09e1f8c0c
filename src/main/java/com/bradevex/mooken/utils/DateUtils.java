package com.bradevex.mooken.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss"; "yyyy-MM-dd HH:mm" and "yyyy-MM-dd" are
 * read too) and their display forms. A text that cannot be read formats to "".
 */
public class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * null when the text is null or in none of the read patterns.
     */
    public static Date parseDate(String text) {
        for (int i = 0; text != null && i < PATTERNS.length; i++) {
            try {
                return new SimpleDateFormat(PATTERNS[i], Locale.getDefault()).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String format(String text, String pattern) {
        return format(parseDate(text), pattern);
    }

    /** "2019-03-07": the day, used to group records by date. */
    public static String formatDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static String formatDate(String text) {
        return format(text, "yyyy-MM-dd");
    }

    /** "2019-03-07 20:30". */
    public static String formatDateTime(String text) {
        return format(text, "yyyy-MM-dd HH:mm");
    }

    /** "20:30". */
    public static String formatTime(String text) {
        return format(text, "HH:mm");
    }

    public static String getTimePart(String text) {
        return formatTime(text);
    }

    public static String getDatePart(String text) {
        return formatDate(text);
    }

    /** "03-07". */
    public static String extractDay(String text) {
        return format(text, "MM-dd");
    }

    /** "03-07 20:30", the time a guess closes. */
    public static String formatDeadline(String text) {
        return format(text, "MM-dd HH:mm");
    }

    /** "03月07日". */
    public static String formatDisplayDate(String text) {
        return format(text, "MM月dd日");
    }

    /** "03月07日 星期四", a match-day header. */
    public static String formatDay(String text) {
        return format(text, "MM月dd日 EEEE");
    }

    /** The weekday name, "星期四". */
    public static String getWeekDay(String text) {
        return format(text, "EEEE");
    }

    /** Today, "2019-03-07". */
    public static String getCurrentDate() {
        return formatDate(new Date());
    }

    /** Now, "2019-03-07 20:30:15". */
    public static String getDateString() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Today's month and day: {"03月", "07"}. */
    public static String[] getCurrentDateParts() {
        return new String[]{format(new Date(), "MM月"), format(new Date(), "dd")};
    }

    /**
     * Milliseconds from now to hour:00 today; hour 24 is midnight at the end of today.
     */
    public static long getMillisUntilHour(int hour) {
        Calendar target = Calendar.getInstance();
        target.set(Calendar.HOUR_OF_DAY, 0);
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        target.add(Calendar.HOUR_OF_DAY, hour);
        return target.getTimeInMillis() - System.currentTimeMillis();
    }

    /** Seconds from now until the time; negative once it has passed, 0 if unreadable. */
    public static long secondsFromNow(String text) {
        Date date = parseDate(text);
        return date == null ? 0 : (date.getTime() - System.currentTimeMillis()) / 1000;
    }

    public static int getRemainSeconds(String text) {
        return (int) secondsFromNow(text);
    }

    /** Whole days from start to end. */
    public static int daysBetween(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000));
    }
}
