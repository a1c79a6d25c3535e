// Stand-in for Play Services' GoogleApiClient (not served under this name), named only for its two callback
// types: a_2 = ConnectionCallbacks, b_2 = OnConnectionFailedListener.
package com.google.android.gms.common.api;

public abstract class c_2 {
    public interface a_2 {
    }

    public interface b_2 {
    }
}
