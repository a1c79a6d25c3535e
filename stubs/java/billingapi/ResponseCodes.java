// Stand-in for Play Billing's prepared BillingResults (not served under this name), with the library's
// response codes (0 OK, 1 USER_CANCELED, 3 BILLING_UNAVAILABLE, 5 DEVELOPER_ERROR, 6 ERROR, -1 SERVICE_DISCONNECTED,
// -3 SERVICE_TIMEOUT).
package billingapi;

public final class ResponseCodes {
    public static final ResponseInfo OK = new ResponseInfo(0, "");
    public static final ResponseInfo ALREADY_CONNECTED = new ResponseInfo(0, "Service connection is valid.");
    public static final ResponseInfo CONNECTING =
            new ResponseInfo(5, "Client is already in the process of connecting to billing service.");
    public static final ResponseInfo SERVICE_DISCONNECTED = new ResponseInfo(-1, "Service connection is disconnected.");
    public static final ResponseInfo USER_CANCELED = new ResponseInfo(1, "User canceled.");
    public static final ResponseInfo BILLING_UNAVAILABLE = new ResponseInfo(3, "Billing service unavailable on device.");
    public static final ResponseInfo INVALID_SKU_TYPE = new ResponseInfo(5, "SKU type can't be empty.");
    public static final ResponseInfo EMPTY_SKU_LIST = new ResponseInfo(5, "SKU list can't be empty.");
    public static final ResponseInfo TIMED_OUT = new ResponseInfo(-3, "Timeout communicating with service.");
    public static final ResponseInfo ERROR = new ResponseInfo(6, "An internal error occurred.");

    private ResponseCodes() {
    }
}
