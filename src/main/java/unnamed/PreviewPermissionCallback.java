/*
 * Reloads the photos from the folder path, then notifies the pager's adapter, which ViewPager
 * needs whenever the number of pages changes, so the pages are rebuilt from the new list.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.PreviewActivity;

/**
 * Reloads the preview's pages once storage may be read.
 */
public class PreviewPermissionCallback implements Runnable {
    public final PreviewActivity activity;

    public PreviewPermissionCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadPhotos(activity.folderPath);
        activity.pager.getAdapter().notifyDataSetChanged();
    }
}
