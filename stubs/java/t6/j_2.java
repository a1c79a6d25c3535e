// Stand-in for Play Services' TaskCompletionSource (not served under this name): b = setResult,
// a = setException.
package t6;

public class j_2 {

    public void b(Object value) {
    }

    public void a(Exception e) {
    }
}
