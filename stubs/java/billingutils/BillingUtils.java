// Stand-in for AppMetrica's billing utils (not served under this name): describe = a readable form of a
// billing response.
package billingutils;

import billingapi.ResponseInfo;

public final class BillingUtils {
    private BillingUtils() {
    }

    public static String describe(ResponseInfo result) {
        return "BillingResult(code=" + result.responseCode + ", message=" + result.debugMessage + ")";
    }
}
