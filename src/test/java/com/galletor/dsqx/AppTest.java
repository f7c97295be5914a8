package com.galletor.dsqx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.galletor.dsqx.activity.LoginActivity;
import com.galletor.dsqx.bean.SimpleBackPage;
import com.galletor.dsqx.server.AppServer;
import com.galletor.dsqx.utils.UIHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the job tests: the server replacement runs on 127.0.0.1, screens are driven as a user
 * would (type, click) and the main looper is pumped while the replies come in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected AppServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.settle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens a page as UIHelper.showSimpleBack does and returns its host activity. */
    protected static Activity open(SimpleBackPage page, Bundle args) {
        UIHelper.showSimpleBack(RuntimeEnvironment.getApplication(), page, args);
        return next(null);
    }

    /** Starts the activity that was asked for last (by the given one, or by the application). */
    protected static Activity next(Activity from) {
        Intent intent = from == null
                ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Host.settle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the dialog shown last. */
    protected static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Host.settle();
    }

    /** Shows a fragment that no page hosts in a plain activity. */
    protected static Activity host(Fragment fragment) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        Host.settle();
        return a;
    }

    /** Leaves the screen: its fragments are removed, so their views are destroyed, as on Back. */
    protected static void leave(Activity activity) {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != null) t.remove(f);
        }
        t.commit();
        fm.executePendingTransactions();
    }

    protected static void assertToast(String expected) {
        assertEquals(expected, Host.lastToast());
    }

    /** Logs in through the login screen with a seeded user; returns the screen opened next. */
    protected static Activity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_name_et, phone);
        type(login, R.id.psw_et, password);
        click(login, R.id.login_btn);
        return next(login);
    }
}
