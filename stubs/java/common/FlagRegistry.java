// Stand-in for Google Mobile Ads' flag registry: reader.read(flag) gives the value set for the
// flag, else its default.
package common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    public final Reader reader = new Reader();

    /** Overrides a flag for this process (null restores the default). */
    public <T> void set(Flag<T> flag, T value) {
        if (value == null) values.remove(flag.key);
        else values.put(flag.key, value);
    }

    public final class Reader {
        @SuppressWarnings("unchecked")
        public <T> T read(Flag<T> flag) {
            Object value = values.get(flag.key);
            return value != null ? (T) value : flag.defaultValue;
        }
    }
}
