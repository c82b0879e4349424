/*
 * Finishes TextAddActivity without setting any result here, so whatever was typed is discarded.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * "Yes" to leaving the text screen without adding text.
 */
public class ExitYesListener implements DialogInterface.OnClickListener {
    public final TextAddActivity activity;

    public ExitYesListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
