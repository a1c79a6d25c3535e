// Stand-in for play-services-auth-api-phone's binder stub base (not served under this name): the default
// flags of a call.
package phone;

public final class SmsRetrieverStub {
    public static final int DEFAULT_FLAGS = 0;

    private SmsRetrieverStub() {
    }
}
