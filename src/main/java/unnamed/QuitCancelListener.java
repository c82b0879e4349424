/*
 * Handles the dialog's negative button: it dismisses only the dialog, so the editor and its
 * unsaved work stay as they are.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * "No" to quitting: the editor stays.
 */
public class QuitCancelListener implements DialogInterface.OnClickListener {
    public final EditPhotoActivity activity;

    public QuitCancelListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
