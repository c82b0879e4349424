/*
 * Click listener tied to one quotes-list activity; a click on whichever view it is set on finishes
 * that activity.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.SubQuotesListActivity;

/**
 * Closes the quotes list.
 */
public class SubQuotesBackListener implements View.OnClickListener {
    public final SubQuotesListActivity activity;

    public SubQuotesBackListener(SubQuotesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
