/*
 * Hides photoOptionsLayout first, then opens the system picker on external images. The chosen
 * image's content URI comes back to the editor under request code 1, the same number the home
 * screen uses for its own gallery pick.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Picks a new photo from the gallery (request 1).
 */
public class GalleryOptionListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public GalleryOptionListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photoOptionsLayout.setVisibility(View.INVISIBLE);
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
