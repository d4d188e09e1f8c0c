/*
 * Detects a display notch through vendor hooks: an OPPO system feature flag read from the package
 * manager, and two reflective calls into platform classes loaded by name through the context's
 * class loader. The checks are independent and keep no state. The reflective ones catch every
 * exception and return false, so a device without the vendor class reports no notch.
 */
package com.bradevex.mooken.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 刘海屏工具类
 */

public class NotchUtils {

    /**
     * OPPO手机是否有Heteromorphism属性
     *
     * @param context
     */
    public static boolean hasOppoHeteromorphism(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 通过 android.util.FtFeature 的 isFeatureSupport(0x20) 判断
     *
     * @param context
     * @return
     */
    private static boolean hasFtNotch(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            //获取所有的方法    
            Method[] methods = FtFeature.getDeclaredMethods();
            Method get = null;
            if (null != methods) {
                for (int i = 0, size = methods.length; i < size; i++) {
                    get = methods[i];
                    // Only the first declared method named isFeatureSupport, matched ignoring
                    // case, is invoked with 0x20; if none matches, the loop ends and false is
                    // returned.
                    if (get.getName().equalsIgnoreCase("isFeatureSupport")) {
                        return ((Boolean) get.invoke(FtFeature, 0x00000020)).booleanValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 使用华为提供的工具类判断
     * 类路径如下: com.huawei.android.util.HwNotchSizeUtil
     *
     * @param context
     */
    public static boolean hasHuaweiNotch(Context context) {
        boolean res = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // A missing class or method, or a null or non-boolean result, lands in the catch and
            // leaves res false.
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            res = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

}
