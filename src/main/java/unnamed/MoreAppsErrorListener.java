/*
 * Handles a failed more-apps request from Volley by hiding the activity's loading view.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvanor.hinditextonphotos.p007deAct.StartPageActivity;

/**
 * The more-apps grid could not be fetched: its loading view goes and the page stays usable.
 */
public class MoreAppsErrorListener implements Response.ErrorListener {
    public final StartPageActivity activity;

    public MoreAppsErrorListener(StartPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is not inspected, so every kind of failure, whether from the network or the
        // server, ends the same way.
        activity.moreAppsLoading.setVisibility(View.GONE);
    }
}
