/*
 * colorBgPickerLayout is set to GONE so it takes no space, and bottomLayout is shown again. The
 * background colour already picked is not undone here.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Hides the background colour palette and brings the bottom bar back.
 */
public class CloseColorPickerListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public CloseColorPickerListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.colorBgPickerLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}
