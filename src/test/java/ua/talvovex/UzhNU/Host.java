/*
 * Static helpers for Robolectric tests: following a started activity, pumping the main looper
 * while background work finishes, and reading a list's rows.
 */
package ua.talvovex.UzhNU;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app in Robolectric as Android would: starts the activity that another one asked for,
 * and lets background work reach the main looper.
 */
public final class Host {

    /** Creates, starts and resumes the activity that the given one last started. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The intent's component names the class to build. The same intent is passed on, so its
        // extras reach the new activity.
        Class<? extends Activity> type =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Advances the main looper by 100 ms of scheduled time so posted results run. It then
            // sleeps briefly in real time so background threads can progress. The ten-second limit
            // is measured on the wall clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The items that a list shows, as text. */
    public static List<String> items(AdapterView<?> list) {
        List<String> items = new ArrayList<>();
        // Uses toString, so Faculty and FileItem rows come out as their names.
        for (int i = 0; i < list.getCount(); i++) items.add(list.getItemAtPosition(i).toString());
        return items;
    }
}
