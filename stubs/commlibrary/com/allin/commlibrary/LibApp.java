/*
 * Stand-in for the commlibrary's LibApp (com.allin.commlibrary), which no registry serves: holds
 * the application for the library's helpers.
 */
package com.allin.commlibrary;

import android.app.Application;

public class LibApp {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
