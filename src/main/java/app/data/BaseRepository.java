package app.data;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.Api;
import find.my.device.data.api.CallHandler;
import find.my.device.data.api.responses.BaseResponse;

import io.reactivex.Single;

import util.InputValidator;

/**
 * Holds the sign string that is appended to every part hashed by generateSign.
 */
public abstract class BaseRepository {
    public Api api = Api.getInstance();
    public String sign;

    public BaseRepository(String str) {
        this.sign = str;
    }

    /**
     * Hashes the part with a fixed suffix, so the result does not depend on this instance's sign.
     */
    public String generateDSign(String str) {
        Log.d("BaseRepo.generateDSign", "mSign = #default, part = " + str);
        return InputValidator.hash(str + "DEFAULT_SIGN_PLACEHOLDER");
    }

    /**
     * The log line hides the sign but writes the part in plain text.
     */
    public String generateSign(String str) {
        Log.d("BaseRepo.generateSign", "mSign = <hidden>, part = " + str);
        return InputValidator.hash(str + this.sign);
    }

    /**
     * The signature of a request part: with the signed-in user's sign, or the default one before
     * sign-in.
     */
    public String sign(String part) {
        return this.sign == null ? generateDSign(part) : generateSign(part);
    }

    /**
     * Runs a call whose success carries the response's value (an invite link, a position);
     * a failed response posts its error.
     */
    protected MutableLiveData<Resource<String>> callForValue(Single<BaseResponse> call) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        ApiResultForwarder forwarder = new ApiResultForwarder(liveData, 25);
        new CallHandler<BaseResponse>()
                .addOnSuccessListener(response -> liveData.setValue(response.isSuccess()
                        ? Resource.success(response.getValue()) : Resource.error(response.getError())))
                .addOnLoadingListener(forwarder)
                .addOnErrorListener(forwarder)
                .callApi(call);
        return liveData;
    }
}
