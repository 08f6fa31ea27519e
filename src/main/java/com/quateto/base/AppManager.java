/*
 * Keeps one process-wide list of open activities, so they can all be closed together or the app
 * can be ended. Activities enter through addActivity and leave through removeActivity, and every
 * list access is synchronized on the single instance.
 */
package com.quateto.base;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, kept by the Application's lifecycle callbacks.
 */
public class AppManager {
    private static volatile AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        // Double-checked locking; volatile ensures other threads see a fully built instance.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Null and repeated adds are ignored, so each activity is listed once.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }


    public synchronized int size() {
        return activities.size();
    }

    public synchronized void finishAll() {
        // Walks a copy, so removals made while finishing cannot break the loop; activities already
        // finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** Closes every activity, then ends the process. */
    public void exitApp() {
        finishAll();
        // Kills the process right after the finish() calls, without waiting for the activities to
        // be destroyed.
        Process.killProcess(Process.myPid());
    }
}
