/*
 * Robolectric tests for the sticker picker, which is a tab strip of eight labels over a ViewPager
 * of GridView pages. setUp clears the static StickerActivity.bitmap, which carries a chosen
 * sticker out of the screen, and builds the activity. showTab clicks a tab, runs the looper and
 * fetches that page's grid by the tag FragmentPagerAdapter gives its fragments. assertMarked
 * checks that only the current tab is highlighted and that it lies within the strip's visible
 * area.
 */
package com.velvanor.hinditextonphotos;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvanor.hinditextonphotos.p007deAct.StickerActivity;
import com.velvanor.hinditextonphotos.p01AbFrags.StickerTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersTest {
    StickerActivity screen;

    @Before
    public void setUp() {
        // This field is static, so a sticker picked in an earlier test would otherwise still be
        // there when the Back check runs.
        StickerActivity.bitmap = null;
        screen = Robolectric.buildActivity(StickerActivity.class).setup().get();
    }

    GridView showTab(int tab) {
        ((StickerTabLayout) screen.findViewById(R.id.sticker_tab_layout)).tabs.getChildAt(tab).performClick();
        // The tab click's page change is posted, so the looper must run before the current item is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(tab, ((ViewPager) screen.findViewById(R.id.tabviewpager)).getCurrentItem());
        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>".
        // The grid is the fragment's root view, so only pages that already exist can be found this
        // way.
        return (GridView) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tabviewpager + ":" + tab).getView();
    }

    // Only the shown page's tab is marked, and it is scrolled into view.
    void assertMarked(int tab) {
        shadowOf(getMainLooper()).idle();
        StickerTabLayout strip = screen.findViewById(R.id.sticker_tab_layout);
        for (int i = 0; i < strip.tabs.getChildCount(); i++) {
            // The selected tab's text is black and every other tab's is white. Checking every tab
            // makes a mark left on the old tab fail.
            assertEquals(i == tab ? Color.BLACK : Color.WHITE, ((TextView) strip.tabs.getChildAt(i)).getCurrentTextColor());
        }
        View shown = strip.tabs.getChildAt(tab);
        // Both edges of the tab must lie inside the strip's scrolled window, from scrollX to
        // scrollX plus the strip width.
        assertTrue(shown.getLeft() >= strip.getScrollX() && shown.getRight() <= strip.getScrollX() + strip.getWidth());
    }

    @Test
    public void eightTabsEachShowingItsOwnPage() {
        StickerTabLayout tabs = screen.findViewById(R.id.sticker_tab_layout);
        assertEquals(8, tabs.tabs.getChildCount());
        assertEquals(8, ((ViewPager) screen.findViewById(R.id.tabviewpager)).getAdapter().getCount());
        assertEquals("Birthday", ((TextView) tabs.tabs.getChildAt(0)).getText().toString());
        assertEquals("Smiley", ((TextView) tabs.tabs.getChildAt(7)).getText().toString());
        assertMarked(0);
        ViewPager pager = screen.findViewById(R.id.tabviewpager);
        pager.beginFakeDrag();
        // Dragging left by 60% of the pager width passes the halfway point, so ending the drag
        // settles on page 1. The strip must follow a swipe as well as a click.
        pager.fakeDragBy(-0.6f * pager.getWidth());
        pager.endFakeDrag();
        assertEquals(1, pager.getCurrentItem());
        assertMarked(1);
        GridView grid = showTab(3);
        assertMarked(3);
        // Tab 3 holds three stickers, and its adapter items are asset paths, the first being
        // stickers/welcome/1.png.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("stickers/welcome/1.png", grid.getAdapter().getItem(0));
        showTab(7);
        assertMarked(7);
    }

    @Test
    public void stickerTapReturnsItsBitmapAndBackReturnsNone() throws Exception {
        // Back must finish the screen without RESULT_OK and leave the bitmap null.
        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNull(StickerActivity.bitmap);

        // Calls setUp by hand to get a fresh activity and a cleared bitmap for the second half of
        // the test.
        setUp();
        // Item 2 of tab 5 is the third file, so the returned bitmap must match
        // stickers/flowers/3.png pixel for pixel.
        showTab(5).performItemClick(null, 2, 2);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(StickerActivity.bitmap.sameAs(BitmapFactory.decodeStream(screen.getAssets().open("stickers/flowers/3.png"))));
    }
}
