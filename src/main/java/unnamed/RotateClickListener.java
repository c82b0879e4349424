package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Turns the photo by 90 degrees.
 */
public class RotateClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public RotateClickListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backgroundPhoto.setRotationBy(90f);
    }
}
