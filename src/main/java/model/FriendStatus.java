package model;

/**
 * How a user stands to the signed-in user.
 */
public enum FriendStatus {
    FRIEND,
    NOT_FRIEND,
    INCOMING_REQUEST,
    OUTGOING_REQUEST
}
