/*
 * Clears Glide's image caches and reports the size of an on-disk image cache as a readable string.
 * A single shared instance is created on first use. clearAllCache combines Glide's own disk and
 * memory clearing with a recursive file delete. getTotalCacheSize sums file lengths recursively
 * and formats the total as B, KB, MB, GB or TB. Failures are printed and swallowed rather than
 * thrown.
 */
package com.bradevex.mooken.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    private static CacheManager instance;

    /**
     * The instance is created on the first call and returned unchanged on every later call.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    //清理磁盘缓存
    public void clearDiskCache(final Context context) {
        try {
            // Glide's disk clear must not run on the main thread. A main-thread caller therefore
            // gets a new background thread and returns before clearing finishes. Callers on other
            // threads clear inline and block until it is done.
            if (Looper.myLooper() == Looper.getMainLooper()) {   //不能在主线程执行，另开线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        com.bumptech.glide.Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                com.bumptech.glide.Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //清理内存缓存
    public void clearMemoryCache(Context context) {
        try {
            // Glide's memory clear must run on the main thread. Called from any other thread, this
            // method does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {  //只能在主线程执行
                com.bumptech.glide.Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //清理所有缓存
    public void clearAllCache(Context context) {
        // When called on the main thread, the disk clear is still running in the background while
        // the memory clear and the file delete below proceed.
        clearDiskCache(context);
        clearMemoryCache(context);

        // Passing true also removes the directory itself once it is empty, not just its contents.
        deleteFile(context.getExternalCacheDir() + "/image_manager_disk_cache", true);
    }

    //获取缓存大小
    public String getTotalCacheSize(Context context) {
        String cacheSize = "";
        try {
            long fileSize = 0;

            // Only this one directory under the app's internal cache directory is counted.
            File file = new File(context.getCacheDir() + "/image_manager_disk_cache");    //图片磁盘缓存目录
            fileSize += getFolderSize(file);

            cacheSize = formatSize(fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    //递归获取文件大小
    private long getFolderSize(File file) throws Exception {
        long size = 0;

        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                //if判断是否为文件夹
                if (fileList[i].isDirectory()) {
                    //递归调用
                    size = size + getFolderSize(fileList[i]);
                } else {
                    //加上文件大小
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    //删除文件或文件夹
    private void deleteFile(String filePath, boolean deleteThisPath) {

        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                //如果是文件夹，获取下面的所有的文件所为数组，进行删除操作，
                if (file.isDirectory()) {   //如果下面还有文件
                    File files[] = file.listFiles();
                    for (File deleteFile : files) {
                        deleteFile(deleteFile.getAbsolutePath(), true);
                    }
                }

                //删除自身文件夹或者文件
                if (deleteThisPath) {   //如果是文件 就直接删除，如果下面没有文件也直接删除
                    if (!file.isDirectory()) {   //不是文件夹的话就直接删除
                        file.delete();
                    } else if (file.listFiles().length == 0) {   //如果是文件夹且下面没有文件的 直接删除
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //格式化单位
    private static String formatSize(double size) {
        // Below 1024 the byte count is printed as it is, with a B suffix; for example 512 gives
        // "512.0B".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the short decimal form of the double.
            // Rounding therefore works on that text rather than on the double's full binary
            // expansion.
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(gigaByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
