/*
 * Reads the row's package name from the adapter's items and opens that app's store page as an
 * https URL, which a store app or a browser can handle. openStore is static, so it works with any
 * Context and package name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of the app in that row.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final TrendingAdapter adapter;
    public final int position;

    public DownloadClickListener(TrendingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        openStore(adapter.context, adapter.items.get(position).getPackageName());
    }

    public static void openStore(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
