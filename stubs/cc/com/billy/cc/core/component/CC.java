/*
 * Stand-in for the CC component bus (com.billy.cc), which no registry serves: this app calls no
 * component, it only switches calls from other apps off.
 */
package com.billy.cc.core.component;

/**
 * Only records the flag; nothing here reads it.
 */
public class CC {
    private static boolean remoteCCEnabled;

    public static void enableRemoteCC(boolean enable) {
        remoteCCEnabled = enable;
    }
}
