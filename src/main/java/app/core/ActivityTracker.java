/*
 * Keeps AppApplication's record of live activities and whether one is in the foreground, by
 * forwarding lifecycle callbacks. Creation pushes, destruction pops, and resume and pause flip a
 * shared flag.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

import video.downloader.free.videodownloader.AppApplication;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final AppApplication app;

    public ActivityTracker(AppApplication application) {
        app = application;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.pushActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.activityInForeground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pausing clears the flag, and the next activity's resume sets it again, so switching
        // between activities leaves it true once the new one resumes.
        app.activityInForeground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        List<Activity> mActivities = AppApplication.mActivities;
        // Nothing is popped when the shared list is absent or empty, or when this activity was
        // never pushed.
        if (mActivities == null || mActivities.isEmpty()) {
            return;
        }

        if (mActivities.contains(activity)) {
            app.popActivity(activity);
        }
    }
}
