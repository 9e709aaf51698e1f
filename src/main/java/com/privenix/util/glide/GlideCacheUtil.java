package com.privenix.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Size and clearing of Glide's disk cache.
 */
public class GlideCacheUtil {

    /**
     * Single instance created eagerly; it keeps no state.
     */
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * Bytes held in Glide's disk cache directory.
     */
    public double getCacheSizeDouble(Context context) {
        return getFolderSize(Glide.getPhotoCacheDir(context));
    }

    /**
     * Glide only clears its disk cache off the main thread, so this clears on a worker thread and
     * waits for it, leaving the cache empty when it returns.
     */
    public void cleanCatchDisk(Context context) {
        final Glide glide = Glide.get(context);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        });
        thread.start();
        try {
            // Blocks the caller until clearing finishes, so a caller on the main thread waits for
            // the disk work.
            thread.join();
        } catch (InterruptedException e) {
            // On interrupt it returns without waiting further and restores the flag. The worker
            // may still be clearing.
            Thread.currentThread().interrupt();
        }
    }

    private long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            // A null directory counts as 0 bytes.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }
}
