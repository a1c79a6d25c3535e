/*
 * Attaches a ResultForwarder as the error listener of a CallHandler and returns that same handler
 * so setup can keep chaining.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;

public final class AltErrorBinder {
    public static CallHandler bind(MutableLiveData liveData, int kind, CallHandler callHandler) {
        return callHandler.addOnErrorListener(new ResultForwarder(liveData, kind));
    }
}
