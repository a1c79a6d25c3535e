package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import find.my.device.data.api.Api;
import find.my.device.data.api.CallHandler;
import find.my.device.data.api.models.UserInfo;
import find.my.device.data.api.requests.AddRemoveFriendRequest;
import find.my.device.data.api.responses.BaseResponse;
import find.my.device.data.preferences.SavedData;
import find.my.device.presentation.ui.add_edit_place.AddEditPlaceFragment;
import find.my.device.presentation.ui.location_history.LocationHistoryFragment;
import find.my.device.presentation.ui._base.BaseFragment;
import find.my.device.presentation.ui.search_user.SearchUserFragment;
import find.my.device.presentation.views.top_alert.TopAlert;

import java.util.List;

import app.analytics.AnalyticsUtil;
import ads.AppConfig;
import app.data.ApiResultForwarder;
import app.data.InviterRepository;
import app.data.Resource;
import app.data.UserRepository;
import app.dialog.LocationPermissionsDialog;
import model.User;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import util.InputValidator;

/**
 * Kind selects the meaning of first and second; each interface method handles only the kinds whose
 * constructor matches its casts.
 */
public final class ResultAction implements SynchronizationGuard.CriticalSection, CallHandler.OnSuccessListener, Observer, Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    @Override
    public Object execute() {
        Uploader self = (Uploader) this.first;
        Iterable batch = (Iterable) this.second;
        self.eventStore.recordSuccess(batch);
        return null;
    }

    @Override
    public void onChanged(Object resp) {
        // Kinds 3, 5 and 8 are handled explicitly; the default treats first as the inviting fragment
        // and second as a phone number, which only kind 7 supplies.
        switch (this.kind) {
            case 3:
                AddEditPlaceFragment.onPlaceSaved((AddEditPlaceFragment) this.first, (User) this.second, (Resource) resp);
                return;
            case 5:
                {
                    BaseFragment fragment = (BaseFragment) this.first;
                    LocationPermissionsDialog dialog = (LocationPermissionsDialog) this.second;
                    List permissions = (List) resp;
                    // When every permission is granted the allow button is disabled and the dialog
                    // closes; otherwise the button stays enabled for another attempt.
                    if (fragment.isPermissionsGranted(permissions)) {
                        dialog.allowButton.setEnabled(false);
                        dialog.allowButton.setText(dialog.getString(find.my.device.R.string.dialog_location_permissions_granted));
                        // Closes the dialog with both flags false.
                        dialog.dismiss();
                    } else {
                        dialog.allowButton.setEnabled(true);
                        dialog.allowButton.setText(dialog.getString(find.my.device.R.string.dialog_location_permissions_allow));
                    }
                    return;
                }
            case 8:
                {
                    // The e-mail counterpart of the SMS invite below (first = address).
                    String email = (String) this.first;
                    Fragment fragment = (Fragment) this.second;
                    Resource resource = (Resource) resp;
                    if (resource.status == 2) {
                        AnalyticsUtil.trackEvent("invite_by_email");
                        InputValidator.sendEmail(fragment.getContext(), email, fragment.getString(find.my.device.R.string.invite_subject),
                                fragment.getString(find.my.device.R.string.invite_text, resource.data));
                    } else if (resource.status == 4) {
                        TopAlert.showError(fragment.getActivity(), resource.message);
                    }
                    return;
                }
            default:
                {
                    Fragment fragment = (Fragment) this.first;
                    String phoneNumber = (String) this.second;
                    Resource resource = (Resource) resp;
                    int status = resource.status;
                    // Status 2 sends the invite text by SMS; status 4 shows the error; any other
                    // status does nothing.
                    if (status == 2) {
                        AnalyticsUtil.trackEvent("invite_by_phone_number");
                        Context context = fragment.getContext();
                        // The resource data is inserted into the invite text template.
                        String inviteText = fragment.getString(find.my.device.R.string.invite_text, resource.data);
                        try {
                            Uri uri = Uri.parse("smsto:" + phoneNumber);
                            Intent intent = new Intent("android.intent.action.SENDTO", uri);
                            intent.putExtra("sms_body", inviteText);
                            // Adds the new-task flag so the activity can start from a context that
                            // may not be an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (status == 4) {
                        TopAlert.showError(fragment.getActivity(), resource.message);
                    }
                    return;
                }
        }
    }

    @Override
    public void result(Object resp) {
        // Kind 1 turns a response into success with the stored value or an error; the default
        // handles the inviter lookup for kind 2.
        switch (this.kind) {
            case 1:
                {
                    MutableLiveData liveData = (MutableLiveData) this.first;
                    String value = (String) this.second;
                    BaseResponse response = (BaseResponse) resp;
                    // On success the stored value is published, not the response body.
                    liveData.setValue(response.isSuccess().booleanValue() ? Resource.success(value) : Resource.error(response.getError()));
                    return;
                }
            default:
                {
                    InviterRepository self = (InviterRepository) this.first;
                    MutableLiveData addFriendResult = (MutableLiveData) this.second;

                    BaseResponse<String> response = (BaseResponse<String>) resp;

                    // The user lookup only runs for a successful response with a non-empty value;
                    // otherwise the response error is published.
                    if (response.isSuccess() && response.getValue() != null && !response.getValue().isEmpty()) {

                        // The lookup result and any call error both land in the same
                        // addFriendResult.
                        CallHandler callHandler = new CallHandler<>()
                                .addOnSuccessListener(inviter -> new CallHandler<>() // the inviter becomes a friend
                                        .addOnSuccessListener(new ApiResultForwarder(addFriendResult, 2))
                                        .addOnErrorListener(new ApiResultForwarder(addFriendResult, 2))
                                        .callApi(self.api.addFriend(new AddRemoveFriendRequest(SavedData.getProfileId(),
                                                self.sign(SavedData.getProfileId()), ((UserInfo) inviter).getId(), null))))
                                .addOnErrorListener(new ApiResultForwarder(addFriendResult, 2));
                        Api api = self.api;
                        String profileId = SavedData.getProfileId();
                        // The signature is built from the same profile id that is sent with the
                        // request.
                        String signature = self.sign(SavedData.getProfileId());
                        String value = response.getValue();
                        AppConfig config = AppConfig.defaultConfig;
                        callHandler.callApi(api.getUser(profileId, signature, value, UserRepository.VERSION, config.language));
                    } else {
                        addFriendResult.setValue(Resource.error(response.getError()));
                    }
                    return;
                }
        }
    }

    public ResultAction(Uploader self, Iterable batch) {
        this.kind = 0;
        this.first = self;
        this.second = batch;
    }

    public ResultAction(MutableLiveData liveData, String value) {
        this.kind = 1;
        this.first = liveData;
        this.second = value;
    }

    public ResultAction(AddEditPlaceFragment fragment, User user) {
        this.kind = 3;
        this.first = fragment;
        this.second = user;
    }

    public ResultAction(LocationHistoryFragment fragment, Resource resource) {
        this.kind = 4;
        this.first = fragment;
        this.second = resource;
    }

    public ResultAction(BaseFragment fragment, LocationPermissionsDialog dialog) {
        this.kind = 5;
        this.first = fragment;
        this.second = dialog;
    }

    public ResultAction(Fragment fragment, String phoneNumber) {
        this.kind = 7;
        this.first = fragment;
        this.second = phoneNumber;
    }

    public ResultAction(String email, Fragment fragment) {
        this.kind = 8;
        this.first = email;
        this.second = fragment;
    }

    public ResultAction(SearchUserFragment fragment, String phoneNumber) {
        this.kind = 6;
        this.first = fragment;
        this.second = phoneNumber;
    }

    public ResultAction(InviterRepository repository, MutableLiveData addFriendResult) {
        this.kind = 2;
        this.first = repository;
        this.second = addFriendResult;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4:
                LocationHistoryFragment.onHistoryResult((LocationHistoryFragment) this.first, (Resource) this.second);
                return;
            default:
                SearchUserFragment.searchByPhone((SearchUserFragment) this.first, (String) this.second);
                return;
        }
    }
}
