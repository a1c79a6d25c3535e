// Stand-in for Play Billing's BillingResult (not served under this name): a response code and a debug message.
package billingapi;

public final class ResponseInfo {
    public final int responseCode;
    public final String debugMessage;

    public ResponseInfo(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
