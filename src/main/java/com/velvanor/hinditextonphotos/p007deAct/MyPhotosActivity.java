package com.velvanor.hinditextonphotos.p007deAct;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velvanor.hinditextonphotos.Adapter.LoadeView;
import com.velvanor.hinditextonphotos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.FileDateComparator;
import unnamed.MyPhotosBackClickListener;
import unnamed.MyPhotosAdListener;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.PhotoGridAdapter;
import unnamed.PhotoItemClickListener;

public class MyPhotosActivity extends Activity {

    public LoadeView adBanner;
    public TextView adTextView;
    public GridView galleryGrid;
    public TextView infoText;
    public ImageView backButton;
    public ProgressBar progressBar;
    public AdView adView;
    /**
     * Static, so one list is shared by every instance of this activity; loadPhotos clears and
     * refills it and the grid adapter reads it directly.
     */
    public static ArrayList<String> photoPaths = new ArrayList<String>();
    /**
     * Matched with String.contains against the full path, so the text can sit anywhere in it,
     * including in a folder name.
     */
    public static String[] imageExtensions = { "jpg", "png" };
    public String folderPath;
    public PhotoGridAdapter photoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.myphotosactivtiy);
        this.progressBar = this.findViewById(R.id.progressBar);
        this.galleryGrid = this.findViewById(R.id.gallery);
        this.infoText = this.findViewById(R.id.info_txt);
        this.adTextView = this.findViewById(R.id.ad_textview);
        this.adBanner = this.findViewById(R.id.adview_banner);
        this.backButton = this.findViewById(R.id.iv_back);
        this.adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new MyPhotosAdListener(this));
        this.galleryGrid.setOnItemClickListener(new PhotoItemClickListener(this));
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.backButton.setOnClickListener(new MyPhotosBackClickListener(this));

        try {
            // Built as the external storage root, then the app_name string, then a trailing slash:
            // the same folder onResume rescans.
            this.folderPath = Environment.getExternalStorageDirectory() + "/" + this.getResources().getString(R.string.app_name) + "/";
            this.loadPhotos(this.folderPath);
            // If anything earlier in this block throws, photoAdapter stays null and onResume skips
            // its notify call.
            this.photoAdapter = new PhotoGridAdapter(this, photoPaths);
            this.galleryGrid.setAdapter(this.photoAdapter);
        }
        catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The press is consumed and the activity finishes.
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }

        this.folderPath = Environment.getExternalStorageDirectory() + "/" + this.getResources().getString(R.string.app_name) + "/";
        // onResume also runs right after onCreate, so on first start the folder is scanned twice;
        // later calls pick up images added or removed while the screen was hidden.
        this.loadPhotos(this.folderPath);
        // The adapter holds the same static list object that loadPhotos clears and refills, so a
        // notify is enough to redraw it.
        if (this.photoAdapter != null) {
            this.photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * PermissionHelper.request receives a PermissionCallback bound to this activity; what is asked
     * for and what runs afterwards is handled there.
     */
    public final void requestPermissions() {
        PermissionHelper.request(this, new PermissionCallback(this));
    }

    public final void loadPhotos(String galleryPath) {
        // The spinner is hidden before scanning starts, whether or not the scan succeeds.
        this.progressBar.setVisibility(View.GONE);
        if (!photoPaths.isEmpty()) {
            photoPaths.clear();
        }

        try {
            ArrayList<File> imageFileList = new ArrayList<>();
            File galleryFolder = new File(galleryPath);
            // listFiles returns null when the folder is missing or unreadable. The loop below then
            // throws and the catch logs it. photoPaths stays empty and infoText keeps its
            // previous visibility.
            File[] imageFiles = galleryFolder.listFiles();

            for(File file : imageFiles) {
                String path = file.getPath();
                // Keep only files whose path contains one of the image extensions
                boolean isImage = false;

                for(String extension : imageExtensions) {
                    if(path.contains(extension)) {
                        isImage = true;
                        break;
                    }
                }

                if(isImage) {
                    imageFileList.add(file);
                }
            }

            // FileDateComparator sets the order and the reversal further down flips it, so the
            // grid shows the comparator's last file first.
            Collections.sort(imageFileList, new FileDateComparator(this));
            int index;
            for(index = 0; index < imageFileList.size(); ++index) {
                photoPaths.add("file://" + imageFileList.get(index).getPath());
            }

            // reversePhotoOrder returns the same list object, so the static field and the adapter
            // keep pointing at one list.
            photoPaths = this.reversePhotoOrder(photoPaths);
            // infoText is shown only when no image was found, e.g. for an empty folder.
            if(photoPaths.size() > 0) {
                this.infoText.setVisibility(View.GONE);
            } else {
                this.infoText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reverses the list in place by moving the last element to the front repeatedly
    public ArrayList<String> reversePhotoOrder(ArrayList<String> list) {
        // Trace for [a, b, c]: i=0 moves c to index 0, giving [c, a, b]; i=1 moves b to index 1,
        // giving [c, b, a]; the loop stops at i=2. Empty and one-element lists skip the loop
        // because size-1 is at most 0. Each step shifts elements, so cost grows with the square of
        // the size.
        for(int i = 0; i < list.size() - 1; ++i) {
            String oldString = list.remove(list.size() - 1);
            list.add(i, oldString);
        }

        return list;
    }

    /**
     * Static accessors that take the activity as an argument: getAdView returns its banner, and
     * triggerPermissionRequest runs its requestPermissions.
     */
    public static AdView getAdView(MyPhotosActivity activity) {
        return activity.adView;
    }

    public static void triggerPermissionRequest(MyPhotosActivity activity) {
        activity.requestPermissions();
    }


}
