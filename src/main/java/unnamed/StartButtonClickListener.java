/*
 * Starts the home activity first and then shows the interstitial only if it is loaded. No ad
 * listener is set, so closing the ad triggers nothing further from here, and with no loaded ad the
 * home screen just opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.velvanor.hinditextonphotos.p007deAct.HomeActivity;
import com.velvanor.hinditextonphotos.p007deAct.StartPageActivity;

/**
 * Opens the home screen, with the interstitial shown over it when one is loaded.
 */
public class StartButtonClickListener implements View.OnClickListener {
    public final StartPageActivity activity;

    public StartButtonClickListener(StartPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        InterstitialAd interstitialAd = StartPageActivity.getInterstitialAd(activity);
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
