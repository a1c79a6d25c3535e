// Stand-in for Play Services' sign-in AuthAccountResult (not served under this name): the result code of an
// account request as it travels in a Parcel.
package callbacks;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountResult implements Parcelable {
    public final int resultCode;

    public AccountResult(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
    }

    public static final Creator<AccountResult> CREATOR = new Creator<AccountResult>() {
        @Override
        public AccountResult createFromParcel(Parcel source) {
            return new AccountResult(source.readInt());
        }

        @Override
        public AccountResult[] newArray(int size) {
            return new AccountResult[size];
        }
    };
}
