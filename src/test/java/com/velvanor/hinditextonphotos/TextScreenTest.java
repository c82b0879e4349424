package com.velvanor.hinditextonphotos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.velvanor.hinditextonphotos.p007deAct.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import unnamed.IntentKeys;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {
    TextAddActivity a;

    @Before
    public void open() {
        IntentKeys.sharedText = "";
        HomeActivity.sourceMode = "gallery";
        HomeActivity.galleryBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        EditPhotoActivity e = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        IntentForResult r = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(100, r.requestCode);
        a = Robolectric.buildActivity(TextAddActivity.class, r.intent).setup().get();
    }

    void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        click(a.findViewById(id));
    }

    String text() {
        return a.nameEdit.getText().toString();
    }

    List<Integer> codes() {
        List<Integer> c = new ArrayList<>();
        for (Keyboard.Key k : TextAddActivity.keyboardView.getKeyboard().getKeys()) c.add(k.codes[0]);
        return c;
    }

    KeyboardView.OnKeyboardActionListener l() {
        return ReflectionHelpers.callInstanceMethod(TextAddActivity.keyboardView, "getOnKeyboardActionListener");
    }

    void type(int code) {
        for (Keyboard.Key k : TextAddActivity.keyboardView.getKeyboard().getKeys()) if (k.codes[0] == code) l().onText(k.text);
    }

    @Test
    public void hindiKeyboardTypes() {
        KeyboardView.OnKeyboardActionListener l = l();
        type(2325);
        a.nameEdit.setSelection(0);
        type(2326);
        l.onKey(-1, null);
        l.onKey(-2, null);
        l.onKey(-3, null);
        assertEquals("खक्षत्रज्ञक", text());
        l.onKey(67, null);
        l.onKey(66, null);
        assertEquals("खक्षत्रज्\nक", text());
        l.onKey(-108, null);
        assertTrue(codes().contains(-109));
        type(2406);
        assertEquals("खक्षत्रज्\n०क", text());
        l.onKey(-109, null);
        assertTrue(codes().contains(-108));
    }

    @Test
    public void keyboardButtonsSwitchKeyboardAndFonts() {
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Activity.INPUT_METHOD_SERVICE);
        click(R.id.keyboard2);
        assertNotEquals(View.VISIBLE, TextAddActivity.keyboardView.getVisibility());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertEquals(Arrays.asList("applyfont/english/DejaVuSansMono.ttf", "applyfont/english/DejaVuSerif.ttf"),
                ((TextAddActivity.FontAdapter) a.fontList.getAdapter()).items);
        click(R.id.keyboard1);
        assertEquals(View.VISIBLE, TextAddActivity.keyboardView.getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertTrue(codes().contains(-108));
        assertEquals(Arrays.asList("applyfont/hindi/Lohit-Devanagari.ttf"),
                ((TextAddActivity.FontAdapter) a.fontList.getAdapter()).items);
    }

    @Test
    public void colourStripAndFontPreviewStyleTheText() {
        View p = a.findViewById(R.id.picker);
        p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.getWidth() - 1, 5, 0));
        assertEquals(Color.parseColor("#F44336"), a.nameEdit.getCurrentTextColor());
        Typeface before = a.nameEdit.getTypeface();
        a.fontList.getChildAt(0).performClick();
        assertNotSame(before, a.nameEdit.getTypeface());
        a.nameEdit.setText("क");
        click(R.id.apply_click);
        assertEquals("applyfont/hindi/Lohit-Devanagari.ttf", shadowOf(a).getResultIntent().getStringExtra(IntentKeys.tagKey));
    }

    @Test
    public void applyReturnsTextOrAsksForIt() {
        click(R.id.apply_click);
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.nameEdit.setText("नमस्ते");
        a.nameEdit.setTextColor(Color.RED);
        click(R.id.apply_click);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("नमस्ते", r.getStringExtra(IntentKeys.textKey));
        assertEquals(Color.RED, r.getIntExtra(IntentKeys.colorKey, 0));
    }

    @Test
    public void quotesFillTheField() {
        click(R.id.apply_quotes);
        IntentForResult q = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(QuotesCategoryActivity.class.getName(), q.intent.getComponent().getClassName());
        assertEquals(102, q.requestCode);
        shadowOf(a).receiveResult(q.intent, -2, new Intent().putExtra(IntentKeys.textKey, "सच बोलो"));
        assertEquals("सच बोलो", text());
    }

    @Test
    public void cancelAsksAndSkipLeaves() {
        click(R.id.cancle_click);
        assertNotEquals(View.VISIBLE, TextAddActivity.keyboardView.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(R.id.cancle_click);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Exit Without Adding Text?", shadowOf(d).getMessage().toString());
        click(d.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(a.isFinishing() || d.isShowing());
        click(R.id.cancle_click);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        open();
        click(R.id.apply_skip);
        assertTrue(a.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
