package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.velvanor.hinditextonphotos.R;

/**
 * An image sticker drawn with a matrix over the whole editor. In edit mode it shows a border, a
 * delete handle (top left) and a rotate/scale handle (bottom right).
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }

    static final int NONE = 0, MOVE = 1, ROTATE = 2;

    Bitmap bitmap;
    Bitmap deleteIcon, rotateIcon;
    Matrix matrix = new Matrix();
    Matrix startMatrix = new Matrix();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    boolean inEdit;
    OperationListener listener;
    int mode = NONE;
    // Last touch point; for rotating, the centre, start angle and start distance.
    float lastX, lastY, centerX, centerY, startAngle, startDist;
    float handleRadius;

    public StickerView(Context context) {
        super(context);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_rotate);
        handleRadius = 14 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        inEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    // Centre the bitmap, scaled to about half the view.
    void fit() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float s = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(s, s);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0) {
            fit();
        }
    }

    // The bitmap's corners (top left, top right, bottom right, bottom left) on screen.
    float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] p = corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            drawHandle(canvas, deleteIcon, p[0], p[1]);
            drawHandle(canvas, rotateIcon, p[4], p[5]);
        }
    }

    void drawHandle(Canvas canvas, Bitmap icon, float x, float y) {
        float r = handleRadius;
        canvas.drawBitmap(icon, null, new RectF(x - r, y - r, x + r, y + r), paint);
    }

    boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    // Whether (x, y) falls inside the transformed bitmap.
    boolean insideBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) {
            return false;
        }
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                if (inEdit && near(x, y, p[0], p[1])) {
                    mode = NONE;
                    if (listener != null) {
                        listener.onDeleteClick();
                    }
                } else if (inEdit && near(x, y, p[4], p[5])) {
                    mode = ROTATE;
                    centerX = (p[0] + p[4]) / 2;
                    centerY = (p[1] + p[5]) / 2;
                    startAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                    startDist = (float) Math.hypot(x - centerX, y - centerY);
                    startMatrix.set(matrix);
                } else if (insideBitmap(x, y)) {
                    mode = MOVE;
                    if (!inEdit && listener != null) {
                        listener.onEdit(this);
                    }
                } else {
                    // Let the touch reach the views beneath.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ROTATE) {
                    float dist = (float) Math.hypot(x - centerX, y - centerY);
                    if (dist > handleRadius && startDist > 0) {
                        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                        matrix.set(startMatrix);
                        matrix.postScale(dist / startDist, dist / startDist, centerX, centerY);
                        matrix.postRotate(angle - startAngle, centerX, centerY);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
