/*
 * Shows a fixed web page in a WebView with JavaScript enabled, sending page events to a
 * GamezopWebClient built from this activity. The WebView is paused and resumed along with the
 * activity and destroyed in onDestroy.
 */
package com.velvanor.hinditextonphotos.p007deAct;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.velvanor.hinditextonphotos.R;

import unnamed.GamezopWebClient;
import androidx.fragment.app.FragmentActivity;

public class abdUr extends FragmentActivity {
    public WebView webView;
    public ProgressBar progressBar;

    public String url = "https://www.gamezop.com/?id=YOUR_GAMEZOP_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abd_ur);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setHorizontalScrollBarEnabled(false);
        // The client is attached after loadUrl has already been called.
        webView.setWebViewClient(new GamezopWebClient(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onPause() {
        // The WebView is paused before super.onPause, but it is destroyed only after
        // super.onDestroy returns.
        webView.onPause();
        super.onPause();
    }
}
