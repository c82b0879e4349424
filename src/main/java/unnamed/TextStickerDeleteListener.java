/*
 * Click handler for a sticker's delete handle; it undoes both of the sticker's registrations, in
 * the view tree and in the editor's static list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Takes a text sticker off the editor.
 */
public class TextStickerDeleteListener implements View.OnClickListener {
    public final TextStickerView sticker;

    public TextStickerDeleteListener(TextStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        ViewGroup parent = (ViewGroup) sticker.getParent();
        // A sticker that is already detached is skipped here.
        if (parent != null) {
            parent.removeView(sticker);
        }
        // This runs even when there was no parent; List.remove of an absent item just returns
        // false.
        EditPhotoActivity.textStickers.remove(sticker);
    }
}
