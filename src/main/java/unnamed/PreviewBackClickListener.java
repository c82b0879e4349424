/*
 * Handles the back control: finish ends the preview, so the screen that started it shows again.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.PreviewActivity;

/**
 * Closes the preview.
 */
public class PreviewBackClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewBackClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
