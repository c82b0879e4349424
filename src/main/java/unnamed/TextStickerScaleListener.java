/*
 * DOWN on the scale handle records the sticker's on-screen centre, the finger's distance from it
 * and the text size; each MOVE scales that size by the ratio of distances.
 */
package unnamed;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dragging a text sticker's scale handle sizes its text by the finger's distance from the
 * sticker's centre.
 */
public class TextStickerScaleListener implements View.OnTouchListener {
    public final TextStickerView sticker;
    // Sticker centre, start distance and start text size.
    public float centerX, centerY, startDist, startSize;

    public TextStickerScaleListener(TextStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This is worked out before the DOWN branch updates the centre, so it only means something
        // on MOVE.
        float dist = (float) Math.hypot(event.getRawX() - centerX, event.getRawY() - centerY);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int[] pos = new int[2];
            sticker.getLocationOnScreen(pos);
            centerX = pos[0] + sticker.getWidth() / 2f;
            centerY = pos[1] + sticker.getHeight() / 2f;
            // Kept at 1 px or more, so a press right on the centre never divides by zero later.
            startDist = Math.max(1, (float) Math.hypot(event.getRawX() - centerX, event.getRawY() - centerY));
            startSize = sticker.textView.getTextSize();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Text size follows the finger's distance from the centre, at least 10dp.
            float size = Math.max(sticker.dp(10), startSize * dist / startDist);
            // For example, a start size of 60 px at distance 40 with the finger now at 80 gives
            // 120 px.
            sticker.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        // Consuming every event keeps MOVE events coming to the handle and keeps the sticker body
        // from dragging during the gesture.
        return true;
    }
}
