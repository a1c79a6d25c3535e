/*
 * Builds the API descriptor named Auth.GOOGLE_SIGN_IN_API, which pairs a new client key with a
 * SignInClientBuilder that takes GoogleSignInOptions.
 */
package app.signin;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import validation.PackageValidator;

public final class SignInApi {

    @RecentlyNonNull
    public static final com.google.android.gms.common.api.a_2<GoogleSignInOptions> SIGN_IN_API;

    static {
        com.google.android.gms.common.api.a_2.g_2 clientKey = new com.google.android.gms.common.api.a_2.g_2<>();
        SignInClientBuilder clientBuilder = new SignInClientBuilder();
        // Reading ProxyApi's static fields here forces its static initializer to run first, so the
        // proxy descriptor and validator already exist once SIGN_IN_API is set.
        com.google.android.gms.common.api.a_2<SignInApiKey> proxyApi = ProxyApi.PROXY_API;
        SIGN_IN_API = new com.google.android.gms.common.api.a_2<>("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
        PackageValidator proxyValidator = ProxyApi.PROXY_PACKAGE_VALIDATOR;
    }
}
