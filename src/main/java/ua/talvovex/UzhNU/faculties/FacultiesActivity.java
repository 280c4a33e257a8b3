/*
 * One screen with two modes, chosen by whether the intent carries FACULTY_ID. Without it, the
 * loaded faculty list is shown, and a tap opens that faculty's own screen. With it, the same full
 * list is loaded, only the matching faculty's files are shown, and tapping a file downloads it.
 * Loading goes through FacultiesLoader and this activity's LoaderManager; a null result becomes
 * the no-Internet message. DownloadTask writes into the shared download folder and reports with a
 * toast.
 */
package ua.talvovex.UzhNU.faculties;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import ua.talvovex.UzhNU.DrawerActivity;
import ua.talvovex.UzhNU.HandleHTTP;
import ua.talvovex.UzhNU.R;

/**
 * The info center. Without extras it lists the faculties; given a faculty's id and name it is that
 * faculty's screen, listing its files, and a tap downloads a file into the downloads folder.
 */
public class FacultiesActivity extends DrawerActivity implements
        LoaderManager.LoaderCallbacks<ArrayList<Faculty>>, AdapterView.OnItemClickListener {
    public static final String FACULTY_ID = "id";
    public static final String FACULTY_NAME = "name";

    /**
     * Loader id within this activity's own LoaderManager. initLoader with it reconnects to the
     * existing loader after a rotation instead of creating a new one.
     */
    private final int LOADER_ID = 1;

    private ListView lvFacultiesList;
    private TextView tvNoInternet;

    private boolean showFaculty;
    private int facultyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);
        setDrawer();

        showFaculty = getIntent().hasExtra(FACULTY_ID);
        // The default 0 is read only when showFaculty is true, that is, when the extra exists.
        facultyId = getIntent().getIntExtra(FACULTY_ID, 0);
        if (showFaculty) setTitle(getIntent().getStringExtra(FACULTY_NAME));

        lvFacultiesList = (ListView) findViewById(R.id.lvFacultiesList);
        lvFacultiesList.setOnItemClickListener(this);
        tvNoInternet = (TextView) findViewById(R.id.tvNoInternet);

        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<ArrayList<Faculty>> onCreateLoader(int id, Bundle args) {
        return new FacultiesLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<Faculty>> loader, ArrayList<Faculty> data) {
        // Hidden for every outcome, including failure.
        findViewById(R.id.pbDownloadFaculties).setVisibility(View.GONE);

        if (data == null) {
            showMessage(R.string.noInternet);
        } else if (!showFaculty) {
            lvFacultiesList.setAdapter(new ArrayAdapter<>(this, R.layout.faculty_item, R.id.tvFacultyName, data));
        } else {
            ArrayList<Faculty.FileItem> files = new ArrayList<>();
            // There is no break, so the last faculty with a matching id wins. If none matches,
            // files stays empty and the empty-faculty message is shown.
            for (Faculty faculty : data)
                if (faculty.getId() == facultyId) files = faculty.getFiles();

            if (files.isEmpty()) showMessage(R.string.emptyFaculty);
            lvFacultiesList.setAdapter(new ArrayAdapter<>(this, R.layout.file_item, R.id.tvFileName, files));
        }
    }

    private void showMessage(int message) {
        tvNoInternet.setText(message);
        tvNoInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<Faculty>> loader) { }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The adapter's element type tells the modes apart: Faculty in list mode, Faculty.FileItem
        // in faculty mode.
        if (item instanceof Faculty) {
            Faculty faculty = (Faculty) item;
            openFaculty(faculty.getId(), faculty.getName(), this);
        } else {
            new DownloadTask().execute((Faculty.FileItem) item);
        }
    }

    /**
     * Saves a file under its name in the downloads folder, then names it in a toast.
     */
    private class DownloadTask extends AsyncTask<Faculty.FileItem, Void, String> {
        /**
         * Set when the task is constructed in onItemClick, which is on the main thread, not in the
         * background.
         */
        private final File folder = getDownloadFolder();

        @Override
        protected String doInBackground(Faculty.FileItem... files) {
            byte[] body = new HandleHTTP().load(files[0].getUrl());
            if (body == null) return null;

            // Creates the folder on the first download. The server's file name is used as it is,
            // and an existing file with that name is overwritten.
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(folder, files[0].getName()))) {
                out.write(body);
            } catch (IOException e) {
                // A failed write is reported like a failed download, with the no-Internet text.
                return null;
            }
            return files[0].getName();
        }

        @Override
        protected void onPostExecute(String name) {
            Toast.makeText(FacultiesActivity.this, name != null ? name : getString(R.string.noInternet),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
