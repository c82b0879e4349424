/*
 * Overrides only onAdLoaded, which makes the categories screen's banner view visible; a failed
 * load leaves the banner as it was, so the banner appears only once an ad has arrived.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;

/**
 * Shows the banner of the quote categories over its placeholder once an ad has loaded.
 */
public class QuotesAdListener extends AdListener {
    public final QuotesCategoryActivity activity;

    public QuotesAdListener(QuotesCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        QuotesCategoryActivity.getAdView(activity).setVisibility(View.VISIBLE);
    }
}
