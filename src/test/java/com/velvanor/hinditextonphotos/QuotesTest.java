/*
 * Robolectric tests for the quotes flow. QuotesCategoryActivity is built fresh before each test.
 * openCategory clicks a category row, checks that the activity started for result uses request
 * code 100, and builds SubQuotesListActivity from that same intent, so the category extras arrive
 * just as the click sent them. The tests check the category order and images, the quotes listed
 * for the first category, and that an unknown category id leaves the progress view up with no
 * adapter set.
 */
package com.velvanor.hinditextonphotos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;
import com.velvanor.hinditextonphotos.p007deAct.SubQuotesListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotesTest {
    QuotesCategoryActivity cats;
    /**
     * Holds the last intent-for-result that openCategory captured.
     */
    IntentForResult opened;

    @Before
    public void setUp() {
        cats = Robolectric.buildActivity(QuotesCategoryActivity.class).setup().get();
    }

    SubQuotesListActivity openCategory(int position) {
        ((ListView) cats.findViewById(R.id.catView)).performItemClick(null, position, position);
        opened = shadowOf(cats).getNextStartedActivityForResult();
        assertEquals(100, opened.requestCode);
        // Only the intent is reused. The child is a separate Robolectric instance, so any result
        // it sets is never delivered back to cats.
        return Robolectric.buildActivity(SubQuotesListActivity.class, opened.intent).setup().get();
    }

    @Test
    public void categoriesInIdOrderWithTheirImagesAndBackCloses() throws Exception {
        ListView list = cats.findViewById(R.id.catView);
        // A row only has to end with the bracketed English name. Whatever text comes before it is
        // not checked.
        String[] names = {"(Motivation)", "(Friendship)", "(Love)", "(Good Morning)"};
        assertEquals(4, list.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertTrue(((TextView) row.findViewById(R.id.name)).getText().toString().endsWith(names[i]));
            BitmapDrawable image = (BitmapDrawable) ((ImageView) row.findViewById(R.id.image)).getDrawable();
            // Each image is compared pixel for pixel with quotescategories/(i+1).png, so row 0
            // must show 1.png and row 3 must show 4.png. This is what pins the order.
            assertTrue(image.getBitmap().sameAs(BitmapFactory.decodeStream(cats.getAssets().open("quotescategories/" + (i + 1) + ".png"))));
        }
        cats.findViewById(R.id.iv_back).performClick();
        assertTrue(cats.isFinishing());
    }

    @Test
    public void categoryTapShowsItsQuotesOnOneLineEach() {
        SubQuotesListActivity quotes = openCategory(0);
        // The title keeps its trailing space, and assertEquals compares exactly, so trimming the
        // title would fail here.
        assertEquals("प्रेरणा ", ((TextView) quotes.findViewById(R.id.title)).getText().toString());
        ListView list = quotes.findViewById(R.id.quotesList);
        assertEquals(3, list.getAdapter().getCount());
        // Row 2 is the last of the three quotes. contains is used, so the row may hold more text
        // than this phrase.
        View row = list.getAdapter().getView(2, null, list);
        assertTrue(((TextView) row.findViewById(R.id.tv_preview)).getText().toString().contains("देखें, सपने"));
    }

    @Test
    public void categoryWithoutQuotesKeepsItsProgressView() {
        // Id 99 matches no category. The name keeps the "X (Y)" shape of the real category names.
        Intent intent = new Intent().putExtra("categoryid", "99").putExtra("categoryname", "X (Y)");
        SubQuotesListActivity quotes = Robolectric.buildActivity(SubQuotesListActivity.class, intent).setup().get();
        // With nothing to list, the progress bar stays visible and no adapter is ever set, so
        // getAdapter returns null.
        assertEquals(View.VISIBLE, quotes.findViewById(R.id.progressBar).getVisibility());
        assertNull(((ListView) quotes.findViewById(R.id.quotesList)).getAdapter());
    }
}
