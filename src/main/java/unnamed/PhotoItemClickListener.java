/*
 * Starts the preview with the tapped index in the position extra. Only the index is sent, so the
 * preview opens the same photo only if it lists the photos in the same order as the grid.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velvanor.hinditextonphotos.p007deAct.MyPhotosActivity;
import com.velvanor.hinditextonphotos.p007deAct.PreviewActivity;

/**
 * Opens the preview on the tapped photo.
 */
public class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    public final MyPhotosActivity activity;

    public PhotoItemClickListener(MyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity, PreviewActivity.class).putExtra("position", position));
    }
}
