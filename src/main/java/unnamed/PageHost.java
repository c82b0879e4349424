/*
 * Reads the interstitial from the activity of the HomeButtonListener it wraps.
 */
package unnamed;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the home page's interstitial, when one is loaded, over the screen a button opened; once
 * it closes, AdClosedHostListener sets the home page's ads up again.
 */
public class PageHost {
    public final HomeButtonListener page;

    public PageHost(HomeButtonListener page) {
        this.page = page;
    }

    public void showInterstitial() {
        InterstitialAd interstitialAd = page.activity.interstitialAd;
        // When no ad is loaded this method does nothing; the listener is set just before show so
        // that the close callback reaches this host.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdClosedHostListener(this));
            interstitialAd.show();
        }
    }
}
