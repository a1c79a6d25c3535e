// Stand-in for a Play Services sign-in completion result (not served under this name): the granted scopes as
// they travel in a Parcel.
package callbacks;

import android.os.Parcel;
import android.os.Parcelable;

public final class CompletionResult implements Parcelable {
    public final java.util.List<String> grantedScopes;

    public CompletionResult(java.util.List<String> grantedScopes) {
        this.grantedScopes = grantedScopes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(grantedScopes);
    }

    public static final Creator<CompletionResult> CREATOR = new Creator<CompletionResult>() {
        @Override
        public CompletionResult createFromParcel(Parcel source) {
            return new CompletionResult(source.createStringArrayList());
        }

        @Override
        public CompletionResult[] newArray(int size) {
            return new CompletionResult[size];
        }
    };
}
