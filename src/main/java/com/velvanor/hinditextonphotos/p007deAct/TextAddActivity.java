/*
 * Lets the user type or edit text on an in-app Hindi keyboard, pick its colour and browse fonts,
 * then returns the text to the caller as an activity result. The system soft keyboard is kept
 * hidden. A MyKeyboardView driven by KeyboardListener edits nameEdit instead, and the focus, click
 * and touch listeners bring it back through handlekeyboard. The starting text comes from
 * IntentKeys.sharedText, then from the name1 extra, then from the quotes extra when the caller is
 * qca, each replacing the one before. Applying, either directly or after an interstitial ad,
 * builds the result intent in applyText.
 */
package com.velvanor.hinditextonphotos.p007deAct;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velvanor.hinditextonphotos.Keyboard.MyKeyboardView;
import com.velvanor.hinditextonphotos.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApplyAdListener;
import unnamed.ColorChangedListener;
import unnamed.ExitNoListener;
import unnamed.ExitYesListener;
import unnamed.FontItemClickListener;
import unnamed.IntentKeys;
import unnamed.Keyboard1ClickListener;
import unnamed.Keyboard2ClickListener;
import unnamed.QuotesButtonListener;
import unnamed.SkipClickListener;
import unnamed.TextAddAdListener;

import uz.shift.colorpicker.LineColorPicker;

public class TextAddActivity extends Activity implements View.OnClickListener {

    public ImageView applyButton;
    public TextView applyQuotesView;
    public ImageView cancelButton;
    public EditText nameEdit;
    public ImageView keyboard1Button;
    public ImageView keyboard2Button;
    public TextView skipView;
    public RecyclerView fontList;
    /**
     * Added to the result as IntentKeys.FONT only when it is not null.
     */
    public String selectedTag;
    /**
     * Sent as STICKERID only while hasStickerId is true, and applyText clears that flag after one
     * use.
     */
    public int stickerId;
    public boolean hasStickerId = false;
    public FontAdapter fontAdapter;

    // Static accessors used by the listener classes
    public static AdView getAdView(TextAddActivity activity) {
        return activity.adView;
    }

    public static InterstitialAd getInterstitialAd(TextAddActivity activity) {
        return activity.interstitialAd;
    }

    @Override
    public void onResume() {
        super.onResume();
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

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each call replaces interstitialAd with a new, unloaded instance, so isLoaded in onClick
     * stays false until this load completes.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstrial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public InterstitialAd interstitialAd;
    public AdView adView;

    public int textColor;
    /**
     * Taken from the getteg extra and echoed back as tagedit. It stays 0 when the extra is absent.
     */
    public int tagValue;
    /**
     * Overwritten by KeyboardListener.onKey on every key with the field's text and selection
     * start.
     */
    public Editable currentText;
    public int cursorPosition;
    public MyKeyboardView keyboardView;
    /**
     * Starts true. showCustomKeyboard sets it false and nothing in this class sets it back, so
     * after onCreate handlekeyboard always takes its show branch.
     */
    public boolean keyboardHidden = true;
    /**
     * When 1, applyText sends result code -2 instead of RESULT_OK (-1).
     */
    public int resultMode = 0;
    public ArrayList<String> assetUris = new ArrayList<String>();
    /**
     * Paths are relative to the assets folder, as Typeface.createFromAsset needs. FontAdapter is
     * given this same list object, not a copy.
     */
    public ArrayList<String> fontPaths = new ArrayList<String>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the system IME hidden and stops the window resizing, because text goes in through
        // the custom keyboard view instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.addtextactivity);


        this.adView = this.findViewById(R.id.adView);

        this.keyboard1Button = findViewById(R.id.keyboard1);
        this.keyboard2Button = findViewById(R.id.keyboard2);
        this.applyButton = findViewById(R.id.apply_click);
        this.cancelButton = findViewById(R.id.cancle_click);
        this.skipView = findViewById(R.id.apply_skip);
        this.applyQuotesView = findViewById(R.id.apply_quotes);
        keyboardView = findViewById(R.id.keyboardView);
        this.nameEdit = findViewById(R.id.et_name);
        AdRequest request = new AdRequest.Builder().build();
        this.adView.loadAd(request);
        this.adView.setAdListener(new TextAddAdListener(this));
        loadInterstitialAd();
        this.skipView.setPaintFlags(this.skipView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.skipView.setText("Skip");
        this.nameEdit.setText(IntentKeys.sharedText);
        this.nameEdit.requestFocus();
        try {
            // Drops one leading space only, so "  hi" becomes " hi". Empty text makes substring(0,
            // 1) throw, which the catch absorbs, leaving the field empty.
            if (this.nameEdit.getText().toString().substring(0, 1).equals(" ")) {
                this.nameEdit.setText(this.nameEdit.getText().delete(0, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setupFocusHandling();

        fontList = findViewById(R.id.horizontal_recycler_view);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("name1")) {
            String name = bundle.getString("name1");
            this.textColor = bundle.getInt("colorname");
            this.tagValue = bundle.getInt("getteg");
            this.nameEdit.setText(name);
            // This check is not inside a try, so a name1 extra must be a non-empty string.
            if (this.nameEdit.getText().toString().substring(0, 1).equals(" ")) {
                this.nameEdit.setText(this.nameEdit.getText().delete(0, 1));
            }

            // The passed colour goes onto the field, and applyText later reads it back with
            // getCurrentTextColor.
            this.nameEdit.setTextColor(this.textColor);

        }
        // Opened by the quotes screen with the picked quote: applying sends it back up as -2.
        if (bundle != null && "qca".equals(bundle.getString("caller"))) {
            this.resultMode = 1;
            this.nameEdit.setText(bundle.getString("quotes"));
        }

        LineColorPicker colorPicker = findViewById(R.id.picker);
        // Each hex string becomes an opaque ARGB int, for example "#212121" gives 0xFF212121, and
        // the first colour is preselected.
        final int[] colors = new int[colorHexes.length];
        for (int i = 0; i < colorHexes.length; i++) {
            colors[i] = Color.parseColor(colorHexes[i]);
        }

        colorPicker.setColors(colors);
        colorPicker.setSelectedColor(colors[0]);
        colorPicker.setOnColorChangedListener(new ColorChangedListener(this));

        TextView previewText = findViewById(R.id.tv_preview);

        this.showCustomKeyboard();
        keyboard1Button.setOnClickListener(new Keyboard1ClickListener(this));
        keyboard2Button.setOnClickListener(new Keyboard2ClickListener(this));
        skipView.setOnClickListener(new SkipClickListener(this));

        // Apply and cancel are both routed to this activity's own onClick.
        applyQuotesView.setOnClickListener(new QuotesButtonListener(this));
        applyButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        this.nameEdit.setOnTouchListener(new TouchListener(this));
        // The Hindi fonts are listed first; applyEnglishFont switches the list to the English
        // folder.
        this.applyHindiFont();
    }


    /**
     * Field initializers run when the activity is constructed, so this array is filled before
     * onCreate reads it, even though it is declared below. Every entry must be a #RRGGBB string
     * that Color.parseColor accepts, or onCreate throws IllegalArgumentException.
     */
    public String[] colorHexes = new String[]{"#212121", "#616161", "#9E9E9E", "#FFFFFF", "#3E2723", "#6D4C41", "#8D6E63", "#E64A19", "#FF7043", "#FF6F00", "#FFEB3B", "#FFF59D", "#AEEA00", "#C6FF00", "#00C853", "#69F0AE", "#9E9D24", "#D4E157", "#1B5E20", "#4CAF50", "#A5D6A7", "#00695C",
            "#00897B", "#4DB6AC", "#00838F", "#00BCD4", "#4DD0E1", "#1565C0", "#2196F3", "#BBDEFB", "#1A237E", "#3F51B5", "#7986CB", "#4527A0", "#673AB7", "#B39DDB", "#4A148C", "#8E24AA", "#BA68C8", "#AD1457", "#E91E63", "#F06292", "#D50000", "#F44336"};

    /**
     * Refills fontPaths from applyfont/hindi and sets a fresh horizontal FontAdapter whose rows
     * preview a Devanagari sample in each font. Exceptions are printed, not rethrown.
     */
    public void applyHindiFont() {
        try {
            AssetManager assetManager = this.getAssets();
            String folder = "applyfont/hindi";
            loadFontList(folder);
            fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.fontAdapter = new FontAdapter(this.fontPaths, "कखग");
            fontList.setAdapter(this.fontAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like applyHindiFont but reads applyfont/english and previews a Latin sample.
     */
    public void applyEnglishFont() {
        try {
            AssetManager assetManager = this.getAssets();
            String folder = "applyfont/english";
            loadFontList(folder);
            fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.fontAdapter = new FontAdapter(this.fontPaths, "ABC");
            fontList.setAdapter(this.fontAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both lists are cleared first so that switching folders never mixes fonts. Each asset name is
     * then added once to each list, in the order AssetManager.list returns them.
     */
    public final void loadFontList(String path) {
        this.fontPaths.clear();
        this.assetUris.clear();
        AssetManager assetManager = this.getAssets();
        String[] list = null;
        try {
            list = assetManager.list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < list.length; i++) {
            this.assetUris.add("assets://" + path + '/' + list[i]);
            this.fontPaths.add(path + '/' + list[i]);
        }
    }

    public void setupFocusHandling() {
        nameEdit.setOnFocusChangeListener(new FocusListener(keyboardView));
        nameEdit.setOnClickListener(new ClickListener(keyboardView));

        // Adds TYPE_TEXT_FLAG_NO_SUGGESTIONS to the existing input type rather than replacing it.
        nameEdit.setInputType(nameEdit.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    class ClickListener implements View.OnClickListener {

        public ClickListener(MyKeyboardView customKeyboard) {

        }

        @Override
        public void onClick(View v) {
            handlekeyboard(v);

        }
    }

    class FocusListener implements View.OnFocusChangeListener {

        public FocusListener(MyKeyboardView customKeyboard) {

        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if (hasFocus) {
                nameEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
                handlekeyboard(v);
            } else {
                hideKeyboard();
            }
        }
    }

    class TouchListener implements View.OnTouchListener {
        public final TextAddActivity activity;

        public TouchListener(TextAddActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                handlekeyboard(view);
                EditText editText = (EditText) view;
                Layout layout = editText.getLayout();
                float x = event.getX() + activity.nameEdit.getScrollX();
                int TouchLine = layout.getLineForVertical((int) (event.getY() + activity.nameEdit.getScrollY()));
                int TouchOffset = layout.getOffsetForHorizontal(TouchLine, x);
            }
            return false;
        }
    }

    /**
     * Turns key presses from the custom keyboard into edits of editText. Swipe, press and release
     * events are ignored.
     */
    public class KeyboardListener implements KeyboardView.OnKeyboardActionListener {

        public Activity activity;
        public EditText editText;
        public MyKeyboardView keyboard;

        public KeyboardListener(Activity activity, EditText editText, MyKeyboardView keyboard) {
            this.activity = activity;
            this.editText = editText;
            this.keyboard = keyboard;
        }


        @Override
        public void onText(CharSequence text) {
            // Inserts at the selection end and moves the cursor past the inserted text, e.g.
            // "ab|c" + "xy" gives "abxy|c".
            int editPos = editText.getSelectionEnd();
            // Both halves are cut at the same position, so any selected text is kept rather than
            // replaced.
            String leftStr = editText.getText().toString().substring(0, editPos);
            String rightStr = editText.getText().toString().substring(editPos);

            editText.setText(leftStr + text + rightStr);
            editText.setSelection(editPos + text.length());
        }

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        /**
         * Codes -109 and -108 swap between the two Hindi layouts. Codes -3, -2 and -1 insert a
         * fixed conjunct at the selection start. Enter and Del are replayed as a synthetic
         * key-down. Any other code does nothing here.
         */
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            currentText = editText.getText();
            cursorPosition = editText.getSelectionStart();

            if (primaryCode == -109) {
                Keyboard keyboard1 = new Keyboard(activity, R.xml.keyboard_hin1);
                keyboard.setKeyboard(keyboard1);

            } else if (primaryCode == -108) {
                Keyboard keyboard2 = new Keyboard(activity, R.xml.keyboard_hin2);
                keyboard.setKeyboard(keyboard2);

            } else if (primaryCode == -3) {
                currentText.insert(cursorPosition, "ज्ञ");
            } else if (primaryCode == -2) {
                currentText.insert(cursorPosition, "त्र");

            } else if (primaryCode == -1) {
                currentText.insert(cursorPosition, "क्ष");
            } else if (primaryCode == KeyEvent.KEYCODE_ENTER || primaryCode == KeyEvent.KEYCODE_DEL) {
                long eventTime = System.currentTimeMillis();
                // Only a key-down is sent, and it reaches the focused view through the activity's
                // normal key dispatch.
                KeyEvent event = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                activity.dispatchKeyEvent(event);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 102 brings back text under IntentKeys.TEXT. A null intent or empty text lands
        // in the catch.
        if (requestCode == 102) {
            try {
                IntentKeys.sharedText = data.getStringExtra(IntentKeys.TEXT);
                this.nameEdit.setText(IntentKeys.sharedText);
                if (this.nameEdit.getText().toString().substring(0, 1).equals(" ")) {
                    this.nameEdit.setText(this.nameEdit.getText().delete(0, 1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // When the interstitial is ready, ApplyAdListener is attached before show and is given the
        // tapped view. Otherwise the text is applied at once.
        if (view.getId() == R.id.apply_click) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new ApplyAdListener(this, view));
                interstitialAd.show();
            } else {
                applyText(view);
            }
            return;
        }
        if (view.getId() == R.id.cancle_click) {
            // Cancel goes through the same logic as the back key.
            onBackPressed();
        }
    }

    /**
     * Builds a new layout and a new listener on every call, so it also resets the keyboard to
     * keyboard_hin1 after a switch to keyboard_hin2.
     */
    public void showCustomKeyboard() {
        Keyboard keyboard1 = new Keyboard(this, R.xml.keyboard_hin1);
        keyboardView.setPreviewEnabled(false);
        keyboardHidden = false;
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setKeyboard(keyboard1);
        keyboardView.setOnKeyboardActionListener(new KeyboardListener(this, nameEdit, keyboardView));
    }

    /**
     * When keyboardHidden is false, brings the custom keyboard back and hides the system IME for
     * v's window. Otherwise it hides the custom keyboard. A null v skips the IME call, and in the
     * hidden branch it does nothing.
     */
    public void handlekeyboard(View v) {

        if (!keyboardHidden) {
            showCustomKeyboard();

            if (v != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } else if (v != null) {
            keyboardView.setVisibility(View.GONE);
            keyboardView.setEnabled(false);
        }

    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    /**
     * The first back press hides a visible keyboard as INVISIBLE, keeping its space. Only when the
     * keyboard is not visible does the exit dialog appear, so a GONE keyboard goes straight to the
     * dialog.
     */
    public void onBackPressed() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        } else {
            new AlertDialog.Builder(this).setTitle("Important").setMessage("Do You Want To Exit Without Adding Text?").setPositiveButton("Yes", new ExitYesListener(this)).setNegativeButton("No", new ExitNoListener(this)).show();
        }
    }

    /**
     * Static entry point so other classes can run applyText on a given activity.
     */
    public static void applyFromActivity(TextAddActivity activity, View view) {
        activity.applyText(view);
    }

    /**
     * Empty text shows a toast and keeps the screen open. Otherwise the result carries the text,
     * current text colour and tagedit, plus the sticker id and font tag when set. sharedText is
     * reset so the next onCreate does not preload this text.
     */
    public void applyText(View view) {
        String textStr = this.nameEdit.getText().toString();
        if (textStr.equals("")) {
            Toast.makeText(this, "Please Enter Text", Toast.LENGTH_SHORT).show();
        } else {
            Intent textIntent = new Intent();
            textIntent.putExtra(IntentKeys.TEXT, this.nameEdit.getText().toString());
            textIntent.putExtra(IntentKeys.COLOR, this.nameEdit.getCurrentTextColor());
            if (this.hasStickerId) {
                this.hasStickerId = false;
                textIntent.putExtra("STICKERID", this.stickerId);
            }

            if (this.selectedTag != null) {
                textIntent.putExtra(IntentKeys.FONT, this.selectedTag);
            }

            textIntent.putExtra("tagedit", this.tagValue);

            IntentKeys.sharedText = "";
            // With resultMode 1 the result code is -2 and the activity finishes at once, skipping
            // the IME hide below.
            if (this.resultMode == 1) {
                this.setResult(-2, textIntent);
                this.finish();
                return;
            }

            this.resultMode = 0;
            setResult(RESULT_OK, textIntent);

            if (view != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            this.finish();

        }

    }

    /**
     * Shows the same sample text once per font path, each row drawn in that font.
     */
    public class FontAdapter extends RecyclerView.Adapter {
        public List<String> items;
        public String text;

        public FontAdapter(ArrayList<String> items, String text) {
            this.items = items;
            this.text = text;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_font, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FontViewHolder fontHolder = (FontViewHolder) holder;
            fontHolder.label.setText(this.text);
            // A new Typeface is created on every bind. Each path must name an existing font under
            // assets, or createFromAsset throws.
            fontHolder.label.setTypeface(Typeface.createFromAsset(getApplication().getAssets(), items.get(position)));
            // The click listener receives this adapter and the row's position.
            fontHolder.label.setOnClickListener(new FontItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public class FontViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public FontViewHolder(View itemView) {
                super(itemView);
                this.label = itemView.findViewById(R.id.tv_preview);
            }
        }
    }

}
