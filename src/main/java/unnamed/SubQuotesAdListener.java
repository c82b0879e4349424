/*
 * Ad callback tied to one quotes-list activity: onAdLoaded reaches the banner through the
 * activity's static getAdView accessor and makes it visible, while other ad events keep the
 * AdListener defaults.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velvanor.hinditextonphotos.p007deAct.SubQuotesListActivity;

/**
 * Shows the banner of the quotes list over its placeholder once an ad has loaded.
 */
public class SubQuotesAdListener extends AdListener {
    public final SubQuotesListActivity activity;

    public SubQuotesAdListener(SubQuotesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        SubQuotesListActivity.getAdView(activity).setVisibility(View.VISIBLE);
    }
}
