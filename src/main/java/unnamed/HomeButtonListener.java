/*
 * One listener serves all four home buttons and tells them apart by view id. Gallery and camera
 * start for a result with HomeActivity's request codes, so their replies arrive in
 * HomeActivity.onActivityResult. Any other id opens MyPhotosActivity for myphotos_btn and abdUr
 * for the rest. It then asks a PageHost built on this listener to show the interstitial, after the
 * new screen has been started.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.velvanor.hinditextonphotos.R;
import com.velvanor.hinditextonphotos.p007deAct.HomeActivity;
import com.velvanor.hinditextonphotos.p007deAct.MyPhotosActivity;
import com.velvanor.hinditextonphotos.p007deAct.abdUr;

/**
 * The home page's buttons: gallery and camera pick the photo to edit; My Photos and games open
 * their screens, with the interstitial over them when one is loaded.
 */
public class HomeButtonListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeButtonListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.gallery_btn) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(pick, HomeActivity.GALLERY_REQUEST);
        } else if (id == R.id.camera_btn) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), HomeActivity.CAMERA_REQUEST);
        } else {
            activity.startActivity(new Intent(activity, id == R.id.myphotos_btn ? MyPhotosActivity.class : abdUr.class));
            new PageHost(this).showInterstitial();
        }
    }
}
