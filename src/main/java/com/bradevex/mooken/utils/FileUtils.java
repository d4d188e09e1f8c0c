/*
 * Static helpers for Android file and asset I/O: choosing a cache directory, creating directories
 * and files, writing text, copying files, opening assets, and deep-copying objects by
 * serialization. createFile calls createDirectory for a missing parent, and createDirectory
 * recurses up the path until it reaches an existing ancestor, then creates each level on the way
 * back down. Every method except getCachePath catches its own exceptions and returns a fallback
 * (the input path, an empty string or null) or nothing, so callers must check results rather than
 * expect an exception.
 */
package com.bradevex.mooken.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.bradevex.mooken.utils.logger.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;

public class FileUtils {
    /**
     * 根据是否有SDCard来确定缓存路径
     *
     * @param context
     * @return
     */
    public static String getCachePath(Context context) {
        // Only a MEDIA_MOUNTED state selects the app-specific external cache; any other state,
        // such as removed or read-only, falls back to the internal cache directory.
        boolean isSDCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());  //判断sd卡是否存在
        File fileResource = null;
        if (isSDCardExist) {
            fileResource = context.getExternalCacheDir();
        } else {
            fileResource = context.getCacheDir();
        }
        return fileResource.getPath();
    }

    /*************************************文件读取录入*********************************************/
    //创建文件夹
    public static String createDirectory(String fileName) {
        String filesPath = fileName;
        try {
            File directory = new File(fileName);
            // Recursion example: for "/a/b/c" where only "/a" exists, the call first creates
            // "/a/b" and then "/a/b/c". In this branch the argument is returned unchanged; the
            // other branch returns the absolute path. The result of mkdir is ignored, so an
            // existing directory is left as it is.
            if (!directory.getParentFile().exists()) {
                createDirectory(directory.getParentFile().getAbsolutePath());
                Logger.info("----- 创建文件夹" + directory.getAbsolutePath());
                directory.mkdir();
            } else {
                Logger.info("----- 创建文件夹" + directory.getAbsolutePath());
                directory.mkdir();
                filesPath = directory.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filesPath;
    }

    //创建文件
    public static String createFile(File file) {
        try {
            // A bare name such as "x.txt" has a null parent, so this throws, and the catch returns
            // "". Otherwise the absolute path is returned whether or not the file already existed,
            // because createNewFile leaves an existing file alone.
            if (!file.getParentFile().exists()) {
                createDirectory(file.getParentFile().getAbsolutePath());
                file.createNewFile();
            } else {
                Logger.info("----- 创建文件" + file.getAbsolutePath());
                file.createNewFile();
                return file.getAbsolutePath();
            }
            Logger.info("----- 创建文件" + file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将文本写入文件
     *
     * @param filePath
     * @param content
     */
    public static void writeText(String filePath, String content) {
        FileOutputStream outStream = null;
        OutputStreamWriter writer = null;
        try {
            // Opening the stream truncates an existing file. The writer uses the platform default
            // charset.
            outStream = new FileOutputStream(filePath);
            writer = new OutputStreamWriter(outStream);
            writer.write(content);
            writer.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outStream != null) outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 复制文件
     *
     * @param src
     * @param dest
     */
    public static void copyFile(File src, File dest) {
        FileInputStream ins = null;
        FileOutputStream ous = null;
        try {
            ins = new FileInputStream(src);
            ous = new FileOutputStream(dest);
            FileChannel inChannel = ins.getChannel();
            FileChannel outChannel = ous.getChannel();
            // One transferTo call copies the bytes from position 0 through the source size into
            // the destination, which opening the output stream has already emptied.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // If closing the output stream throws, the input close below is skipped.
                if (ous != null) ous.close();
                if (ins != null) ins.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开assets资源中的文本文件，获取输人流
     *
     * @param context
     * @param name
     * @return
     */
    public static InputStream openAsset(Context context, String name) {
        InputStream input = null;
        AssetManager assets = context.getAssets();
        try {
            // The caller owns the returned stream and must close it. On failure the method returns
            // null.
            input = assets.open(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return input;
    }

    /**
     * 利用序列化实现深拷贝
     *
     * @param src
     */
    public static Object deepCopy(Object src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);
            // The object and everything it references must be Serializable, or the write fails.
            // Any failure, including on the read side, makes the method return null without
            // logging.
            objectOut.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objectIn = new ObjectInputStream(byteIn);
            Object dest = objectIn.readObject();
            return dest;
        } catch (Exception e) {
            return null;
        }

    }
}
