/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex characters. It
 * returns null for null or empty input, or when any exception occurs.
 */
package com.bradevex.mooken.utils;

import android.text.TextUtils;

import java.security.MessageDigest;

public class Md5Utils {

    public static String md5(String input) {
        String result = null;
        if (!TextUtils.isEmpty(input)) {
            try {
                MessageDigest mDigest = MessageDigest.getInstance("MD5");
                mDigest.update(input.getBytes("UTF-8"));
                byte[] digest = mDigest.digest();
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // toHexString drops leading zeros, so bytes below 0x10 get a "0" prepended.
                    // For example, 0x0a becomes "0a", keeping two characters per byte.
                    if (Integer.toHexString(0xFF & b).length() == 1) {
                        sb.append("0").append(Integer.toHexString(0xFF & b));
                    } else {
                        sb.append(Integer.toHexString(0xFF & b));
                    }
                }
                result = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
