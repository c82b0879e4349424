// Stand-in for the Mobile Ads SDK's AdListener (an ad service, not rebuilt here): the stand-in
// ads never load, so nothing ever calls these.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
