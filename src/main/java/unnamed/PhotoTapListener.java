/*
 * Creates a new EditorTouchListener on each tap and calls its onClick with the tapped view; the
 * tap coordinates x and y are not used.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The photo covers the editor, so a tap on it acts as a tap on the editor.
 */
public class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {
    public final EditPhotoActivity activity;

    public PhotoTapListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        new EditorTouchListener(activity).onClick(view);
    }
}
