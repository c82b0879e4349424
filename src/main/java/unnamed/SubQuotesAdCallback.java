/*
 * Runnable bound to one quotes-list activity; running it calls finish on that activity and does
 * nothing else.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.SubQuotesListActivity;

/**
 * The quotes list's action after its ad: it closes.
 */
public class SubQuotesAdCallback implements Runnable {
    public final SubQuotesListActivity activity;

    public SubQuotesAdCallback(SubQuotesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
