/*
 * Reads the screen width in pixels from the application context's display metrics.
 */
package com.bramerio.zicerichtext.utils;

import android.content.Context;

public class ScreenSizeUtil {
    private final Context context;

    private ScreenSizeUtil(Context context) {
        // Using the application context means this object never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Creates a new instance on every call.
     */
    public static ScreenSizeUtil getInstance(Context context) {
        return new ScreenSizeUtil(context);
    }

    /** The screen width in pixels. */
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
