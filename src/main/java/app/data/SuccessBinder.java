/*
 * Registers an ApiResultForwarder as a CallHandler's success listener and returns that handler for
 * further chained setup.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;

public final class SuccessBinder {
    public static CallHandler bind(MutableLiveData liveData, int kind, CallHandler callHandler) {
        return callHandler.addOnSuccessListener(new ApiResultForwarder(liveData, kind));
    }
}
