package com.solvilor.loansapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps every open BaseActivity (added in onCreate, removed in onDestroy) so that the app can be
 * closed as a whole.
 */
public class ActivityExitManage {

    /**
     * A plain LinkedList with no locking, so every call must come from the main thread, as
     * activity callbacks do.
     */
    private static final List<Activity> activities = new LinkedList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity still open.
     */
    public static void finishAll() {
        // Loops over a copy because finishing leads to onDestroy and removeActivity, which would
        // change the list during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
