/*
 * Each background thumbnail gets its own listener that carries its index. A tap replaces the
 * editor's photo with the drawable at that index, which must lie within bgImageResIds.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Sets the tapped background image, by its index in bgImageResIds, as the editor's photo.
 */
public class BgImageClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public final int index;

    public BgImageClickListener(EditPhotoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.backgroundPhoto.setImageResource(activity.bgImageResIds[index]);
    }
}
