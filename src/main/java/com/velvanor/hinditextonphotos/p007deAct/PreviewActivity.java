/*
 * Swipeable full-screen preview of the same app folder's images, with share and delete actions and
 * banner plus interstitial ads. loadPhotos rebuilds the static photoPaths list as MyPhotosActivity
 * does, but sorts with PhotoNameComparator before reversing. The pager adapter is given that list,
 * and the start page comes from the intent's "position" extra or from saved state. Share and
 * delete act on the pager's current item through static helpers that the inner click listeners
 * call. The current page is saved under STATE_POSITION so it survives recreation.
 */
package com.velvanor.hinditextonphotos.p007deAct;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velvanor.hinditextonphotos.Adapter.LoadeView;
import com.velvanor.hinditextonphotos.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.DeleteConfirmListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import unnamed.ImageLoadListener;
import unnamed.PermissionHelper;
import unnamed.PhotoNameComparator;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.PreviewAdListener;
import unnamed.PreviewBackClickListener;
import unnamed.PreviewPermissionCallback;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PreviewActivity extends Activity {

    public InterstitialAd interstitialAd;
    public LoadeView adBanner;
    public TextView adTextView;
    /**
     * Compared with String.contains against the whole path, so the text can match anywhere in it.
     */
    public static String[] imageExtensions = new String[] { "jpg", "png" };
    public ViewPager pager;
    public ImageView backButton;
    public ImageView deleteButton;
    public ImageView shareButton;
    public AdView adView;
    public RelativeLayout shareLayout;
    public RelativeLayout deleteLayout;
    /**
     * Static and separate from MyPhotosActivity.photoPaths; the pager adapter, sharePhoto and the
     * delete dialog all index into this one list.
     */
    public static ArrayList<String> photoPaths = new ArrayList<String>();
    public DisplayImageOptions imageOptions;
    public String folderPath;
    /**
     * Shared library singleton; it is configured in PhotoPagerAdapter.instantiateItem, not here.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.previewactivtiy);
        // The interstitial request starts before any view is bound and outside the try block
        // below, so it loads even if that block fails.
        this.initInterstitialAd();
        this.pager = this.findViewById(R.id.pager);
        this.backButton = this.findViewById(R.id.iv_back);
        this.deleteButton = this.findViewById(R.id.iv_delete);
        this.shareButton = this.findViewById(R.id.iv_share1);
        this.adTextView = this.findViewById(R.id.ad_textview);
        this.adBanner = this.findViewById(R.id.adview_banner);
        this.adView = this.findViewById(R.id.adView);
        this.shareLayout = this.findViewById(R.id.iv_share);
        this.deleteLayout = this.findViewById(R.id.iv_delete1);
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        this.adView.setAdListener(new PreviewAdListener(this));

        try {
            this.folderPath = Environment.getExternalStorageDirectory() + "/" + this.getResources().getString(R.string.app_name) + "/";
            this.loadPhotos(this.folderPath);
            // Without extras, getInt is called on null and throws; the catch then shows the Error
            // toast and the pager is left without an adapter.
            Bundle extras = this.getIntent().getExtras();
            int position = extras.getInt("position");
            // After recreation the saved page wins over the intent's position, e.g. rotating while
            // on page 4 reopens page 4.
            if(savedInstanceState != null) {
                position = savedInstanceState.getInt("STATE_POSITION");
            }

            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // When decoding fails, the page shows R.drawable.object instead of the photo.
            builder.showImageOnFail(R.drawable.object);
            builder.resetViewBeforeLoading(true);
            builder.cacheOnDisk(true);
            // EXACTLY scales each image down to the target view size while decoding; RGB_565 uses
            // 2 bytes per pixel instead of 4, halving bitmap memory.
            builder.imageScaleType(ImageScaleType.EXACTLY);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            // considerExifParams applies the EXIF orientation; the fade-in lasts 300 ms.
            builder.considerExifParams(true);
            builder.displayer(new FadeInBitmapDisplayer(300));
            this.imageOptions = builder.build();
            // The adapter reads the static list directly, so later changes to it appear after
            // notifyDataSetChanged.
            this.pager.setAdapter(new PreviewActivity.PhotoPagerAdapter(photoPaths));
            // ViewPager clamps the position to the adapter's range, so an index past the end opens
            // the last page.
            this.pager.setCurrentItem(position);
            this.backButton.setOnClickListener(new PreviewBackClickListener(this));
            // The icon and its surrounding layout trigger the same action.
            this.deleteButton.setOnClickListener(new PreviewActivity.DeleteClickListener());
            this.deleteLayout.setOnClickListener(new PreviewActivity.DeleteClickListener());
            this.shareLayout.setOnClickListener(new PreviewActivity.ShareClickListener());
            this.shareButton.setOnClickListener(new PreviewActivity.ShareClickListener());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }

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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the read in onCreate; without it a recreated activity would reopen at the
        // intent's original position.
        outState.putInt("STATE_POSITION", this.pager.getCurrentItem());
    }

    public final void loadPhotos(String galleryPath) {
        // Cleared in place rather than replaced, so any holder of this list sees the new contents.
        if(!photoPaths.isEmpty()) {
            photoPaths.clear();
        }

        try {
            ArrayList<File> imageFileList = new ArrayList<>();
            File galleryFolder = new File(galleryPath);
            // listFiles gives null for a missing or unreadable folder; the loop then throws, the
            // catch logs it and photoPaths stays empty, so the pager has no pages.
            File[] files = galleryFolder.listFiles();

            for(File file : files) {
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

            // PhotoNameComparator sets the order and the reversal below flips it, so the first
            // page is the comparator's last file.
            Collections.sort(imageFileList, new PhotoNameComparator(this));

            for(int index = 0; index < imageFileList.size(); ++index) {
                photoPaths.add("file://" + imageFileList.get(index).getPath());
            }

            // The same list object comes back, so the static field still points at the list that
            // was cleared above.
            photoPaths = this.reversePhotoOrder(photoPaths);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String stripFilePrefix(String photoSource) {
        return photoSource.substring(7, photoSource.length());
    }

    public void initInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the admob_interstrial string resource; loading starts at once,
        // and showing the ad is up to callers of getInterstitialAd.
        this.interstitialAd.setAdUnitId(this.getString(R.string.admob_interstrial));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
    }

    // Reverses the list in place by moving the last element to the front repeatedly
    public ArrayList<String> reversePhotoOrder(ArrayList<String> list) {
        // Same in-place reversal as in MyPhotosActivity: [a, b, c] becomes [c, a, b], then [c, b,
        // a]; lists of size 0 or 1 come back untouched.
        for(int i = 0; i < list.size() - 1; ++i) {
            String oldString = list.remove(list.size() - 1);
            list.add(i, oldString);
        }

        return list;
    }

    public void showDeleteDialog(int position, Context mContext) {
        // The position is fixed when the dialog opens and passed to DeleteConfirmListener, which
        // handles the yes answer; the no button has a null listener, so it only closes the dialog.
        AlertDialog.Builder alertDialog = (new AlertDialog.Builder(this)).setMessage("Do you want to delete the image?").setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this, position)).setNegativeButton(android.R.string.no, null);
        alertDialog.show();
    }

    public void sharePhoto(int position) {
        try {
            File photoFile = new File(this.stripFilePrefix(photoPaths.get(position)));
            Uri imageUri = Uri.fromFile(photoFile);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The MIME type is image/jpeg for every photo, png files included.
            intent.setType("image/jpeg");
            // The chooser asks the user for a target app each time; any exception here, such as an
            // index outside photoPaths when the folder is empty, is caught and only logged.
            this.startActivity(Intent.createChooser(intent, "Share"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void requestPermissions() {
        PermissionHelper.request(this, new PreviewPermissionCallback(this));
    }

    public static InterstitialAd getInterstitialAd(PreviewActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Static helpers called by the inner click listeners; both act on the page the pager shows at
     * tap time.
     */
    public static void showDeleteDialogForCurrent(PreviewActivity activity) {
        activity.showDeleteDialog(activity.pager.getCurrentItem(), activity);
    }

    public static void shareCurrentPhoto(PreviewActivity activity) {
        activity.sharePhoto(activity.pager.getCurrentItem());
    }

    public static AdView getAdView(PreviewActivity activity) {
        return activity.adView;
    }

    public static void triggerPermissionRequest(PreviewActivity activity) {
        activity.requestPermissions();
    }

    private class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            PreviewActivity.showDeleteDialogForCurrent(PreviewActivity.this);
        }
    }

    /**
     * Inflates one itemview_pager layout per page and loads its image asynchronously with
     * ImageLoader; it keeps the list it was given, not a copy.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public ArrayList<String> photoPaths;
        public LayoutInflater inflater;

        public PhotoPagerAdapter(ArrayList<String> photoPaths) {
            this.photoPaths = photoPaths;
            this.inflater = PreviewActivity.this.getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return this.photoPaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without being attached, then added to the container at index 0
            // and returned as the key that isViewFromObject compares against.
            View imageLayout = this.inflater.inflate(R.layout.itemview_pager, container, false);
            assert imageLayout != null;
            ImageView imageView = imageLayout.findViewById(R.id.image);
            ProgressBar spinner = imageLayout.findViewById(R.id.loading);
            // Must run before displayImage; after the first page, ImageLoader ignores repeated
            // init calls with a warning.
            PreviewActivity.this.imageLoader.init(ImageLoaderConfiguration.createDefault(PreviewActivity.this));
            // ImageLoadListener receives this adapter and the page's own spinner from the inflated
            // layout.
            PreviewActivity.this.imageLoader.displayImage(this.photoPaths.get(position), imageView, PreviewActivity.this.imageOptions, new ImageLoadListener(this, spinner));
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No adapter state is saved; the current page is restored through STATE_POSITION in
            // the activity instead.
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged,
            // so pages follow the list after it changes, e.g. when an entry is removed.
            return POSITION_NONE;
        }


    }

    private class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            PreviewActivity.shareCurrentPhoto(PreviewActivity.this);
        }
    }
}
