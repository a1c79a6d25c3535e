/*
 * Abstract parcelable entry that holds a non-null name; describeContents is final and returns 0
 * for every subclass.
 */
package app.ads.core;

import java.util.Objects;

public abstract class NamedParcelable implements ParcelableEntry {
    public final String name;

    public NamedParcelable(String name) {
        Objects.requireNonNull(name);
        this.name = name;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
