package app.data;

import androidx.lifecycle.t_2;

import find.my.device.data.api.CallHandler;

public final class SuccessBinder {
    /**
     * Adds an ApiResultForwarder as the success listener and returns the handler, so calls can be
     * chained.
     */
    public static CallHandler bindSuccess(t_2 liveData, int kind, CallHandler callHandler) {
        return callHandler.addOnSuccessListener(new ApiResultForwarder(liveData, kind));
    }
}
