package com.galletor.dsqx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galletor.dsqx.http.HttpRequest;
import com.galletor.dsqx.server.AppServer;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The host's part of a run, shared by the start class and the tests: the server replacement
 * started once per class loader on 127.0.0.1 (UrlPath reads its address), the main looper pumped
 * while replies come in, and what a screen shows.
 */
public final class Host {

    public static AppServer server;

    public static synchronized AppServer startServer() {
        if (server == null) {
            try {
                server = AppServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dsqx.server", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /**
     * Runs the main looper for at least two seconds of app time, and on while requests are out
     * (at most about ten seconds of real time).
     */
    public static void settle() {
        for (int i = 0; i < 20 || (requestsOut() && i < 500); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(requestsOut() ? 20 : 2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the app's HTTP client still has requests running. */
    private static boolean requestsOut() {
        try {
            Field client = HttpRequest.class.getDeclaredField("client");
            client.setAccessible(true);
            // A request counts from its call on: a pool thread shows as active only once it has started.
            Field calls = AsyncHttpClient.class.getDeclaredField("requestMap");
            calls.setAccessible(true);
            for (List<RequestHandle> handles : ((Map<?, List<RequestHandle>>) calls.get(client.get(null))).values()) {
                if (handles.stream().anyMatch(h -> !h.isFinished())) {
                    return true;
                }
            }
            return ((ThreadPoolExecutor) ((AsyncHttpClient) client.get(null)).getThreadPool()).getActiveCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger put down and lifted in the middle of the screen. */
    public static void touchMiddle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, root.getWidth() / 2f, root.getHeight() / 2f, 0));
        }
        settle();
    }

    public static String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    /** The visible texts of the activity's screen, one per line, indented by depth. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        dump(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = null;
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            line = "[" + (edit.getText().length() > 0 ? edit.getText() : edit.getHint()) + "]";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = ((TextView) view).getText().toString();
        } else if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            line = "<page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + ">";
        }
        if (line != null) {
            out.append("  ".repeat(depth)).append(line.replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), line == null ? depth : depth + 1, out);
            }
        }
    }

    private Host() {
    }
}
