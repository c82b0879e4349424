/*
 * Updates textColor and the field's displayed colour together on every change, so the stored value
 * always matches what the field shows.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

import uz.shift.colorpicker.OnColorChangedListener;

/**
 * The colour picked in the strip becomes the text's colour.
 */
public class ColorChangedListener implements OnColorChangedListener {
    public final TextAddActivity activity;

    public ColorChangedListener(TextAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.textColor = color;
        activity.nameEdit.setTextColor(color);
    }
}
