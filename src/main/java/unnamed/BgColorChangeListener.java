/*
 * Every colour the palette reports goes straight to backgroundPhoto's view background, and any
 * image the ImageView shows is drawn on top of it.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

import uz.shift.colorpicker.OnColorChangedListener;

/**
 * The colour picked in the palette becomes the editor's background colour.
 */
public class BgColorChangeListener implements OnColorChangedListener {
    public final EditPhotoActivity activity;

    public BgColorChangeListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.backgroundPhoto.setBackgroundColor(color);
    }
}
