// Stand-in for Google Mobile Ads' AdError (obfuscated name as the app calls it):
// b = message.
package g4;

public class a_2 {
    public final String b;

    public a_2(int code, String message, String domain) {
        this.b = message;
    }
}
