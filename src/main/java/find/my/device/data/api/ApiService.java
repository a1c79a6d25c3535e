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
 * Key strings must be kept exactly as written; their case differs between methods, for example
 * userid and userId. Every endpoint except uploadFile carries the same form-urlencoded
 * Content-Type string.
 */
public interface ApiService {

    @POST("checkIfEmailExist")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> checkIsEmailExist(@Body CheckIsEmailExistRequest checkIsEmailExistRequest);

    @POST("checkIfPhoneExist")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> checkIsPhoneExist(@Body CheckIsPhoneExistRequest checkIsPhoneExistRequest);

    @POST("sendCode")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> sendCodeByEmail(@Body SendCodeByEmailRequest sendCodeByEmailRequest);

    @POST("sendsmscode")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> sendCodeByPhoneNumber(@Body SendCodeByPhoneNumberRequest sendCodeByPhoneNumberRequest);

    @POST("search")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<UserInfo>> searchUser(@Body SearchUserRequest searchUserRequest);

    @POST("NewNoConfirmUser")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> registerWithoutConfirm(@Body AuthRegisterRequest authRegisterRequest);

    @POST("NewUser")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> register(@Body AuthRegisterRequest authRegisterRequest);

    @POST("UpdUser")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> updateUser(@Body UpdateUserRequest updateUserRequest);

    @POST("auth")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> auth(@Body AuthRegisterRequest authRegisterRequest);

    @POST("updateUserVis")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> updateTrackingStatus(@Body UpdateTrackingStatusRequest updateTrackingStatusRequest);

    /**
     * The phone key here is phNumber, while passRecovery uses phNum.
     */
    @GET("userLocationbyName")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> getLocationByName(@Query("id") String id, @Query("name") String name, @Query("secretKey") String secretKey, @Query("sign") String sign,@Query("email") String email,@Query("phNumber") String phNumber);

    @GET("getLocationbyPush")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> getLocationByPush(@Query("id") String id, @Query("ownerid") String ownerId, @Query("sign") String sign);

    /**
     * The key is token, not firebaseToken.
     */
    @GET("updToken")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> updateFirebaseToken(@Query("id") String id, @Query("sign") String sign, @Query("token") String token, @Query("version") String version);

    /**
     * Coordinates, timestamp and battery are strings, so callers choose their format.
     */
    @GET("setcoord")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> updateCoordinates(@Query("id") String id, @Query("sign") String sign, @Query("x") String x, @Query("y") String y, @Query("timestamp") String timestamp, @Query("battery") String battery, @Query("movementSpeed") Integer movementSpeed, @Query("locationAccuracy") Float locationAccuracy, @Query("locationAccessMode") Integer locationAccessMode);

    @GET("getuseralert")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<GetAlertResponse> getUserAlert(@Query("id") String id, @Query("sign") String sign, @Query("view") String view);

    /**
     * The target user goes out as lowercase userid here, but getDialogs and getUserHistory use
     * userId.
     */
    @GET("getUserNew2")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<UserInfo> getUser(@Query("id") String id, @Query("sign") String sign, @Query("userid") String userId, @Query("version") String version, @Query("lang") String lang);

    @GET("getUserMessage")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<ChatMessage>> getDialogDetails(@Query("id1") String id1, @Query("id2") String id2, @Query("page") String page, @Query("sign") String sign, @Query("returnOnlyOtherSideMessages") Boolean returnOnlyOtherSideMessages);

    /**
     * returnOnlyOtherSideMessages is a Boolean, and Api always passes true.
     */
    @GET("getDialogs")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<Dialog>> getDialogs(@Query("userId") String id, @Query("sign") String sign, @Query("returnOnlyOtherSideMessages") Boolean returnOnlyOtherSideMessages);

    @GET("delUserMessage")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> removeDialog(@Query("id1") String id1, @Query("id2") String id2, @Query("sign") String sign);

    /**
     * The caller's id goes out as lowercase userid, unlike getPlaces and getUserHistory.
     */
    @GET("getFavoriteLocationsNew")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<GetFavoriteLocationsResponse> getFavoriteLocations(@Query("userid") String id, @Query("sign") String sign, @Query("targetId") String targetId, @Query("errorOnNotEnoughPoints") Boolean errorOnNotEnoughPoints, @Query("period") Integer period);

    @GET("getUserHistoryNewNew")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<UserInfo>> getUserHistory(@Query("userId") String id, @Query("sign") String sign, @Query("targetId") String targetId);

    @GET("getMyPlaces")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<Place>> getPlaces(@Query("userId") String id, @Query("sign") String sign);

    @GET("remove")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> removeAccount(@Query("id") String id, @Query("sign") String sign);

    @GET("transferUser")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> transferUser(@Query("id") String id, @Query("sign") String sign);

    @GET("GetInviterIdByInviteCode")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> getInviter(@Query("inviteCode") String inviteCode, @Query("sign") String sign);

    @POST("newInvite")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> inviteContact(@Body NewInviteRequest newInviteRequest);

    /**
     * Order here is packageName, subscriptionId, purchaseToken; Api.buySubscription takes the last
     * two the other way round and reorders them.
     */
    @GET("setAndroidPremiumNew")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> buySubscription(@Query("id") String id, @Query("sign") String sign, @Query("packageName") String packageName, @Query("subscriptionId") String subscriptionId, @Query("purchaseToken") String purchaseToken, @Query("status") String status);

    @POST("newContact")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> addFriend(@Body AddRemoveFriendRequest addRemoveFriendRequest);

    @POST("delContact")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> removeFriend(@Body AddRemoveFriendRequest addRemoveFriendRequest);

    @POST("syncContNewNew")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<UserInfo>> getContacts(@Body GetContactsRequest getContactsRequest);

    @GET("getContMapUser")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<List<UserInfo>> getFriends(@Query("id") String id, @Query("sign") String sign, @Query("version") String version);

    /**
     * The only endpoint without the form-urlencoded Content-Type string; it takes a RequestBody instead
     * of a request object.
     */
    @POST("upload")
    Single<String> uploadFile(@Body RequestBody file);

    @POST("newPlace")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> createPlace(@Body CreatePlaceRequest createPlaceRequest);

    @POST("updPlace")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> updatePlace(@Body UpdatePlaceRequest updatePlaceRequest);

    /**
     * The place id is sent as eventid; followPlace and unfollowPlace use the same key.
     */
    @GET("delEvent")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> removePlace(@Query("eventid") String eventId, @Query("sign") String sign);

    /**
     * myId carries the caller's id and userid the second user; unfollowPlace uses the same three
     * keys.
     */
    @GET("followPlace")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> addUserToPlace(@Query("myId") String id, @Query("userid") String userId, @Query("sign") String sign, @Query("eventid") String placeId);

    @GET("unfollowPlace")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> removeUserFromPlace(@Query("myId") String id, @Query("userid") String userId, @Query("sign") String sign, @Query("eventid") String placeId);

    @GET("passRecovery")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse> recoveryPassword(@Query("email") String email, @Query("sign") String sign,@Query("phNum") String phNumber);

}
