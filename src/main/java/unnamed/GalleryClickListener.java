/*
 * Hands the tap to the editor's toggleOptionsPanel, so the same button both opens and closes the
 * options, and the open or closed state lives in the activity.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Shows or hides the gallery and camera options.
 */
public class GalleryClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public GalleryClickListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleOptionsPanel();
    }
}
