/*
 * Draws one bitmap through matrix and turns touches into changes of that matrix. A down on the
 * delete handle calls onDeleteClick, a down on the rotate handle starts ROTATE mode, and a down
 * inside the bitmap starts MOVE mode, calling onEdit first when not in edit mode. Any other down
 * is refused, so the touch passes to the views beneath. Move events then translate the bitmap, or
 * scale and turn it about its centre, until up or cancel returns to NONE, and corners recomputes
 * the handle positions from the matrix each time.
 */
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

    /**
     * ACTION_DOWN picks one of these modes, and ACTION_MOVE reads it.
     */
    public static final int NONE = 0, MOVE = 1, ROTATE = 2;

    public Bitmap bitmap;
    public Bitmap deleteIcon, rotateIcon;
    public Matrix matrix = new Matrix();
    /**
     * A copy of matrix taken when rotating starts; each move rebuilds from this copy, so scale and
     * angle are measured from the start of the gesture and rounding errors do not build up.
     */
    public Matrix startMatrix = new Matrix();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public boolean inEdit;
    public OperationListener listener;
    public int mode = NONE;
    // Last touch point; for rotating, the centre, start angle and start distance.
    public float lastX, lastY, centerX, centerY, startAngle, startDist;
    /**
     * The handle radius in pixels; a touch within 1.5 times this radius counts as a hit, so at 28
     * px the hit area reaches 42 px from the corner.
     */
    public float handleRadius;

    public StickerView(Context context) {
        super(context);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_delete);
        rotateIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sticker_rotate);
        // Scaled by screen density so the handles keep the same physical size: at density 2 the
        // radius is 28 px.
        handleRadius = 14 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        // One paint serves the bitmap, the border lines and the handle icons, and the stroke width
        // affects only the lines.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // fit resets matrix, so setting a new bitmap discards any move, scale or turn made so far;
        // before layout fit does nothing, and onSizeChanged fits the bitmap later.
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
    public void fit() {
        // With no size yet the scale would be zero, so fitting waits until onSizeChanged runs.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // For example, a 1080x1920 view and a 500x250 bitmap give 1080 / 2 / 500 = 1.08, so the
        // bitmap becomes 540x270 px and is then offset by 270 and 825 to centre it.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first layout fits the bitmap; later size changes keep wherever the user has
        // placed it.
        if (oldw == 0) {
            fit();
        }
    }

    // The bitmap's corners (top left, top right, bottom right, bottom left) on screen.
    public float[] corners() {
        // Assumes that bitmap is set; onDraw and onTouchEvent return early before calling this
        // when it is not.
        float width = bitmap.getWidth(), height = bitmap.getHeight();
        // The corners are x, y pairs in clockwise order, so indexes 0 and 1 give the top left
        // corner, which holds the delete handle, and indexes 4 and 5 give the bottom right corner,
        // which holds the rotate handle.
        float[] points = {0, 0, width, 0, width, height, 0, height};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] points = corners();
            for (int i = 0; i < 8; i += 2) {
                // The modulo wraps the last side back to the first corner: at i = 6 the line joins
                // the bottom left corner to the top left corner.
                canvas.drawLine(points[i], points[i + 1], points[(i + 2) % 8], points[(i + 3) % 8], paint);
            }
            drawHandle(canvas, deleteIcon, points[0], points[1]);
            drawHandle(canvas, rotateIcon, points[4], points[5]);
        }
    }

    public void drawHandle(Canvas canvas, Bitmap icon, float x, float y) {
        // The icon is stretched into a square two radii wide, centred on the corner.
        canvas.drawBitmap(icon, null, new RectF(x - handleRadius, y - handleRadius, x + handleRadius, y + handleRadius), paint);
    }

    public boolean near(float x, float y, float pointX, float pointY) {
        // The hit area is 1.5 times the drawn radius, so a touch counts as a hit a little outside
        // the icon.
        return Math.hypot(x - pointX, y - pointY) <= handleRadius * 1.5f;
    }

    // Whether (x, y) falls inside the transformed bitmap.
    public boolean insideBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back into bitmap space makes this test work at any turn or scale; if
        // the matrix cannot be inverted, invert leaves inverse as the identity.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] points = corners();
                // The delete handle is tested first, then the rotate handle, then the body, so a
                // handle lying over the bitmap takes the touch.
                if (inEdit && near(x, y, points[0], points[1])) {
                    mode = NONE;
                    if (listener != null) {
                        // mode stays NONE, so the later moves of this gesture change nothing even
                        // though the view keeps the gesture.
                        listener.onDeleteClick();
                    }
                } else if (inEdit && near(x, y, points[4], points[5])) {
                    mode = ROTATE;
                    // The midpoint of opposite corners is the bitmap's centre at any turn or
                    // scale.
                    centerX = (points[0] + points[4]) / 2;
                    centerY = (points[1] + points[5]) / 2;
                    startAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                    // Later moves scale the bitmap by their own distance from the centre divided
                    // by this starting distance.
                    startDist = (float) Math.hypot(x - centerX, y - centerY);
                    startMatrix.set(matrix);
                } else if (insideBitmap(x, y)) {
                    mode = MOVE;
                    // The first touch on a sticker that is not in edit mode calls onEdit and also
                    // starts moving it within the same gesture.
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
                    // Moves by the change since the last event, which stays current because lastX
                    // and lastY are updated at the end of every event.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ROTATE) {
                    float dist = (float) Math.hypot(x - centerX, y - centerY);
                    // Skipped while the finger is within handleRadius of the centre, where the
                    // angle swings sharply and the scale would fall toward zero.
                    if (dist > handleRadius && startDist > 0) {
                        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                        matrix.set(startMatrix);
                        // For example, if the drag started 100 px from the centre and is now 150
                        // px away and 30 degrees further round, the copy is scaled by 1.5 and
                        // turned 30 degrees about the centre.
                        matrix.postScale(dist / startDist, dist / startDist, centerX, centerY);
                        matrix.postRotate(angle - startAngle, centerX, centerY);
                    }
                }
                // Redraws on every move event, including moves made in NONE mode.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        // Returning true keeps the rest of the gesture coming to this view; only the refused down
        // returns false earlier.
        return true;
    }
}
