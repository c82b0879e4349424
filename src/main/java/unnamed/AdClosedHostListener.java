/*
 * Reacts to a closed ad by having the host page's activity refresh its ad and prepare a new
 * interstitial.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

public class AdClosedHostListener extends AdListener {

    public final PageHost owner;

    public AdClosedHostListener(PageHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.page.activity.refreshAd();
        owner.page.activity.initInterstitialAd();
    }
}
