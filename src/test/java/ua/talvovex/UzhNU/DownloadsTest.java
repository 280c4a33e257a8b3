/*
 * Runs DownloadsActivity under Robolectric with two empty files in the download folder, then
 * drives the list's action mode and the rename dialog the way a user would. The main looper is
 * idled after each step so the action-mode menu and the dialog actually appear. The last test
 * saves and rebuilds the activity. It checks that the dialog, with its typed text, comes back and
 * still renames through the new instance.
 */
package ua.talvovex.UzhNU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import ua.talvovex.UzhNU.downloads.DownloadsActivity;

/** The downloads folder's list and renaming a file from it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private ActivityController<DownloadsActivity> controller;
    private DownloadsActivity screen;
    private ListView list;
    private File folder;

    @Before
    public void setUp() throws Exception {
        // This activity is built but not set up, so no lifecycle method runs; it is used only to
        // get the folder path.
        folder = Robolectric.buildActivity(DownloadsActivity.class).get().getDownloadFolder();
        folder.mkdirs();
        // Created before the activity is set up, because onCreate reads the folder once. Once
        // sorted, report.pdf sits at position 0.
        new File(folder, "report.pdf").createNewFile();
        new File(folder, "timetable.txt").createNewFile();

        controller = Robolectric.buildActivity(DownloadsActivity.class).setup();
        screen = controller.get();
        list = (ListView) screen.findViewById(R.id.lvDownloadList);
    }

    /** Long presses report.pdf, picks Rename and returns the dialog with its text field. */
    private AlertDialog renameReport() {
        // Checking an item in multiple-choice modal mode starts the action mode.
        list.setItemChecked(0, true);
        shadowOf(Looper.getMainLooper()).idle();
        screen.getWindow().getDecorView().findViewById(R.id.cabRename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheDownloadedFiles() {
        assertEquals(List.of("report.pdf", "timetable.txt"), Host.items(list));
    }

    @Test
    public void renameIsOfferedWhileOneFileIsSelected() {
        list.setItemChecked(0, true);
        list.setItemChecked(1, true);
        shadowOf(Looper.getMainLooper()).idle();
        View rename = screen.getWindow().getDecorView().findViewById(R.id.cabRename);
        // Rename may be absent from the view tree or only hidden, so either case passes.
        assertTrue(rename == null || !rename.isShown());

        list.setItemChecked(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getWindow().getDecorView().findViewById(R.id.cabRename).isShown());
    }

    @Test
    public void okRenamesTheFileOnDiskAndInTheList() {
        AlertDialog dialog = renameReport();
        EditText name = (EditText) dialog.findViewById(R.id.etRenameFile);
        // The dialog preselects the name without its extension.
        assertEquals("report", name.getText().subSequence(name.getSelectionStart(), name.getSelectionEnd()).toString());
        // OK stays disabled until the text is changed.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());

        name.setText("report-2026.pdf");
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(folder, "report-2026.pdf").exists());
        assertFalse(new File(folder, "report.pdf").exists());
        // The list is reread and sorted, so the new name takes report.pdf's place at the top.
        assertEquals(List.of("report-2026.pdf", "timetable.txt"), Host.items(list));
    }

    @Test
    public void cancelLeavesTheFileAsItWas() {
        AlertDialog dialog = renameReport();
        ((EditText) dialog.findViewById(R.id.etRenameFile)).setText("other.pdf");
        // The neutral button is the dialog's cancel.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(folder, "report.pdf").exists());
        assertEquals(List.of("report.pdf", "timetable.txt"), Host.items(list));
    }

    @Test
    public void theDialogStillRenamesAfterTheProcessIsKilledUnderIt() {
        ((EditText) renameReport().findViewById(R.id.etRenameFile)).setText("report-2026.pdf");
        Bundle saved = new Bundle();
        // Saves state and stops the activity, as Android does before it kills the process.
        controller.pause().saveInstanceState(saved).stop();

        // A fresh activity is restored from the bundle. The dialog comes back through the fragment
        // manager, and its result reaches this new instance, whose list is checked below.
        screen = Robolectric.buildActivity(DownloadsActivity.class).setup(saved).get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.etRenameFile);
        assertEquals("report-2026.pdf", name.getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(folder, "report-2026.pdf").exists());
        assertEquals(List.of("report-2026.pdf", "timetable.txt"),
                Host.items((ListView) screen.findViewById(R.id.lvDownloadList)));
    }
}
