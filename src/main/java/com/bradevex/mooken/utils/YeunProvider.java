/*
 * Subclasses the support-library FileProvider without overriding anything, so it behaves exactly
 * as FileProvider does.
 */
package com.bradevex.mooken.utils;

import android.support.v4.content.FileProvider;

public class YeunProvider extends FileProvider {
}
