/*
 * Hands the save tap straight to the editor's checkStoragePermission, with nothing else done here.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Saves the picture, once storage may be written.
 */
public class SaveClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public SaveClickListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkStoragePermission();
    }
}
