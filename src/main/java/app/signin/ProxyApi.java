/*
 * Builds the API descriptor named Auth.PROXY_API, which pairs a new client key with a
 * ProxyClientBuilder that creates its clients. It also creates a package validator constructed
 * with 6.
 */
package app.signin;

import validation.PackageValidator;

public final class ProxyApi {
    public static final com.google.android.gms.common.api.a_2<SignInApiKey> PROXY_API;
    public static final PackageValidator PROXY_PACKAGE_VALIDATOR;

    static {
        com.google.android.gms.common.api.a_2.g_2 clientKey = new com.google.android.gms.common.api.a_2.g_2<>();
        ProxyClientBuilder clientBuilder = new ProxyClientBuilder();
        PROXY_API = new com.google.android.gms.common.api.a_2<>("Auth.PROXY_API", clientBuilder, clientKey);
        PROXY_PACKAGE_VALIDATOR = new PackageValidator(6);
    }
}
