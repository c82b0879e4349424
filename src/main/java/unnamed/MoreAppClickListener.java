/*
 * The adapter creates one instance for each bound cell, holding the adapter itself and that cell's
 * position.
 */
package unnamed;

import android.view.View;

/**
 * Opens the store page of the tapped app of the more-apps grid.
 */
public class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppsAdapter adapter;
    public final int position;

    public MoreAppClickListener(MoreAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Looks the item up through the adapter's list only when tapped, then passes its package
        // name and the adapter's context to DownloadClickListener.openStore.
        DownloadClickListener.openStore(adapter.context, adapter.items.get(position).getPackageName());
    }
}
