// Stand-in for an R8-outlined string concatenation (not served): a + b.
package e;

public final class d_2 {
    private d_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
