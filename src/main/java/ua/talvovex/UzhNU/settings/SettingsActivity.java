/*
 * Fills two list preferences at runtime: the startup screen from the StartupScreen enum, and the
 * faculty choice from the list loaded by FacultiesLoader. When a faculty is picked, the preference
 * stores its id itself, and its display name is stored beside it, so the name can be read without
 * the list.
 */
package ua.talvovex.UzhNU.settings;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import java.util.ArrayList;

import ua.talvovex.UzhNU.R;
import ua.talvovex.UzhNU.faculties.FacultiesLoader;
import ua.talvovex.UzhNU.faculties.Faculty;

/**
 * Chooses the startup screen ("startup_screen") and my faculty ("list_of_faculties", with its name
 * under "faculty_name"), which MainActivity reads.
 */
public class SettingsActivity extends PreferenceActivity implements
        LoaderManager.LoaderCallbacks<ArrayList<Faculty>>, Preference.OnPreferenceChangeListener {
    private ListPreference facultiesPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

        StartupScreen[] screens = StartupScreen.values();
        String[] names = new String[screens.length], values = new String[screens.length];
        for (int i = 0; i < screens.length; i++) {
            names[i] = getString(screens[i].getStringResourse());
            // The stored value is the constant's name. Renaming a StartupScreen constant would
            // leave an earlier saved choice that matches no entry.
            values[i] = screens[i].name();
        }
        ListPreference startupPreference = (ListPreference) findPreference("startup_screen");
        startupPreference.setEntries(names);
        startupPreference.setEntryValues(values);

        // Enabled once the faculties are loaded: a list preference can't open without entries.
        facultiesPreference = (ListPreference) findPreference("list_of_faculties");
        facultiesPreference.setEnabled(false);
        facultiesPreference.setOnPreferenceChangeListener(this);

        // Each activity has its own LoaderManager, so this id can't collide with
        // FacultiesActivity's loader.
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public Loader<ArrayList<Faculty>> onCreateLoader(int id, Bundle args) {
        return new FacultiesLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<Faculty>> loader, ArrayList<Faculty> data) {
        // On failure the faculty preference stays disabled for this visit.
        if (data == null) return;

        String[] names = new String[data.size()], ids = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = data.get(i).getName();
            // Ids are stored as strings because ListPreference values are strings.
            ids[i] = String.valueOf(data.get(i).getId());
        }
        facultiesPreference.setEntries(names);
        facultiesPreference.setEntryValues(ids);
        facultiesPreference.setEnabled(true);
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<Faculty>> loader) { }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is one of the ids set above, so its index also picks the matching name.
        // Choosing the second faculty, for example, gives index 1 and stores names[1].
        int index = facultiesPreference.findIndexOfValue((String) newValue);
        // commit writes synchronously, before this method returns.
        preference.getEditor()
                .putString("faculty_name", facultiesPreference.getEntries()[index].toString())
                .commit();
        // Returning true lets the preference save the id itself under its own key.
        return true;
    }
}
