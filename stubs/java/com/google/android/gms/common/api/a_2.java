// Stand-in for Play Services' Api<O> (obfuscated name as the app calls it); nested d_2 =
// Api.ApiOptions, d_2.c_2 = ApiOptions.NoOptions.
package com.google.android.gms.common.api;

public final class a_2<O> {
    private final String name;

    public a_2(String name) {
        this.name = name;
    }

    public interface d_2 {
        final class c_2 implements d_2 {
            private c_2() {
            }
        }
    }
}
