package com.galletor.dsqx;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galletor.dsqx.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts the app as its host would: the server replacement on 127.0.0.1, then the launcher
 * activity; prints each screen it shows. -Dsteps=swipe,touch,... are a user's moves in order:
 * "swipe" turns the shown pager one page on, "touch" touches the middle of the screen, "back"
 * presses Back. Run: mvn -q test -Dtest=StartApp [-Dsteps=...]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("server on port " + Host.startServer().port());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        for (String step : ("show," + System.getProperty("steps", "")).split(",")) {
            if (step.equals("swipe")) {
                ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            } else if (step.equals("touch")) {
                Host.touchMiddle(activity);
            } else if (step.equals("back")) {
                activity.onBackPressed();
            }
            Host.settle();
            activity = next(activity);
            System.out.println(Host.screen(activity));
        }
    }

    /** The activity the current one started, if any, else the current one. */
    private static Activity next(Activity activity) {
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            return activity;
        }
        try {
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return next(Robolectric.buildActivity(type, started).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
