/*
 * Shows sticker categories as tabs in a ViewPager and, when a sticker is picked, decodes its asset
 * image and finishes with RESULT_OK. The pager adapter creates one StickerPageFragment per
 * category, numbered from 1, and the activity receives picks through onStickerSelected as a
 * StickerSelectListener. The picked image goes back through the static bitmap field, with
 * assetPath holding the last picked path; the result intent itself carries only a boolean extra. A
 * banner AdView and an interstitial ad are loaded in onCreate, and the banner follows the
 * activity's resume, pause and destroy calls.
 */
package com.velvanor.hinditextonphotos.p007deAct;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velvanor.hinditextonphotos.Adapter.LoadeView;
import com.velvanor.hinditextonphotos.R;
import com.velvanor.hinditextonphotos.p01AbFrags.StickerPageFragment;
import com.velvanor.hinditextonphotos.p01AbFrags.StickerTabLayout;

import java.io.IOException;
import java.io.InputStream;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.BackClickListener;
import unnamed.PermissionHelper;
import unnamed.StickerAdCallback;
import unnamed.StickerAdListener;
import unnamed.StickerLists;
import unnamed.StickerSelectListener;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class StickerActivity extends FragmentActivity implements StickerSelectListener {
    /**
     * Static so the picked image outlives this activity. finishWithSticker overwrites it on each
     * pick, and a failed asset open leaves the previous value in place.
     */
    public static Bitmap bitmap;
    public StickerTabLayout tabLayout;
    /**
     * Set by onStickerSelected just before finishWithSticker reads it. It is a path relative to
     * the assets folder, as AssetManager.open expects.
     */
    public static String assetPath = "";
    public LoadeView bannerView;
    public TextView adTextView;
    public ImageView backButton;
    public InterstitialAd interstitialAd;
    public AdView adView;

    // Static accessors used by the listener classes
    public static InterstitialAd getInterstitialAd(StickerActivity activity) {
        return activity.interstitialAd;
    }

    public static AdView getAdView(StickerActivity activity) {
        return activity.adView;
    }

    public static void showAdFor(StickerActivity activity) {
        activity.showAdThenAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stickeractivtiy);
        // Keeps the display on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.backButton = findViewById(R.id.btnBack);
        this.adTextView = findViewById(R.id.ad_textview);
        this.adView = this.findViewById(R.id.adView);

        AdRequest request = new AdRequest.Builder().build();

        this.adView.loadAd(request);
        this.adView.setAdListener(new StickerAdListener(this));

        // Only starts loading the interstitial; this class never calls show on it itself.
        loadInterstitialAd();
        backButton.setOnClickListener(new BackClickListener(this));

        tabLayout = findViewById(R.id.sticker_tab_layout);
        ViewPager viewPager = findViewById(R.id.tabviewpager);
        viewPager.setAdapter(new StickerPagerAdapter(getSupportFragmentManager()));
        this.tabLayout.setViewPager(viewPager);
        // Page 0 is the Birthday tab, which the adapter maps to category 1.
        viewPager.setCurrentItem(0);
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstrial));
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
    }

    public final void showAdThenAction() {
        // Passes this activity and a StickerAdCallback to PermissionHelper.showAdThen, which
        // decides what runs and when.
        PermissionHelper.showAdThen(this, new StickerAdCallback(this));
    }

    /**
     * Decodes the image at assetPath into the static bitmap, then finishes with RESULT_OK and an
     * intent whose only extra is imagName set to false. If the asset cannot be opened, the
     * IOException is printed and the activity stays open.
     */
    public final void finishWithSticker() {
        try {
            StickerActivity.bitmap = loadAssetBitmap(this, StickerActivity.assetPath);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("imagName", false);
            this.setResult(RESULT_OK, resultIntent);
            this.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back finishes without setting a result, so the caller gets RESULT_CANCELED and bitmap keeps
     * whatever it held before.
     */
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause here, and destroyed before super.onDestroy below.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStickerSelected(int index, int category) {
        if (category == 1) {
            assetPath = StickerLists.birthday.get(index);
            finishWithSticker();
        } else if (category == 2) {
            assetPath = StickerLists.anniversary.get(index);
            finishWithSticker();
        } else if (category == 3) {
            assetPath = StickerLists.festivals.get(index);
            finishWithSticker();
        } else if (category == 4) {
            assetPath = StickerLists.welcome.get(index);
            finishWithSticker();
        } else if (category == 5) {
            assetPath = StickerLists.textStickers.get(index);
            finishWithSticker();
        } else if (category == 6) {
            assetPath = StickerLists.flowers.get(index);
            finishWithSticker();
        } else if (category == 7) {
            assetPath = StickerLists.balloons.get(index);
            finishWithSticker();
        } else if (category == 8) {
            assetPath = StickerLists.smiley.get(index);
            finishWithSticker();
        }
    }

    /**
     * Opens the asset, decodes it and closes the stream. BitmapFactory.decodeStream returns null
     * for data it cannot decode, and that null is returned as is.
     */
    public Bitmap loadAssetBitmap(Context context, String path) throws IOException {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open(path);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return bitmap;
    }

    /**
     * Supplies one page per entry in titles, in the same order as the category numbers used by
     * onStickerSelected.
     */
    public class StickerPagerAdapter extends FragmentPagerAdapter {

        // below array used to get the name of tabs
        public String[] titles = new String[]{
                "Birthday", "Anniversary", "Festivals", "Welcome",
                "Text Stickers", "Flowers", "Balloons", "Smiley"
        };

        public StickerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Categories are numbered from 1, as onStickerSelected numbers them.
            return StickerPageFragment.newInstance(position + 1);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // this method will set the each tab name
            return titles[position];
        }

        @Override
        public int getCount() {
            // will return no of tabs
            return titles.length;
        }
    }
}
