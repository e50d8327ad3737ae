package com.quanora.iloanlib.platform.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK打开的页面，退出SDK时一起关闭
 */
public class ActivityHolder {

    private static ActivityHolder instance;

    private final List<Activity> activities = new ArrayList<Activity>();

    private ActivityHolder() {
    }

    public static synchronized ActivityHolder getInstance() {
        if (instance == null) {
            instance = new ActivityHolder();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void finishAllActivity() {
        // finish() may come back here through removeActivity, so a copy is walked.
        List<Activity> copy = new ArrayList<Activity>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
