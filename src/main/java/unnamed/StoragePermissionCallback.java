/*
 * Runnable bound to one editor activity; running it only calls saveAndOpenPreview on that activity
 * and keeps no state of its own.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Saves the editor's picture once storage may be written.
 */
public class StoragePermissionCallback implements Runnable {
    public final EditPhotoActivity activity;

    public StoragePermissionCallback(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveAndOpenPreview();
    }
}
