package find.my.device.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

import find.my.device.presentation.App;

/**
 * The signed-in profile kept in SharedPreferences: id, sign, name and the last known position.
 */
public class SavedData {

    private static final String PREFS = "saved_data";
    private static final String PROFILE_ID = "profile_id";
    private static final String SIGN = "sign";
    private static final String PROFILE_NAME = "profile_name";
    private static final String LATITUDE = "last_latitude";
    private static final String LONGITUDE = "last_longitude";

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getProfileId() {
        return prefs().getString(PROFILE_ID, null);
    }

    public static void setProfileId(String profileId) {
        prefs().edit().putString(PROFILE_ID, profileId).apply();
    }

    public static String getSign() {
        return prefs().getString(SIGN, null);
    }

    public static void setSign(String sign) {
        prefs().edit().putString(SIGN, sign).apply();
    }

    public static boolean isSignExist() {
        String sign = getSign();
        return sign != null && !sign.isEmpty();
    }

    public static String getProfileName() {
        return prefs().getString(PROFILE_NAME, null);
    }

    public static void setProfileName(String name) {
        prefs().edit().putString(PROFILE_NAME, name).apply();
    }

    public static LatLng getLastPosition() {
        SharedPreferences prefs = prefs();
        if (!prefs.contains(LATITUDE) || !prefs.contains(LONGITUDE)) return null;
        return new LatLng(Double.longBitsToDouble(prefs.getLong(LATITUDE, 0)),
                Double.longBitsToDouble(prefs.getLong(LONGITUDE, 0)));
    }

    public static void setLastPosition(double latitude, double longitude) {
        prefs().edit()
                .putLong(LATITUDE, Double.doubleToRawLongBits(latitude))
                .putLong(LONGITUDE, Double.doubleToRawLongBits(longitude))
                .apply();
    }

    /**
     * Forgets the signed-in profile (logout, account removal).
     */
    public static void resetProfile() {
        prefs().edit().remove(PROFILE_ID).remove(SIGN).remove(PROFILE_NAME)
                .remove(LATITUDE).remove(LONGITUDE).apply();
    }
}
