/*
 * Does the reverse of Keyboard1ClickListener: it hides the activity's custom keyboard, opens the
 * system one on the text field and switches the font back.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * Hides the Hindi keyboard for the system one, and shows the English fonts.
 */
public class Keyboard2ClickListener implements View.OnClickListener {
    public final TextAddActivity activity;

    public Keyboard2ClickListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before hideKeyboard is called, so the flag already holds its new value
        // while that call runs.
        activity.keyboardHidden = true;
        activity.hideKeyboard();
        // The field takes focus first, because showSoftInput only opens the keyboard for a view
        // that has focus.
        activity.nameEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.nameEdit, InputMethodManager.SHOW_IMPLICIT);
        activity.applyEnglishFont();
    }
}
