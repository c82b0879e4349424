/*
 * Overrides only onAdLoaded, which makes the My Photos banner view visible; a failed load leaves
 * the banner's visibility as it was.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.velvanor.hinditextonphotos.p007deAct.MyPhotosActivity;

/**
 * Shows the banner of My Photos over its placeholder once an ad has loaded.
 */
public class MyPhotosAdListener extends AdListener {
    public final MyPhotosActivity activity;

    public MyPhotosAdListener(MyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        MyPhotosActivity.getAdView(activity).setVisibility(View.VISIBLE);
    }
}
