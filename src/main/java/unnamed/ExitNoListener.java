/*
 * Only dismisses the dialog, leaving the text screen and anything typed in it as they were.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * "No": the text screen stays.
 */
public class ExitNoListener implements DialogInterface.OnClickListener {
    public final TextAddActivity activity;

    public ExitNoListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
