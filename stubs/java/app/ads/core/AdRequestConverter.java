// Stand-in for Google Mobile Ads' converter of request data to what the ad loaders are sent (the
// SDK's name for it is not public); here that is the request data itself.
package app.ads.core;

import android.content.Context;

public final class AdRequestConverter {
    public static final AdRequestConverter instance = new AdRequestConverter();

    public AdRequestInfo toParcel(Context context, AdRequestInfo request) {
        return request;
    }
}
