// Stand-in for Play Services cloud messaging's Rpc result step (not served under this name): a reply that
// still asks for the messenger ("google.messenger") gives no result, any other reply is the result.
package cloudmessaging;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RpcResultContinuation implements SuccessContinuation<Bundle, Bundle> {
    public static final RpcResultContinuation INSTANCE = new RpcResultContinuation();

    private RpcResultContinuation() {
    }

    @Override
    public Task<Bundle> then(Bundle reply) {
        return Tasks.forResult(reply != null && reply.containsKey("google.messenger") ? null : reply);
    }
}
