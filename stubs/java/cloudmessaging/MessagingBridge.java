// Stand-in for Play Services cloud messaging's Rpc (not served under this name): sends a request to Google
// Play services' instance-id service; there is none in this build, so the request fails the way
// the library reports that.
package cloudmessaging;

import android.os.Bundle;

import java.io.IOException;

import tasks.Task;

public class MessagingBridge {
    public Task<Bundle> sendRequest(Bundle request) {
        return Task.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
