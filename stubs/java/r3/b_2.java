// Stand-in for Google's datatransport Encoding (not served under this name): a payload encoding, built from its name.
package r3;

public final class b_2 {

    public b_2(String name) {
    }
}
