/*
 * Reports a completed store purchase to the backend and exposes the progress of that request as
 * LiveData. buySubscription first ensures the shared ServiceRepository exists and holds the
 * currently saved sign. It then makes the API call through a CallHandler whose loading, success
 * and error listeners each post a Resource to a new LiveData, which is returned to the caller.
 */
package find.my.device.presentation.ui.getting_subscription;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import find.my.device.data.api.CallHandler;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui._base.BaseViewModel;

import app.ads.core.ServiceLocator;

import app.data.BaseRepository;
import app.data.Resource;
import app.data.ServiceRepository;

public class GettingSubscriptionViewModel extends BaseViewModel {

    public GettingSubscriptionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns a fresh LiveData on each call, so observers of one purchase never see another's
     * results. The serviceName parameter receives the store product id.
     */
    public MutableLiveData<Resource<Void>> buySubscription(String purchaseToken, String serviceName) {
        ServiceLocator.getInstance();
        String sign = SavedData.getSign();
        // Create the shared repository on first use, otherwise refresh its sign
        BaseRepository repository = ServiceRepository.instance;
        if (repository == null) {
            ServiceRepository.instance = new ServiceRepository(sign);
        } else {
            repository.sign = sign;
        }
        // Read again after the null check so that the first call uses the instance it just
        // created.
        BaseRepository serviceRepository = ServiceRepository.instance;
        MutableLiveData<Resource<Void>> mutableLiveData = new MutableLiveData<>();
        String parametersSet = "find.my.device";
        String parametersSet2 = "3";
        // The profile id is sent twice: once as is and once passed through the repository's sign
        // method. The listeners use setValue, which LiveData only accepts on the main thread.
        new CallHandler<>()
                .addOnSuccessListener(data -> mutableLiveData.setValue(Resource.success(data)))
                .addOnLoadingListener(() -> mutableLiveData.setValue(Resource.loading()))
                .addOnErrorListener(error -> mutableLiveData.setValue(Resource.error(error)))
                .callApi(serviceRepository.api.buySubscription(
                        SavedData.getProfileId(),
                        serviceRepository.sign(SavedData.getProfileId()),
                        parametersSet,
                        purchaseToken,
                        serviceName,
                        parametersSet2));
        return mutableLiveData;

    }

}
