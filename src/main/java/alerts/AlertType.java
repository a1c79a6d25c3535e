package alerts;

/**
 * How a server alert is shown; AlertDialogFragment switches on the ordinal.
 */
public enum AlertType {
    /** Asks for a rating and opens the link. */
    RATE,
    /** Asks for a smile rating: a low one writes to support, a high one opens the link. */
    SMILE_RATING,
    /** Information that must be confirmed. */
    INFO,
    /** Information that must be confirmed, followed up by the server. */
    NOTICE,
    /** Must be confirmed, then opens the link. */
    CONFIRM
}
