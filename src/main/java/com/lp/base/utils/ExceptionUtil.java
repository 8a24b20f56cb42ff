/*
 * Turns an exception's full stack trace into one string and passes it to LogUtils.e.
 */
package com.lp.base.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {

    public static void handleException(Exception e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // The trace, including causes, goes into the StringWriter instead of standard error.
        e.printStackTrace(printWriter);
        LogUtils.e("异常信息=" + writer.toString());
    }

}
