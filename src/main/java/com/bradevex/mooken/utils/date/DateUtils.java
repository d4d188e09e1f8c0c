package com.bradevex.mooken.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /** The current time in the given format. */
    public static String format(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
