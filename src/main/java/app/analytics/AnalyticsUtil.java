/*
 * Sends analytics to Yandex AppMetrica and Firebase Analytics through static helpers that use the
 * application instance as context. initAnalytics activates AppMetrica with activity auto-tracking
 * and sets its user profile ID, then passes the same user ID to Firebase; trackEvent reports one
 * named event to both services. An exception from either service is caught and logged at debug
 * level instead of reaching the caller.
 */
package app.analytics;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import e6.d1_2;
import e6.r1_2;

import find.my.device.presentation.App;

public class AnalyticsUtil {

    public static void initAnalytics(String userId) {
        try {
            //yandex
            YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
            YandexMetrica.activate(App.instance, config);
            YandexMetrica.enableActivityAutoTracking(App.instance);
            YandexMetrica.setUserProfileID(userId);

            //firebase
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.instance);
            r1_2 measurement = analytics.a;
            measurement.a.execute(new d1_2(measurement, userId));
        } catch (Exception e) {
            // If AppMetrica throws first, the Firebase steps are skipped for this call and only
            // the message is logged.
            Log.d("AnalyticsUtil", "Init: " + e.getLocalizedMessage());
        }
    }

    public static void trackEvent(String code) {
        try {
            //yandex
            YandexMetrica.reportEvent(code);

            //firebase
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(App.instance);
            analytics.a.b(null, code, null, false, true, null);
        } catch (Exception e) {
            // An exception from AppMetrica also skips the Firebase report for this event.
            Log.d("AnalyticsUtil", "TrackEvent [" + code + "]: " + e.getLocalizedMessage());
        }
    }
}
