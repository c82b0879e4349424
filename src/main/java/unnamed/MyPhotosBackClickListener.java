/*
 * Handles the back control: finish ends this activity, so the screen beneath it in the back stack
 * shows again.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.MyPhotosActivity;

/**
 * Closes My Photos.
 */
public class MyPhotosBackClickListener implements View.OnClickListener {
    public final MyPhotosActivity activity;

    public MyPhotosBackClickListener(MyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
