/*
 * Hides the panel with GONE rather than INVISIBLE so it gives up its space in the layout, then
 * shows bottomLayout again.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Hides the background images panel and brings the bottom bar back.
 */
public class CloseBgImagesListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public CloseBgImagesListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.bgImagesLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}
