package app.data;

import androidx.lifecycle.t_2;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.responses.BaseResponse;

/**
 * Posts a caller-supplied string as the success value instead of anything read from the response.
 */
public final class StringResultCallback implements CallHandler.OnSuccessListener {
    public final int kind;
    public final t_2 liveData;
    public final String value;

    public StringResultCallback(t_2 liveData, String str, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.value = str;
    }

    @Override // find.my.device.data.api.CallHandler.OnSuccessListener
    public final void result(Object obj) {
        switch (this.kind) {
            // Kind 0 posts the stored string without looking at the result at all.
            case 0: {
                t_2 target = this.liveData;
                String str = this.value;
                target.j(Resource.success(str));
                return;
            }
            // The stored string is posted only when the BaseResponse reports success; otherwise
            // the response error is posted.
            default: {
                t_2 target = this.liveData;
                String str = this.value;
                BaseResponse response = (BaseResponse) obj;
                if (!response.isSuccess().booleanValue()) {
                    target.j(Resource.error(response.getError()));
                    return;
                } else {
                    target.j(Resource.success(str));
                    return;
                }
            }
        }
    }
}
