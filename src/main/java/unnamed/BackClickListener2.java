package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.MyPhotosActivity;

/**
 * Closes My Photos.
 */
public class BackClickListener2 implements View.OnClickListener {
    public final MyPhotosActivity activity;

    public BackClickListener2(MyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
