/*
 * Sorts by lastModified, oldest first, and breaks ties by file name, so files saved in the same
 * clock tick still get a fixed order. A missing file reports 0 and sorts first.
 */
package unnamed;

import com.velvanor.hinditextonphotos.p007deAct.MyPhotosActivity;

import java.io.File;
import java.util.Comparator;

/**
 * Oldest first; files of the same time by name, so the order matches PhotoNameComparator's for
 * the editor's Hindi_<time>.jpg files.
 */
public class FileDateComparator implements Comparator<File> {
    public final MyPhotosActivity activity;

    public FileDateComparator(MyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File a, File b) {
        int byDate = Long.compare(a.lastModified(), b.lastModified());
        return byDate != 0 ? byDate : a.getName().compareTo(b.getName());
    }
}
