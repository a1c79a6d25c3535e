/*
 * Attaches an ApiResultForwarder as a CallHandler's error listener and returns the handler so
 * calls can keep chaining.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;

public final class ErrorBinder {
    public static CallHandler bind(MutableLiveData liveData, int kind, CallHandler callHandler) {
        return callHandler.addOnErrorListener(new ApiResultForwarder(liveData, kind));
    }
}
