package com.velvanor.hinditextonphotos;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import com.velvanor.hinditextonphotos.p007deAct.*;
import java.io.*;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import unnamed.*;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    EditPhotoActivity ed;
    File ext = Environment.getExternalStorageDirectory();
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        IntentKeys.sharedText = "";
        HomeActivity.galleryBitmap = null;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
    <T extends Activity> T build(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }
    byte[] png(int color) {
        var b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        var o = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, o);
        return o.toByteArray();
    }
    Intent photo(int color) {
        var u = Uri.parse("content://p/" + color);
        shadowOf(app.getContentResolver()).registerInputStream(u, new ByteArrayInputStream(png(color)));
        return new Intent().setData(u);
    }
    int px() {
        return ((BitmapDrawable) ed.backgroundPhoto.getDrawable()).getBitmap().getPixel(0, 0);
    }
    TextAddActivity open() {
        var h = build(HomeActivity.class, null);
        h.findViewById(R.id.gallery_btn).performClick();
        shadowOf(h).receiveResult(shadowOf(h).getNextStartedActivity(), -1, photo(Color.RED));
        ed = build(EditPhotoActivity.class, shadowOf(h).getNextStartedActivity());
        return screen(100);
    }
    Intent started(int code) {
        var r = shadowOf(ed).getNextStartedActivityForResult();
        assertEquals(code, r.requestCode);
        return r.intent;
    }
    TextAddActivity screen(int code) {
        return build(TextAddActivity.class, started(code));
    }
    void result(Intent i, int code, Intent data) {
        shadowOf(ed).receiveResult(i, code, data);
        idle();
    }
    TextStickerView apply(TextAddActivity t, String s) {
        if (s != null) t.nameEdit.setText(s);
        t.findViewById(R.id.apply_click).performClick();
        result(t.getIntent(), shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        return ed.selectedTextSticker;
    }
    void touch(View v, int a, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x, y, 0));
    }
    void drag(View v, float... p) {
        touch(v, 0, p[0], p[1]);
        touch(v, 2, p[2], p[3]);
        touch(v, 1, p[2], p[3]);
    }
    void vis(View on, View off) {
        if (on != null) assertEquals(View.VISIBLE, on.getVisibility());
        assertEquals(View.GONE, off.getVisibility());
    }
    Object f(Object o, String n) throws Exception {
        var x = o.getClass().getDeclaredField(n);
        x.setAccessible(true);
        return x.get(o);
    }
    float[] map(Matrix m, float... p) {
        m.mapPoints(p);
        return p;
    }

    @Test
    public void textBecomesSticker() {
        var t = open();
        assertEquals(Color.RED, px());
        touch(t.findViewById(R.id.picker), 0, 999, 1);
        t.fontList.getChildAt(0).performClick();
        var v = apply(t, "नमन").textView;
        assertEquals("नमन", "" + v.getText());
        assertEquals(0xFFF44336, v.getCurrentTextColor());
        assertEquals(t.fontPaths.get(0), shadowOf(v.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void emptyTextAddsNone() {
        apply(open(), "");
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ed.editorLayout.getChildCount());
    }

    @Test
    public void textStickerHandles() {
        var a = apply(open(), "A");
        ed.bottomLayout.getChildAt(0).performClick();
        var b = apply(screen(100), "B");
        vis(b.scaleButton, a.scaleButton);
        drag(a, 0, 0, 50, 40);
        assertEquals(50, a.getX(), 0.1);
        a.performClick();
        vis(a.scaleButton, b.scaleButton);
        float size = a.textView.getTextSize();
        drag(a.scaleButton, 0, 0, 999, 999);
        assertTrue(a.textView.getTextSize() > size);
        a.flipButton.performClick();
        assertEquals(-1, a.textView.getScaleX(), 0);
        a.editButton.performClick();
        var t = screen(101);
        assertEquals("A", "" + t.nameEdit.getText());
        assertEquals(a.textView.getCurrentTextColor(), t.textColor);
        apply(t, "C");
        assertEquals("C", "" + a.textView.getText());
        assertEquals("B", "" + b.textView.getText());
        a.deleteButton.performClick();
        assertNull(a.getParent());
        b.performClick();
        ed.editorLayout.performClick();
        vis(null, b.scaleButton);
        b.performClick();
        drag(ed.backgroundPhoto, 5, 5, 5, 5);
        idle();
        vis(null, b.scaleButton);
    }

    @Test
    public void photoStickers() throws Exception {
        open();
        var s = new StickerView[2];
        for (int i = 0; i < 2; i++) {
            ed.bottomLayout.getChildAt(2).performClick();
            StickerActivity.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            result(started(4), -1, new Intent());
            s[i] = (StickerView) ed.editorLayout.getChildAt(i + 1);
        }
        assertEquals(false, f(s[0], "inEdit"));
        assertEquals(true, f(s[1], "inEdit"));
        var m = (Matrix) f(s[1], "matrix");
        var p = map(m, 50, 50);
        drag(s[1], p[0], p[1], p[0] + 20, p[1] + 10);
        var q = map(m, 50, 50, 100, 100);
        assertEquals(p[0] + 20, q[0], 0.1);
        float d = q[2] - q[0], x = q[0] - 2 * d, y = q[1] + 2 * d;
        drag(s[1], q[2], q[3], x, y);
        p = map(m, 100, 100, 0, 0);
        assertEquals(x, p[0], 0.1);
        assertEquals(y, p[1], 0.1);
        touch(s[1], 0, p[2], p[3]);
        assertNull(s[1].getParent());
    }

    @Test
    public void background() throws Exception {
        open();
        ed.bottomLayout.getChildAt(3).performClick();
        idle();
        vis(ed.colorBgPickerLayout, ed.bottomLayout);
        touch(ed.findViewById(R.id.picker), 0, 1, 1);
        assertEquals(0xFF212121, ((ColorDrawable) ed.backgroundPhoto.getBackground()).getColor());
        ed.closeColorPickerButton.performClick();
        vis(ed.bottomLayout, ed.colorBgPickerLayout);
        ed.addBackgroundButton.performClick();
        vis(ed.bgImagesLayout, ed.bottomLayout);
        ViewGroup g = ed.findViewById(R.id._linearLayout);
        assertEquals(30, g.getChildCount());
        g.getChildAt(5).findViewById(R.id._image).performClick();
        assertEquals(R.drawable.bg_6, shadowOf(ed.backgroundPhoto.getDrawable()).getCreatedFromResId());
        ed.closeBgImagesButton.performClick();
        vis(ed.bottomLayout, ed.bgImagesLayout);
        ed.rotateButton.performClick();
        var v = new float[9];
        ed.backgroundPhoto.getDisplayMatrix().getValues(v);
        assertEquals(90, Math.toDegrees(Math.atan2(v[3], v[0])), 0.1);
        ed.galleryClickButton.performClick();
        ed.galleryOptionButton.performClick();
        result(started(1), -1, photo(Color.BLUE));
        assertEquals(Color.BLUE, px());
        ed.galleryClickButton.performClick();
        ed.cameraOptionButton.performClick();
        var tmp = new File(ext, "temp.jpg");
        Files.write(tmp.toPath(), png(Color.GREEN));
        result(started(1000), -1, new Intent());
        assertEquals(Color.GREEN, px());
        assertFalse(tmp.exists());
    }

    @Test
    public void quoteBecomesSticker() {
        open();
        ed.bottomLayout.getChildAt(1).performClick();
        var r = started(500);
        var q = build(QuotesCategoryActivity.class, r);
        q.categoryList.performItemClick(null, 0, 0);
        var i = shadowOf(q).getNextStartedActivity();
        var s = build(SubQuotesListActivity.class, i);
        s.quotesList.getChildAt(0).performClick();
        shadowOf(q).receiveResult(i, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        i = shadowOf(q).getNextStartedActivity();
        assertEquals("qca", i.getStringExtra("caller"));
        var t = build(TextAddActivity.class, i);
        t.findViewById(R.id.apply_click).performClick();
        shadowOf(q).receiveResult(i, -2, shadowOf(t).getResultIntent());
        result(r, shadowOf(q).getResultCode(), shadowOf(q).getResultIntent());
        assertEquals(s.quotes.get(0).quote, "" + apply(screen(100), null).textView.getText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesJpeg() throws Exception {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        var a = apply(open(), "A");
        ed.saveButton.performClick();
        vis(null, a.scaleButton);
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        var fs = new File(ext, ed.getString(R.string.app_name)).listFiles();
        assertTrue(fs[0].getName().matches("Hindi_\\d+\\.jpg"));
        var b = BitmapFactory.decodeStream(new FileInputStream(fs[0]));
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        assertTrue(Color.red(p) > 200 && Color.green(p) < 60);
        assertEquals(new ComponentName(app, PreviewActivity.class), shadowOf(ed).getNextStartedActivity().getComponent());
    }

    @Test
    public void saveAsksPermission() {
        open();
        ed.saveButton.performClick();
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(ed).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, ed.saveDirectory.list().length);
    }

    @Test
    public void backAsks() {
        open();
        ed.backButton.performClick();
        var d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit The Screen Without Saving Image?", shadowOf(d).getMessage());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ed.isFinishing());
        ed.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ed.isFinishing());
    }
}
