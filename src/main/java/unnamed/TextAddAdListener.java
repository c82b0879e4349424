/*
 * Ad callback tied to one text screen: onAdLoaded reaches the banner through TextAddActivity's
 * static getAdView accessor and makes it visible; other ad events keep the AdListener defaults.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * Shows the banner of the text screen over its placeholder once an ad has loaded.
 */
public class TextAddAdListener extends AdListener {
    public final TextAddActivity activity;

    public TextAddAdListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        TextAddActivity.getAdView(activity).setVisibility(View.VISIBLE);
    }
}
