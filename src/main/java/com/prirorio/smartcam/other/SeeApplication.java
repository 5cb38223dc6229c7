package com.prirorio.smartcam.other;

import android.app.Activity;
import android.content.Context;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.controller.PreferenceController;
import com.prirorio.smartcam.util.LifecycleMonitor;
import com.prirorio.smartcam.util.LogCatCollectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application. It keeps the open main activities so the app can be closed as a whole,
 * and watches the app going to and from the background.
 */
public class SeeApplication extends AApplication {

    private static SeeApplication mApplication;
    /**
     * Holds each activity at most once, in the order added.
     */
    private static final List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the monitor and init run, since the static getters return null until this
        // line.
        mApplication = this;
        LifecycleMonitor.getInstance().register(this);
        // A user who agreed in an earlier run gets the set-up now; a first run gets it from the
        // welcome screen once the user agrees.
        if (PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413"))) {
            init();
        }
    }

    public static SeeApplication getMyApplication() {
        return mApplication;
    }

    /**
     * The context whose resources give the app's strings and dimensions.
     */
    public static Context getResourcesContext() {
        return mApplication;
    }

    /**
     * Set-up that may only run once the user has agreed to the privacy terms: log capture starts
     * here when the debug mode was switched on in an earlier run.
     */
    public void init() {
        if (LogCatCollectUtil.getInstance().getLogcatFlag()) {
            LogCatCollectUtil.getInstance().startLogCatCollect();
        }
    }

    public static void setActivity(Activity activity) {
        // Null and an activity already listed are both ignored.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Closes the app: every activity still open is finished.
     */
    public static void over() {
        // Walks a copy and clears the list first, so a removeActivity during the loop doesn't
        // change the list being walked.
        List<Activity> activities = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            // Activities already finishing are skipped, so finish isn't called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
