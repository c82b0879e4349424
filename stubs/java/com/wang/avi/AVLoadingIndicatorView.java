// Stand-in for the AVLoadingIndicatorView library (not served here): a small loading indicator,
// a ring of dots whose bright dot turns while the view is shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int step;

    /**
     * Ignores the indicatorName and indicatorColor attributes the library reads; it always draws
     * the same eight-dot ring.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.75f;
        for (int i = 0; i < 8; i++) {
            double a = Math.PI * 2 * i / 8;
            paint.setColor(i == step ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), r / 5, paint);
        }
        step = (step + 1) % 8;
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(100);
        }
    }
}
