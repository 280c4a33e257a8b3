/*
 * Lets the user edit a file name in an AlertDialog and reports the outcome to the hosting activity
 * through RenameFilesDialogResult. The constructor stores the selected item ids and the name,
 * shows the dialog and ends the action mode. onCreateDialog builds the dialog around an EditText.
 * A TextWatcher keeps isRenamed and newFileName in step with the text, and updateOkButtonStatus
 * enables OK only while the text differs from the original name. Fields survive a configuration
 * change because the instance is retained, and survive a process restart through the saved bundle.
 */
package ua.talvovex.UzhNU.downloads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ua.talvovex.UzhNU.R;

public class RenameFilesDialog extends DialogFragment implements
        DialogInterface.OnClickListener, TextView.OnEditorActionListener {
    private AlertDialog dialog;
    private int[] selectedItemsId;

    private String fileName;
    private String newFileName;
    private boolean isRenamed = false;

    private int selectionStart;
    private int selectionEnd;

    private EditText etRenameFile;
    private RenameFilesDialogResult dialogResult;

    // Used by the framework to re-create the dialog after the process is killed; onCreate then
    // reads the fields back from the saved state.
    public RenameFilesDialog() { }

    public RenameFilesDialog(FragmentManager fragmentManager, ActionMode mode, int[] selectedItemsId,
                             String fileName) {
        this.fileName = fileName;
        this.selectedItemsId = selectedItemsId;

        selectionStart = 0;
        // The initial selection covers the name up to its last dot. For example, "report.pdf"
        // gives 0..6 and selects "report", and "archive.tar.gz" gives 0..11 and selects
        // "archive.tar".
        selectionEnd = fileName.lastIndexOf('.');

        // A name with no dot, such as "README", is selected whole: 0..6.
        if (selectionEnd == -1) selectionEnd = fileName.length();

        // show only schedules a fragment transaction. Finishing the action mode right after it
        // closes the contextual bar while the dialog appears.
        show(fragmentManager, "rename");
        mode.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The retained instance keeps the fields across rotation. onDestroyView depends on this to
        // stop the retained dialog being dismissed with the old view.
        setRetainInstance(true);

        if (savedInstanceState != null) {
            selectedItemsId = savedInstanceState.getIntArray("selectedItemsId");
            fileName = savedInstanceState.getString("fileName");
            newFileName = savedInstanceState.getString("newFileName");
            isRenamed = savedInstanceState.getBoolean("isRenamed");
            selectionStart = savedInstanceState.getInt("selectionStart");
            selectionEnd = savedInstanceState.getInt("selectionEnd");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.dialog_rename_file, null);

        etRenameFile = (EditText) v.findViewById(R.id.etRenameFile);
        // The watcher is attached before setText, so the initial text passes through
        // afterTextChanged and sets isRenamed.
        etRenameFile.addTextChangedListener(watcher);

        // After recreation the user's edited text is restored, not the original name.
        if (isRenamed) etRenameFile.setText(newFileName);
        else etRenameFile.setText(fileName);

        // Both offsets must lie within the text just set. They come from the original name or from
        // the saved selection of that same text.
        etRenameFile.setSelection(selectionStart, selectionEnd);

        etRenameFile.setOnEditorActionListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialog = builder.setTitle(getString(R.string.cabRename))
                .setNeutralButton(getString(R.string.dialogBtnCancel), this)
                .setPositiveButton(getString(R.string.dialogBtnOk), this)
                .setView(v).create();

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // DialogFragment calls onCreateView after onCreateDialog, so etRenameFile and getDialog()
        // already exist here. The keyboard is forced open with the field focused.
        etRenameFile.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement RenameFilesDialogResult, or this cast throws
        // ClassCastException.
        dialogResult = (RenameFilesDialogResult) activity;
    }

    @Override
    public void onStart() {
        super.onStart();

        // AlertDialog creates its buttons only when it is shown, which happens in super.onStart.
        // For that reason the OK state is set here and not in onCreateDialog.
        updateOkButtonStatus();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button reports true. The neutral Cancel button reports false together
        // with whatever newFileName holds, which is null if the text was never edited.
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                dialogResult.onRenameFilesDialogResult(true, selectedItemsId, newFileName);
                break;

            default:
                dialogResult.onRenameFilesDialogResult(false, selectedItemsId, newFileName);
                break;
        }

        dismiss();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        // The keyboard Done action accepts like OK when the name changed. Otherwise it cancels the
        // dialog without calling the result listener.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (isRenamed) dialogResult.onRenameFilesDialogResult(true, selectedItemsId, newFileName);

            else dialog.cancel();

            dismiss();
            handled = true;
        }

        return handled;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The retained fields carry the dialog through a configuration change; outState carries
        // them through a restart after the process is killed.
        selectionStart = etRenameFile.getSelectionStart();
        selectionEnd = etRenameFile.getSelectionEnd();

        outState.putIntArray("selectedItemsId", selectedItemsId);
        outState.putString("fileName", fileName);
        outState.putString("newFileName", newFileName);
        outState.putBoolean("isRenamed", isRenamed);
        outState.putInt("selectionStart", selectionStart);
        outState.putInt("selectionEnd", selectionEnd);
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);

        super.onDestroyView();
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // Typing the original name back clears isRenamed but leaves newFileName at the last
            // different text. For example, "a.txt" to "ab.txt" to "a.txt" leaves newFileName as
            // "ab.txt" with OK disabled.
            if (s.toString().equals(fileName)) isRenamed = false;

            else {
                isRenamed = true;
                newFileName = s.toString();
            }

            updateOkButtonStatus();
        }
    };

    private void updateOkButtonStatus() {
        // The null check covers the first setText in onCreateDialog, which runs before dialog is
        // assigned.
        if (dialog != null) {
            Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            okButton.setEnabled(isRenamed);
        }
    }

    /**
     * isActivated is true for OK or Done and false for Cancel.
     */
    public interface RenameFilesDialogResult {
        void onRenameFilesDialogResult(boolean isActivated, int[] selectedFiles, String newName);
    }
}
