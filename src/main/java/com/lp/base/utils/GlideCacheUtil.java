/*
 * Walks Glide's photo cache directory recursively to total or delete its files.
 */
package com.lp.base.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's disk cache.
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public void clearImageDiskCache(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        if (dir != null) {
            // Deletes everything inside but keeps the directory itself.
            deleteContents(dir);
        }
    }

    /**
     * The cache size as text, e.g. "0.0B", "12.5KB", "3.2MB".
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return formatSize(dir == null ? 0 : sizeOf(dir));
    }

    /**
     * A file gives its length and a directory the sum of its children; a null listFiles(), for
     * example on an I/O error, counts as 0.
     */
    private long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Children go first because File.delete() fails on a non-empty directory;
                    // delete failures are ignored.
                    deleteContents(child);
                }
                child.delete();
            }
        }
    }

    static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB: 1536 gives 1.5KB, 500
        // gives 500.0B, and 5000 GB stays in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot whatever the device locale.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
