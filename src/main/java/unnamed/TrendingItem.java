/*
 * Immutable pair that the trending response handler builds from each JSON object and reads through
 * its getters; neither value is checked.
 */
package unnamed;

/**
 * One app of the app-list server's answer: its package and the address of its image.
 */
public class TrendingItem {
    public final String packageName;
    public final String imageUrl;

    public TrendingItem(String packageName, String imageUrl) {
        this.packageName = packageName;
        this.imageUrl = imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
