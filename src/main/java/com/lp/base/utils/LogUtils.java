/*
 * Forwards error messages to the orhanobut Logger.
 */
package com.lp.base.utils;

import com.orhanobut.logger.Logger;

public class LogUtils {

    public static void e(String msg) {
        Logger.e(msg);
    }
}
