// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (not served under this name): a = the report JSON
// encoder; a(reader) reads one JSON value (objects as maps, arrays as lists); a_3 = ObjectParser.
package l8;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2 {
    public static final u8.a_2 a = new u8.a_2() {
    };

    private a_2() {
    }

    public interface a_3<T> {
        T a(JsonReader reader) throws IOException;
    }

    public static Object a(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> object = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    object.put(name, a(reader));
                }
                reader.endObject();
                return object;
            }
            case BEGIN_ARRAY: {
                List<Object> array = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.add(a(reader));
                }
                reader.endArray();
                return array;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                return Double.parseDouble(reader.nextString());
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }
}
