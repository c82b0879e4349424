/*
 * Click handler for a sticker's edit handle: it starts TextAddActivity for a result with request
 * code 101, passing the sticker's current text, text colour and tag. The sticker's context must be
 * an Activity for the start to work.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * Opens the text screen on a text sticker's text, colour and tag (request 101).
 */
public class TextStickerEditListener implements View.OnClickListener {
    public final TextStickerView sticker;

    public TextStickerEditListener(TextStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(sticker.getContext(), TextAddActivity.class);
        intent.putExtra("name1", sticker.textView.getText().toString());
        intent.putExtra("colorname", sticker.textView.getCurrentTextColor());
        // The tag must be a non-null Integer; the cast and the unboxing throw otherwise.
        intent.putExtra("getteg", (int) (Integer) sticker.getTag());
        ((Activity) sticker.getContext()).startActivityForResult(intent, 101);
    }
}
