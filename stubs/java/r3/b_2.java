// Stand-in for Google's datatransport Encoding (not served under this name): the name of a payload encoding.
package r3;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
