/*
 * Formats numbers as display strings with explicit rounding modes, unit suffixes and digit
 * grouping. The NumberFormat-based methods use the default locale, so separators follow the device
 * settings. The short-count and yi-amount methods scale the value into a unit and delegate the
 * rounding to the fixed or max-digit formatters.
 */
package com.bradevex.mooken.utils;

import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberFormatUtils {

  public static String formatUpFixed(Double value, int dt) {
        DecimalFormat decimalFormat = new DecimalFormat();
        // The pattern sets two fraction digits, but the calls below override both bounds to dt.
        // RoundingMode.UP rounds away from zero, so formatUpFixed(1.23, 1) gives "1.3".
        decimalFormat.applyPattern("##########.00");
        decimalFormat.setMaximumFractionDigits(dt);
        decimalFormat.setMinimumFractionDigits(dt);
        decimalFormat.setRoundingMode(RoundingMode.UP);
        String du = decimalFormat.format(value);
        return du;
    }

    public static String formatUpMax(Double value, int dt) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("##########.00");
        // When the maximum drops below the pattern's minimum of two, DecimalFormat lowers the
        // minimum to match. With dt = 1, 12345.0 therefore formats as "12345.0".
        decimalFormat.setMaximumFractionDigits(dt);
        decimalFormat.setRoundingMode(RoundingMode.UP);
        String du = decimalFormat.format(value);
        return du;
    }

    public static String formatYiAmount(Number bt) {
        String result = "0";
        if (bt == null || bt.doubleValue() <= 0) {
            return result;
        }
        // Scales the value to units of 100,000,000 (亿). For example, 250000000 becomes 2.5 and
        // "2.5亿", and 123456789 rounds up to "1.3亿".
        Double yi = bt.doubleValue() / 100000000;
        if (yi >= 1) {
            result = formatUpFixed(yi, 1) + "亿";
        } else {
            result = formatUpMax(bt.doubleValue(), 1);
            String[] arr = result.split("\\.");
            // Strips a ".0" tail, so "12345.0" becomes "12345". The split only matches when the
            // locale decimal separator is a period.
            if (arr.length >= 2 && arr[1].equals("0")) {
                result = arr[0];
            }
        }
        return result;
    }

    /**
     * Double根据小数位数保留当前值（ 向上进位，小数最大位数）
     *
     * @param value
     * @param dt
     * @return
     */
    public static String formatNumberUp(Number value, int dt) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // The minimum fraction digits stay at the default, so trailing zeros drop: 1.234 with dt 2
        // gives "1.24", and 2.0 gives "2".
        numberFormat.setMaximumFractionDigits(dt);
        numberFormat.setRoundingMode(RoundingMode.UP);
        String du = numberFormat.format(value);
        return du;
    }

    public static String formatNumberDown(Number value, int dt) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(dt);
        // The output has exactly dt decimals and is truncated toward zero: 1.239 gives "1.23" and
        // 1.5 gives "1.50".
        numberFormat.setMinimumFractionDigits(dt);
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        String du = numberFormat.format(value);
        return du;
    }

    /**
     * String 数字格式（舍弃所有小数位）
     *
     * @param value
     * @return
     */
    public static String formatIntegerDown(Double value) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(0);
        numberFormat.setMinimumFractionDigits(0);
        // Truncates toward zero, so -3.9 gives "-3". The result carries locale grouping
        // separators.
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        String du = numberFormat.format(value);
        return du;
    }

    public static String formatIntegerUp(Double value) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(0);
        numberFormat.setMinimumFractionDigits(0);
        // Rounds away from zero: 3.1 gives "4" and -3.1 gives "-4".
        numberFormat.setRoundingMode(RoundingMode.UP);
        String du = numberFormat.format(value);
        return du;
    }

    /**
     * 格式化成带千，万，百万为单位的数字
     * 大于1000，小于10000，数字后面加K+；
     * 大于等于10000，小于10000000，数字后面加w+；大于等于10000000，数字后面加m+
     *
     * @param count
     * @return
     */
    public static String formatShortCount(double count) {
        // Exactly 1000 falls through to the plain branch and returns "1,000". For example, 2500
        // gives "2.5k+" and 12345 gives "1.24w+".
        if (count > 1000 && count < 10000) {
            return NumberFormatUtils.formatNumberUp(count / 1000, 2) + "k+";
        } else if (count >= 10000 && count < 10000000) {
            return NumberFormatUtils.formatNumberUp(count / 10000, 2) + "w+";
        } else if (count >= 10000000) {
            // Divides by 1,000,000, so 12,000,000 gives "12m+".
            return NumberFormatUtils.formatNumberUp(count / 1000000, 2) + "m+";
        } else {
            return NumberFormatUtils.formatNumberUp(count, 2);
        }
    }

    /**
     * 格式化成短格式：小于10000取整数，
     * 大于等于10000，小于10000000以万为单位加w，大于等于10000000以百万为单位加m
     * @param count
     * @return
     */
    public static String formatShortCountCn(double count) {
        if (count<=0){
            return String.valueOf(Integer.valueOf((int) 0));
        }else if (count>0&&count<10000){
            // The int cast truncates, so 9999.9 gives "9999".
            return String.valueOf(((int) count));
        }else if (count >= 10000 && count < 10000000) {
            return NumberFormatUtils.formatNumberUp(count / 10000, 2) + "w";
        } else if (count >= 10000000) {
            return NumberFormatUtils.formatNumberUp(count / 1000000, 2) + "m";
        } else {
            // Only NaN reaches this branch, because every comparison above is false for it.
            return String.valueOf(count);
        }
    }

    /**
     * 按三位分段 重新格式化数值
     */
    public static String formatGrouped(Number number) {
        // No fraction digits and the default HALF_EVEN rounding apply, so 1234567.5 gives
        // "1,234,568".
        DecimalFormat fmt = new DecimalFormat("#,###");
        return fmt.format(number);
    }

    /**
     * 重新格式化数值
     */
    public static String formatGroupedDouble(double number){
        DecimalFormat fmt = new DecimalFormat("#,###");
        return fmt.format(number);
    }

    /**
     * Parses a string of digits, capped at Integer.MAX_VALUE, so a long typed amount does not overflow.
     */
    public static int parseCappedInt(String digits) {
        // A blank or non-numeric string throws NumberFormatException. Only the upper bound is
        // capped: "99999999999" gives 2147483647.
        return new BigInteger(digits).min(BigInteger.valueOf(Integer.MAX_VALUE)).intValue();
    }

}
