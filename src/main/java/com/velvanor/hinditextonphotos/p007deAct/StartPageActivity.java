/*
 * Start screen that fetches a trending list and a more-apps list over HTTP with Volley and shows
 * them as a horizontal strip and a three-column grid. Both GET requests go through the
 * RequestQueueHolder singleton. Their success and error listeners receive this activity and can
 * reach its lists and recycler views through the static accessors. The start button's listener and
 * an interstitial ad are also set up in onCreate.
 */
package com.velvanor.hinditextonphotos.p007deAct;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velvanor.hinditextonphotos.R;

import java.util.ArrayList;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import unnamed.MoreAppItem;
import unnamed.MoreAppsErrorListener;
import unnamed.MoreAppsSuccessListener;
import unnamed.RequestQueueHolder;
import unnamed.StartButtonClickListener;
import unnamed.TrendingErrorListener;
import unnamed.TrendingItem;
import unnamed.TrendingSuccessListener;
import androidx.fragment.app.FragmentActivity;

public class StartPageActivity extends FragmentActivity {
    public RecyclerView trendingRecycler;
    public RecyclerView moreAppsRecycler;
    /**
     * Created in onCreate before either request is queued, so the listeners find lists ready to
     * fill.
     */
    public ArrayList<TrendingItem> trendingItems;
    public ArrayList<MoreAppItem> moreAppItems;
    public RelativeLayout trendingLoading;
    public RelativeLayout moreAppsLoading;
    public ImageView startButton;
    public InterstitialAd interstitialAd;
    /**
     * Each endpoint's GET response is handed as a string to its success listener below.
     */
    public String trendingUrl = "http://www.sample-host.example/fonts/datafetch/trendingdata.php";
    public String moreAppsUrl = "http://www.sample-host.example/fonts/datafetch/moreapp_data.php";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_start_page);
        this.trendingRecycler = this.findViewById(R.id.trending_recyclerdata);
        this.moreAppsRecycler = this.findViewById(R.id.more_recyclerView1);
        this.trendingLoading = this.findViewById(R.id.trending_load);
        this.moreAppsLoading = this.findViewById(R.id.moredata_load);
        this.startButton = this.findViewById(R.id.start_btn);
        this.initInterstitialAd();
        this.trendingItems = new ArrayList<>();
        this.moreAppItems = new ArrayList<>();
        this.trendingRecycler.setHasFixedSize(false);
        // The trending strip may resize as items arrive; the grid is marked fixed-size, so adapter
        // changes do not force a new measure of the RecyclerView itself.
        this.moreAppsRecycler.setHasFixedSize(true);
        this.trendingRecycler.scrollToPosition(0);
        // With nested scrolling off, the strip does not pass its scrolls to a scrolling parent.
        this.trendingRecycler.setNestedScrollingEnabled(false);
        // false means the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        this.trendingRecycler.setLayoutManager(layoutManager);
        this.moreAppsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        this.startButton.setOnClickListener(new StartButtonClickListener(this));
        // The two requests run in parallel, so their lists may arrive in either order; Volley
        // delivers the responses on the main thread.
        StringRequest trendingRequest = new StringRequest(Request.Method.GET, this.trendingUrl, new TrendingSuccessListener(this), new TrendingErrorListener(this));
        RequestQueueHolder.getInstance(this).addToRequestQueue(trendingRequest);
        StringRequest moreAppsRequest = new StringRequest(Request.Method.GET, this.moreAppsUrl, new MoreAppsSuccessListener(this), new MoreAppsErrorListener(this));
        RequestQueueHolder.getInstance(this).addToRequestQueue(moreAppsRequest);
    }

    public void initInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(this.getString(R.string.admob_interstrial));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
    }

    /**
     * These return the activity's own lists as raw ArrayList types, not copies.
     */
    public static ArrayList getTrendingItems(StartPageActivity activity) {
            return activity.trendingItems;
        }

    public static RecyclerView getTrendingRecycler(StartPageActivity activity) {
        return activity.trendingRecycler;
    }

    public static ArrayList getMoreAppItems(StartPageActivity activity) {
        return activity.moreAppItems;
    }

    public static RecyclerView getMoreAppsRecycler(StartPageActivity activity) {
        return activity.moreAppsRecycler;
    }

    public static InterstitialAd getInterstitialAd(StartPageActivity activity) {
        return activity.interstitialAd;
    }

}
