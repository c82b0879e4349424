/*
 * When an ad closes, this loads a fresh interstitial on the button listener's activity, then opens
 * the quotes category screen.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;

public class CategoryAdListener extends AdListener {
    public final QuotesButtonListener owner;

    public CategoryAdListener(QuotesButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.activity.loadInterstitialAd();
        // Request code 102 lets the activity recognise results coming back from this screen.
        owner.activity.startActivityForResult(new Intent(owner.activity, QuotesCategoryActivity.class), 102);
    }
}
