/*
 * Wraps every ApiService call in an RxJava Single that does its network work on the io scheduler
 * and delivers its result on the Android main thread, so callers can subscribe from UI code. One
 * Api object is built lazily by getInstance and holds the ApiService taken from RetrofitUtils,
 * which all methods share. Most methods pass their arguments through unchanged. A few fill in
 * fixed query values (returnOnlyOtherSideMessages, view, errorOnNotEnoughPoints), replace a null
 * email or phone, or reorder arguments to match the service signature.
 */
package find.my.device.data.api;

import find.my.device.data.api.models.ChatMessage;
import find.my.device.data.api.models.Dialog;
import find.my.device.data.api.models.Place;
import find.my.device.data.api.models.UserInfo;
import find.my.device.data.api.requests.AddRemoveFriendRequest;
import find.my.device.data.api.requests.AuthRegisterRequest;
import find.my.device.data.api.requests.CheckIsEmailExistRequest;
import find.my.device.data.api.requests.CheckIsPhoneExistRequest;
import find.my.device.data.api.requests.CreatePlaceRequest;
import find.my.device.data.api.requests.GetContactsRequest;
import find.my.device.data.api.requests.NewInviteRequest;
import find.my.device.data.api.requests.SearchUserRequest;
import find.my.device.data.api.requests.SendCodeByEmailRequest;
import find.my.device.data.api.requests.SendCodeByPhoneNumberRequest;
import find.my.device.data.api.requests.UpdatePlaceRequest;
import find.my.device.data.api.requests.UpdateTrackingStatusRequest;
import find.my.device.data.api.requests.UpdateUserRequest;
import find.my.device.data.api.responses.BaseResponse;
import find.my.device.data.api.responses.GetAlertResponse;
import find.my.device.data.api.responses.GetFavoriteLocationsResponse;


import java.io.File;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;


/**
 * Every method follows one pattern: call the service, then apply subscribeOn(Schedulers.io()) and
 * observeOn(AndroidSchedulers.mainThread()) to the result. New methods should keep both calls in the same order.
 */
public class Api {

    /**
     * Retrofit client for all endpoints. It is set once in the constructor and then shared by
     * every method of the single instance.
     */
    private ApiService mApiService;
    /**
     * Stays null until the first getInstance call, which stores the only instance.
     */
    private static Api mInstance;
    private static final String TAG = Api.class.getName();

    /**
     * Private, so the only way to get an instance is getInstance. The service is fetched from
     * RetrofitUtils once, when the object is built.
     */
    private Api() {
        mApiService = RetrofitUtils.getInstance().getApiService();
    }

    /**
     * The first call creates the Api and later calls return that same object, so every caller
     * shares one ApiService.
     */
    public static Api getInstance() {
        if (mInstance == null) {
            mInstance = new Api();
        }
        return mInstance;
    }

    /**
     * Posts the request object to the email-existence endpoint and passes the BaseResponse through
     * unchanged.
     */
    public Single<BaseResponse> checkIsEmailExist(CheckIsEmailExistRequest checkIsEmailExistRequest) {
        return mApiService.checkIsEmailExist(checkIsEmailExistRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as checkIsEmailExist, but it posts a CheckIsPhoneExistRequest to the phone
     * endpoint.
     */
    public Single<BaseResponse> checkIsPhoneExist(CheckIsPhoneExistRequest checkIsPhoneExistRequest) {
        return mApiService.checkIsPhoneExist(checkIsPhoneExistRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the email code request. Whether the code was sent is reported only through the
     * BaseResponse or an error on the Single.
     */
    public Single<BaseResponse> sendCodeByEmail(SendCodeByEmailRequest sendCodeByEmailRequest) {
        return mApiService.sendCodeByEmail(sendCodeByEmailRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BaseResponse> sendCodeByPhoneNumber(SendCodeByPhoneNumberRequest sendCodeByPhoneNumberRequest) {
        return mApiService.sendCodeByPhoneNumber(sendCodeByPhoneNumberRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The search endpoint returns a JSON list, which arrives as a single emission of
     * List<UserInfo>.
     */
    public Single<List<UserInfo>> searchUser(SearchUserRequest searchUserRequest) {
        return mApiService.searchUser(searchUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the REGISTER path with an AuthRegisterRequest, the same request type that auth takes.
     */
    public Single<BaseResponse> register(AuthRegisterRequest authRegisterRequest) {
        return mApiService.register(authRegisterRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BaseResponse> updateUser(UpdateUserRequest updateUserRequest) {
        return mApiService.updateUser(updateUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request type as register; only the endpoint path differs.
     */
    public Single<BaseResponse> auth(AuthRegisterRequest authRegisterRequest) {
        return mApiService.auth(authRegisterRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BaseResponse> updateTrackingStatus(UpdateTrackingStatusRequest updateTrackingStatusRequest) {
        return mApiService.updateTrackingStatus(updateTrackingStatusRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null email becomes "noemail" and a null phone becomes "0", so both query parameters are
     * always sent. For example, getLocationByName(id, name, key, sign, null, null) sends
     * email=noemail and phNumber=0.
     */
    public Single<BaseResponse> getLocationByName(String id, String name, String secretKey, String sign, String email, String phone) {
        if (email == null) {
            email = "noemail";
        }
        if (phone == null) {
            phone = "0";
        }
        // The phone value is sent under the query name phNumber.
        return mApiService.getLocationByName(id, name, secretKey, sign, email, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * ownerId is sent as the lowercase query name ownerid.
     */
    public Single<BaseResponse> getLocationByPush(String id, String ownerId, String sign) {
        return mApiService.getLocationByPush(id, ownerId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * firebaseToken is sent under the query name token.
     */
    public Single<BaseResponse> updateFirebaseToken(String id, String sign, String firebaseToken, String version) {
        return mApiService.updateFirebaseToken(id, sign, firebaseToken, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BaseResponse> updateCoordinates(String id, String sign, String x, String y, String timestamp, String battery, Integer movementSpeed, Float locationAccuracy, Integer locationAccessMode) {
        return mApiService.updateCoordinates(id, sign, x, y, timestamp, battery, movementSpeed, locationAccuracy, locationAccessMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Always sends returnOnlyOtherSideMessages=true. The page number travels as a string.
     */
    public Single<List<ChatMessage>> getDialogDetails(String id1, String id2, String page, String sign) {
        return mApiService.getDialogDetails(id1, id2, page, sign, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the same fixed true flag as getDialogDetails, and the caller's id goes out as userId.
     */
    public Single<List<Dialog>> getDialogs(String id, String sign) {
        return mApiService.getDialogs(id, sign, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller's id and the target userId go out as id and userid, which differ only in name and
     * case.
     */
    public Single<UserInfo> getUser(String id, String sign, String userId, String version, String lang) {
        return mApiService.getUser(id, sign, userId, version, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The view query parameter is always the fixed string "0".
     */
    public Single<GetAlertResponse> getUserAlert(String id, String sign) {
        return mApiService.getUserAlert(id, sign,"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * errorOnNotEnoughPoints is always false. A null period is left out of the query.
     */
    public Single<GetFavoriteLocationsResponse> getFavoriteLocations(String id, String sign, String targetId, Integer period) {
        return mApiService.getFavoriteLocations(id, sign, targetId, false, period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller's id goes out as userId, and targetId picks the user whose history is requested.
     */
    public Single<List<UserInfo>> getUserHistory(String id, String sign, String targetId) {
        return mApiService.getUserHistory(id, sign, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs only the caller's id (sent as userId) and the sign.
     */
    public Single<List<Place>> getPlaces(String id, String sign) {
        return mApiService.getPlaces(id, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A GET request that carries only id and sign.
     */
    public Single<BaseResponse> removeAccount(String id, String sign) {
        return mApiService.removeAccount(id, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like removeAccount, it sends only id and sign to its own path.
     */
    public Single<BaseResponse> transferUser(String id, String sign) {
        return mApiService.transferUser(id, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Identified by the invite code and sign alone; no user id is sent.
     */
    public Single<BaseResponse> getInviter(String inviteCode, String sign) {
        return mApiService.getInviter(inviteCode, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BaseResponse> inviteContact(NewInviteRequest newInviteRequest) {
        return mApiService.inviteContact(newInviteRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller passes purchaseToken before subscriptionId, but the service declares
     * subscriptionId first, so the arguments are swapped here to reach the right query names. Both
     * are Strings, so a wrong order would still compile.
     */
    public Single<BaseResponse> buySubscription(String id, String sign, String packageName, String purchaseToken, String subscriptionId, String status) {
        return mApiService.buySubscription(id, sign, packageName, subscriptionId, purchaseToken, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * addFriend and removeFriend take the same request type and differ only by endpoint.
     */
    public Single<BaseResponse> addFriend(AddRemoveFriendRequest addRemoveFriendRequest) {
        return mApiService.addFriend(addRemoveFriendRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BaseResponse> removeFriend(AddRemoveFriendRequest addRemoveFriendRequest) {
        return mApiService.removeFriend(addRemoveFriendRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts a GetContactsRequest and gets back a list of matching UserInfo.
     */
    public Single<List<UserInfo>> getContacts(GetContactsRequest getContactsRequest) {
        return mApiService.getContacts(getContactsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The version string is sent along with id and sign.
     */
    public Single<List<UserInfo>> getFriends(String id, String sign, String version) {
        return mApiService.getFriends(id, sign, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<String> uploadFile(File file) {
        // The service expects a RequestBody, so the File is wrapped with no media type.
        RequestBody fileToUpload = RequestBody.create(file, null);
        // The RequestBody is built when uploadFile is called, not when the Single is subscribed.
        // The server reply is read as a plain String.
        return mApiService.uploadFile(fileToUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts a new place as a CreatePlaceRequest body.
     */
    public Single<BaseResponse> createPlace(CreatePlaceRequest createPlaceRequest) {
        return mApiService.createPlace(createPlaceRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts an UpdatePlaceRequest to its own path.
     */
    public Single<BaseResponse> updatePlace(UpdatePlaceRequest updatePlaceRequest) {
        return mApiService.updatePlace(updatePlaceRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The id here is the place's id, which the service sends as eventid.
     */
    public Single<BaseResponse> removePlace(String id, String sign) {
        return mApiService.removePlace(id, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller's id goes out as myId and placeId as eventid.
     */
    public Single<BaseResponse> addUserToPlace(String id, String userId, String sign, String placeId) {
        return mApiService.addUserToPlace(id, userId, sign, placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes the same parameters and query names as addUserToPlace.
     */
    public Single<BaseResponse> removeUserFromPlace(String id, String userId, String sign, String placeId) {
        return mApiService.removeUserFromPlace(id, userId, sign, placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Names the dialog by both participants' ids.
     */
    public Single<BaseResponse> removeDialog(String id1, String id2, String sign) {
        return mApiService.removeDialog(id1, id2, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The phone number is sent as phNum, which is a different query name from the phNumber used by
     * getLocationByName.
     */
    public Single<BaseResponse> recoveryPassword(String email, String sign, String phoneNumber) {
        return mApiService.recoveryPassword(email, sign, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
