/*
 * Robolectric tests for the splash, start page and home screens. setUp resets the static state
 * that HomeActivity and RequestQueueHolder keep between tests, starts AppListServer and makes it
 * the proxy; tearDown stops it. The helpers chain screens: next takes the next started intent and
 * builds its activity, idle and loaded wait for network work, and shown reports whether recycler
 * rows have replaced the loading placeholder. The tests walk from splash to start page to home,
 * and then on to the editor, the photos screen and the games screen.
 */
package com.velvanor.hinditextonphotos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;
import com.velvanor.hinditextonphotos.p007deAct.HomeActivity;
import com.velvanor.hinditextonphotos.p007deAct.MyPhotosActivity;
import com.velvanor.hinditextonphotos.p007deAct.SplashActivity;
import com.velvanor.hinditextonphotos.p007deAct.StartPageActivity;
import com.velvanor.hinditextonphotos.p007deAct.abdUr;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.AppListServer;
import unnamed.AdClosedHostListener;
import unnamed.HomeButtonListener;
import unnamed.PageHost;
import unnamed.RequestQueueHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHomeTest {
    AppListServer server;

    @Before
    public void setUp() throws Exception {
        // These static fields outlive each test's activities, so they are reset here. Otherwise a
        // queue, mode or bitmap left by an earlier test could leak into the next one.
        RequestQueueHolder.instance = null;
        HomeActivity.sourceMode = "";
        HomeActivity.galleryBitmap = HomeActivity.cameraBitmap = null;
        server = AppListServer.start();
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fails unless the next started activity is cls. It then builds that activity and runs it
     * through setup with the same intent, so extras set by from reach it. Each call consumes one
     * intent from from's queue.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    static void idle() throws Exception {
        // Advancing the looper clock runs posted main-thread work. The real sleep gives other
        // threads, which that clock does not drive, time to make progress.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }

    StartPageActivity startPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the next screen after three seconds (see
        // splashOpensStartPageAfterThreeSeconds), so idling that long is enough to find the
        // intent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(splash, StartPageActivity.class);
    }

    StartPageActivity loaded() throws Exception {
        StartPageActivity a = startPage();
        // Waits at most 100 rounds of about 200 ms each (100 ms of looper time plus a 100 ms
        // sleep), roughly 20 s, for both loading views to leave. The page is returned even if they
        // never do, so callers assert visibility themselves.
        for (int i = 0; i < 100 && (a.trendingLoading.getVisibility() == View.VISIBLE
                || a.moreAppsLoading.getVisibility() == View.VISIBLE); i++) {
            idle();
        }
        return a;
    }

    HomeActivity home() {
        StartPageActivity a = startPage();
        // The lists do not need to have loaded for the start button to open home;
        // serverDownHidesLoadingAndPageStaysUsable relies on this.
        a.startButton.performClick();
        return next(a, HomeActivity.class);
    }

    boolean shown(RecyclerView list, Drawable placeholder) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Drawable d = ((ImageView) list.getChildAt(i).findViewById(R.id.image)).getDrawable();
            // Comparing constant states recognises the placeholder even though each getDrawable
            // call can return a different Drawable object. A row with no drawable also counts as
            // not shown.
            if (d == null || d.getConstantState() == placeholder.getConstantState()) {
                return false;
            }
        }
        // An empty list never counts as shown, so a list that laid out no rows cannot pass.
        return list.getChildCount() > 0;
    }

    @Test
    public void splashOpensStartPageAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.avi).getVisibility());
        // 2900 ms is just under the three-second delay. Nothing may have started yet, and the next
        // 100 ms must start the page.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        next(splash, StartPageActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startPageFillsBothListsWithImages() throws Exception {
        StartPageActivity a = loaded();
        assertEquals(View.GONE, a.trendingLoading.getVisibility());
        assertEquals(View.GONE, a.moreAppsLoading.getVisibility());
        // These counts, like the package names in tappingAnAppOpensItsStorePage, are what the test
        // expects from the lists that AppListServer serves.
        assertEquals(4, a.trendingRecycler.getAdapter().getItemCount());
        assertEquals(6, a.moreAppsRecycler.getAdapter().getItemCount());
        Drawable p = a.getDrawable(R.drawable.loading);
        boolean ok = false;
        // Images arrive after the rows do, so this polls up to 50 rounds (about 10 s) until every
        // visible row in both lists has left the placeholder.
        for (int i = 0; i < 50 && !ok; i++) {
            idle();
            ok = shown(a.trendingRecycler, p) && shown(a.moreAppsRecycler, p);
        }
        assertTrue(ok);
    }

    @Test
    public void serverDownHidesLoadingAndPageStaysUsable() throws Exception {
        // Stopping the server before the page loads makes both list requests fail. The loading
        // views must still hide, and the lists must stay empty rather than leave the page waiting.
        server.stop();
        StartPageActivity a = loaded();
        assertEquals(View.GONE, a.trendingLoading.getVisibility());
        assertEquals(View.GONE, a.moreAppsLoading.getVisibility());
        assertTrue(a.trendingItems.isEmpty() && a.moreAppItems.isEmpty());
        a.startButton.performClick();
        next(a, HomeActivity.class);
    }

    void assertStore(Activity a, String pkg) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Only the id query parameter of the view intent's URI is checked, not its scheme or host.
        assertEquals(pkg, i.getData().getQueryParameter("id"));
    }

    @Test
    public void tappingAnAppOpensItsStorePage() throws Exception {
        StartPageActivity a = loaded();
        // One more idle gives the recyclers a layout pass, so getChildAt returns rows.
        idle();
        // The image, the download button and the whole row each open the store page for their
        // row's app; three different rows cover the three cases.
        a.trendingRecycler.getChildAt(0).findViewById(R.id.image).performClick();
        assertStore(a, "com.example.notes");
        a.trendingRecycler.getChildAt(1).findViewById(R.id.download).performClick();
        assertStore(a, "com.example.weather");
        a.moreAppsRecycler.getChildAt(2).performClick();
        assertStore(a, "com.example.compass");
    }

    @Test
    public void galleryPhotoOpensEditor() throws Exception {
        HomeActivity h = home();
        h.findViewById(R.id.gallery_btn).performClick();
        Intent pick = shadowOf(h).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 7x5 PNG on disk lets the app decode the picked Uri. The width of 7 later proves
        // the editor got this exact picture.
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the pick result as if the gallery had returned this file, which leads home to
        // start the editor.
        shadowOf(h).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        Bitmap b = ((BitmapDrawable) next(h, EditPhotoActivity.class).backgroundPhoto.getDrawable()).getBitmap();
        // The bitmap must be the same object, not just equal pixels: the editor shows the very
        // bitmap that home stored in the static galleryBitmap.
        assertSame(HomeActivity.galleryBitmap, b);
        assertEquals(7, b.getWidth());
    }

    @Test
    public void cameraPhotoOpensEditor() {
        HomeActivity h = home();
        h.findViewById(R.id.camera_btn).performClick();
        Intent cam = shadowOf(h).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(9, 4, Bitmap.Config.ARGB_8888);
        // The camera result carries its picture in the data extra, and the editor must show that
        // same Bitmap instance.
        shadowOf(h).receiveResult(cam, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Drawable d = next(h, EditPhotoActivity.class).backgroundPhoto.getDrawable();
        assertSame(photo, ((BitmapDrawable) d).getBitmap());
    }

    @Test
    public void homeOpensMyPhotosAndGames() {
        HomeActivity h = home();
        h.findViewById(R.id.myphotos_btn).performClick();
        // Both buttons are clicked on the same home instance, and next consumes their intents in
        // order.
        next(h, MyPhotosActivity.class);
        h.findViewById(R.id.games_btn).performClick();
        abdUr g = next(h, abdUr.class);
        assertEquals(View.VISIBLE, g.progressBar.getVisibility());
        // Calls the WebViewClient by hand, because Robolectric's WebView does not load pages. The
        // progress bar must hide once url reports finished.
        shadowOf(g.webView).getWebViewClient().onPageFinished(g.webView, g.url);
        assertEquals(View.GONE, g.progressBar.getVisibility());
    }

    @Test
    public void closedAdSetsHomeAdsUpAgain() {
        HomeActivity h = home();
        Object old = h.interstitialAd;
        // Wraps h in the listener chain by hand and fires onAdClosed. A new interstitialAd object
        // shows the ad was set up again rather than left as it was.
        new AdClosedHostListener(new PageHost(new HomeButtonListener(h))).onAdClosed();
        assertNotSame(old, h.interstitialAd);
    }
}
