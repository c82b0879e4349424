/*
 * Compares file names by the whole number before the first dot, so "10.png" sorts after "2.png",
 * where plain string order would put it first.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.QuotesCategoryActivity;

import java.util.Comparator;

/**
 * Orders the category images by the category id that names each file ("3.png" is category 3),
 * the order CategoryComparator gives the categories.
 */
public class AssetNameComparator implements Comparator<String> {
    public final QuotesCategoryActivity activity;

    public AssetNameComparator(QuotesCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String a, String b) {
        // A name without a dot makes substring throw, and a prefix that is not a number makes
        // parseInt throw.
        return Integer.compare(Integer.parseInt(a.substring(0, a.indexOf('.'))),
                Integer.parseInt(b.substring(0, b.indexOf('.'))));
    }
}
