package com.bradevex.mooken.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password hash that log-in sends: 32 lower-case hex digits, zero-padded bytes, nothing for no input. */
@RunWith(RobolectricTestRunner.class)
public class Md5UtilsTest {
    @Test
    public void hashesPasswords() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
        // md5("a") has a leading 0x0c byte: it must stay two digits
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.md5("a"));
        assertNull(Md5Utils.md5(""));
        assertNull(Md5Utils.md5(null));
    }
}
