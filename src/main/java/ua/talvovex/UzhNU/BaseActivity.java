/*
 * Shared by the screens below: starts other screens, builds the intent for one faculty's screen,
 * locates the download folder and adds a Settings item to the action bar.
 */
package ua.talvovex.UzhNU;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.io.File;

import ua.talvovex.UzhNU.faculties.FacultiesActivity;
import ua.talvovex.UzhNU.settings.SettingsActivity;

/**
 * Common base of the app's screens: opening screens and the options menu with Settings.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Starts the given screen from context. With finish set, this activity is closed, not context,
     * so the new screen replaces it on the back stack.
     */
    public void openActivity(Context context, Class<?> activity, boolean finish) {
        context.startActivity(new Intent(context, activity));
        if (finish) finish();
    }

    /**
     * Opens the screen of one faculty: its name as title, its files as the list.
     */
    public void openFaculty(int id, String name, Context context) {
        Intent intent = new Intent(context, FacultiesActivity.class);
        // The presence of FACULTY_ID is what puts FacultiesActivity into single-faculty mode; both
        // extras are read back under these keys.
        intent.putExtra(FacultiesActivity.FACULTY_ID, id);
        intent.putExtra(FacultiesActivity.FACULTY_NAME, name);
        context.startActivity(intent);
    }

    /**
     * The app's own folder inside the public Downloads directory.
     */
    public File getDownloadFolder() {
        // The folder name string is appended straight onto the Downloads path with no separator
        // added, so the string's own first character decides whether it becomes a subfolder or
        // joins onto the Downloads folder's name.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + getString(R.string.folderName));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.abSettings) {
            openActivity(this, SettingsActivity.class, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
