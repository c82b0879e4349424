/*
 * The media scanner calls this when a scan finishes, and it only writes the scanned path and the
 * content URI it got to the log.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Logs where the media scanner put the saved picture.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final EditPhotoActivity activity;

    public MediaScanListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // String concatenation turns a null uri into the text null, so this line does not throw on
        // a null uri.
        Log.i("ExternalStorage", "Scanned " + path + " -> " + uri);
    }
}
