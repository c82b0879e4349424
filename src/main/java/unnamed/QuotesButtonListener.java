/*
 * If the activity's interstitial is loaded, the interstitial gets a CategoryAdListener and is
 * shown; otherwise the categories screen starts at once.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;
import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * The quotes button: opens the quote categories for request 102, after the interstitial when one
 * is loaded (CategoryAdListener).
 */
public class QuotesButtonListener implements View.OnClickListener {
    public final TextAddActivity activity;

    public QuotesButtonListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InterstitialAd interstitialAd = TextAddActivity.getInterstitialAd(activity);
        if (interstitialAd.isLoaded()) {
            // The listener is set before show so that the ad's callbacks reach it.
            interstitialAd.setAdListener(new CategoryAdListener(this));
            interstitialAd.show();
        } else {
            // Request code 102 lets the activity's onActivityResult tell this result apart from
            // the results of its other requests.
            activity.startActivityForResult(new Intent(activity, QuotesCategoryActivity.class), 102);
        }
    }
}
