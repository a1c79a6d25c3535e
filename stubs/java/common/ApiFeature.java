// Stand-in for Play Services' Feature under the name app/service uses: it is the served
// com.google.android.gms.common.Feature (a named API feature and its version).
package common;

import com.google.android.gms.common.Feature;

public final class ApiFeature extends Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
