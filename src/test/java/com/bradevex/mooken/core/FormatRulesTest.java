package com.bradevex.mooken.core;

import static org.junit.Assert.assertEquals;

import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The number and date forms the screens show: units, rounding direction, grouping, and countdowns. */
@RunWith(RobolectricTestRunner.class)
public class FormatRulesTest {

    /** Debris amounts switch to 亿 from one 亿 up, counts to w (万) and m (millions); both round up, small counts truncate. */
    @Test
    public void amountsAndCountsTakeTheirUnits() {
        assertEquals("0", NumberFormatUtils.formatYiAmount(null));
        assertEquals("0", NumberFormatUtils.formatYiAmount(-5));
        assertEquals("5", NumberFormatUtils.formatYiAmount(5));
        assertEquals("12.4", NumberFormatUtils.formatYiAmount(12.34));
        assertEquals("1.3亿", NumberFormatUtils.formatYiAmount(123456789));

        assertEquals("0", NumberFormatUtils.formatShortCountCn(-1));
        assertEquals("9999", NumberFormatUtils.formatShortCountCn(9999.9));
        assertEquals("1.24w", NumberFormatUtils.formatShortCountCn(12345));
        assertEquals("10m", NumberFormatUtils.formatShortCountCn(10000000));
    }

    /** Up rounds away from zero and drops trailing zeros, down truncates and keeps them; both group by thousands. */
    @Test
    public void roundingDirectionsAndGrouping() {
        assertEquals("1,234.6", NumberFormatUtils.formatNumberUp(1234.51, 1));
        assertEquals("2", NumberFormatUtils.formatNumberUp(2.0, 1));
        assertEquals("1,234.5", NumberFormatUtils.formatNumberDown(1234.59, 1));
        assertEquals("2.0", NumberFormatUtils.formatNumberDown(2, 1));
        assertEquals("9", NumberFormatUtils.formatIntegerDown(9.99));
        assertEquals("57", NumberFormatUtils.formatIntegerUp(0.57 * 100)); // a support share of 56.99999999999999 %
        assertEquals("1.80", NumberFormatUtils.formatUpFixed(1.8, 2));
        assertEquals("1.3", NumberFormatUtils.formatUpFixed(1.21, 1));
        assertEquals("1,234,567", NumberFormatUtils.formatGrouped(1234567));
    }

    /** A time ahead counts down, a past one shows its day. */
    @Test
    public void countdowns() {
        assertEquals("倒计时1天2小时3分", TimeUtils.formatCountdown(fromNow(((24 + 2) * 60 + 3) * 60 + 30)));
        assertEquals("倒计时2小时3分", TimeUtils.formatCountdown(fromNow((2 * 60 + 3) * 60 + 30)));
        assertEquals("2019-03-07", TimeUtils.formatCountdown("2019-03-07 20:30:15"));
    }

    private static String fromNow(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + seconds * 1000L));
    }
}
