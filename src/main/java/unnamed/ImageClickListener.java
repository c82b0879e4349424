/*
 * Inherits onClick unchanged, so tapping the image and tapping the download button open the same
 * store page.
 */
package unnamed;

/**
 * A tap on a trending app's image opens its store page, as its download button does.
 */
public class ImageClickListener extends DownloadClickListener {

    public ImageClickListener(TrendingAdapter adapter, int position) {
        super(adapter, position);
    }
}
