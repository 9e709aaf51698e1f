/*
 * Recursive walks over file trees. getFolderSize sums file lengths for getCacheSize, and
 * deleteContents removes entries depth-first for the two clean methods, emptying each directory
 * before deleting it.
 */
package com.privenix.util.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Cache sizes as readable text and clearing of the app's cache directories (their contents; the
 * directories themselves stay).
 */
public class DataCleanManager {

    /**
     * Size of everything under dir plus extraBytes, e.g. "0.0B", "12.3KB", "1.2MB".
     */
    public static String getCacheSize(File dir, double extraBytes) {
        return getFormatSize(getFolderSize(dir) + extraBytes);
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, so its own length is used.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A null directory, such as a missing external cache dir, ends the walk quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            deleteContents(f);
            // The delete result is ignored, so an entry that cannot be deleted stays.
            f.delete();
        }
    }

    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB"};
        // Below 1024 the raw double prints, for example 512.0B.
        if (size < 1024) {
            return size + "B";
        }
        int i = 0;
        size /= 1024;
        // Example: 3,500,000 bytes / 1024 = 3417.97, which is still at least 1024, so / 1024 again
        // gives 3.34 with i = 1, printed as 3.3MB. GB is the last unit, so larger sizes stay in
        // GB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(1, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
