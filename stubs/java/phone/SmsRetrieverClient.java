// Stand-in for play-services-auth-api-phone's SmsRetrieverClient (not served under this name; the app's own
// screens use com.google.android.gms.auth.api.phone.SmsRetrieverClient): named only.
package phone;

public class SmsRetrieverClient {
}
