/*
 * Hands a permission result to the single Runnable waiting in PermissionHelper.pending.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the editor: runs the action that waited for a permission once the user grants it.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The waiting action is cleared before the result is checked, so a denied request drops it
        // and the action never runs twice.
        Runnable pending = PermissionHelper.pending;
        PermissionHelper.pending = null;
        // Only the first result is looked at, and an empty results array, as on a cancelled
        // request, counts as a denial.
        if (pending != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pending.run();
        }
    }
}
