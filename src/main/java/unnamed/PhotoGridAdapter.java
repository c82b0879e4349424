/*
 * Adapts a list of file paths to a GridView: the count and the items come straight from the list,
 * each id is its position, and getView returns a recycled or new ImageView into which Glide loads
 * the path.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvanor.hinditextonphotos.p007deAct.MyPhotosActivity;

import java.util.ArrayList;

/**
 * A square cell, as wide as the grid's column, per saved photo of My Photos.
 */
public class PhotoGridAdapter extends BaseAdapter {
    public final MyPhotosActivity activity;
    public ArrayList<String> photoPaths;

    public PhotoGridAdapter(MyPhotosActivity activity, ArrayList<String> photoPaths) {
        this.activity = activity;
        this.photoPaths = photoPaths;
    }

    @Override
    public int getCount() {
        return photoPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The grid hands back only cells that this adapter created, so the recycled view is an
        // ImageView, or null when a new cell is needed.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(activity);
            // Sizing happens once, when the cell is created: both sides are set to the grid's
            // column width, which makes the cell square. The cast assumes that the parent is a
            // GridView.
            int size = ((GridView) parent).getColumnWidth();
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Recycled cells also reach this line, so Glide replaces whatever photo the cell showed
        // before.
        Glide.with(activity).load(photoPaths.get(position)).into(image);
        return image;
    }
}
