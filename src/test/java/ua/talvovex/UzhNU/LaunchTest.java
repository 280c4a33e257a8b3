/*
 * Checks under Robolectric where MainActivity sends the user according to the app's default
 * SharedPreferences, that SettingsActivity writes those same keys, and that the drawer of each
 * DrawerActivity starts every screen. Each test gets a fresh StubServer from setUp, stopped in
 * tearDown, and shares the settings field with the app. The launch helper builds MainActivity and
 * passes it to Host.follow, so asserts see the screen reached, not MainActivity. The choose helper
 * marks a launch as not the first before setting startup_screen, because a first launch erases
 * that key.
 */
package ua.talvovex.UzhNU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import server.StubServer;
import ua.talvovex.UzhNU.downloads.DownloadsActivity;
import ua.talvovex.UzhNU.faculties.FacultiesActivity;
import ua.talvovex.UzhNU.news.NewsFeedActivity;
import ua.talvovex.UzhNU.settings.SettingsActivity;

/** Launch routing, the settings that choose it, and the drawer between the screens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Created before any activity so that its constructor has already set the proxy properties
     * through which the app's requests reach it.
     */
    private StubServer server;
    private SharedPreferences settings;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        settings = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() runs the activity through create, start and resume; the asserts use the Activity
     * that Host.follow returns for it.
     */
    private Activity launch() throws Exception {
        return Host.follow(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * Storing reset_settings false makes this not a first launch, so startup_screen survives;
     * commit writes synchronously, so the value is stored before launch reads it.
     */
    private void choose(String startupScreen) {
        settings.edit().putBoolean("reset_settings", false).putString("startup_screen", startupScreen).commit();
    }

    @Test
    public void firstLaunchWipesSettingsAndOpensFacultiesList() throws Exception {
        // No reset_settings is stored, so this is a first launch and the DOWNLOADS choice is
        // expected to be erased, not followed.
        settings.edit().putString("startup_screen", "DOWNLOADS").commit();

        Activity screen = launch();

        assertTrue(screen instanceof FacultiesActivity);
        assertFalse(settings.contains("startup_screen"));
        // The default of true means this passes only if false was actually written, not merely if
        // the key is absent.
        assertFalse(settings.getBoolean("reset_settings", true));
    }

    @Test
    public void downloadsStartupOpensDownloadsOnlyWhenTheFolderHasFiles() throws Exception {
        choose("DOWNLOADS");
        Activity screen = launch();
        // With an empty or missing download folder, DOWNLOADS falls back to the faculties list and
        // shows the emptyFolder toast.
        assertTrue(screen instanceof FacultiesActivity);
        assertEquals(screen.getString(R.string.emptyFolder), ShadowToast.getTextOfLatestToast());

        // The folder is the one the app reports, and a single empty file is enough to change the
        // route on the second launch.
        File folder = ((BaseActivity) screen).getDownloadFolder();
        folder.mkdirs();
        new File(folder, "notes.txt").createNewFile();
        assertTrue(launch() instanceof DownloadsActivity);
    }

    @Test
    public void myFacultyStartupOpensThatFacultyOrTheList() throws Exception {
        choose("MY_FACULTY");
        Activity list = launch();
        assertTrue(list instanceof FacultiesActivity);
        // With no faculty stored, MY_FACULTY falls back to the list, titled noFaculty.
        assertEquals(list.getString(R.string.noFaculty), list.getTitle().toString());

        // The id is stored as the string "7" but must reach FacultiesActivity as the int extra 7;
        // the default 0 would show that the extra was missing.
        settings.edit().putString("list_of_faculties", "7").putString("faculty_name", "Faculty of Physics").commit();
        Activity faculty = launch();
        assertEquals(7, faculty.getIntent().getIntExtra(FacultiesActivity.FACULTY_ID, 0));
        assertEquals("Faculty of Physics", faculty.getTitle().toString());
    }

    @Test
    public void settingsStoreTheStartupScreenAndMyFaculty() throws Exception {
        Activity faculties = launch();
        shadowOf(faculties).clickMenuItem(R.id.abSettings);
        SettingsActivity screen = (SettingsActivity) Host.follow(faculties);

        ListPreference startup = (ListPreference) screen.findPreference("startup_screen");
        // Entries and values pair by position, so choosing "My faculty" stores MY_FACULTY, the
        // value the launch tests use.
        assertEquals(Arrays.asList("Info center", "Downloads", "My faculty"), Arrays.asList(startup.getEntries()));
        assertEquals(Arrays.asList("INFO_CENTER", "DOWNLOADS", "MY_FACULTY"), Arrays.asList(startup.getEntryValues()));

        ListPreference faculty = (ListPreference) screen.findPreference("list_of_faculties");
        // Host.waitFor holds the click until the faculty preference reports itself enabled.
        Host.waitFor(faculty::isEnabled);
        // Position 1 of the settings list opens list_of_faculties, whose choices then appear as
        // the latest dialog.
        screen.getListView().performItemClick(null, 1, 1);
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the dialog is expected to be the faculty with id 7 and the name Faculty of
        // Physics, as the asserts below check.
        choices.getListView().performItemClick(null, 1, 1);
        // The list's own deferred dismissal is not run in Robolectric; dismiss as it would.
        choices.dismiss();
        // Running the main looper lets the dismissal and the preference callbacks finish before
        // the stored values are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("7", settings.getString("list_of_faculties", ""));
        assertEquals("Faculty of Physics", settings.getString("faculty_name", ""));
    }

    @Test
    public void drawerReachesEveryScreenFromEachScreen() throws Exception {
        // The order must match the drawer's rows, since row i is expected to start screens[i].
        Class<?>[] screens = {FacultiesActivity.class, DownloadsActivity.class, NewsFeedActivity.class};
        for (Class<?> from : screens) {
            // Each screen is built directly, not through MainActivity, so startup routing cannot
            // change which screen is tested.
            DrawerActivity screen = (DrawerActivity) Robolectric.buildActivity(from.asSubclass(Activity.class)).setup().get();

            DrawerLayout drawer = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
            // The home item opens the drawer, but its slide runs in steps: each pass computes a
            // scroll and advances the main looper by one 16 ms frame, for at most 100 frames (1.6
            // s).
            screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.START); i++) {
                drawer.computeScroll();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            assertTrue(drawer.isDrawerOpen(Gravity.START));

            ListView menu = (ListView) screen.findViewById(R.id.lvDrawerList);
            for (int i = 0; i < screens.length; i++) {
                // Each click is read with getNextStartedActivity, which takes the started intent
                // off the queue so that the next row is checked alone; the row of the current
                // screen must start it too.
                menu.performItemClick(null, i, i);
                assertEquals(screens[i].getName(),
                        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
