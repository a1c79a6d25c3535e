// Stand-in for Play Services' ConnectionResult (not served under this name): the status code and message of
// a connection attempt as it travels in a Parcel.
package common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionOutcome implements Parcelable {
    public final int statusCode;
    public final String message;

    public ConnectionOutcome(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(message);
    }

    public static final Creator<ConnectionOutcome> CREATOR = new Creator<ConnectionOutcome>() {
        @Override
        public ConnectionOutcome createFromParcel(Parcel source) {
            return new ConnectionOutcome(source.readInt(), source.readString());
        }

        @Override
        public ConnectionOutcome[] newArray(int size) {
            return new ConnectionOutcome[size];
        }
    };
}
