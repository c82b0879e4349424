/*
 * Sorts by the id parsed as a whole number, so "10" comes after "9". An id that is null or not a
 * number makes parseInt throw.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;

import java.util.Comparator;

/**
 * Orders the categories by their numeric id.
 */
public class CategoryComparator implements Comparator<Category> {
    public final QuotesCategoryActivity activity;

    public CategoryComparator(QuotesCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Category a, Category b) {
        return Integer.compare(Integer.parseInt(a.id), Integer.parseInt(b.id));
    }
}
