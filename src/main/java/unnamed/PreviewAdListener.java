/*
 * Overrides only onAdLoaded, which makes the preview's banner view visible; a failed load leaves
 * the banner's visibility as it was.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velvanor.hinditextonphotos.p007deAct.PreviewActivity;

/**
 * Shows the banner of the preview over its placeholder once an ad has loaded.
 */
public class PreviewAdListener extends AdListener {
    public final PreviewActivity activity;

    public PreviewAdListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        PreviewActivity.getAdView(activity).setVisibility(View.VISIBLE);
    }
}
