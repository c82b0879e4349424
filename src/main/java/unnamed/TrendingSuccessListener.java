/*
 * Volley success callback for the start page: it parses the body as a JSON array of apps, attaches
 * a new adapter holding them, then hides the loading view.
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
 * Fills the trending list from the server's JSON array of apps, then hides its loading view.
 */
public class TrendingSuccessListener implements Response.Listener<String> {
    public final StartPageActivity activity;

    public TrendingSuccessListener(StartPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Items are appended to the list the activity returns, so anything already in it stays
        // ahead of them.
        ArrayList<TrendingItem> items = StartPageActivity.getTrendingItems(activity);
        try {
            JSONArray apps = new JSONArray(response);
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                // A missing key or a non-object entry throws JSONException and ends the loop;
                // items added before it are kept.
                items.add(new TrendingItem(app.getString("package_name"), app.getString("image")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is reached even after a parse error, so the list shows whatever was parsed,
        // possibly nothing.
        StartPageActivity.getTrendingRecycler(activity).setAdapter(new TrendingAdapter(activity, items));
        activity.trendingLoading.setVisibility(View.GONE);
    }
}
