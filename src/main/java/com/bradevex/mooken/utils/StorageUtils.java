/*
 * Reports the external storage mount path and its total and free space as readable strings.
 * getSdcardPath finds the mount point by reading /proc/mounts in a child process and falls back to
 * the platform's external storage directory. Both size methods call it, query StatFs on the result
 * and pass the byte count to formatSize. All of them return null when external storage is not
 * mounted.
 */
package com.bradevex.mooken.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 获取SD卡属性：存储空间大小(容量、可用容量，SD卡容量)的类
 */
public final class StorageUtils {
    public static final int BYTE = 1;
    /**
     * Each unit is the previous one shifted by 10 bits: KB = 1024, MB = 1,048,576, GB =
     * 1,073,741,824, which still fits in an int.
     */
    public static final int KB = BYTE << 10;
    public static final int MB = KB << 10;
    public static final int GB = MB << 10;

    //判断sdcard是否存在
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 从 /proc/mounts 中查找SD卡挂载路径，找不到时使用默认的外部存储目录
     *
     * @return SD卡路径，以分隔符结尾；未挂载时为 null
     */
    public static String getSdcardPath() {
        String sdcardPath = null;
        if (isExternalStorageMounted()) {
            //这句话会启动外部进程并等待其结束
            Runtime runtime = Runtime.getRuntime();
            Process proc = null;
            BufferedReader reader = null;
            try {
                proc = runtime.exec("cat /proc/mounts");
                reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(proc.getInputStream())));
                String line;
                int mountPathIndex = 1;
                while ((line = reader.readLine()) != null) {
                    // Only a line naming both sdcard and .android_secure is used. It is split on
                    // single spaces, must have at least 5 fields, and field 1 is the mount point.
                    // Example: "tmpfs /mnt/sdcard/.android_secure tmpfs ro 0 0" yields
                    // "/mnt/sdcard/".
                    if (line.contains("sdcard") && line.contains(".android_secure")) {
                        String[] strArray = line.split(" ");
                        if (5 <= strArray.length) {
                            sdcardPath = strArray[mountPathIndex].replace("/.android_secure", "") + File.separator;
                            break;
                        }
                    }
                    // After each line that gives no path, this waits for cat to exit; reading
                    // stops early only on exit code 1, otherwise the rest of the buffered output
                    // is still scanned.
                    if (proc.waitFor() != 0 && proc.exitValue() == 1) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (proc != null) {
                    proc.destroy();
                }
            }
            // No matching line, or any exception, falls back to the platform's external storage
            // directory, which also gets a trailing separator.
            if (sdcardPath == null) {
                sdcardPath = Environment.getExternalStorageDirectory().getPath() + File.separator;
            }
        }
        return sdcardPath;
    }

    // ==============================获取SD卡可用容量===========================================
    /**
     * 获取SD卡可用容量
     *
     * @return 可用容量，字符串格式
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getAvailableSize() {
        String dir;
        if (!isExternalStorageMounted()) {
            return null;
        }
        // getAvailableBlocksLong and getBlockSizeLong need API 18, hence the TargetApi mark; each
        // call also spawns a new cat process through getSdcardPath.
        StatFs fs = new StatFs(getSdcardPath());
        long count = fs.getAvailableBlocksLong();
        long size = fs.getBlockSizeLong();
        // Example: 1,000,000 free blocks of 4096 bytes give 4,096,000,000 bytes, which formatSize
        // prints as 3.8GB.
        long availableSpare = count * size;
        dir = formatSize(availableSpare);
        return dir;
    }


    // ================================获取SD卡总容量=========================================
    /**
     * 获取SD卡总容量
     *
     * @return 总容量，字符串格式
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getTotalSize() {
        String dir;
        if (!isExternalStorageMounted()) {
            return null;
        }
        StatFs fs = new StatFs(getSdcardPath());
        long count = fs.getBlockCountLong();
        long size = fs.getBlockSizeLong();
        long availableSpare = count * size;
        dir = formatSize(availableSpare);
        return dir;
    }

    // ================================容量格式转换=========================================

    /**
     * 格式化容量大小
     *
     * @param size
     * @return 返回字符串格式
     */
    public static String formatSize(long size) {
        // A negative size returns a message string instead of throwing. Each branch divides by the
        // largest unit not above the size and keeps one decimal, so 1536 bytes prints 1.5KB; the
        // decimal separator follows the default locale.
        if (size < 0) {
            return "shouldn't be less than zero!";
        } else if (size < KB) {
            // Values are rounded to one decimal. For example, 1045 bytes is 1.0205 KB and prints
            // "1.0KB".
            return String.format("%.1fB", (double) size);
        } else if (size < MB) {
            return String.format("%.1fKB", (double) size / KB);
        } else if (size < GB) {
            return String.format("%.1fMB", (double) size / MB);
        } else {
            return String.format("%.1fGB", (double) size / GB);
        }
    }
}
