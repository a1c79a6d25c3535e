// Stand-in for Google Mobile Ads' AdRequest-to-request-parcel converter: a = the instance;
// a(context, request) gives what the ad loaders are sent (here the request itself).
package app.ads.core;

import android.content.Context;

public final class ik {
    public static final ik a = new ik();

    public jn a(Context context, jn request) {
        return request;
    }
}
