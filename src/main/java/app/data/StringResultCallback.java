/*
 * A success listener that posts a fixed string given at construction instead of data from the
 * response. With kind 0 the string is posted whatever arrives. Any other kind reads the object as
 * a BaseResponse and posts the string only when it reports success, otherwise the response's error
 * text.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.responses.BaseResponse;

public final class StringResultCallback implements CallHandler.OnSuccessListener {
    public final int kind;
    public final MutableLiveData liveData;
    public final String value;

    public StringResultCallback(MutableLiveData liveData, String value, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.value = value;
    }

    @Override // find.my.device.data.api.CallHandler.OnSuccessListener
    public final void result(Object obj) {
        switch (this.kind) {
            case 0: {
                // The delivered object is not inspected, so even a failed response posts success.
                this.liveData.setValue(Resource.success(this.value));
                return;
            }
            default: {
                BaseResponse response = (BaseResponse) obj;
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
