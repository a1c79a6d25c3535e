// Stand-in for a support-library string helper (not served here): a starts a StringBuilder with
// the text.
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
