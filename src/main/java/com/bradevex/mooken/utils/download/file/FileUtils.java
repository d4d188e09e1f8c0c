package com.bradevex.mooken.utils.download.file;

import java.io.File;

public class FileUtils {

    /**
     * True when the directory exists afterwards, created with its parents if needed.
     */
    public static boolean createOrExistsDir(String path) {
        File dir = new File(path);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFile(File file) {
        return file != null && file.isFile();
    }
}
