/*
 * Rebuilds ParcelableModel objects from a Parcel and allocates arrays of them when data is
 * unparcelled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new ParcelableModel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableModel[size];
    }
}
