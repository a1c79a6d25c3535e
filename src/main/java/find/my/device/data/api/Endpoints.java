/*
 * String constants naming the server calls, one per request; the values mix case and suffixes as
 * they stand and carry no leading slash. Resolved against a base URL ending in "/", such as
 * RetrofitUtils.API_BASE_URL, each one is appended after that base as a relative path segment. No
 * logic runs here; the class only keeps every call name in one place.
 */
package find.my.device.data.api;

/**
 * Holds only public static final Strings, so each value is a compile-time constant that can be
 * used directly inside annotation arguments.
 */
public class Endpoints {

    public static final String AUTH = "auth";

    /**
     * The value is sent exactly as written, so its case and suffix must match the server's name,
     * not the constant's name.
     */
    public static final String BUY_SUBSCRIPTION = "setAndroidPremiumNew";

    public static final String REGISTER_WITHOUT_CONFIRM = "NewNoConfirmUser";

    public static final String REGISTER = "NewUser";

    public static final String REMOVE_ACCOUNT = "remove";

    public static final String UPDATE_USER = "UpdUser";

    public static final String GET_USER = "getUserNew2";

    public static final String UPDATE_FIREBASE_TOKEN = "updToken";

    public static final String GET_CONTACTS = "syncContNewNew";

    public static final String INVITE_CONTACT = "newInvite";

    public static final String REMOVE_FRIEND = "delContact";

    public static final String ADD_FRIEND = "newContact";

    public static final String RECOVERY_PASSWORD = "passRecovery";

    public static final String UPDATE_COORDINATES = "setcoord";


    /**
     * Dialog-related calls start here; each value stands alone and relies on no other constant.
     */
    public static final String GET_DIALOGS = "getDialogs";

    public static final String GET_FRIENDS = "getContMapUser";

    public static final String REMOVE_DIALOG = "delUserMessage";

    public static final String GET_DIALOG_DETAILS = "getUserMessage";

    public static final String UPDATE_TRACKING_STATUS = "updateUserVis";

    public static final String TRANSFER_USER = "transferUser";

    public static final String SEARCH_USER = "search";

    public static final String GET_INVITER = "GetInviterIdByInviteCode";

    public static final String REMOVE_PLACE = "delEvent";

    public static final String GET_PLACES = "getMyPlaces";

    public static final String ADD_USER_TO_PLACE = "followPlace";

    public static final String REMOVE_USER_FROM_PLACE = "unfollowPlace";

    public static final String CREATE_PLACE = "newPlace";

    public static final String CHECK_IS_PHONE_EXIST = "checkIfPhoneExist";

    public static final String CHECK_IS_EMAIL_EXIST = "checkIfEmailExist";

    public static final String GET_LOCATION_BY_NAME = "userLocationbyName";

    public static final String GET_USER_HISTORY = "getUserHistoryNewNew";

    public static final String GET_LOCATION_BY_PUSH = "getLocationbyPush";

    public static final String UPDATE_PLACE = "updPlace";

    public static final String SEND_CODE_BY_PHONE_NUMBER = "sendsmscode";

    public static final String SEND_CODE_BY_EMAIL = "sendCode";

    public static final String GET_USER_ALERT = "getuseralert";


    /**
     * Like every other value here, this is a plain relative name, so it needs no prefix to resolve
     * under the base URL.
     */
    public static final String UPLOAD_FILE = "upload";

    public static final String GET_FAVORITE_LOCATIONS = "getFavoriteLocationsNew";

}
