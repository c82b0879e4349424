/*
 * Overrides only onAdLoaded, which makes the sticker screen's banner view visible; a failed load
 * leaves the banner's visibility unchanged.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velvanor.hinditextonphotos.p007deAct.StickerActivity;

/**
 * Shows the banner of the sticker screen over its placeholder once an ad has loaded.
 */
public class StickerAdListener extends AdListener {
    public final StickerActivity activity;

    public StickerAdListener(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        StickerActivity.getAdView(activity).setVisibility(View.VISIBLE);
    }
}
