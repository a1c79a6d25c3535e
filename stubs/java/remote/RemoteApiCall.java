// Stand-in for Play Services' TaskApiCall: the call to run against an API client (call);
// Builder builds it, Call is the RemoteCall that does the work and completes the task.
package remote;

import com.google.android.gms.common.api.b_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoteApiCall<T> {
    public final Call<T> call;

    private RemoteApiCall(Call<T> call, int methodKey) {
        this.call = call;
    }

    public interface Call<T> {
        void run(b_2 client, TaskCompletionSource<T> task);
    }

    public static final class Builder<T> {
        public Call<T> call;
        public int methodKey;

        public RemoteApiCall<T> build() {
            if (call == null) throw new IllegalArgumentException("execute parameter required");
            return new RemoteApiCall<>(call, methodKey);
        }
    }
}
