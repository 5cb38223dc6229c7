/*
 * Tracks whether the app has any started activity and posts bus messages through
 * LiveDataBusController when that state flips. The anonymous callbacks keep a counter of started
 * activities, and only the 0→1 and 1→0 transitions change frontDesk and send messages. Tags added
 * through setTag are sent as a list with each transition. The callbacks run only after register
 * has been called with the Application, and unRegister detaches the same adapter instance.
 */
package com.prirorio.smartcam.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.prirorio.smartcam.controller.LiveDataBusController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: LifecycleMonitor
 * @Description: App 生命周期监听
 */
public class LifecycleMonitor {

    private static LifecycleMonitor lifecycleHelper;

    /**
     * Creates the single instance on first call and returns it on every later call.
     */
    public static LifecycleMonitor getInstance() {
        if (lifecycleHelper == null) {
            lifecycleHelper = new LifecycleMonitor();
        }
        return lifecycleHelper;
    }

    public static final String TAG = "LifecycleMonitor";

    public boolean isFrontDesk() {
        return frontDesk;
    }

    /**
     * Starts as true, so isFrontDesk reports true until the first start-to-stop transition
     * happens.
     */
    private boolean frontDesk = true;

    /**
     * Count of activities between onActivityStarted and onActivityStopped. Moving between two
     * activities keeps it above zero because the new one starts before the old one stops.
     */
    private int resumeActivityCount = 0;

    /**
     * Key and value are always the same string, so a repeated tag is stored once and values()
     * yields each tag a single time.
     */
    private Map<String, String> map = new HashMap<>();

    private final ActivityLifecycleCallbacksAdapter activityLifecycleCallbacksAdapter = new ActivityLifecycleCallbacksAdapter() {

        // Fires only when the counter goes from 0 to 1. It sends the tag list with message code
        // 65726, then sends code 65593 with arg1 -1 and arg2 0 to the "MainAcitivty" bus key.
        @Override
        public void onActivityStarted(Activity activity) {
            // 前台
            if (resumeActivityCount ++ == 0) {
                frontDesk = true;
                String desKey = "后台 --> 前台"+map.size();
                LiveDataBusController.getInstance().sendBusMessage(new ArrayList<>(map.values()), Message.obtain(null, 65726));
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, -1, 0));
            }
        }

        // Fires only when the counter drops from 1 to 0, which clears frontDesk and sends the tag
        // list with message code 65725.
        @Override
        public void onActivityStopped(Activity activity) {
            // 后台
            if (--resumeActivityCount == 0) {
                String desKey = "前台 --> 后台"+map.size();
                frontDesk = false;
                LiveDataBusController.getInstance().sendBusMessage(new ArrayList<>(map.values()), Message.obtain(null, 65725));
            }

        }
    };

    /**
     * Null or empty keys are ignored.
     */
    public void setTag(String key) {
        if (!TextUtils.isEmpty(key)){
            map.put(key, key);
        }
    }

    public void removeTag(String key) {
        map.remove(key);
        String desKey = "removeTag="+key;
    }

    /**
     * Passes this instance's single adapter, so unRegister can remove exactly the object that was
     * added; a null application makes both calls do nothing.
     */
    public void register(Application application) {
        if (application == null) return;
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacksAdapter);
    }

    public void unRegister(Application application) {
        if (application == null) return;
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacksAdapter);
    }

    /**
     * Supplies empty bodies for every callback, so a subclass overrides only the events it needs.
     */
    public static class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}
