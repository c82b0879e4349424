/*
 * Passes the path at photoPaths[position] through stripFilePrefix and deletes that file. It then
 * reloads the list from folderPath and notifies the pager adapter so the deleted page disappears.
 * The position is fixed when the dialog is built, so the list must not change while the dialog is
 * open.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvanor.hinditextonphotos.p007deAct.PreviewActivity;

import java.io.File;

/**
 * "Yes" to deleting: deletes the photo at that position and rebuilds the pages.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final int position;

    public DeleteConfirmListener(PreviewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new File(activity.stripFilePrefix(PreviewActivity.photoPaths.get(position))).delete();
        activity.loadPhotos(activity.folderPath);
        activity.pager.getAdapter().notifyDataSetChanged();
    }
}
