/*
 * Pairs one editor with one of its text stickers and selects that sticker when clicked.
 */
package unnamed;

import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * A tap on a text sticker gives it the handles and takes them off every other sticker.
 */
public class TextStickerClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;
    public final TextStickerView sticker;

    public TextStickerClickListener(EditPhotoActivity activity, TextStickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        // Order matters: the editor's own tap handling runs before showHandles, so this sticker
        // ends up with its handles shown.
        new EditorTouchListener(activity).onClick(view);
        sticker.showHandles(true);
        activity.selectedTextSticker = sticker;
    }
}
