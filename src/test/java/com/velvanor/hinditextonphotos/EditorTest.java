/*
 * Robolectric tests that drive the photo editor the way a user would: open it from the home screen
 * with a gallery photo, add and handle text and photo stickers, change the background, pull in a
 * quote, save and leave. Robolectric never delivers results between screens, so the helpers pop
 * the started intent and hand the other screen's result back with receiveResult. Photos come from
 * fake content Uris whose streams hold one-colour PNG bytes, and static state is reset before each
 * test so nothing carries over.
 */
package com.velvanor.hinditextonphotos;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;
import com.velvanor.hinditextonphotos.p007deAct.HomeActivity;
import com.velvanor.hinditextonphotos.p007deAct.PreviewActivity;
import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;
import com.velvanor.hinditextonphotos.p007deAct.StickerActivity;
import com.velvanor.hinditextonphotos.p007deAct.SubQuotesListActivity;
import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.IntentKeys;
import unnamed.StickerView;
import unnamed.TextStickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    EditPhotoActivity editor;
    ActivityController<EditPhotoActivity> editorController;
    /**
     * Robolectric's external storage root; saving and the camera path read and write files under
     * it.
     */
    File storage = Environment.getExternalStorageDirectory();
    Application app = RuntimeEnvironment.getApplication();

    /**
     * These statics keep their values across tests in one run, so each test starts with them
     * empty.
     */
    @Before
    public void reset() {
        IntentKeys.sharedText = "";
        HomeActivity.galleryBitmap = null;
    }

    void idle() {
        // Runs main-looper work due within one simulated second, so UI steps the screens post
        // finish before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    <T extends Activity> T build(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    // A 40x20 photo of one colour, as PNG bytes.
    byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded photo keeps exactly this colour for the pixel checks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    Intent photo(int color) {
        // The colour in the path gives each photo its own Uri, so a later registration does not
        // replace an earlier one.
        Uri uri = Uri.parse("content://p/" + color);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png(color)));
        return new Intent().setData(uri);
    }

    Bitmap shownPhoto() {
        return ((BitmapDrawable) editor.backgroundPhoto.getDrawable()).getBitmap();
    }

    // Home -> Gallery -> a red photo -> the editor, which opens the text screen at once.
    TextAddActivity open() {
        HomeActivity home = build(HomeActivity.class, null);
        home.findViewById(R.id.gallery_btn).performClick();
        // Result code -1 is RESULT_OK; the home screen gets the red photo and starts the editor,
        // which is built from its next started intent.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), -1, photo(Color.RED));
        // The controller is kept so that backAsks can destroy the editor later.
        editorController = Robolectric.buildActivity(EditPhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        idle();
        editor = editorController.get();
        // The editor starts the text screen on its own with request 100, so every test begins with
        // one open.
        return textScreen(100);
    }

    Intent started(int requestCode) {
        // Pops the next start-for-result and checks its request code; one must be pending, or
        // request is null.
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        return request.intent;
    }

    TextAddActivity textScreen(int requestCode) {
        return build(TextAddActivity.class, started(requestCode));
    }

    void result(Intent intent, int resultCode, Intent data) {
        shadowOf(editor).receiveResult(intent, resultCode, data);
        idle();
    }

    /**
     * Types the text unless it is null, taps apply, forwards the text screen's result to the
     * editor, then returns the sticker the editor marks as selected.
     */
    TextStickerView apply(TextAddActivity screen, String text) {
        if (text != null) {
            screen.nameEdit.setText(text);
        }
        screen.findViewById(R.id.apply_click).performClick();
        result(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return editor.selectedTextSticker;
    }

    void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void drag(View view, float... points) {
        // One DOWN, a single MOVE and an UP at the end point: the whole distance arrives in one
        // MOVE, and equal points make it a tap.
        touch(view, MotionEvent.ACTION_DOWN, points[0], points[1]);
        touch(view, MotionEvent.ACTION_MOVE, points[2], points[3]);
        touch(view, MotionEvent.ACTION_UP, points[2], points[3]);
    }

    void assertShown(View shown, View gone) {
        if (shown != null) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        assertEquals(View.GONE, gone.getVisibility());
    }

    float[] mapPoints(Matrix matrix, float... points) {
        matrix.mapPoints(points);
        return points;
    }

    @Test
    public void textBecomesSticker() {
        TextAddActivity screen = open();
        assertEquals(Color.RED, shownPhoto().getPixel(0, 0));
        // A tap at the picker's far right on its first row picks the colour checked below.
        touch(screen.findViewById(R.id.picker), MotionEvent.ACTION_DOWN, 999, 1);
        screen.fontList.getChildAt(0).performClick();
        TextView text = apply(screen, "नमन").textView;
        assertEquals("नमन", "" + text.getText());
        assertEquals(0xFFF44336, text.getCurrentTextColor());
        assertEquals(screen.fontPaths.get(0), shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void textStickerHandles() {
        TextStickerView first = apply(open(), "A");
        // Bottom bar item 0 opens the text screen again, still with request 100, so the second
        // apply adds a new sticker.
        editor.bottomLayout.getChildAt(0).performClick();
        TextStickerView second = apply(textScreen(100), "B");
        // Only the newest sticker keeps its handles.
        assertShown(second.scaleButton, first.scaleButton);
        // The first sticker starts at x 0, so moving the finger 50 right leaves it at 50.
        drag(first, 0, 0, 50, 40);
        assertEquals(50, first.getX(), 0.1);
        first.performClick();
        assertShown(first.scaleButton, second.scaleButton);
        float size = first.textView.getTextSize();
        // Dragging the scale handle far from the centre must grow the text.
        drag(first.scaleButton, 0, 0, 999, 999);
        assertTrue(first.textView.getTextSize() > size);
        first.flipButton.performClick();
        assertEquals(-1, first.textView.getScaleX(), 0);
        first.editButton.performClick();
        // The edit handle asks with request 101 and carries the sticker's text and colour.
        TextAddActivity screen = textScreen(101);
        assertEquals("A", "" + screen.nameEdit.getText());
        assertEquals(first.textView.getCurrentTextColor(), screen.textColor);
        apply(screen, "C");
        // Applying request 101 rewrites only the sticker that was edited.
        assertEquals("C", "" + first.textView.getText());
        assertEquals("B", "" + second.textView.getText());
        first.deleteButton.performClick();
        assertNull(first.getParent());
        second.performClick();
        // A tap on the editor layout takes the handles off.
        editor.editorLayout.performClick();
        assertShown(null, second.scaleButton);
        second.performClick();
        // Equal start and end points make a tap on the photo, which also hides the handles once
        // posted work has run.
        drag(editor.backgroundPhoto, 5, 5, 5, 5);
        idle();
        assertShown(null, second.scaleButton);
    }

    @Test
    public void photoStickers() {
        open();
        StickerView[] stickers = new StickerView[2];
        for (int i = 0; i < 2; i++) {
            // Bottom bar item 2 starts the sticker picker with request 4; the bitmap to add is set
            // through the static StickerActivity.bitmap before the OK result arrives.
            editor.bottomLayout.getChildAt(2).performClick();
            StickerActivity.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            result(started(4), -1, new Intent());
            // Each new sticker is expected as the next child after the layout's first one.
            stickers[i] = (StickerView) editor.editorLayout.getChildAt(i + 1);
        }
        assertFalse(stickers[0].inEdit);
        assertTrue(stickers[1].inEdit);
        Matrix matrix = stickers[1].matrix;
        float[] centre = mapPoints(matrix, 50, 50);
        drag(stickers[1], centre[0], centre[1], centre[0] + 20, centre[1] + 10);
        float[] moved = mapPoints(matrix, 50, 50, 100, 100);
        // The centre moved by the drag's 20 in x.
        assertEquals(centre[0] + 20, moved[0], 0.1);
        // The rotate handle (bottom right) dragged to twice the half-size down left of the centre.
        float half = moved[2] - moved[0], x = moved[0] - 2 * half, y = moved[1] + 2 * half;
        // For example, centre 100,100 and corner 150,150 give half 50 and a target of 0,200: the
        // corner's offset turns a quarter and doubles.
        drag(stickers[1], moved[2], moved[3], x, y);
        float[] corners = mapPoints(matrix, 100, 100, 0, 0);
        // The bitmap's bottom-right corner lands under the finger, so rotation and scaling
        // followed the handle.
        assertEquals(x, corners[0], 0.1);
        assertEquals(y, corners[1], 0.1);
        // A DOWN on the mapped top-left corner, the bitmap's 0,0, removes the sticker.
        touch(stickers[1], MotionEvent.ACTION_DOWN, corners[2], corners[3]);
        assertNull(stickers[1].getParent());
    }

    /**
     * Native graphics gives bitmaps real pixels, which the rotation, sameAs and colour checks
     * below depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void background() throws Exception {
        open();
        Bitmap photo = shownPhoto();
        editor.rotateButton.performClick();
        // Bottom bar item 3 swaps the bar for the background colour picker; the single rotation
        // before it swapped the photo's width and height.
        editor.bottomLayout.getChildAt(3).performClick();
        idle();
        assertShown(editor.colorBgPickerLayout, editor.bottomLayout);
        assertEquals(photo.getHeight(), shownPhoto().getWidth());
        assertEquals(photo.getWidth(), shownPhoto().getHeight());
        // Four rotations in all bring the photo back to its original pixels.
        for (int i = 0; i < 3; i++) {
            editor.rotateButton.performClick();
        }
        assertTrue(photo.sameAs(shownPhoto()));
        // A tap near the picker's top-left corner sets the background colour checked below.
        touch(editor.findViewById(R.id.picker), MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(0xFF212121, ((ColorDrawable) editor.backgroundPhoto.getBackground()).getColor());
        editor.closeColorPickerButton.performClick();
        assertShown(editor.bottomLayout, editor.colorBgPickerLayout);
        editor.addBackgroundButton.performClick();
        assertShown(editor.bgImagesLayout, editor.bottomLayout);
        ViewGroup images = editor.findViewById(R.id._linearLayout);
        // Thirty background images are listed, and the sixth, at index 5, must show bg_6.
        assertEquals(30, images.getChildCount());
        images.getChildAt(5).findViewById(R.id._image).performClick();
        assertTrue(shownPhoto().sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.bg_6)));
        editor.closeBgImagesButton.performClick();
        assertShown(editor.bottomLayout, editor.bgImagesLayout);
        editor.galleryClickButton.performClick();
        editor.galleryOptionButton.performClick();
        // The gallery option asks with request 1, and the blue photo's Uri comes back.
        result(started(1), -1, photo(Color.BLUE));
        assertEquals(Color.BLUE, shownPhoto().getPixel(0, 0));
        editor.galleryClickButton.performClick();
        editor.cameraOptionButton.performClick();
        File temp = new File(storage, "temp.jpg");
        // The camera path reads temp.jpg from the storage root; PNG bytes under that name still
        // decode by content.
        Files.write(temp.toPath(), png(Color.GREEN));
        // Request 1000 answers with an empty intent; the editor loads the file and then deletes
        // it.
        result(started(1000), -1, new Intent());
        assertEquals(Color.GREEN, shownPhoto().getPixel(0, 0));
        assertFalse(temp.exists());
    }

    @Test
    public void quoteBecomesSticker() {
        open();
        editor.bottomLayout.getChildAt(1).performClick();
        // Bottom bar item 1 opens the quote categories with request 500.
        Intent request = started(500);
        QuotesCategoryActivity categories = build(QuotesCategoryActivity.class, request);
        categories.categoryList.performItemClick(null, 0, 0);
        Intent intent = shadowOf(categories).getNextStartedActivity();
        SubQuotesListActivity quotes = build(SubQuotesListActivity.class, intent);
        quotes.quotesList.getChildAt(0).performClick();
        // The chosen quote goes back to the category screen, which then starts the text screen
        // with caller qca.
        shadowOf(categories).receiveResult(intent, shadowOf(quotes).getResultCode(), shadowOf(quotes).getResultIntent());
        intent = shadowOf(categories).getNextStartedActivity();
        assertEquals("qca", intent.getStringExtra("caller"));
        TextAddActivity screen = build(TextAddActivity.class, intent);
        screen.findViewById(R.id.apply_click).performClick();
        shadowOf(categories).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The category screen's result reaches the editor, which opens the text screen with the
        // quote filled in; applying with null text keeps it.
        result(request, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals(quotes.quotes.get(0).quote, "" + apply(textScreen(100), null).textView.getText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesJpeg() {
        // The permission is granted first, so saving runs at once instead of asking.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        TextStickerView sticker = apply(open(), "A");
        editor.saveButton.performClick();
        assertShown(null, sticker.scaleButton);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(storage, editor.getString(R.string.app_name)).listFiles();
        assertTrue(saved[0].getName().matches("Hindi_\\d+\\.jpg"));
        Bitmap bitmap = BitmapFactory.decodeFile(saved[0].getPath());
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // The centre stays mostly red; the loose thresholds allow for JPEG loss.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60);
        assertEquals(new ComponentName(app, PreviewActivity.class), shadowOf(editor).getNextStartedActivity().getComponent());
    }

    @Test
    public void saveAsksPermission() {
        open();
        editor.saveButton.performClick();
        // Without the grant, the editor only requests the permission and writes nothing.
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, editor.saveDirectory.list().length);
    }

    @Test
    public void backAsks() {
        apply(open(), "A");
        editor.backButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit The Screen Without Saving Image?", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());
        // The system back press shows the same dialog, and the positive button finishes the
        // editor.
        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
        // Destroying the editor must empty the static sticker list and clear the static instance,
        // so nothing outlives it.
        editorController.destroy();
        assertTrue(EditPhotoActivity.textStickers.isEmpty());
        assertNull(EditPhotoActivity.instance);
    }
}
