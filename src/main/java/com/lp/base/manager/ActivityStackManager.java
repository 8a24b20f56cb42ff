/*
 * Keeps one process-wide list of activities so that all of them can be finished at once.
 */
package com.lp.base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, in the order they were created; BaseActivity adds and removes itself.
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> activityList = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Removes only the first occurrence, so an activity added twice stays listed once.
     */
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every open screen.
     */
    public void finishActivityList() {
        // Loops over a copy so the list can change while screens finish; clear() then empties it
        // even before each activity's onDestroy runs.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
