/*
 * Hides the photo options and asks a camera app to save a full-size shot as temp.jpg at the root
 * of external storage. The result comes back to the editor under request code 1000.
 */
package unnamed;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

import java.io.File;

/**
 * Takes a new photo with the camera into temp.jpg at the storage root (request 1000).
 */
public class CameraOptionListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public CameraOptionListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.photoOptionsLayout.setVisibility(View.INVISIBLE);
        // Every capture uses the same file name, so each new photo overwrites the one before.
        File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority, the package name plus ".fileprovider", must match the FileProvider the
        // app declares, and the write grant lets the camera app fill the file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 1000);
    }
}
