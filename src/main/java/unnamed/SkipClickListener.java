/*
 * Handles the skip control: it calls finish without calling setResult first.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * Leaves the text screen without text.
 */
public class SkipClickListener implements View.OnClickListener {
    public final TextAddActivity activity;

    public SkipClickListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
