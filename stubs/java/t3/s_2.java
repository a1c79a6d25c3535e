// Stand-in for Google datatransport's LogResponse.fromJson (not served here): reads
// nextRequestWaitMillis from the response JSON (0 when absent).
package t3;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class s_2 {
    private s_2() {
    }

    public static Object a(Reader reader) throws IOException {
        long wait = 0;
        try (JsonReader json = new JsonReader(reader)) {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    wait = json.nextLong();
                } else {
                    json.skipValue();
                }
            }
            json.endObject();
        }
        return new m_2(wait);
    }
}
