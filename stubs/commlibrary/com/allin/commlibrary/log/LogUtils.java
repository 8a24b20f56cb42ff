/*
 * Stand-in for the commlibrary's LogUtils (com.allin.commlibrary), which no registry serves: the
 * switch for the library's log output.
 */
package com.allin.commlibrary.log;

public class LogUtils {
    private static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
