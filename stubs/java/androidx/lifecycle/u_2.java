// Stand-in for androidx.lifecycle's Observer under its obfuscated name: g takes the new value.
package androidx.lifecycle;

public interface u_2 {
    void g(Object value);
}
