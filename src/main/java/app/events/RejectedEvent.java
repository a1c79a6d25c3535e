/*
 * Holds a rejection as a timestamp and a reason. Each reason exposes a fixed numeric code through
 * getNumber, so code that handles NumberedEnum can store or send a reason by that number.
 */
package app.events;

import encoding.NumberedEnum;

public final class RejectedEvent {

    public static final int VERSION = 0;

    public enum RejectReason implements NumberedEnum {
        REASON_UNKNOWN(0), MESSAGE_TOO_OLD(1), CACHE_FULL(2), PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4), INVALID_PAYLOD(5), SERVER_ERROR(6);

        public final int code;

        RejectReason(int code) {
            this.code = code;
        }

        @Override
        public int getNumber() {
            return this.code;
        }
    }

    public final long timestamp;
    public final RejectReason reason;

    public RejectedEvent(long timestamp, RejectReason reason) {
        this.timestamp = timestamp;
        this.reason = reason;
    }
}
