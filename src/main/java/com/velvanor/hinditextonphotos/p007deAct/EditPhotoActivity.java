/*
 * Composes a photo from a background (a camera or gallery photo, a bundled image, a color or an
 * asset) plus movable text and image stickers, then saves the composed editor layout as a JPEG and
 * opens a preview. onCreate wires the views to listener classes that each receive this activity,
 * loads the background chosen on HomeActivity through its static fields, and immediately opens
 * TextAddActivity. Results from child screens come back to onActivityResult, which dispatches on
 * request and result code to add or edit text stickers, add image stickers or replace the
 * background. The static instance, textStickers and nextStickerTag are shared state. Sticker
 * handles must be hidden before the layout is captured.
 */
package com.velvanor.hinditextonphotos.p007deAct;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velvanor.hinditextonphotos.Adapter.LoadeView;
import com.velvanor.hinditextonphotos.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

import unnamed.AdClosedListener;
import unnamed.AdViewListener;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.BgColorChangeListener;
import unnamed.BgImageClickListener;
import unnamed.BgPickerClickListener;
import unnamed.CameraOptionListener;
import unnamed.CloseBgImagesListener;
import unnamed.CloseColorPickerListener;
import unnamed.CloseTextPickerListener;
import unnamed.DatabaseHelper;
import unnamed.EditorTouchListener;
import unnamed.GalleryClickListener;
import unnamed.GalleryOptionListener;
import unnamed.IntentKeys;
import unnamed.MediaScanListener;
import unnamed.PermissionHelper;
import unnamed.PhotoTapListener;
import unnamed.QuitCancelListener;
import unnamed.QuitConfirmListener;
import unnamed.RotateClickListener;
import unnamed.SaveClickListener;
import unnamed.StickerOperationListener;
import unnamed.StickerView;
import unnamed.StoragePermissionCallback;
import unnamed.StringUtils;
import unnamed.TextStickerClickListener;
import unnamed.TextStickerView;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Each UI event is handled by a separate listener class whose constructor receives this activity,
 * and those listeners reach its public fields and methods.
 */
@SuppressLint("WrongConstant")
public class EditPhotoActivity extends BaseActivity {

    /**
     * Holds the text from the last accepted TextAddActivity result; addTextSticker applies it,
     * together with textColor and fontPath, to the next sticker.
     */
    public String textValue;
    /**
     * Zero is what the result gives when it has no color extra; addTextSticker treats 0 as unset,
     * so fully transparent black cannot be applied to a new sticker.
     */
    public int textColor;
    /**
     * Background thumbnails; onCreate adds one view per entry and passes the entry's index to its
     * listener, so the order here is the index order the listener sees.
     */
    public int[] bgImageResIds = {R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3,
            R.drawable.bg_4, R.drawable.bg_5, R.drawable.bg_6, R.drawable.bg_7,
            R.drawable.bg_8, R.drawable.bg_9, R.drawable.bg_10, R.drawable.bg_11,
            R.drawable.bg_12, R.drawable.bg_13, R.drawable.bg_14, R.drawable.bg_15,
            R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18, R.drawable.bg_19,
            R.drawable.bg_20, R.drawable.bg_21, R.drawable.bg_22, R.drawable.bg_23,
            R.drawable.bg_24, R.drawable.bg_25, R.drawable.bg_26, R.drawable.bg_27,
            R.drawable.bg_28, R.drawable.bg_29, R.drawable.bg_30
    };
    public int bgImageRequestCode = 200;
    /**
     * addbackgroundcolor converts each entry with Color.parseColor, for example "#FFFFFF" becomes
     * 0xFFFFFFFF (opaque white), so every entry must be a valid #RRGGBB string or opening the
     * panel throws IllegalArgumentException.
     */
    public String[] colorPalette = {"#212121", "#616161", "#9E9E9E", "#FFFFFF", "#3E2723",
            "#6D4C41", "#8D6E63", "#E64A19", "#FF7043", "#FF6F00", "#FFEB3B", "#FFF59D",
            "#AEEA00", "#C6FF00", "#00C853", "#69F0AE", "#9E9D24", "#D4E157", "#1B5E20",
            "#4CAF50", "#A5D6A7", "#00695C", "#00897B", "#4DB6AC", "#00838F", "#00BCD4",
            "#4DD0E1", "#1565C0", "#2196F3", "#BBDEFB", "#1A237E", "#3F51B5", "#7986CB",
            "#4527A0", "#673AB7", "#B39DDB", "#4A148C", "#8E24AA", "#BA68C8", "#AD1457",
            "#E91E63", "#F06292", "#D50000", "#F44336"};
    /**
     * Replaced only when a result carries a font, so a later sticker whose result has no font
     * reuses the previous one.
     */
    public String fontPath;
    /**
     * Set in onCreate, so it always points to the most recently created editor; cleared when that
     * editor is destroyed.
     */
    public static EditPhotoActivity instance;
    /**
     * The text code serves both the first text entry and the re-open after a quote is picked; with
     * the values set here, every request code checked in onActivityResult is distinct.
     */
    public int textRequestCode = 100;
    public int quotesRequestCode = 500;
    public int stickerRequestCode = 600;
    /**
     * Image stickers in the order they were added; only the newest is also held in currentSticker.
     */
    public ArrayList<View> stickerViews;
    /**
     * The image sticker in edit mode, or null; it leaves edit mode when a text sticker is
     * selected, a new image sticker is added or the image is saved.
     */
    public StickerView currentSticker;
    /**
     * Starts at 0 and rises once per addTextSticker; updateTextSticker finds stickers by this tag.
     * Nothing in this class resets it, so tags keep rising across editor instances.
     */
    public static int nextStickerTag;
    /**
     * Static, so the list is shared by all editor instances in the process. It is emptied when an
     * editor is destroyed, so no sticker outlives its screen.
     */
    public static ArrayList<TextStickerView> textStickers =new ArrayList();
    /**
     * saveAndOpenPreview uses this only as a check that some text sticker was selected before it
     * hides every text sticker's handles.
     */
    public TextStickerView selectedTextSticker;
    public ImageView saveButton, backButton, addBackgroundButton, galleryClickButton;
    public ImageView rotateButton, closeBgImagesButton, closeColorPickerButton, closeTextPickerButton;
    public RelativeLayout editorLayout, bgImagesLayout, colorBgPickerLayout, colorTextPickerLayout;
    public LinearLayout photoOptionsLayout, bottomLayout;
    public ImageView galleryOptionButton, cameraOptionButton;
    public PhotoView backgroundPhoto;
    public File saveDirectory;
    public LineColorPicker colorPicker;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public TextView adTextView;
    public LoadeView adBannerView;

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    /**
     * Each call builds a new interstitial and replaces the field. Loading is asynchronous, so
     * isLoaded stays false until the ad arrives, and addphotosticker skips the ad until then.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(EditPhotoActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstrial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editphotoactivtiy);
        instance=this;
        saveButton = findViewById(R.id.iv_save);
        backButton = findViewById(R.id.iv_back);
        addBackgroundButton = findViewById(R.id.addbackgroundimage);
        galleryClickButton = findViewById(R.id.gallery_click);
        adTextView = findViewById(R.id.ad_textview);
        adBannerView = findViewById(R.id.adview_banner);
        adView = findViewById(R.id.adView);
        loadInterstitialAd();
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Begin loading your ad.
        adView.loadAd(adRequest);

        // Set ad listeners.
        adView.setAdListener(new AdViewListener(this));
        // Saves go to a folder named after the app under the external storage root; if that folder
        // is missing and mkdirs fails, the root itself is used.
        File directory = Environment.getExternalStorageDirectory();
        File appDirectory;

        if (directory == null) {
            appDirectory = Environment.getExternalStorageDirectory();
        } else {
            appDirectory = new File(directory, getResources().getString(R.string.app_name));

            // make sure directory exists
            if (!appDirectory.exists() && !appDirectory.mkdirs()) {
                appDirectory = Environment.getExternalStorageDirectory();
            }
        }

        saveDirectory = appDirectory;

        // database
        try {
            // Opens the quotes database at a fixed path in the app's data folder, read-write; a
            // SQLException is only printed and onCreate carries on.
            DatabaseHelper dbHelper = new DatabaseHelper(this);
            dbHelper.database = SQLiteDatabase.openDatabase("/data/data/com.velvanor.hinditextonphotos/databases/hindi_quotes.db", null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }


        addBackgroundButton.setOnClickListener(new BgPickerClickListener(this));
        galleryClickButton.setOnClickListener(new GalleryClickListener(this));
        stickerViews = new ArrayList<>();
        editorLayout = findViewById(R.id.flEditor);
        editorLayout.setOnClickListener(new EditorTouchListener(this));

        /**
         * background images panel
         */

        LinearLayout bgImagesContainer = findViewById(R.id._linearLayout);
        bgImagesLayout = findViewById(R.id.bg_images_ly);
        closeBgImagesButton = findViewById(R.id.close_bg_images);

        for (int i = 0; i < bgImageResIds.length; i++) {

            // Inflating with a null parent means the layout params on the thumbnail's root are not
            // applied, and addView uses its defaults instead.
            View bgImageView = getLayoutInflater().inflate(R.layout.bg_image, null);
            ImageView imgV = bgImageView.findViewById(R.id._image);
            // The listener gets the index, not the resource id, so the first thumbnail passes 0
            // for bg_1.
            imgV.setOnClickListener(new BgImageClickListener(this, i));
            imgV.setImageResource(bgImageResIds[i]);
            bgImagesContainer.addView(bgImageView);
        }

        closeBgImagesButton.setOnClickListener(new CloseBgImagesListener(this));

        /**
         * photo options panel
         */

        photoOptionsLayout = findViewById(R.id.photo_option);
        galleryOptionButton = findViewById(R.id.gallery_option);
        cameraOptionButton = findViewById(R.id.camera_option);
        backgroundPhoto = findViewById(R.id.iv_background);
        backgroundPhoto.setOnViewTapListener(new PhotoTapListener(this));
        rotateButton = findViewById(R.id.iv_rotate);
        rotateButton.setOnClickListener(new RotateClickListener(this));

        // color picker panel

        colorBgPickerLayout = findViewById(R.id.color_bg_picker);
        colorTextPickerLayout = findViewById(R.id.color_text_picker);
        bottomLayout = findViewById(R.id.bottom_ly);
        closeColorPickerButton = findViewById(R.id.close_color_picker);
        closeTextPickerButton = findViewById(R.id.close_text_picker);
        closeColorPickerButton.setOnClickListener(new CloseColorPickerListener(this));
        closeTextPickerButton.setOnClickListener(new CloseTextPickerListener(this));

        saveButton.setOnClickListener(new SaveClickListener(this));
        backButton.setOnClickListener(new BackClickListener(this));

        // load the photo chosen on the home screen
        if (HomeActivity.sourceMode.equals("camera")) {
            if (HomeActivity.cameraBitmap != null) {
                backgroundPhoto.setImageBitmap(HomeActivity.cameraBitmap);
            }
        } else if (HomeActivity.sourceMode.equals("gallery")) {
            Bundle extras = getIntent().getExtras();
            String photoPath = null;
            if (extras != null) {
                photoPath = extras.getString("cam");
            }
            backgroundPhoto.setImageBitmap(HomeActivity.galleryBitmap);
            Bitmap backgroundBitmap = ((BitmapDrawable) backgroundPhoto.getDrawable()).getBitmap();
        }

        // Text entry opens right away, so the first result the editor handles is normally the
        // textRequestCode branch, which ends in addTextSticker.
        startActivityForResult(new Intent(EditPhotoActivity.this, TextAddActivity.class),
                textRequestCode);

    }


    /**
     * Replaces the options panel and bottom bar with the color picker, fills the picker from
     * colorPalette and preselects the photo view's solid color. Picks go to BgColorChangeListener.
     */
    public void addbackgroundcolor(View view) {
        photoOptionsLayout.setVisibility(View.INVISIBLE);
        colorBgPickerLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);

        LineColorPicker picker = findViewById(R.id.picker);
        int[] colors = new int[colorPalette.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.parseColor(colorPalette[i]);
        }
        picker.setColors(colors);
        picker.setSelectedColor(backgroundPhoto.getSolidColor());
        picker.setOnColorChangedListener(new BgColorChangeListener(this));
    }

    /**
     * If the interstitial has loaded, AdClosedListener is attached before show(); otherwise
     * StickerActivity opens directly.
     */
    public void addphotosticker(View view) {
        this.photoOptionsLayout.setVisibility(View.INVISIBLE);
            if (getInterstitialAd().isLoaded()) {
                getInterstitialAd().setAdListener(new AdClosedListener(this));
                getInterstitialAd().show();
            } else {
                // Request code 4 is the value the result branch below checks; it reads the chosen
                // image from StickerActivity.bitmap. That branch is separate from
                // stickerRequestCode (600), which expects result code -11.
                startActivityForResult(new Intent(this, StickerActivity.class), 4);
            }
    }

    public void addtext_open(View view) {
        photoOptionsLayout.setVisibility(View.INVISIBLE);
        startActivityForResult(new Intent(this, TextAddActivity.class), textRequestCode);
    }

    /**
     * The same panel swap as addbackgroundcolor, but it shows the thumbnails built in onCreate.
     */
    public void showBgImagesPanel() {
        photoOptionsLayout.setVisibility(View.INVISIBLE);
        bgImagesLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
    }


    /**
     * Load new text sticker into editor
     */
    public void addTextSticker() {
        final TextStickerView txtView = new TextStickerView(EditPhotoActivity.this);

        // The border and handles start visible so the new sticker appears selected;
        // selectTextSticker hides them only on stickers already recorded.
        txtView.borderView.setVisibility(View.VISIBLE);

        txtView.deleteButton.setVisibility(View.VISIBLE);
        txtView.flipButton.setVisibility(View.VISIBLE);
        txtView.scaleButton.setVisibility(View.VISIBLE);
        txtView.editButton.setVisibility(View.VISIBLE);
        // With the inner TextView unfocusable and unclickable, a tap does not raise the keyboard
        // and instead reaches the sticker, where TextStickerClickListener is attached.
        txtView.textView.setFocusable(false);

        txtView.textView.setFocusableInTouchMode(false);
        txtView.textView.setClickable(false);
        txtView.textView.setSelected(false);
        txtView.textView.setCursorVisible(false);
        if(textValue!=null){
            txtView.textView.setText(textValue);
        }
        if(textColor!=0){
            txtView.textView.setTextColor(textColor);

        }
        // Typeface.createFromAsset throws when the asset does not exist, so fontPath must name a
        // file under assets.
        if(fontPath!=null){
            txtView.textView.setTypeface(Typeface.createFromAsset(getAssets(),
                    fontPath));
        }

        if(txtView.textView.getText().toString().isEmpty()){
            editorLayout.removeView(txtView);
        }
        // The tag is read before the increment: the first sticker gets 0, the next 1, and so on.
        // These tags are matched against the "tagedit" extra.
        txtView.setTag(nextStickerTag);
        nextStickerTag++;

        editorLayout.addView(txtView);
        // Selection must come after addView, because selectTextSticker acts only when editorLayout
        // already holds a TextStickerView, and it is the step that appends this sticker to
        // textStickers.
        selectTextSticker(txtView);
        txtView.setOnClickListener(new TextStickerClickListener(this, txtView));
    }

    /**
     * save current editor view into a bitmap
     *
     * @return bitmap of current editor view
     */
    public Bitmap getEditorBitmap() {
        // Renders editorLayout through its drawing cache, so the result shows exactly what is on
        // screen, including any handles still visible.
        editorLayout.postInvalidate();
        editorLayout.setDrawingCacheEnabled(true);
        editorLayout.buildDrawingCache();
        // The bitmap is taken before destroyDrawingCache releases the cache.
        Bitmap bitmap = Bitmap.createBitmap(editorLayout.getDrawingCache());
        editorLayout.destroyDrawingCache();
        return bitmap;
    }


    public final void checkStoragePermission() {
        // The outcome is handled by StoragePermissionCallback, which receives this activity.
        PermissionHelper.requestPermission(this, new StoragePermissionCallback(this));
    }

    // hide the editing handles, save the image and open the preview
    public void saveAndOpenPreview() {
        // Handles are hidden first because getEditorBitmap captures the layout as displayed.
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        // Handles are removed from all recorded text stickers, but only when some text sticker was
        // selected; otherwise this loop is skipped.
        if (selectedTextSticker != null) {
            Log.e("stickerlist", textStickers.size() + ";");
            for (int i = 0; i < textStickers.size(); i++) {
                textStickers.get(i).scaleButton.setVisibility(View.GONE);
                textStickers.get(i).deleteButton.setVisibility(View.GONE);
                textStickers.get(i).flipButton.setVisibility(View.GONE);
                textStickers.get(i).editButton.setVisibility(View.GONE);
                textStickers.get(i).borderView.setVisibility(View.GONE);
                textStickers.get(i).textView.setFocusable(false);
            }
        }
        // On success a PreviewActivity opens with position 0 and the editor finishes. On failure
        // the editor stays open with the handles still hidden.
        if (saveImage()) {
            Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Error in Image Saved ", Toast.LENGTH_SHORT).show();
        }
    }

    // save image to storage
    public boolean saveImage() {
        // The name is "Hindi_", then the current time in milliseconds, then ".jpg"; for example,
        // at 1234 ms the file is "Hindi_1234.jpg".
        File file = null;
        if (saveDirectory != null && saveDirectory.exists()) {
            file = new File(saveDirectory, StringUtils.newBuilder("Hindi_")
                    .append(System.currentTimeMillis()).append(".jpg").toString());
        }

        // Any exception from capture, file creation or writing is printed, and the method returns
        // false.
        try {
            Bitmap bitmap = getEditorBitmap();

            Uri savedImageURI = Uri.parse("file://" + file.getPath());
            String selectedOutputPath = file.getPath();

            FileOutputStream stream = new FileOutputStream(file);
            // The JPEG is written at quality 100. The media scan runs only after the stream is
            // flushed and closed; the stream is closed when writing fails too.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            // The media scanner is asked to index the finished file, and MediaScanListener
            // receives its completion. The scan is asynchronous, so true is returned without
            // waiting for it.
            MediaScannerConnection.scanFile(EditPhotoActivity.this, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(this));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These are separate checks, not an else-if chain; because the request codes differ, at
        // most one branch runs for a result.
        if (RESULT_OK == resultCode) {
            if (requestCode == textRequestCode) {
                // An empty text adds no sticker; otherwise text, color and font are stored for
                // addTextSticker.
                if (!data.getStringExtra(IntentKeys.TEXT).equalsIgnoreCase("")) {
                    textValue = data.getStringExtra(IntentKeys.TEXT);
                    textColor = data.getIntExtra(IntentKeys.COLOR, 0);
                    if (data.getStringExtra(IntentKeys.FONT) != null) {
                        fontPath = data.getStringExtra(IntentKeys.FONT);
                    }
                    addTextSticker();
                }
            }
        }

        if (RESULT_OK == resultCode) {
            // Code 101 returns an edited sticker's text, color and font, and updateTextSticker
            // matches the sticker by its "tagedit" extra.
            if (requestCode == 101) {
                updateTextSticker(data);
            }
        }
        // This branch expects the custom result code -11 instead of RESULT_OK. The extra names an
        // asset file, and its decoded image becomes the background; on any failure the error is
        // printed and the old background stays.
        if (resultCode == -11 && requestCode==stickerRequestCode){
            try {

                InputStream assetStream = getAssets().open(data.getStringExtra(IntentKeys.BG_ASSET));
                Drawable d = new BitmapDrawable(this.getResources(),BitmapFactory.decodeStream(assetStream));
                assetStream.close();
                backgroundPhoto.setImageDrawable(d);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (RESULT_OK == resultCode) {
            if (requestCode == bgImageRequestCode) {
            }
        }
        // The current image is cleared by resource, by bitmap and by drawable before the returned
        // Uri is loaded, with white behind it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK) {
                backgroundPhoto.setImageResource(0);
                backgroundPhoto.setImageBitmap(null);
                backgroundPhoto.setImageDrawable(null);

                backgroundPhoto.setImageURI(data.getData());

                backgroundPhoto.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        // The chosen image arrives through the static StickerActivity.bitmap, not through the
        // Intent.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            Bitmap bmp = StickerActivity.bitmap;
            StickerView sticker = new StickerView(this);
            sticker.setBitmap(bmp);
            sticker.setOperationListener(new StickerOperationListener(this, sticker));
            // MATCH_PARENT on both axes, so the sticker view covers the editor. The earlier sticker
            // leaves edit mode, so only one image sticker shows its controls at a time.
            editorLayout.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            stickerViews.add(sticker);
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }
            currentSticker = sticker;
            currentSticker.setInEdit(true);
        }

        // The quote text is passed through the static IntentKeys.sharedText, and the text editor
        // is opened again.
        if (resultCode == -2 && requestCode == quotesRequestCode) {
            photoOptionsLayout.setVisibility(View.INVISIBLE);
            IntentKeys.sharedText = data.getStringExtra(IntentKeys.TEXT);
            startActivityForResult(new Intent(EditPhotoActivity.this, TextAddActivity.class), textRequestCode);
        }
        // Looks for "temp.jpg" in the external storage root; the first match is decoded, shown,
        // deleted and re-saved, and then the loop stops.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            File f = new File(Environment.getExternalStorageDirectory().toString());
            for (File temp : f.listFiles()) {
                if (temp.getName().equals("temp.jpg")) {
                    f = temp;
                    try {

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The full decode supplies the size; the view gets a second decode
                        // requested at half of each side. For example, 4000x3000 is requested as
                        // 2000x1500, which gives inSampleSize 2.
                        Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        backgroundPhoto.setImageBitmap(decodeSampledBitmap(f.getAbsolutePath(), width / 2, height / 2));
                        backgroundPhoto.setBackgroundColor(Color.parseColor("#ffffff"));
                        String app_path = Environment.getExternalStorageDirectory() + File.separator + "jordan" + File.separator + "default";

                        // The write below uses the bitmap already in memory, so deleting temp.jpg
                        // first does not affect it.
                        f.delete();
                        OutputStream fOutputStream = null;
                        // The full-size bitmap is written at JPEG quality 85 under a fixed folder
                        // path, named by the current milliseconds. Write errors are printed, and
                        // the background already set stays.
                        File file = new File(app_path, String.valueOf(System.currentTimeMillis()) + ".jpg");
                        try {
                            fOutputStream = new FileOutputStream(file);
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOutputStream);

                                fOutputStream.flush();
                            } finally {
                                fOutputStream.close();
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen by itself; the dialog's Yes and
        // No listeners decide what happens.
        photoOptionsLayout.setVisibility(View.INVISIBLE);
        new AlertDialog.Builder(this)
                .setTitle("Quit")
                .setMessage("Exit The Screen Without Saving Image?")
                .setPositiveButton("Yes", new QuitConfirmListener(this))
                .setNegativeButton("No", new QuitCancelListener(this))
                .show();
    }

    public void openQuotes(View v) {
        photoOptionsLayout.setVisibility(View.INVISIBLE);
        startActivityForResult(new Intent(this, QuotesCategoryActivity.class), quotesRequestCode);
    }

    /**
     * The camera and gallery listeners are attached again each time the panel opens, replacing the
     * earlier ones.
     */
    public void toggleOptionsPanel() {
        if (photoOptionsLayout.getVisibility() == View.VISIBLE) {
            photoOptionsLayout.setVisibility(View.INVISIBLE);
        } else {
            photoOptionsLayout.setVisibility(View.VISIBLE);
            cameraOptionButton.setOnClickListener(new CameraOptionListener(this));
            galleryOptionButton.setOnClickListener(new GalleryOptionListener(this));
        }
    }

    /**
     * Decodes in two passes: first only the bounds, then the pixels with a sample size taken from
     * the larger ceiling ratio. When both ratios are at most 1, inSampleSize stays unset and the
     * image decodes at full size.
     */
    public Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // read only the image size first
        BitmapFactory.decodeFile(imagePath, options);

        // For example, a 3000x2000 file with a 1000x1000 request gives widthRatio 3 and
        // heightRatio 2, so inSampleSize is 3. The decoder rounds that down to 2, giving
        // 1500x1000.
        int heightRatio = (int) Math.ceil(options.outHeight / (float) reqHeight);
        int widthRatio = (int) Math.ceil(options.outWidth / (float) reqWidth);

        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio;
            } else {
                options.inSampleSize = widthRatio;
            }
        }
        // This must be reset before the second call; otherwise that call would again read only the
        // bounds and return null.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    public void updateTextSticker(Intent data) {

        // The -1 default matches no tag from addTextSticker, since those start at 0. On a match,
        // the text and color are always replaced and the font only when the result has one.
        for (int i = 0; i < textStickers.size(); i++) {
            TextStickerView txtView = textStickers.get(i);

            if (((Integer) txtView.getTag()).intValue() == data.getIntExtra("tagedit", -1)) {
                txtView.textView.setText(data.getStringExtra(IntentKeys.TEXT));
                txtView.textView.setTextColor(data.getIntExtra(IntentKeys.COLOR, 0));

                if (data.getStringExtra(IntentKeys.FONT) != null) {

                    String fontPath = data.getStringExtra(IntentKeys.FONT);
                    if (fontPath != null) {
                        txtView.textView.setTypeface(Typeface.createFromAsset(getAssets(),
                                fontPath));
                    }

                }

                    txtView.setTag(data.getIntExtra("tagedit", -1));

            }
        }
    }

    /**
     * The body runs once, for the first TextStickerView child of editorLayout; if there is none,
     * nothing happens and the sticker is not recorded in textStickers.
     */
    public void selectTextSticker(TextStickerView txtView) {
        for (int i = 0; i < editorLayout.getChildCount(); i++) {
            if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                selectedTextSticker = txtView;

                if (selectedTextSticker != null) {
                    // Handles are hidden on the recorded stickers before the new one is appended,
                    // so the passed sticker keeps the handles addTextSticker made visible.
                    for (int j = 0; j < textStickers.size(); j++) {
                        textStickers.get(j).scaleButton.setVisibility(View.GONE);
                        textStickers.get(j).deleteButton.setVisibility(View.GONE);
                        textStickers.get(j).flipButton.setVisibility(View.GONE);
                        textStickers.get(j).editButton.setVisibility(View.GONE);
                        textStickers.get(j).borderView.setVisibility(View.GONE);
                        textStickers.get(j).textView.setFocusable(false);

                    }
                }
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                textStickers.add(txtView);
                // From here txtView is the first text sticker child rather than the argument, and
                // only its window token is used, to hide the keyboard.
                txtView = (TextStickerView) editorLayout.getChildAt(i);
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Service.INPUT_METHOD_SERVICE
                );

                imm.hideSoftInputFromWindow(txtView.getWindowToken(), 0);
                break;
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // The ad view resumes after super.onResume and pauses before super.onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroy an AdView before it's parent Activity is finished.
        if (adView != null) {
            adView.destroy();
        }
        textStickers.clear();
        instance = null;
        super.onDestroy();
    }
}
