/*
 * Reads the bitmap currently shown, builds a rotation matrix, and shows a new bitmap drawn through
 * that matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.velvanor.hinditextonphotos.p007deAct.EditPhotoActivity;

/**
 * Turns the photo by 90 degrees. The bitmap itself is turned, since PhotoView resets its own
 * matrix whenever the view's bounds change (a panel opening or closing).
 */
public class RotateClickListener implements View.OnClickListener {
    public final EditPhotoActivity activity;

    public RotateClickListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes that the image view holds a BitmapDrawable.
        Bitmap photo = ((BitmapDrawable) activity.backgroundPhoto.getDrawable()).getBitmap();
        Matrix turn = new Matrix();
        turn.postRotate(90f);
        // With a 90 degree matrix, createBitmap swaps the width and height, so a 400x300 photo
        // becomes 300x400, and the filter flag smooths the result. Each tap adds another quarter
        // turn, so four taps bring the photo back upright.
        activity.backgroundPhoto.setImageBitmap(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), turn, true));
    }
}
