/*
 * Binds categories to category_item rows and reuses a recycled row when one is given. Images are
 * paired with categories by index, so both lists must be sorted the same way; CategoryComparator
 * and AssetNameComparator give matching orders. A category past the end of images gets no picture.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvanor.hinditextonphotos.R;
import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per category: its image (paired by position) and its name.
 */
public class CategoryListAdapter extends BaseAdapter {
    public final QuotesCategoryActivity activity;
    public ArrayList<Category> categories;
    public List<Drawable> images;

    public CategoryListAdapter(QuotesCategoryActivity activity, ArrayList<Category> categories, List<Drawable> images) {
        this.activity = activity;
        this.categories = categories;
        this.images = images;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, since the rows have no stable ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in full. With 12 categories and 10 images, rows 10 and 11 get
        // a null drawable, which also clears any picture left over from the row's earlier use.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.category_item, parent, false);
        ((TextView) row.findViewById(R.id.name)).setText(categories.get(position).name);
        ((ImageView) row.findViewById(R.id.image)).setImageDrawable(position < images.size() ? images.get(position) : null);
        return row;
    }
}
