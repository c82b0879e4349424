/*
 * Hides abdUr's progressBar whenever a page finishes loading, including after redirects, and this
 * client never shows it again.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvanor.hinditextonphotos.p007deAct.abdUr;

/**
 * Hides the games page's progress view once its page has loaded.
 */
public class GamezopWebClient extends WebViewClient {
    public final abdUr activity;

    public GamezopWebClient(abdUr activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
