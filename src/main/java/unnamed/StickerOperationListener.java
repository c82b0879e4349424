/*
 * Connects one sticker view to the editor through the view's OperationListener callbacks.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Deletes an image sticker from the editor, or makes it the one that shows its controls.
 */
public class StickerOperationListener implements StickerView.OperationListener {
    public final EditPhotoActivity activity;
    public final StickerView sticker;

    public StickerOperationListener(EditPhotoActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDeleteClick() {
        // The sticker is removed from both the layout and the activity's list, and the
        // current-sticker reference is cleared if it pointed at this sticker, so the editor keeps
        // no reference to the deleted view.
        activity.editorLayout.removeView(sticker);
        activity.stickerViews.remove(sticker);
        if (activity.currentSticker == sticker) {
            activity.currentSticker = null;
        }
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // The editor's tap handling runs on the sticker first; only after that is this sticker
        // made current and put into edit mode.
        new EditorTouchListener(activity).onClick(stickerView);
        activity.currentSticker = stickerView;
        stickerView.setInEdit(true);
    }
}
