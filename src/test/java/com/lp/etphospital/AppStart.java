/*
 * A single test with no assertions; its output is only what it prints.
 */
package com.lp.etphospital;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, for a person to watch: boots MyApplication, opens the
 * launcher screen, grants the storage permission at the prompt and prints where it lands.
 * Run with the README's start command, with the API stand-in running at the app's base URL.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity landed = AppTestSupport.startApp();
        // Waits 300 ms on the wall clock, so the texts printed include what the landing screen's
        // replies have filled in.
        AppTestSupport.settle();
        System.out.println("Landed on: " + landed.getClass().getName());
        System.out.println("Visible texts: " + AppTestSupport.visibleTexts(landed.getWindow().getDecorView()));
    }
}
