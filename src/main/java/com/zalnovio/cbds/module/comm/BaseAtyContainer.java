/*
 * Keeps one shared list of activities that callers add and remove, so finishAllActivity can finish
 * every one still listed and then empty the list.
 */
package com.zalnovio.cbds.module.comm;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open top-level activities so that they can all be finished at once (on exit).
 */
public class BaseAtyContainer {

    private static final BaseAtyContainer INSTANCE = new BaseAtyContainer();

    private final List<Activity> activities = new ArrayList<>();

    private BaseAtyContainer() {
    }

    public static BaseAtyContainer getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps a single entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so changes to the list during the finish calls cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
