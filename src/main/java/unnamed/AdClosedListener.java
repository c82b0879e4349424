/*
 * Runs when the editor's interstitial is dismissed. It first loads a fresh ad for the next time,
 * then starts StickerActivity for a result, whose reply comes back to the editor under request
 * code 4.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;
import com.velvanor.hinditextonphotos.p007deAct.StickerActivity;

/**
 * Opens the sticker screen once the interstitial closes, and loads the next interstitial.
 */
public class AdClosedListener extends AdListener {
    public final EditPhotoActivity activity;

    public AdClosedListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.startActivityForResult(new Intent(activity, StickerActivity.class), 4);
    }
}
