/*
 * Reloads the photo list from the activity's folder path, then tells the grid adapter that the
 * data changed so the grid redraws from the new list.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.MyPhotosActivity;

/**
 * Reloads My Photos once storage may be read.
 */
public class PermissionCallback implements Runnable {
    public final MyPhotosActivity activity;

    public PermissionCallback(MyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPhotos(activity.folderPath);
        activity.photoAdapter.notifyDataSetChanged();
    }
}
