/*
 * A stateless options type; ProxyClientBuilder casts its options to this class.
 */
package app.signin;

public final class SignInApiKey implements com.google.android.gms.common.api.a_2.d_2 {

    public SignInApiKey() {
    }
}
