/*
 * Holds the screen and the tapped view until the interstitial closes, then passes both to
 * TextAddActivity.applyFromActivity, so nothing is applied while the ad is still showing.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * Applies the text once the interstitial shown on apply closes.
 */
public class ApplyAdListener extends AdListener {
    public final TextAddActivity activity;
    public final View view;

    public ApplyAdListener(TextAddActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAdClosed() {
        TextAddActivity.applyFromActivity(activity, view);
    }
}
