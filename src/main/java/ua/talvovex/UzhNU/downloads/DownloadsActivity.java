/*
 * Shows the download folder's file names, sorted, in a list with modal multi-select. The
 * action-mode menu offers Rename only while exactly one row is checked. Choosing it passes the
 * checked positions and the first file's name to RenameFilesDialog. Its answer comes back to
 * onRenameFilesDialogResult, which renames the file on disk and rereads the folder.
 */
package ua.talvovex.UzhNU.downloads;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ua.talvovex.UzhNU.DrawerActivity;
import ua.talvovex.UzhNU.R;

/**
 * Lists the files of the downloads folder. A long press selects files; with one selected, Rename
 * opens RenameFilesDialog.
 */
public class DownloadsActivity extends DrawerActivity implements
        AbsListView.MultiChoiceModeListener, RenameFilesDialog.RenameFilesDialogResult {
    private File downloadFolder;
    private ListView lvDownloadList;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.downloads);
        setDrawer();

        downloadFolder = getDownloadFolder();
        adapter = new ArrayAdapter<>(this, R.layout.downloads_item, R.id.tvItemName, new ArrayList<String>());

        lvDownloadList = (ListView) findViewById(R.id.lvDownloadList);
        lvDownloadList.setAdapter(adapter);
        lvDownloadList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        lvDownloadList.setMultiChoiceModeListener(this);

        showFiles();
    }

    private void showFiles() {
        // list() gives null when the folder is missing or can't be read; the list is then left
        // empty.
        String[] names = downloadFolder.list();
        adapter.clear();
        if (names != null) {
            // Sorting fixes each name's position. Both the selection and the rename result rely on
            // that position, also when the screen is rebuilt from saved state.
            Arrays.sort(names);
            adapter.addAll(names);
        }
    }

    // Action mode
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        getMenuInflater().inflate(R.menu.context_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        menu.findItem(R.id.cabRename).setVisible(lvDownloadList.getCheckedItemCount() == 1);
        return true;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // Makes onPrepareActionMode run again, so Rename's visibility follows each check and
        // uncheck.
        mode.invalidate();
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() != R.id.cabRename) return false;

        SparseBooleanArray checked = lvDownloadList.getCheckedItemPositions();
        int[] selected = new int[lvDownloadList.getCheckedItemCount()];
        // A position that was checked and then unchecked stays in the array with false, so only
        // true entries are copied. Example: check 0 and 1, then uncheck 1. The array holds {0:
        // true, 1: false}, the count is 1, and selected becomes {0}.
        for (int i = 0, j = 0; i < checked.size(); i++)
            if (checked.valueAt(i)) selected[j++] = checked.keyAt(i);

        new RenameFilesDialog(getFragmentManager(), mode, selected, adapter.getItem(selected[0]));
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) { }

    @Override
    public void onRenameFilesDialogResult(boolean isActivated, int[] selectedFiles, String newName) {
        if (!isActivated) return;

        File file = new File(downloadFolder, adapter.getItem(selectedFiles[0]));
        file.renameTo(new File(downloadFolder, newName));
        // Rereads the folder, so the list shows what is on disk, with the new name sorted into
        // place.
        showFiles();
    }
}
