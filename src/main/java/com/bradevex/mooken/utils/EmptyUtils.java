/*
 * Holds one static method with an empty body; calling noOp has no effect.
 */
package com.bradevex.mooken.utils;

public class EmptyUtils {

    public static void noOp() {
    }


}
