// Stand-in for Play Services' parcel helper (not served under this name): reads a value written with a
// presence flag (0 = null) followed by the value.
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelUtils {
    private ParcelUtils() {
    }

    static <T extends Parcelable> T readNullable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
