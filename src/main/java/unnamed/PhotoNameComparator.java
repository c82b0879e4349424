/*
 * Compares the names with String.compareTo, which goes character by character, so numbers of
 * different lengths sort as text rather than by value: for example, Hindi_10.jpg comes before
 * Hindi_9.jpg.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.PreviewActivity;

import java.io.File;
import java.util.Comparator;

/**
 * By name: the editor names each photo Hindi_<time>.jpg, so this is oldest first, as
 * FileDateComparator orders My Photos.
 */
public class PhotoNameComparator implements Comparator<File> {
    public final PreviewActivity activity;

    public PhotoNameComparator(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}
