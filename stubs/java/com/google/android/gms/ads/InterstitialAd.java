// Stand-in for the Mobile Ads SDK's full-screen ad (an ad service, not rebuilt here): it never
// loads, so isLoaded() is false and every screen goes straight on.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Fixed false; the SDK gives true once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void show() {
    }
}
