package com.galletor.dsqx.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens screens, and keeps the open activities (registered by BaseActivity) so they can all be
 * finished at once.
 */
public class ActivityManager {
    private static final ActivityManager manager = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void goTo(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }

    public void goTo(Activity from, Intent intent) {
        from.startActivity(intent);
    }

    /** Opens target as the only screen: every other activity is finished. */
    public void goToFirst(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
        finishAll();
    }

    public void goToFragment(Fragment f, Intent intent, int requestCode) {
        f.startActivityForResult(intent, requestCode);
    }
}
