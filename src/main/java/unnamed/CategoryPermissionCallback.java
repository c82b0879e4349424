/*
 * An empty action handed to PermissionHelper, so once the permission is granted on the categories
 * screen, run does nothing.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;

/**
 * The categories screen reads no storage: nothing waits for the permission there.
 */
public class CategoryPermissionCallback implements Runnable {
    public final QuotesCategoryActivity activity;

    public CategoryPermissionCallback(QuotesCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
