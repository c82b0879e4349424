/*
 * Click handler for a text sticker's flip handle.
 */
package unnamed;

import android.view.View;

/**
 * Mirrors a text sticker's text.
 */
public class TextStickerFlipListener implements View.OnClickListener {
    public final TextStickerView sticker;

    public TextStickerFlipListener(TextStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        // Negating scaleX toggles the mirror: 1 becomes -1, and a second tap gives 1 again, with
        // any size kept.
        sticker.textView.setScaleX(-sticker.textView.getScaleX());
    }
}
