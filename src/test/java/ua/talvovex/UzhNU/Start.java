/*
 * Prints the first screen MainActivity leads to: its class, title, any toast, the no-internet
 * message if shown, and the rows of whichever list it has.
 */
package ua.talvovex.UzhNU;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The app's start, not a test: launches MainActivity in Robolectric with the stand-in server, as
 * Android does, follows it to the screen it opens and prints that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        try {
            Activity screen = Host.follow(Robolectric.buildActivity(MainActivity.class).setup().get());
            View progress = screen.findViewById(R.id.pbDownloadFaculties);
            // A screen without that progress bar gives null here and ends the wait at once.
            Host.waitFor(() -> progress == null || progress.getVisibility() == View.GONE);

            System.out.println("Screen: " + screen.getClass().getSimpleName());
            System.out.println("Title: " + screen.getTitle());
            // The getter returns null when no toast has been shown in this run.
            if (ShadowToast.getTextOfLatestToast() != null)
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            TextView message = (TextView) screen.findViewById(R.id.tvNoInternet);
            if (message != null && message.getVisibility() == View.VISIBLE)
                System.out.println("Message: " + message.getText());

            // A screen holds at most one of these lists; findViewById returns null for the other,
            // and that list is skipped.
            for (int listId : new int[]{R.id.lvFacultiesList, R.id.lvDownloadList}) {
                ListView list = (ListView) screen.findViewById(listId);
                if (list != null) for (String item : Host.items(list)) System.out.println("  " + item);
            }
        } finally {
            // finally stops the server even when a step throws, so its port is released.
            server.stop();
        }
    }
}
