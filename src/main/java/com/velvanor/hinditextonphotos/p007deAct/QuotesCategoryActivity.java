/*
 * Lists quote categories, each shown with an image from the quotescategories asset folder, and
 * passes a chosen quote on to TextAddActivity. onCreate decodes the asset images in
 * AssetNameComparator order and reads every row of the categories table through DatabaseHelper. It
 * sorts the rows with CategoryComparator and hands both lists to CategoryListAdapter; item taps go
 * to CategoryItemClickListener. onActivityResult handles results for request code 100: an OK
 * result opens TextAddActivity with the quote, and a -2 result is passed up to this screen's
 * caller before it finishes.
 */
package com.velvanor.hinditextonphotos.p007deAct;

import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velvanor.hinditextonphotos.Adapter.LoadeView;
import com.velvanor.hinditextonphotos.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AssetNameComparator;
import unnamed.Category;
import unnamed.CategoryBackClickListener;
import unnamed.CategoryComparator;
import unnamed.CategoryItemClickListener;
import unnamed.CategoryListAdapter;
import unnamed.CategoryPermissionCallback;
import unnamed.DatabaseHelper;
import unnamed.PermissionHelper;
import unnamed.QuotesAdListener;
import androidx.fragment.app.FragmentActivity;

public class QuotesCategoryActivity extends FragmentActivity {

    public InterstitialAd interstitialAd;
    public LoadeView adBanner;
    public TextView adTextView;
    public ListView categoryList;
    public ProgressBar progressBar;
    public ImageView backButton;
    /**
     * Replaced in onCreate by the list read from the database, so this empty list is seen only
     * before that.
     */
    public ArrayList<Category> categories = new ArrayList<>();
    /**
     * One decoded Drawable per asset, in sorted asset order; the adapter receives it next to
     * categories.
     */
    public List<Drawable> categoryImages;
    public DatabaseHelper databaseHelper;
    public CategoryListAdapter categoryAdapter;
    public AdView adView;
    /**
     * The request code onActivityResult checks, reused when starting TextAddActivity.
     */
    public int categoryRequestCode = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.quotecategoryactivtiy);
        this.adTextView = this.findViewById(R.id.ad_textview);
        this.adBanner = this.findViewById(R.id.adview_banner);
        this.categoryList = this.findViewById(R.id.catView);
        this.backButton = this.findViewById(R.id.iv_back);
        this.progressBar = this.findViewById(R.id.progressBar);
        this.adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new QuotesAdListener(this));
        this.initInterstitialAd();
        this.databaseHelper = new DatabaseHelper(this);
        this.categoryImages = new ArrayList<>();

        try {
            // list returns names relative to the folder, so each one is opened below with the
            // quotescategories/ prefix.
            ArrayList<String> assetNames = new ArrayList<>(Arrays.asList(this.getAssets().list("quotescategories")));
            // The sort fixes the image order, e.g. index 0 of categoryImages is the first asset
            // name after sorting.
            Collections.sort(assetNames, new AssetNameComparator(this));

            for(int ims = 0; ims < assetNames.size(); ++ims) {
                Log.e("Image:" + ims, assetNames.get(ims));
                AssetManager am = this.getAssets();
                String imagename = assetNames.get(ims);
                InputStream stream = am.open("quotescategories/" + imagename);
                // Only the stream is decoded, so the source name is null; the stream is closed
                // right after.
                Drawable image = Drawable.createFromStream(stream, null);
                stream.close();
                this.categoryImages.add(image);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.progressBar.setIndeterminate(true);
        // Read every row of the categories table
        this.databaseHelper.database = this.databaseHelper.getReadableDatabase();
        Cursor cursor = this.databaseHelper.database.query("categories", null, null, null, null, null, null);
        ArrayList<Category> categories = new ArrayList<>();
        // The cursor starts before the first row, so each moveToNext reaches row i; column 0 fills
        // id and column 1 fills name, so the table's column order matters.
        if (cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                Category category = new Category();
                category.id = cursor.getString(0);
                category.name = cursor.getString(1);
                categories.add(category);
            }
        }
        cursor.close();
        this.databaseHelper.database.close();
        // Replaces the field's initial list; the sort below reorders it in place before the
        // adapter sees it.
        this.categories = categories;
        Collections.sort(this.categories, new CategoryComparator(this));
        this.categoryAdapter = new CategoryListAdapter(this, this.categories, this.categoryImages);
        this.categoryList.setAdapter(this.categoryAdapter);
        this.categoryList.setOnItemClickListener(new CategoryItemClickListener(this));
        // Hidden once the list is bound.
        this.progressBar.setVisibility(View.GONE);
        this.backButton.setOnClickListener(new CategoryBackClickListener(this));
    }

    @Override
    public void onDestroy() {
        if(this.adView != null) {
            this.adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if(this.adView != null) {
            this.adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.adView != null) {
            this.adView.resume();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chosen quote is forwarded to TextAddActivity as "quotes", tagged with caller "qca",
        // under the same request code.
        if(resultCode == RESULT_OK && requestCode == this.categoryRequestCode) {
            String quote = data.getStringExtra("quote");
            Intent intent = new Intent(this, TextAddActivity.class);
            intent.putExtra("quotes", quote);
            intent.putExtra("caller", "qca");
            this.startActivityForResult(intent, this.categoryRequestCode);
        }

        // A -2 result, e.g. from TextAddActivity, is passed up unchanged when it carries data; the
        // screen closes even when data is null.
        if(resultCode == -2 && requestCode == this.categoryRequestCode) {
            if(data != null) {
                this.setResult(-2, data);
            }

            this.finish();
        }

    }

    public final void requestPermissions() {
        // PermissionHelper gets a callback bound to this activity and decides what happens next.
        PermissionHelper.request(this, new CategoryPermissionCallback(this));
    }

    public void initInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the admob_interstrial resource and loading starts immediately;
        // showing is left to callers of getInterstitialAd.
        this.interstitialAd.setAdUnitId(this.getString(R.string.admob_interstrial));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
    }

    /**
     * Static accessors that take the activity as an argument.
     */
    public static InterstitialAd getInterstitialAd(QuotesCategoryActivity activity) {
        return activity.interstitialAd;
    }

    public static AdView getAdView(QuotesCategoryActivity activity) {
        return activity.adView;
    }

    public static void runPermissionRequest(QuotesCategoryActivity activity) {
        activity.requestPermissions();
    }


}
