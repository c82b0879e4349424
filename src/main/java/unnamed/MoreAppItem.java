/*
 * Adds no state or behaviour of its own, and both arguments go straight to TrendingItem.
 */
package unnamed;

/**
 * One app of the more-apps grid; it carries what a trending app does.
 */
public class MoreAppItem extends TrendingItem {

    public MoreAppItem(String packageName, String imageUrl) {
        super(packageName, imageUrl);
    }
}
