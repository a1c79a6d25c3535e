// Stand-in for the AppMetrica analytics SDK (not served here): it keeps what it is told in memory.
package com.yandex.metrica;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class YandexMetrica {
    public static final List<String> events = new ArrayList<>();

    public static void activate(Context context, YandexMetricaConfig metricaConfig) {
    }

    public static void enableActivityAutoTracking(Context context) {
    }

    public static void setUserProfileID(String id) {
    }

    public static void reportEvent(String name) {
        events.add(name);
    }
}
