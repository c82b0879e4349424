/*
 * Handles a successful more-apps request from Volley: it parses the body as a JSON array, appends
 * one MoreAppItem per object to the activity's list, then installs a new adapter on the grid and
 * hides the loading view.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.velvanor.hinditextonphotos.p007deAct.StartPageActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fills the more-apps grid from the server's JSON array of apps, then hides its loading view.
 */
public class MoreAppsSuccessListener implements Response.Listener<String> {
    public final StartPageActivity activity;

    public MoreAppsSuccessListener(StartPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<MoreAppItem> items = StartPageActivity.getMoreAppItems(activity);
        try {
            JSONArray apps = new JSONArray(response);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                items.add(new MoreAppItem(app.getString("package_name"), app.getString("image")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also runs after a parse error, so the loading view is hidden whatever the response held.
        StartPageActivity.getMoreAppsRecycler(activity).setAdapter(new MoreAppsAdapter(activity, items));
        activity.moreAppsLoading.setVisibility(View.GONE);
    }
}
