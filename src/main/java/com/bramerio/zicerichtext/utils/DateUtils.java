/*
 * Formats a duration as zero-padded minutes and seconds.
 */
package com.bramerio.zicerichtext.utils;

import java.util.Locale;

public class DateUtils {

    /**
     * A duration in milliseconds as minutes and seconds, e.g. 65000 → "01:05".
     */
    public static String timeParse(long duration) {
        // Negative input is clamped to 0, and minutes never roll over into hours: 3725000 ms gives
        // "62:05".
        long seconds = Math.max(0, duration) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
