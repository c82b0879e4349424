/*
 * Robolectric tests for the text entry screen that the photo editor opens. open sets the statics
 * the editor reads (gallery mode and a 40x30 bitmap), builds EditPhotoActivity, and takes the
 * intent it starts with request code 100. It then builds TextAddActivity from that intent, so
 * every test starts from the screen as the editor launches it. The helpers click and run the
 * looper, read the text field, list the first codes of the custom keyboard's keys, and type a key
 * by sending its text through the keyboard's own listener.
 */
package com.velvanor.hinditextonphotos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;
import com.velvanor.hinditextonphotos.p007deAct.HomeActivity;
import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;
import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import unnamed.IntentKeys;

@RunWith(RobolectricTestRunner.class)
public class TextScreenTest {
    TextAddActivity screen;

    @Before
    public void open() {
        // sharedText is static, so it is reset to keep an earlier test's value from carrying over.
        IntentKeys.sharedText = "";
        HomeActivity.sourceMode = "gallery";
        // Gallery mode with this bitmap gives the editor a photo to open with.
        HomeActivity.galleryBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        EditPhotoActivity editor = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        screen = Robolectric.buildActivity(TextAddActivity.class, request.intent).setup().get();
    }

    void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        click(screen.findViewById(id));
    }

    String text() {
        return screen.nameEdit.getText().toString();
    }

    List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : screen.keyboardView.getKeyboard().getKeys()) {
            // Only each key's first code is kept. That is enough to tell the letter layout (which
            // has -108) from the number layout (which has -109).
            codes.add(key.codes[0]);
        }
        return codes;
    }

    KeyboardView.OnKeyboardActionListener keyboardActions() {
        // KeyboardView's listener getter is protected, so it is called by reflection.
        return ReflectionHelpers.callInstanceMethod(screen.keyboardView, "getOnKeyboardActionListener");
    }

    void type(int code) {
        // Every key whose first code matches is typed, so a code found on two keys would insert
        // its text twice.
        for (Keyboard.Key key : screen.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                keyboardActions().onText(key.text);
            }
        }
    }

    @Test
    public void hindiKeyboardTypes() {
        KeyboardView.OnKeyboardActionListener actions = keyboardActions();
        // Types क (2325), moves the cursor to the start and types ख (2326), so ख lands before क.
        // Keys -1, -2 and -3 then insert क्ष, त्र and ज्ञ at the cursor, which gives खक्षत्रज्ञक.
        type(2325);
        screen.nameEdit.setSelection(0);
        type(2326);
        actions.onKey(-1, null);
        actions.onKey(-2, null);
        actions.onKey(-3, null);
        assertEquals("खक्षत्रज्ञक", text());
        // 67 deletes the character before the cursor, which is the last part of ज्ञ, leaving ज्.
        // 66 then inserts a newline at that point.
        actions.onKey(67, null);
        actions.onKey(66, null);
        assertEquals("खक्षत्रज्\nक", text());
        // -108 switches to the number layout, which offers -109 to switch back. 2406 types ० at
        // the cursor, just before the final क.
        actions.onKey(-108, null);
        assertTrue(codes().contains(-109));
        type(2406);
        assertEquals("खक्षत्रज्\n०क", text());
        actions.onKey(-109, null);
        assertTrue(codes().contains(-108));
    }

    @Test
    public void keyboardButtonsSwitchKeyboardAndFonts() {
        InputMethodManager imm = (InputMethodManager) screen.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // keyboard2 hides the custom keyboard, shows the system soft keyboard and lists the
        // English fonts; keyboard1 reverses all three.
        click(R.id.keyboard2);
        assertNotEquals(View.VISIBLE, screen.keyboardView.getVisibility());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertEquals(Arrays.asList("applyfont/english/DejaVuSansMono.ttf", "applyfont/english/DejaVuSerif.ttf"),
                ((TextAddActivity.FontAdapter) screen.fontList.getAdapter()).items);
        click(R.id.keyboard1);
        assertEquals(View.VISIBLE, screen.keyboardView.getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertTrue(codes().contains(-108));
        assertEquals(Arrays.asList("applyfont/hindi/Lohit-Devanagari.ttf"),
                ((TextAddActivity.FontAdapter) screen.fontList.getAdapter()).items);
    }

    @Test
    public void applyReturnsTextOrAsksForIt() {
        // Applying with an empty field shows a toast and keeps the screen open.
        click(R.id.apply_click);
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.nameEdit.setText("नमस्ते");
        // The colour set on the field must come back along with the text.
        screen.nameEdit.setTextColor(Color.RED);
        click(R.id.apply_click);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("नमस्ते", result.getStringExtra(IntentKeys.TEXT));
        // The default of 0 makes a missing colour extra fail, since Color.RED is not 0.
        assertEquals(Color.RED, result.getIntExtra(IntentKeys.COLOR, 0));
    }

    @Test
    public void quotesFillTheField() {
        click(R.id.apply_quotes);
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(QuotesCategoryActivity.class.getName(), request.intent.getComponent().getClassName());
        // 102 is the quotes request. The result is delivered with code -2, which is not RESULT_OK
        // (-1), and the field must still take the quote.
        assertEquals(102, request.requestCode);
        shadowOf(screen).receiveResult(request.intent, -2, new Intent().putExtra(IntentKeys.TEXT, "सच बोलो"));
        assertEquals("सच बोलो", text());
    }

    @Test
    public void cancelAsksAndSkipLeaves() {
        // The first cancel only hides the custom keyboard and shows no dialog. The second cancel
        // asks before exiting.
        click(R.id.cancle_click);
        assertNotEquals(View.VISIBLE, screen.keyboardView.getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        click(R.id.cancle_click);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Exit Without Adding Text?", shadowOf(dialog).getMessage().toString());
        // The negative answer closes the dialog and leaves the screen open.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(screen.isFinishing() || dialog.isShowing());
        click(R.id.cancle_click);
        // The positive answer finishes the screen without RESULT_OK, so no text goes back to the
        // editor.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // open builds a fresh editor and text screen, so skip is tried on a new screen. Skip must
        // also finish without RESULT_OK.
        open();
        click(R.id.apply_skip);
        assertTrue(screen.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
