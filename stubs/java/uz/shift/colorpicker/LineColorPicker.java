// Stand-in for the LineColorPicker library (not served here): a strip of the given colours; a
// touch selects the colour under it and tells the listener; the selected one is drawn taller.
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LineColorPicker extends View {
    public int[] colors = new int[0];
    public int selectedColor;
    public OnColorChangedListener listener;
    public Paint paint = new Paint();

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || getWidth() == 0) {
            return false;
        }
        int index = (int) (event.getX() * colors.length / getWidth());
        int color = colors[Math.max(0, Math.min(colors.length - 1, index))];
        if (color != selectedColor) {
            setSelectedColor(color);
            if (listener != null) {
                listener.onColorChanged(color);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = (float) getWidth() / Math.max(1, colors.length);
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            float top = colors[i] == selectedColor ? 0 : getHeight() / 4f;
            canvas.drawRect(i * w, top, (i + 1) * w, getHeight(), paint);
        }
    }
}
