/*
 * Reads app metadata through the application context.
 */
package com.lp.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lp.base.application.BaseApplication;

public class AppUtils {

    /**
     * The app's version name, as the server's version_info is compared with it.
     */
    public static String checkVersionInfo() {
        Context context = BaseApplication.getConText();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
