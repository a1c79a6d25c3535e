// Stand-in for Firebase Analytics (not served here), under the member names the app calls:
// `a` is the measurement client that runs tasks on its executor and logs events.
package com.google.firebase.analytics;

import android.content.Context;

import e6.r1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final r1_2 a = new r1_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }
}
