/*
 * Robolectric tests of the saved-photos grid and its preview pager. Each test writes real JPEGs
 * into the app-named folder under external storage with rising modification times, records the
 * expected newest-first order in newestFirst, then opens the grid or, through a grid tap, the
 * preview. The static path lists of both screens are replaced before each test because they
 * outlive any single activity.
 */
package com.velvanor.hinditextonphotos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.velvanor.hinditextonphotos.p007deAct.MyPhotosActivity;
import com.velvanor.hinditextonphotos.p007deAct.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPhotosTest {
    File dir;
    List<File> newestFirst = new ArrayList<>();
    ActivityController<MyPhotosActivity> photos;

    @Before
    public void setUp() {
        // Both screens keep photo paths in static lists, which would otherwise carry over a
        // previous test's paths.
        PreviewActivity.photoPaths = new ArrayList<>();
        MyPhotosActivity.photoPaths = new ArrayList<>();
        // The app-named folder under external storage where saved photos are looked up.
        dir = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    void save(int n) throws Exception {
        dir.mkdirs();
        for (int i = 1; i <= n; i++) {
            // Names and modification times rise with i, so the last file written is the newest;
            // inserting each at the front keeps newestFirst in the grid's expected order.
            File f = new File(dir, "Hindi_" + (1700000000000L + i) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A real 4x4 JPEG, so the files decode as photos.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Modification times one second apart keep the newest-first order unambiguous.
            f.setLastModified(1700000000000L + i * 1000);
            newestFirst.add(0, f);
        }
    }

    GridView grid() {
        return photos.get().findViewById(R.id.gallery);
    }

    PreviewActivity preview(int position) {
        // Builds a fresh grid on each call and keeps it in photos, so a test can return to it.
        photos = Robolectric.buildActivity(MyPhotosActivity.class).setup();
        // The view is null, so the click handler is expected to need only the position.
        grid().performItemClick(null, position, position);
        Intent intent = shadowOf(photos.get()).getNextStartedActivity();
        // A missing extra reads as -1 and fails.
        assertEquals(position, intent.getIntExtra("position", -1));
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    static String shown(PreviewActivity preview) {
        // Maps the pager's current page to a path through PreviewActivity's static list.
        return PreviewActivity.photoPaths.get(((ViewPager) preview.findViewById(R.id.pager)).getCurrentItem());
    }

    static int pages(PreviewActivity preview) {
        return ((ViewPager) preview.findViewById(R.id.pager)).getAdapter().getCount();
    }

    static AlertDialog askDelete(PreviewActivity preview) {
        preview.findViewById(R.id.iv_delete).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Every delete tap must first ask this question.
        assertEquals("Do you want to delete the image?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void gridShowsPhotosNewestFirstReloadsOnReturnAndBackCloses() throws Exception {
        photos = Robolectric.buildActivity(MyPhotosActivity.class).setup();
        // With no saved photos, the grid is empty and the info text is shown.
        assertEquals(0, grid().getAdapter().getCount());
        assertEquals(View.VISIBLE, photos.get().findViewById(R.id.info_txt).getVisibility());

        save(3);
        // A text file and an older .png are added: the count of 4 shows the png is listed and the
        // txt is not, and the png, being oldest, comes last, so only the first three are compared.
        new File(dir, "notes.txt").createNewFile();
        File png = new File(dir, "Hindi_1.png");
        png.createNewFile();
        png.setLastModified(1600000000000L);
        // Pausing and resuming makes the grid reload the folder.
        photos.pause().resume();
        assertEquals(4, grid().getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("file://" + newestFirst.get(i).getPath(), grid().getAdapter().getItem(i));
        }
        assertEquals(View.GONE, photos.get().findViewById(R.id.info_txt).getVisibility());
        photos.get().findViewById(R.id.iv_back).performClick();
        assertTrue(photos.get().isFinishing());
    }

    @Test
    public void photoTapOpensPreviewOnThatPhoto() throws Exception {
        save(3);
        // Position 2 of three is the oldest photo.
        assertEquals("file://" + newestFirst.get(2).getPath(), shown(preview(2)));
    }

    @Test
    public void previewPagesAndSharesTheShownPhoto() throws Exception {
        save(3);
        PreviewActivity preview = preview(0);
        assertEquals(3, pages(preview));
        ((ViewPager) preview.findViewById(R.id.pager)).setCurrentItem(2);
        preview.findViewById(R.id.iv_share1).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(newestFirst.get(2).getAbsolutePath(), uri.getPath());
        // As a phone does before the share leaves the app: throws where the target forbids file:// Uris.
        StrictMode.initVmDefaults(preview.getApplicationInfo());
        chooser.prepareToLeaveProcess(preview);
    }

    @Test
    public void deleteAsksThenDeletesTheShownPhotoOnYesOnly() throws Exception {
        save(3);
        PreviewActivity preview = preview(1);
        // The negative button keeps the file and all three pages.
        askDelete(preview).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(newestFirst.get(1).exists());
        assertEquals(3, pages(preview));

        // The positive button deletes only the shown photo, position 1, and the pager loses one
        // page.
        askDelete(preview).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(newestFirst.get(1).exists());
        assertTrue(newestFirst.get(0).exists() && newestFirst.get(2).exists());
        assertEquals(2, pages(preview));
        preview.findViewById(R.id.iv_back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void deletingTheLastPhotoLeavesNoPagesAndMyPhotosEmpty() throws Exception {
        save(1);
        PreviewActivity preview = preview(0);
        askDelete(preview).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(newestFirst.get(0).exists());
        assertEquals(0, pages(preview));
        // Back on the grid, a reload shows it empty with the info text again.
        photos.pause().resume();
        assertEquals(0, grid().getAdapter().getCount());
        assertEquals(View.VISIBLE, photos.get().findViewById(R.id.info_txt).getVisibility());
    }
}
