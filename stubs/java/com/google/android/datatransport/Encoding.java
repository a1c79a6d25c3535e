// Stand-in for Google datatransport's Encoding (not served here): a payload encoding, made from its
// name by of.
package com.google.android.datatransport;

public final class Encoding {

    private Encoding(String name) {
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }
}
