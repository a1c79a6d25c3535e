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

import hd.g0_2;

import java.util.List;

import tb.i_2;

import zd.a_2;
import zd.f_2;
import zd.k_2;
import zd.o_2;
import zd.t_2;

/**
 * Key strings must be kept exactly as written; their case differs between methods, for example
 * userid and userId. Every endpoint except uploadFile carries the same form-urlencoded
 * Content-Type string.
 */
public interface ApiService {

    @o_2("checkIfEmailExist")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> checkIsEmailExist(@a_2 CheckIsEmailExistRequest checkIsEmailExistRequest);

    @o_2("checkIfPhoneExist")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> checkIsPhoneExist(@a_2 CheckIsPhoneExistRequest checkIsPhoneExistRequest);

    @o_2("sendCode")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> sendCodeByEmail(@a_2 SendCodeByEmailRequest sendCodeByEmailRequest);

    @o_2("sendsmscode")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> sendCodeByPhoneNumber(@a_2 SendCodeByPhoneNumberRequest sendCodeByPhoneNumberRequest);

    @o_2("search")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<List<UserInfo>> searchUser(@a_2 SearchUserRequest searchUserRequest);

    @o_2("NewNoConfirmUser")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> registerWithoutConfirm(@a_2 AuthRegisterRequest authRegisterRequest);

    @o_2("NewUser")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> register(@a_2 AuthRegisterRequest authRegisterRequest);

    @o_2("UpdUser")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> updateUser(@a_2 UpdateUserRequest updateUserRequest);

    @o_2("auth")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> auth(@a_2 AuthRegisterRequest authRegisterRequest);

    @o_2("updateUserVis")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> updateTrackingStatus(@a_2 UpdateTrackingStatusRequest updateTrackingStatusRequest);

    /**
     * The phone key here is phNumber, while passRecovery uses phNum.
     */
    @f_2("userLocationbyName")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> getLocationByName(@t_2("id") String id, @t_2("name") String name, @t_2("secretKey") String secretKey, @t_2("sign") String sign,@t_2("email") String email,@t_2("phNumber") String phNumber);

    @f_2("getLocationbyPush")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> getLocationByPush(@t_2("id") String id, @t_2("ownerid") String ownerId, @t_2("sign") String sign);

    /**
     * The key is token, not firebaseToken.
     */
    @f_2("updToken")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> updateFirebaseToken(@t_2("id") String id, @t_2("sign") String sign, @t_2("token") String token, @t_2("version") String version);

    /**
     * Coordinates, timestamp and battery are strings, so callers choose their format.
     */
    @f_2("setcoord")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> updateCoordinates(@t_2("id") String id, @t_2("sign") String sign, @t_2("x") String x, @t_2("y") String y, @t_2("timestamp") String timestamp, @t_2("battery") String battery, @t_2("movementSpeed") Integer movementSpeed, @t_2("locationAccuracy") Float locationAccuracy, @t_2("locationAccessMode") Integer locationAccessMode);

    @f_2("getuseralert")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<GetAlertResponse> getUserAlert(@t_2("id") String id, @t_2("sign") String sign, @t_2("view") String view);

    /**
     * The target user goes out as lowercase userid here, but getDialogs and getUserHistory use
     * userId.
     */
    @f_2("getUserNew2")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<UserInfo> getUser(@t_2("id") String id, @t_2("sign") String sign, @t_2("userid") String userId, @t_2("version") String version, @t_2("lang") String lang);

    @f_2("getUserMessage")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<List<ChatMessage>> getDialogDetails(@t_2("id1") String id1, @t_2("id2") String id2, @t_2("page") String page, @t_2("sign") String sign, @t_2("returnOnlyOtherSideMessages") Boolean returnOnlyOtherSideMessages);

    /**
     * returnOnlyOtherSideMessages is a Boolean, and Api always passes true.
     */
    @f_2("getDialogs")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<List<Dialog>> getDialogs(@t_2("userId") String id, @t_2("sign") String sign, @t_2("returnOnlyOtherSideMessages") Boolean returnOnlyOtherSideMessages);

    @f_2("delUserMessage")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> removeDialog(@t_2("id1") String id1, @t_2("id2") String id2, @t_2("sign") String sign);

    /**
     * The caller's id goes out as lowercase userid, unlike getPlaces and getUserHistory.
     */
    @f_2("getFavoriteLocationsNew")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<GetFavoriteLocationsResponse> getFavoriteLocations(@t_2("userid") String id, @t_2("sign") String sign, @t_2("targetId") String targetId, @t_2("errorOnNotEnoughPoints") Boolean errorOnNotEnoughPoints, @t_2("period") Integer period);

    @f_2("getUserHistoryNewNew")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<List<UserInfo>> getUserHistory(@t_2("userId") String id, @t_2("sign") String sign, @t_2("targetId") String targetId);

    @f_2("getMyPlaces")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<List<Place>> getPlaces(@t_2("userId") String id, @t_2("sign") String sign);

    @f_2("remove")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> removeAccount(@t_2("id") String id, @t_2("sign") String sign);

    @f_2("transferUser")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> transferUser(@t_2("id") String id, @t_2("sign") String sign);

    @f_2("GetInviterIdByInviteCode")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> getInviter(@t_2("inviteCode") String inviteCode, @t_2("sign") String sign);

    @o_2("newInvite")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> inviteContact(@a_2 NewInviteRequest newInviteRequest);

    /**
     * Order here is packageName, subscriptionId, purchaseToken; Api.buySubscription takes the last
     * two the other way round and reorders them.
     */
    @f_2("setAndroidPremiumNew")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> buySubscription(@t_2("id") String id, @t_2("sign") String sign, @t_2("packageName") String packageName, @t_2("subscriptionId") String subscriptionId, @t_2("purchaseToken") String purchaseToken, @t_2("status") String status);

    @o_2("newContact")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> addFriend(@a_2 AddRemoveFriendRequest addRemoveFriendRequest);

    @o_2("delContact")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> removeFriend(@a_2 AddRemoveFriendRequest addRemoveFriendRequest);

    @o_2("syncContNewNew")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<List<UserInfo>> getContacts(@a_2 GetContactsRequest getContactsRequest);

    @f_2("getContMapUser")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<List<UserInfo>> getFriends(@t_2("id") String id, @t_2("sign") String sign, @t_2("version") String version);

    /**
     * The only endpoint without the form-urlencoded Content-Type string; it takes a g0_2 instead
     * of a request object.
     */
    @o_2("upload")
    i_2<String> uploadFile(@a_2 g0_2 file);

    @o_2("newPlace")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> createPlace(@a_2 CreatePlaceRequest createPlaceRequest);

    @o_2("updPlace")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> updatePlace(@a_2 UpdatePlaceRequest updatePlaceRequest);

    /**
     * The place id is sent as eventid; followPlace and unfollowPlace use the same key.
     */
    @f_2("delEvent")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> removePlace(@t_2("eventid") String eventId, @t_2("sign") String sign);

    /**
     * myId carries the caller's id and userid the second user; unfollowPlace uses the same three
     * keys.
     */
    @f_2("followPlace")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> addUserToPlace(@t_2("myId") String id, @t_2("userid") String userId, @t_2("sign") String sign, @t_2("eventid") String placeId);

    @f_2("unfollowPlace")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> removeUserFromPlace(@t_2("myId") String id, @t_2("userid") String userId, @t_2("sign") String sign, @t_2("eventid") String placeId);

    @f_2("passRecovery")
    @k_2("Content-Type: application/x-www-form-urlencoded")
    i_2<BaseResponse> recoveryPassword(@t_2("email") String email, @t_2("sign") String sign,@t_2("phNum") String phNumber);

}
