/*
 * A tap on the editor clears every kind of selection. It takes the handles off every sticker in
 * the static textStickers list, ends editing on currentSticker if there is one, and hides the
 * photo options.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * A tap on the editor itself takes the handles off every sticker and hides the photo options.
 */
public class EditorTouchListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public EditorTouchListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        for (TextStickerView sticker : EditPhotoActivity.textStickers) {
            sticker.showHandles(false);
        }
        // There may be no current sticker, so it is checked for null first.
        if (activity.currentSticker != null) {
            activity.currentSticker.setInEdit(false);
        }
        activity.photoOptionsLayout.setVisibility(View.INVISIBLE);
    }
}
