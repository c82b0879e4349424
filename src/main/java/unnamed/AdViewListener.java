/*
 * Only onAdLoaded is overridden, so the editor's adView is made visible after a successful load
 * and left as it was after a failed one.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Shows the editor's banner over its placeholder once an ad has loaded.
 */
public class AdViewListener extends AdListener {
    public final EditPhotoActivity activity;

    public AdViewListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
