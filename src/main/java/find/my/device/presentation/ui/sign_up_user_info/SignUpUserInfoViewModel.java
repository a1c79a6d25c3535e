/*
 * Backs the sign-up profile screen with calls that each return a LiveData the screen observes. Two
 * calls pass straight through to the user repository. Registration and inviter lookup instead
 * build a fresh LiveData per call, attach success and error handling to it, and fire the request
 * through the repository's api. Repositories are fetched from the ServiceLocator singleton on
 * every call, so the view model itself keeps no state between calls.
 */
package find.my.device.presentation.ui.sign_up_user_info;

import app.dispatch.ResultAction;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.ads.core.ServiceLocator;
import app.data.AltErrorBinder;
import app.data.BaseRepository;
import app.data.InviterRepository;
import app.data.Resource;
import app.data.TaskResultMapper;

import find.my.device.data.api.CallHandler;
import find.my.device.data.api.requests.AuthRegisterRequest;
import find.my.device.presentation.ui._base.BaseViewModel;

import java.io.File;

import model.User;

public class SignUpUserInfoViewModel extends BaseViewModel {

    public SignUpUserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Resource<User>> getCurrentUser(){
        return ServiceLocator.getInstance().getUserRepository().getCurrentUser();
    }

    public MutableLiveData<Resource> uploadFile(User user, File file){
        return ServiceLocator.getInstance().getUserRepository().uploadFile(user, file);
    }

    /**
     * Signs the string "noemail" followed by the password, since this path has no email; for
     * password pw1 the signed input is noemailpw1. Both the success mapper and the error binder
     * report into the returned liveData.
     */
    public MutableLiveData<Resource> registerByPhoneNumber(String name, String phoneNumber, String password){
        BaseRepository repository = ServiceLocator.getInstance().getAuthRepository();
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        AltErrorBinder.bind(liveData, 3, new CallHandler<>().addOnSuccessListener(new TaskResultMapper(liveData, 3)))
                .callApi(repository.api.register(AuthRegisterRequest.registerByPhone(name, phoneNumber, password, repository.sign("noemail" + password))));
        return liveData;
    }
    public MutableLiveData<Resource> registerByEmail(String name, String email, String password){
        BaseRepository repository = ServiceLocator.getInstance().getAuthRepository();
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        AltErrorBinder.bind(liveData, 5, new CallHandler<>().addOnSuccessListener(new TaskResultMapper(liveData, 5)))
                .callApi(repository.api.register(AuthRegisterRequest.registerByEmail(name, email, password, repository.sign(email + password))));
        return liveData;
    }

    /**
     * Signs only the inviter code. Success goes to a ResultAction built with the inviter
     * repository itself rather than to a plain result mapper.
     */
    public MutableLiveData<Resource> addInviter(String inviterCode) {
        InviterRepository inviterRepository = ServiceLocator.getInstance().getInviterRepository();
        MutableLiveData<Resource> liveData = new MutableLiveData<>();
        AltErrorBinder.bind(liveData, 29, new CallHandler<>().addOnSuccessListener(new ResultAction(inviterRepository, liveData)))
                .callApi(inviterRepository.api.getInviter(inviterCode, inviterRepository.sign(inviterCode)));
        return liveData;
    }
}
