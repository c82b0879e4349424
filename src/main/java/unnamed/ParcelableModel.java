/*
 * Holds no fields: the constructor takes a Parcel but reads nothing from it.
 */
package unnamed;

import android.os.Parcel;

/**
 * The model that ParcelableCreator rebuilds from a Parcel.
 */
public class ParcelableModel {

    public ParcelableModel(Parcel in) {
    }
}
