// Stand-in for Play Services' Preconditions: j = checkNotNull, b = checkArgument.
package com.google.android.gms.common.internal;

public final class d_2 {
    private d_2() {
    }

    public static <T> T j(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }

    public static void b(boolean expression, Object errorMessage) {
        if (!expression) throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
}
