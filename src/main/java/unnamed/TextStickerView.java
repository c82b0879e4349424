/*
 * FrameLayout holding a bordered text and four corner handles, with its own drag-to-move touch
 * handling. The constructor adds the children in drawing order and wires each handle to a listener
 * that works on the public fields here. showHandles switches the border and the handles together,
 * and onMeasure keeps the border the size of the text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvanor.hinditextonphotos.R;

/**
 * A draggable text sticker: the text inside a thin border, with delete, flip, edit and scale
 * handles at the corners.
 */
public class TextStickerView extends FrameLayout {

    /**
     * Public so that the handle listeners and the editor can read and change the text directly.
     */
    public TextView textView;
    public View borderView;
    public ImageView deleteButton, flipButton, scaleButton, editButton;

    // Last raw touch point, and whether the current touch has moved the sticker.
    public float lastX, lastY;
    public boolean moved;

    public TextStickerView(Context context) {
        super(context);
        // Each square handle is 26 dp; insetting the border and the text by half of that on every
        // side centres each handle on a border corner.
        int handle = dp(26);
        int margin = handle / 2;

        borderView = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), Color.DKGRAY);
        borderView.setBackground(frame);
        // Sized to the text in onMeasure.
        LayoutParams params = new LayoutParams(0, 0);
        params.setMargins(margin, margin, margin, margin);
        addView(borderView, params);

        textView = new TextView(context);
        // Starting look of every sticker: 30 sp black text, padded so the border sits clear of the
        // glyphs.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        textView.setTextColor(Color.BLACK);
        textView.setPadding(dp(8), dp(4), dp(8), dp(4));
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        addView(textView, params);

        // The handles are added after the text, so FrameLayout draws them on top and offers them
        // touches first.
        deleteButton = addHandle(R.drawable.sticker_delete, Gravity.TOP | Gravity.LEFT, handle);
        flipButton = addHandle(R.drawable.sticker_flip, Gravity.TOP | Gravity.RIGHT, handle);
        editButton = addHandle(R.drawable.sticker_edit, Gravity.BOTTOM | Gravity.LEFT, handle);
        scaleButton = addHandle(R.drawable.sticker_scale, Gravity.BOTTOM | Gravity.RIGHT, handle);

        deleteButton.setOnClickListener(new TextStickerDeleteListener(this));
        flipButton.setOnClickListener(new TextStickerFlipListener(this));
        editButton.setOnClickListener(new TextStickerEditListener(this));
        // Scale takes a touch listener rather than a click listener, because it needs every MOVE
        // of the drag.
        scaleButton.setOnTouchListener(new TextStickerScaleListener(this));
    }

    // Shows or hides the border and the four handles.
    public void showHandles(boolean show) {
        int visibility = show ? VISIBLE : GONE;
        borderView.setVisibility(visibility);
        deleteButton.setVisibility(visibility);
        flipButton.setVisibility(visibility);
        scaleButton.setVisibility(visibility);
        editButton.setVisibility(visibility);
    }

    /**
     * Adds a square child of size pixels, pinned by gravity to one corner of the frame; the caller
     * attaches its listener.
     */
    public ImageView addHandle(int res, int gravity, int size) {
        ImageView handle = new ImageView(getContext());
        handle.setImageResource(res);
        addView(handle, new LayoutParams(size, size, gravity));
        return handle;
    }

    /**
     * Rounds to the nearest pixel: at density 1.5, dp(1) is 2 and dp(26) is 39.
     */
    public int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // The border takes the text's size, so it frames the text.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // All children are measured first; the border is then remeasured to exactly the text's
        // measured size, replacing the 0x0 from its params, and its margins match the text's so it
        // lines up over it.
        super.onMeasure(widthSpec, heightSpec);
        borderView.measure(MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(textView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    // Dragging the body moves the sticker; a touch that did not move is a click.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Raw screen coordinates are used because the view moves under the finger, which would
            // shift view-local ones.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                // Jitter under 4 dp of |dx|+|dy| is ignored, and lastX and lastY stay at the DOWN
                // point, so small moves add up; at density 1, dx 3 and dy 2 sum to 5 > 4 and start
                // the drag. Once it has moved, every MOVE applies.
                if (moved || Math.abs(dx) + Math.abs(dy) > dp(4)) {
                    moved = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // A touch that never started a drag runs the sticker's click listener, if
                    // there is one.
                    performClick();
                }
                break;
        }
        // Consuming every event keeps MOVE and UP coming here; moved is only reset on the next
        // DOWN.
        return true;
    }
}
