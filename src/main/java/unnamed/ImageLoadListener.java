/*
 * Toggles one page's progress bar around a Universal Image Loader request: the loader calls
 * onLoadingStarted, which shows the bar, and later calls either the failure or the completion
 * callback, and both of those hide it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.velvanor.hinditextonphotos.p007deAct.PreviewActivity;

/**
 * Shows a page's spinner while its photo loads.
 */
public class ImageLoadListener extends SimpleImageLoadingListener {
    public final PreviewActivity.PhotoPagerAdapter adapter;
    public final ProgressBar spinner;

    public ImageLoadListener(PreviewActivity.PhotoPagerAdapter adapter, ProgressBar spinner) {
        this.adapter = adapter;
        this.spinner = spinner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // GONE rather than INVISIBLE, so once the photo is shown the bar no longer takes up layout
        // space.
        spinner.setVisibility(View.GONE);
    }
}
