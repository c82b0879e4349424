/*
 * Checks WRITE_EXTERNAL_STORAGE. If it is granted, the action runs at once on the caller's thread;
 * if not, the action is kept in pending and the system is asked for the permission with
 * REQUEST_STORAGE, a code the result handler must match.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs an action once storage may be written, asking the user for the permission first when
 * needed; BaseActivity runs the waiting action when it is granted.
 */
public class PermissionHelper {
    public static final int REQUEST_STORAGE = 10;
    /**
     * Holds only one action, so a second request made before the first is answered replaces the
     * first action.
     */
    public static Runnable pending;

    public static void requestPermission(Activity activity, Runnable action) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            action.run();
        } else {
            pending = action;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    /**
     * Passes the same arguments straight to requestPermission.
     */
    public static void request(Activity activity, Runnable action) {
        requestPermission(activity, action);
    }

    /**
     * No interstitial is loaded on the screens that call this, so the action runs at once.
     */
    public static void showAdThen(Activity activity, Runnable action) {
        action.run();
    }
}
