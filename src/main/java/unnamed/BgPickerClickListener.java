/*
 * Hands the tap to the editor's showBgImagesPanel, so this listener keeps no state beyond the
 * activity it acts on.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Shows the panel of background images.
 */
public class BgPickerClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public BgPickerClickListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showBgImagesPanel();
    }
}
