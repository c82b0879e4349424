/*
 * Closes the text colour panel with GONE so it takes no space, and brings bottomLayout back. The
 * text colour already chosen is left untouched.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Hides the text colour panel and brings the bottom bar back.
 */
public class CloseTextPickerListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public CloseTextPickerListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.colorTextPickerLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}
