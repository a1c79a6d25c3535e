// Stand-in for Play Services cloud messaging's Rpc (not served under this name): sends a request to Google
// Play services' instance-id service; there is none in this build, so the request fails the way
// the library reports that.
package cloudmessaging;

import android.os.Bundle;

import java.io.IOException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class MessagingBridge {
    public Task<Bundle> sendRequest(Bundle request) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
