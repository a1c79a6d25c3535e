// Stand-in for Google Mobile Ads' remote creator of the ad manager that loads the app open ad:
// d = create it.
package app.ads.core;

import android.content.Context;

import common.AdapterFactory;

public final class uk {
    public uk(yk clientFactory, Context context, jk adSize, String adUnitId, AdapterFactory adapterCreator, int version) {
    }

    public Object d(Context context, boolean useRemote) {
        return new ul();
    }
}
