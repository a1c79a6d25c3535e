// Stand-in for Google datatransport's AutoValue_TransportContext (not served here): the value class
// and its builder, whose extras field is set directly.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public final class AutoValue_TransportContext extends TransportContext {

    private AutoValue_TransportContext(String backendName, byte[] extras, Priority priority) {
    }

    public static final class Builder extends TransportContext.Builder {
        public String backendName;
        public byte[] extras;
        public Priority priority;

        @Override
        public TransportContext.Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        @Override
        public TransportContext.Builder setPriority(Priority priority) {
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            this.priority = priority;
            return this;
        }

        @Override
        public TransportContext build() {
            if (backendName == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new AutoValue_TransportContext(backendName, extras, priority);
        }
    }
}
