/*
 * Starts SubQuotesListActivity for a result, passing the tapped category's id and name as the
 * "categoryid" and "categoryname" extras. The position indexes activity.categories, so that list
 * must be in the same order as the adapter showing it, or a different category opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;
import com.velvanor.hinditextonphotos.p007deAct.SubQuotesListActivity;

/**
 * Opens the tapped category's quotes; the picked quote comes back for categoryRequestCode.
 */
public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final QuotesCategoryActivity activity;

    public CategoryItemClickListener(QuotesCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Category category = activity.categories.get(position);
        Intent intent = new Intent(activity, SubQuotesListActivity.class);
        intent.putExtra("categoryid", category.id);
        intent.putExtra("categoryname", category.name);
        activity.startActivityForResult(intent, activity.categoryRequestCode);
    }
}
