/*
 * Handles the dialog's positive button: it calls finish on the editor with no save step before it,
 * so any unsaved edits are lost.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * "Yes" to quitting: the editor closes without saving.
 */
public class QuitConfirmListener implements DialogInterface.OnClickListener {
    public final EditPhotoActivity activity;

    public QuitConfirmListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
