package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvanor.hinditextonphotos.R;
import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;
import com.velvanor.hinditextonphotos.p007deAct.TextAddActivity;

/**
 * A draggable text sticker: the text inside a thin border, with delete, flip, edit and scale
 * handles at the corners.
 */
public class TextStickerView extends FrameLayout {

    public TextView textView;
    public View borderView;
    public ImageView deleteButton, flipButton, scaleButton, editButton;

    // Last raw touch point, and whether the current touch has moved the sticker.
    float lastX, lastY;
    boolean moved;
    // Scale drag: sticker centre, start distance and start text size.
    float centerX, centerY, startDist, startSize;

    public TextStickerView(Context context) {
        super(context);
        int handle = dp(26);
        int m = handle / 2;

        borderView = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(dp(1), Color.DKGRAY);
        borderView.setBackground(frame);
        // Sized to the text in onMeasure.
        LayoutParams lp = new LayoutParams(0, 0);
        lp.setMargins(m, m, m, m);
        addView(borderView, lp);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        textView.setTextColor(Color.BLACK);
        textView.setPadding(dp(8), dp(4), dp(8), dp(4));
        lp = new LayoutParams(-2, -2);
        lp.setMargins(m, m, m, m);
        addView(textView, lp);

        deleteButton = addHandle(R.drawable.sticker_delete, Gravity.TOP | Gravity.LEFT, handle);
        flipButton = addHandle(R.drawable.sticker_flip, Gravity.TOP | Gravity.RIGHT, handle);
        editButton = addHandle(R.drawable.sticker_edit, Gravity.BOTTOM | Gravity.LEFT, handle);
        scaleButton = addHandle(R.drawable.sticker_scale, Gravity.BOTTOM | Gravity.RIGHT, handle);

        deleteButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(TextStickerView.this);
                }
                EditPhotoActivity.textStickers.remove(TextStickerView.this);
            }
        });
        flipButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                textView.setScaleX(-textView.getScaleX());
            }
        });
        editButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TextAddActivity.class);
                intent.putExtra("name1", textView.getText().toString());
                intent.putExtra("colorname", textView.getCurrentTextColor());
                intent.putExtra("getteg", (int) (Integer) getTag());
                ((Activity) getContext()).startActivityForResult(intent, 101);
            }
        });
        scaleButton.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                float dist = (float) Math.hypot(e.getRawX() - centerX, e.getRawY() - centerY);
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    int[] pos = new int[2];
                    getLocationOnScreen(pos);
                    centerX = pos[0] + getWidth() / 2f;
                    centerY = pos[1] + getHeight() / 2f;
                    startDist = Math.max(1, (float) Math.hypot(e.getRawX() - centerX, e.getRawY() - centerY));
                    startSize = textView.getTextSize();
                } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // Text size follows the finger's distance from the centre, at least 10dp.
                    float size = Math.max(dp(10), startSize * dist / startDist);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
                return true;
            }
        });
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

    ImageView addHandle(int res, int gravity, int size) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(res);
        addView(v, new LayoutParams(size, size, gravity));
        return v;
    }

    int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    // The border takes the text's size, so it frames the text.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        borderView.measure(MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(textView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    // Dragging the body moves the sticker; a touch that did not move is a click.
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getRawX();
                lastY = e.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getRawX() - lastX, dy = e.getRawY() - lastY;
                if (moved || Math.abs(dx) + Math.abs(dy) > dp(4)) {
                    moved = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    lastX = e.getRawX();
                    lastY = e.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                break;
        }
        return true;
    }
}
