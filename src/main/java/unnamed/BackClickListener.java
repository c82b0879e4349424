/*
 * Lets an on-screen arrow act exactly like the system back key, including any onBackPressed
 * override the screen has.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow acts as the back key of its screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
