// Stand-in for firebase-encoders' EncodingException (not served here).
package u8;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
