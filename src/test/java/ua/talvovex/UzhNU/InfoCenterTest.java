/*
 * Tests FacultiesActivity end to end under Robolectric, against a StubServer that is started
 * before each test and stopped after it. Each screen is opened through open, which waits until the
 * progress bar disappears, the sign that the loader delivered either a result or a failure. The
 * tests cover list mode, following a tap into a faculty's screen, downloading a file, a faculty
 * with no files, an unreachable server, and parseJson on bad input.
 */
package ua.talvovex.UzhNU;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import server.StubServer;
import ua.talvovex.UzhNU.faculties.FacultiesActivity;
import ua.talvovex.UzhNU.faculties.Faculty;

/** The info center against the stand-in server: the faculties, a faculty's files, a download. */
@RunWith(RobolectricTestRunner.class)
public class InfoCenterTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity open(Intent intent) throws InterruptedException {
        Activity screen = Robolectric.buildActivity(FacultiesActivity.class, intent).setup().get();
        View progress = screen.findViewById(R.id.pbDownloadFaculties);
        // The progress bar is hidden for every load outcome, so this also returns when loading
        // fails.
        Host.waitFor(() -> progress.getVisibility() == View.GONE);
        return screen;
    }

    private static Intent faculty(int id, String name) {
        // Carries the same two extras that openFaculty sets, so the screen starts in
        // single-faculty mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FacultiesActivity.class);
        return intent.putExtra(FacultiesActivity.FACULTY_ID, id).putExtra(FacultiesActivity.FACULTY_NAME, name);
    }

    private static List<String> items(Activity screen) {
        return Host.items((ListView) screen.findViewById(R.id.lvFacultiesList));
    }

    private static String message(Activity screen) {
        TextView message = (TextView) screen.findViewById(R.id.tvNoInternet);
        // Null means the message view is hidden, so a normal list is showing.
        return message.getVisibility() == View.VISIBLE ? message.getText().toString() : null;
    }

    @Test
    public void listsTheFacultiesAndOpensOneWithItsFiles() throws Exception {
        Activity list = open(null);
        assertEquals(List.of("Faculty of Mathematics", "Faculty of Physics", "Faculty of History"), items(list));
        assertNull(message(list));

        ListView faculties = (ListView) list.findViewById(R.id.lvFacultiesList);
        // Position 0 is the first faculty. Its tap goes through openFaculty, and Host.follow
        // builds the screen that was requested.
        faculties.performItemClick(null, 0, 0);
        Activity faculty = Host.follow(list);
        // The new screen loads the list again on its own, so its items are waited for separately.
        Host.waitFor(() -> !items(faculty).isEmpty());

        assertEquals("Faculty of Mathematics", faculty.getTitle().toString());
        assertEquals(List.of("timetable.txt", "exam-questions.txt"), items(faculty));
    }

    @Test
    public void tappingAFileSavesItInTheDownloadsFolder() throws Exception {
        Activity faculty = open(faculty(3, "Faculty of Mathematics"));
        ((ListView) faculty.findViewById(R.id.lvFacultiesList)).performItemClick(null, 1, 1);
        // The toast appears only after the background download and the file write have both
        // finished.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("exam-questions.txt", ShadowToast.getTextOfLatestToast());
        File saved = new File(((BaseActivity) faculty).getDownloadFolder(), "exam-questions.txt");
        // The saved bytes must match the server's copy exactly.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/exam-questions.txt")),
                Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aFacultyWithNoFilesSaysSo() throws Exception {
        Activity faculty = open(faculty(12, "Faculty of History"));
        assertEquals(faculty.getString(R.string.emptyFaculty), message(faculty));
        assertTrue(items(faculty).isEmpty());
    }

    @Test
    public void withTheServerStoppedTheListSaysNoInternet() throws Exception {
        // Stopped before the screen opens, so the request fails and the loader delivers null.
        server.stop();
        Activity list = open(null);
        assertEquals(list.getString(R.string.noInternet), message(list));
    }

    @Test
    public void malformedListIsNoList() {
        assertNull(Faculty.parseJson("<html>Service unavailable</html>"));
        // A faculty without "files" parses with an empty list instead of failing.
        assertEquals(0, Faculty.parseJson("[{\"id\": 5, \"name\": \"Law\"}]").get(0).getFiles().size());
    }
}
