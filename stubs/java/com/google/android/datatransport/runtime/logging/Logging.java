// Stand-in for datatransport's Logging (not served here): the calls app/core makes, written to android.util.Log under
// the "TRuntime." tag prefix.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    private Logging() {}

    private static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void d(String tag, String message, Object arg1) {
        Log.d(getTag(tag), String.format(message, arg1));
    }

    public static void i(String tag, String message) {
        Log.i(getTag(tag), message);
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(getTag(tag), message, e);
    }
}
