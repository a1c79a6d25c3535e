/*
 * Posts a caller-supplied string as a successful Resource when a call succeeds, ignoring any data
 * in the response. Kind 0 skips every check and always posts success. Other kinds treat the result
 * as a BaseResponse and post its error message when the success flag is false.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.responses.BaseResponse;

public final class StringResultCallbackCopy implements CallHandler.OnSuccessListener {
    public final int kind;
    public final MutableLiveData liveData;
    public final String value;

    public StringResultCallbackCopy(MutableLiveData liveData, String value, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.value = value;
    }

    @Override // find.my.device.data.api.CallHandler.OnSuccessListener
    public final void result(Object obj) {
        switch (this.kind) {
            case 0: {
                this.liveData.setValue(Resource.success(this.value));
                return;
            }
            default: {
                BaseResponse response = (BaseResponse) obj;
                // For any non-zero kind, a failure posts error status and the stored value is
                // dropped.
                if (!response.isSuccess().booleanValue()) {
                    this.liveData.setValue(Resource.error(response.getError()));
                    return;
                } else {
                    this.liveData.setValue(Resource.success(this.value));
                    return;
                }
            }
        }
    }
}
