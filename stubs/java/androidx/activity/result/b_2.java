// Stand-in for androidx.activity's ActivityResultCallback under its obfuscated name: c takes the
// result.
package androidx.activity.result;

public interface b_2 {
    void c(Object result);
}
