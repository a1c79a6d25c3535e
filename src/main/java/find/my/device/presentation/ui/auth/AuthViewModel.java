/*
 * Builds the authentication requests for AuthFragment. Each method fetches the auth repository
 * from ServiceLocator, signs the request fields with repository.sign, and wires a CallHandler
 * whose success, error and loading outcomes are written into a new MutableLiveData it returns.
 * Because every call gets its own LiveData, an observer sees only the updates of its own request.
 * The binders and forwarders take an integer that differs from method to method, while the
 * fragment tells results apart by the status values 1, 2 and 4. updateFirebaseToken just delegates
 * to the user repository.
 */
package find.my.device.presentation.ui.auth;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.requests.AuthRegisterRequest;
import find.my.device.data.api.requests.CheckIsEmailExistRequest;
import find.my.device.data.api.requests.CheckIsPhoneExistRequest;
import find.my.device.presentation.ui._base.BaseViewModel;

import app.ads.core.ServiceLocator;
import app.data.AltErrorBinder;
import app.data.BaseRepository;
import app.data.ErrorBinder;
import app.data.Resource;
import app.data.ResultForwarder;
import app.data.ApiResultForwarder;
import app.data.SuccessBinder;

public class AuthViewModel
        extends BaseViewModel {

    public AuthViewModel(@NonNull final Application application) {
        super(application);
    }

    @NonNull
    public MutableLiveData<Resource> authByEmail(@NonNull final String email,
                                                 @NonNull final String password) {
        final BaseRepository repository = ServiceLocator.getInstance()
                                                        .getAuthRepository();
        final MutableLiveData data = new MutableLiveData<>();
        ErrorBinder.bind(data, 1, SuccessBinder.bind(data, 1, new CallHandler<>())
                        .addOnLoadingListener(new ResultForwarder(data, 1)))
                .callApi(repository.api.auth(AuthRegisterRequest.loginByEmail(email, password,
                        repository.sign(email + password))));
        return data;
    }

    /**
     * The literal "noemail" takes the email's place in the signed string, so the phone number is
     * not signed: password "pw" signs "noemailpw".
     */
    @NonNull
    public MutableLiveData<Resource> authByPhone(@NonNull final String phone,
                                                 @NonNull final String password) {
        final BaseRepository repository = ServiceLocator.getInstance()
                                                        .getAuthRepository();
        final MutableLiveData data = new MutableLiveData<>();
        ErrorBinder.bind(data, 8, SuccessBinder.bind(data, 8, new CallHandler<>())
                        .addOnLoadingListener(new ResultForwarder(data, 8)))
                .callApi(repository.api.auth(AuthRegisterRequest.loginByPhone(phone, password,
                        repository.sign("noemail" + password))));
        return data;
    }

    /**
     * Returns the user repository's LiveData; the fragment calls this after a login without
     * observing it.
     */
    @NonNull
    public MutableLiveData<Resource> updateFirebaseToken() {
        return ServiceLocator.getInstance()
                             .getUserRepository()
                             .updateFirebaseToken();
    }

    /**
     * Only the email is signed; the response data is a Boolean that tells whether the account
     * exists.
     */
    @NonNull
    public LiveData<Resource<Boolean>> checkIsEmailExist(@NonNull final String email) {
        final BaseRepository repository = ServiceLocator
                .getInstance()
                .getAuthRepository();
        final MutableLiveData<Resource<Boolean>> data = new MutableLiveData<>();
        ErrorBinder.bind(data, 0, SuccessBinder.bind(data, 0, new CallHandler<>())
                        .addOnLoadingListener(new ResultForwarder(data, 0)))
                .callApi(repository.api.checkIsEmailExist(
                        CheckIsEmailExistRequest.check(email, repository.sign(email))));
        return data;
    }

    /**
     * The phone arrives with the country code already in front, as processNext builds it, and is
     * signed on its own.
     */
    @NonNull
    public LiveData<Resource<Boolean>> checkIsPhoneExist(@NonNull final String phone) {
        final BaseRepository repository = ServiceLocator
                .getInstance()
                .getAuthRepository();
        final MutableLiveData<Resource<Boolean>> data = new MutableLiveData<>();
        // Unlike the email check, this one uses AltErrorBinder and forwards success through
        // ApiResultForwarder and loading through ResultForwarder, with different integer arguments;
        // the fragment still handles both results with the same status cases.
        AltErrorBinder.bind(data, 5, new CallHandler<>()
                        .addOnSuccessListener(new ApiResultForwarder(data, 0))
                        .addOnLoadingListener(new ResultForwarder(data, 4)))
                .callApi(repository.api.checkIsPhoneExist(
                        CheckIsPhoneExistRequest.check(phone, repository.sign(phone))));
        return data;
    }

    /**
     * Recovery by email passes null in the phone position and signs only the email.
     */
    @NonNull
    public MutableLiveData<Resource> recoveryPasswordByEmail(@NonNull final String email) {
        final BaseRepository repository = ServiceLocator
                .getInstance()
                .getAuthRepository();
        final MutableLiveData<Resource> data = new MutableLiveData<>();
        ErrorBinder.bind(data, 6, SuccessBinder.bind(data, 6, new CallHandler<>())
                        .addOnLoadingListener(new ResultForwarder(data, 6)))
                .callApi(repository.api.recoveryPassword(email, repository.sign(email), null));
        return data;
    }

    /**
     * Recovery by phone sends "noemail" as the email, signs that literal instead of the number,
     * and passes the phone as the third argument.
     */
    @NonNull
    public MutableLiveData<Resource> recoveryPasswordByPhoneNumber(@NonNull final String phone) {
        final BaseRepository repository = ServiceLocator
                .getInstance()
                .getAuthRepository();
        final MutableLiveData<Resource> data = new MutableLiveData<>();
        AltErrorBinder.bind(data, 3, new CallHandler<>()
                        .addOnSuccessListener(new ApiResultForwarder(data, 2))
                        .addOnLoadingListener(new ResultForwarder(data, 2)))
                .callApi(repository.api.recoveryPassword("noemail", repository.sign("noemail"), phone));
        return data;
    }
}
