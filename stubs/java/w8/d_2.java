// Stand-in for firebase-encoders' JSON DataEncoder (not served here): a writes an object as JSON.
package w8;

import java.io.IOException;
import java.io.Writer;

public interface d_2 extends u8.a_2 {
    void a(Object object, Writer writer) throws IOException;
}
