// Stand-in for Google Mobile Ads' client singleton (ClientApi holder): f = the instance,
// b = its ad manager factory.
package app.ads.core;

public final class al {
    public static final al f = new al();

    public final yk b = new yk();
}
