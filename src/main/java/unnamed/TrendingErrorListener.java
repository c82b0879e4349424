/*
 * Volley error callback for the start page: every error, whatever its kind, only hides
 * trendingLoading and leaves the trending list as it was.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvanor.hinditextonphotos.p007deAct.StartPageActivity;

/**
 * The trending list could not be fetched: its loading view goes and the page stays usable.
 */
public class TrendingErrorListener implements Response.ErrorListener {
    public final StartPageActivity activity;

    public TrendingErrorListener(StartPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.trendingLoading.setVisibility(View.GONE);
    }
}
