/*
 * Asks the server to deliver a verification code by phone or by email. Each call makes a fresh
 * five-digit code with SecureRandom and puts it in the request next to the repository's signature
 * of the target. It then returns a new LiveData to which error and success handlers are bound. The
 * phone request also carries the reCAPTCHA token, and the two paths use different success
 * callbacks and bind values.
 */
package find.my.device.presentation.ui.sign_up_verification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.data.BaseRepository;
import app.data.ErrorBinder;
import app.data.Resource;
import app.data.StringResultCallback;
import app.data.StringResultCallbackCopy;

import app.ads.core.ServiceLocator;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.requests.SendCodeByEmailRequest;
import find.my.device.data.api.requests.SendCodeByPhoneNumberRequest;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.security.SecureRandom;

public class SignUpVerificationViewModel extends BaseViewModel {

    public SignUpVerificationViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Resource<String>> sendCodeByPhoneNumber(String number, String recaptchaToken) {
        BaseRepository repository = ServiceLocator.getInstance().getAuthRepository();
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        // nextInt(90000) gives 0 to 89999, so adding 10000 yields 10000 to 99999, always five
        // digits; a draw of 0 gives 10000, a draw of 89999 gives 99999.
        String code = String.valueOf(new SecureRandom().nextInt(90000) + 10000);
        ErrorBinder.bind(liveData, 2, new CallHandler<>().addOnSuccessListener(new StringResultCallbackCopy(liveData, code, 0)))
                .callApi(repository.api.sendCodeByPhoneNumber(new SendCodeByPhoneNumberRequest(repository.sign(number), number, code, recaptchaToken)));
        return liveData;
    }
    public MutableLiveData<Resource<String>> sendCodeByEmail(String email) {
        BaseRepository repository = ServiceLocator.getInstance().getAuthRepository();
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        String code = String.valueOf(new SecureRandom().nextInt(90000) + 10000);
        // Only the email is signed, not the generated code.
        ErrorBinder.bind(liveData, 4, new CallHandler<>().addOnSuccessListener(new StringResultCallback(liveData, code, 0)))
                .callApi(repository.api.sendCodeByEmail(new SendCodeByEmailRequest(repository.sign(email), email, code)));
        return liveData;
    }

}
