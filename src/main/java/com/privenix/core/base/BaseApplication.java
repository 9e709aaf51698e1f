/*
 * Application that stores itself as a static instance in onCreate and tracks live activities
 * through lifecycle callbacks. Each activity is appended when created and removed when destroyed,
 * so the list runs oldest first. getInstance returns null before onCreate.
 */
package com.privenix.core.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application instance and the live activities, oldest first.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * getActivityList returns this list itself, not a copy, so callers see later changes and can
     * alter the tracked set.
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    public List<Activity> getActivityList() {
        return activityList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks are registered. ToastUtil reaches the application context
        // through this instance.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes only this destroyed instance and leaves the order of the others
                // unchanged.
                activityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
