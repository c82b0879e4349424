/*
 * The start page is launched before finish, and finish takes the splash off the back stack, so
 * pressing Back on the start page does not lead back to the splash.
 */
package unnamed;

import android.content.Intent;

import com.velvanor.hinditextonphotos.p007deAct.SplashActivity;
import com.velvanor.hinditextonphotos.p007deAct.StartPageActivity;

/**
 * Runs once the splash delay has passed: opens the start page and closes the splash.
 */
public class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, StartPageActivity.class));
        activity.finish();
    }
}
