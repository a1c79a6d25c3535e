// Stand-in for Google Mobile Ads' AdError (obfuscated name as the app calls it):
// a = code, b = message, c = domain.
package g4;

public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
