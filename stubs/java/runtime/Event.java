// Stand-in for Google datatransport's EventInternal (not served here): a transport name and its
// metadata; toBuilder copies it, addMetadata adds one entry.
package runtime;

import java.util.HashMap;
import java.util.Map;

public final class Event {
    public final String transportName;
    public final Map<String, String> metadata;

    public Event(String transportName, Map<String, String> metadata) {
        this.transportName = transportName;
        this.metadata = metadata;
    }

    public Builder toBuilder() {
        return new Builder(transportName, new HashMap<>(metadata));
    }

    public static final class Builder {
        private final String transportName;
        private final Map<String, String> metadata;

        Builder(String transportName, Map<String, String> metadata) {
            this.transportName = transportName;
            this.metadata = metadata;
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public Event build() {
            return new Event(transportName, metadata);
        }
    }
}
