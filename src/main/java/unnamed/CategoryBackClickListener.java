/*
 * Finishes the categories screen directly rather than going through onBackPressed as
 * BackClickListener does, and sets no result here.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;

/**
 * Closes the quote categories.
 */
public class CategoryBackClickListener implements View.OnClickListener {
    public final QuotesCategoryActivity activity;

    public CategoryBackClickListener(QuotesCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
