/*
 * Starts the editor on a photo that was picked or captured. onCreate loads the banner and an
 * interstitial, and routes all four buttons through one HomeButtonListener, which starts the
 * gallery or the camera for a result. onActivityResult decodes the reply into galleryBitmap or
 * cameraBitmap and sets sourceMode to say which. Only then does it open EditPhotoActivity, which
 * reads these statics. A cancelled, empty or failed result leaves the bitmaps and sourceMode as
 * they were and opens nothing.
 */
package com.velvanor.hinditextonphotos.p007deAct;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velvanor.hinditextonphotos.R;

import java.io.InputStream;

import unnamed.HomeButtonListener;

/**
 * Home screen: a photo is picked from the gallery or taken with the camera, and the editor opens
 * on it. It also opens My Photos and the games page.
 */
public class HomeActivity extends FragmentActivity {
    /**
     * "camera" or "gallery": tells the editor which bitmap below to show. Never null.
     */
    public static String sourceMode = "";
    public static Bitmap cameraBitmap;
    public static Bitmap galleryBitmap;
    /**
     * These are the request codes HomeButtonListener passes to startActivityForResult, and
     * onActivityResult tells the two replies apart by them.
     */
    public static final int GALLERY_REQUEST = 1;
    public static final int CAMERA_REQUEST = 2;
    public AdView adView;
    /**
     * It is created and loaded once in onCreate, and nothing in this class shows it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        adView = findViewById(R.id.adView);
        refreshAd();
        initInterstitialAd();
        HomeButtonListener listener = new HomeButtonListener(this);
        findViewById(R.id.gallery_btn).setOnClickListener(listener);
        findViewById(R.id.camera_btn).setOnClickListener(listener);
        findViewById(R.id.myphotos_btn).setOnClickListener(listener);
        findViewById(R.id.games_btn).setOnClickListener(listener);
    }

    public void refreshAd() {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstrial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture, or a reply that carries no Intent, changes nothing and
        // opens no editor.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == GALLERY_REQUEST) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                // The whole image is decoded at full size, and the stream is closed only after the
                // decode finishes.
                galleryBitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                // If opening or decoding fails in any way, the method returns before sourceMode
                // changes, so the editor is not opened.
                return;
            }
            sourceMode = "gallery";
        } else if (requestCode == CAMERA_REQUEST) {
            // Without an output file the camera hands back its picture in the "data" extra.
            cameraBitmap = (Bitmap) data.getExtras().get("data");
            sourceMode = "camera";
        } else {
            // Replies to any other request code never open the editor.
            return;
        }
        // This line is reached only after one of the bitmaps and sourceMode have both been set.
        startActivity(new Intent(this, EditPhotoActivity.class));
    }
}
