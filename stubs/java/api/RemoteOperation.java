// Stand-in for Play Services' RemoteCall (not served under this name): the call to run against a connected
// client, completing the given task source.
package api;

public interface RemoteOperation {
    void invoke(Object client, Object source);
}
