// Stand-in for Play Services' SignInResponse (not served under this name): the connection outcome of a
// sign-in as it travels in a Parcel.
package callbacks;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResponse implements Parcelable {
    public final int version;
    public final common.ConnectionOutcome connectionResult;

    public SignInResponse(int version, common.ConnectionOutcome connectionResult) {
        this.version = version;
        this.connectionResult = connectionResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeParcelable(connectionResult, flags);
    }

    public static final Creator<SignInResponse> CREATOR = new Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel source) {
            return new SignInResponse(source.readInt(), source.readParcelable(common.ConnectionOutcome.class.getClassLoader()));
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };
}
