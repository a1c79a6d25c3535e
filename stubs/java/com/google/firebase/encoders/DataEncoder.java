// Stand-in for firebase-encoders' DataEncoder (not served here): encode writes an object (as JSON).
package com.google.firebase.encoders;

import java.io.IOException;
import java.io.Writer;

public interface DataEncoder {
    void encode(Object object, Writer writer) throws IOException;
}
