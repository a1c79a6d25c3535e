/*
 * Declares the server endpoints as a Retrofit interface. Each method names a path constant from
 * Endpoints and an HTTP verb, and gives the response type to parse into a Single. Every POST sends
 * one request object as @Body, and every GET sends named @Query parameters. Api calls these
 * methods and adds its scheduler handling on top. The @Query strings are the names sent on the
 * wire and their case varies between endpoints (userid, userId, ownerid). Renaming a Java
 * parameter changes nothing, but editing a @Query string changes the request.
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

import okhttp3.RequestBody;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, and Api obtains its
 * instance through RetrofitUtils.getApiService().
 */
public interface ApiService {

    /**
     * The header annotation fixes the Content-Type per method, while the request object is
     * serialized as the body.
     */
    @POST(Endpoints.CHECK_IS_EMAIL_EXIST)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> checkIsEmailExist(@Body CheckIsEmailExistRequest checkIsEmailExistRequest);

    @POST(Endpoints.CHECK_IS_PHONE_EXIST)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> checkIsPhoneExist(@Body CheckIsPhoneExistRequest checkIsPhoneExistRequest);

    @POST(Endpoints.SEND_CODE_BY_EMAIL)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> sendCodeByEmail(@Body SendCodeByEmailRequest sendCodeByEmailRequest);

    @POST(Endpoints.SEND_CODE_BY_PHONE_NUMBER)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> sendCodeByPhoneNumber(@Body SendCodeByPhoneNumberRequest sendCodeByPhoneNumberRequest);

    @POST(Endpoints.SEARCH_USER)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<UserInfo>> searchUser(@Body SearchUserRequest searchUserRequest);

    /**
     * Posts the same AuthRegisterRequest as register, but to a different path.
     */
    @POST(Endpoints.REGISTER_WITHOUT_CONFIRM)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> registerWithoutConfirm(@Body AuthRegisterRequest authRegisterRequest);

    /**
     * Shares its request type with registerWithoutConfirm and auth.
     */
    @POST(Endpoints.REGISTER)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> register(@Body AuthRegisterRequest authRegisterRequest);

    @POST(Endpoints.UPDATE_USER)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> updateUser(@Body UpdateUserRequest updateUserRequest);

    /**
     * The third endpoint that takes AuthRegisterRequest.
     */
    @POST(Endpoints.AUTH)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> auth(@Body AuthRegisterRequest authRegisterRequest);

    @POST(Endpoints.UPDATE_TRACKING_STATUS)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> updateTrackingStatus(@Body UpdateTrackingStatusRequest updateTrackingStatusRequest);

    /**
     * The phone is sent as phNumber. Api swaps null email and phone for defaults before calling
     * this.
     */
    @GET(Endpoints.GET_LOCATION_BY_NAME)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> getLocationByName(@Query("id") String id, @Query("name") String name, @Query("secretKey") String secretKey, @Query("sign") String sign,@Query("email") String email,@Query("phNumber") String phNumber);

    /**
     * The owner id goes out as the lowercase name ownerid.
     */
    @GET(Endpoints.GET_LOCATION_BY_PUSH)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> getLocationByPush(@Query("id") String id, @Query("ownerid") String ownerId, @Query("sign") String sign);

    /**
     * The token parameter carries the Firebase token that Api receives.
     */
    @GET(Endpoints.UPDATE_FIREBASE_TOKEN)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> updateFirebaseToken(@Query("id") String id, @Query("sign") String sign, @Query("token") String token, @Query("version") String version);

    /**
     * The boxed Integer and Float parameters let callers omit values, because Retrofit drops null
     * query parameters.
     */
    @GET(Endpoints.UPDATE_COORDINATES)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> updateCoordinates(@Query("id") String id, @Query("sign") String sign, @Query("x") String x, @Query("y") String y, @Query("timestamp") String timestamp, @Query("battery") String battery, @Query("movementSpeed") Integer movementSpeed, @Query("locationAccuracy") Float locationAccuracy, @Query("locationAccessMode") Integer locationAccessMode);

    /**
     * view is a string, and Api always passes "0".
     */
    @GET(Endpoints.GET_USER_ALERT)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<GetAlertResponse> getUserAlert(@Query("id") String id, @Query("sign") String sign, @Query("view") String view);

    /**
     * Sends id and userid side by side, so keep their case exactly as written.
     */
    @GET(Endpoints.GET_USER)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<UserInfo> getUser(@Query("id") String id, @Query("sign") String sign, @Query("userid") String userId, @Query("version") String version, @Query("lang") String lang);

    /**
     * returnOnlyOtherSideMessages is a Boolean query flag, and Api always sets it to true.
     */
    @GET(Endpoints.GET_DIALOG_DETAILS)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<ChatMessage>> getDialogDetails(@Query("id1") String id1, @Query("id2") String id2, @Query("page") String page, @Query("sign") String sign, @Query("returnOnlyOtherSideMessages") Boolean returnOnlyOtherSideMessages);

    /**
     * The Java parameter id goes out as userId, not id.
     */
    @GET(Endpoints.GET_DIALOGS)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<Dialog>> getDialogs(@Query("userId") String id, @Query("sign") String sign, @Query("returnOnlyOtherSideMessages") Boolean returnOnlyOtherSideMessages);

    /**
     * A GET that names the dialog by both ids.
     */
    @GET(Endpoints.REMOVE_DIALOG)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> removeDialog(@Query("id1") String id1, @Query("id2") String id2, @Query("sign") String sign);

    /**
     * The caller goes out as userid. Api passes false for errorOnNotEnoughPoints, and a null
     * period is omitted.
     */
    @GET(Endpoints.GET_FAVORITE_LOCATIONS)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<GetFavoriteLocationsResponse> getFavoriteLocations(@Query("userid") String id, @Query("sign") String sign, @Query("targetId") String targetId, @Query("errorOnNotEnoughPoints") Boolean errorOnNotEnoughPoints, @Query("period") Integer period);

    /**
     * The caller is sent as userId, with targetId as a separate parameter.
     */
    @GET(Endpoints.GET_USER_HISTORY)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<UserInfo>> getUserHistory(@Query("userId") String id, @Query("sign") String sign, @Query("targetId") String targetId);

    /**
     * Uses userId, in the same camel case as getPlaces' callers in Api.
     */
    @GET(Endpoints.GET_PLACES)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<Place>> getPlaces(@Query("userId") String id, @Query("sign") String sign);

    /**
     * Takes only id and sign.
     */
    @GET(Endpoints.REMOVE_ACCOUNT)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> removeAccount(@Query("id") String id, @Query("sign") String sign);

    /**
     * Same parameters as removeAccount, on a different path.
     */
    @GET(Endpoints.TRANSFER_USER)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> transferUser(@Query("id") String id, @Query("sign") String sign);

    /**
     * inviteCode replaces the user id used by most endpoints.
     */
    @GET(Endpoints.GET_INVITER)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> getInviter(@Query("inviteCode") String inviteCode, @Query("sign") String sign);

    /**
     * POST with a NewInviteRequest body.
     */
    @POST(Endpoints.INVITE_CONTACT)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> inviteContact(@Body NewInviteRequest newInviteRequest);

    /**
     * Declares subscriptionId before purchaseToken, and Api reorders its own arguments to match.
     */
    @GET(Endpoints.BUY_SUBSCRIPTION)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> buySubscription(@Query("id") String id, @Query("sign") String sign, @Query("packageName") String packageName, @Query("subscriptionId") String subscriptionId, @Query("purchaseToken") String purchaseToken, @Query("status") String status);

    /**
     * addFriend and removeFriend share AddRemoveFriendRequest and differ only in path.
     */
    @POST(Endpoints.ADD_FRIEND)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> addFriend(@Body AddRemoveFriendRequest addRemoveFriendRequest);

    @POST(Endpoints.REMOVE_FRIEND)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> removeFriend(@Body AddRemoveFriendRequest addRemoveFriendRequest);

    /**
     * A POST that returns a list instead of a BaseResponse.
     */
    @POST(Endpoints.GET_CONTACTS)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<UserInfo>> getContacts(@Body GetContactsRequest getContactsRequest);

    /**
     * version is sent alongside id and sign.
     */
    @GET(Endpoints.GET_FRIENDS)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<UserInfo>> getFriends(@Query("id") String id, @Query("sign") String sign, @Query("version") String version);

    /**
     * The only endpoint without the form-urlencoded Content-Type string; it takes a RequestBody instead
     * of a request object.
     */
    @POST(Endpoints.UPLOAD_FILE)
    Single<String> uploadFile(@Body RequestBody file);

    /**
     * POST with a CreatePlaceRequest body.
     */
    @POST(Endpoints.CREATE_PLACE)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> createPlace(@Body CreatePlaceRequest createPlaceRequest);

    /**
     * POST with an UpdatePlaceRequest body.
     */
    @POST(Endpoints.UPDATE_PLACE)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> updatePlace(@Body UpdatePlaceRequest updatePlaceRequest);

    /**
     * The place id is sent as eventid.
     */
    @GET(Endpoints.REMOVE_PLACE)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> removePlace(@Query("eventid") String eventId, @Query("sign") String sign);

    /**
     * The acting user is myId, the added user is userid, and the place is eventid.
     */
    @GET(Endpoints.ADD_USER_TO_PLACE)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> addUserToPlace(@Query("myId") String id, @Query("userid") String userId, @Query("sign") String sign, @Query("eventid") String placeId);

    /**
     * Same query names as addUserToPlace.
     */
    @GET(Endpoints.REMOVE_USER_FROM_PLACE)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> removeUserFromPlace(@Query("myId") String id, @Query("userid") String userId, @Query("sign") String sign, @Query("eventid") String placeId);

    /**
     * Sends the phone as phNum, not as phNumber.
     */
    @GET(Endpoints.RECOVERY_PASSWORD)
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> recoveryPassword(@Query("email") String email, @Query("sign") String sign,@Query("phNum") String phNumber);

}
