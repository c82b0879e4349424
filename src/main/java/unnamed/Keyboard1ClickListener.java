/*
 * Swaps the system soft keyboard for the activity's own keyboard when its view is tapped, then
 * applies the matching font.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * Shows the Hindi keyboard, in place of the system one, and the Hindi fonts.
 */
public class Keyboard1ClickListener implements View.OnClickListener {
    public final TextAddActivity activity;

    public Keyboard1ClickListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The system keyboard is hidden first, through the text field's window token, so it does
        // not stay on screen over the custom keyboard that is shown next.
        imm.hideSoftInputFromWindow(activity.nameEdit.getWindowToken(), 0);
        activity.showCustomKeyboard();
        activity.applyHindiFont();
    }
}
