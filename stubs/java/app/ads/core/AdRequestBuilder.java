// Stand-in for Google Mobile Ads' AdRequest builder state (the SDK's name for it is not public).
package app.ads.core;

import java.util.HashSet;
import java.util.Set;

public final class AdRequestBuilder {
    public final Set<String> testDevices = new HashSet<>();
}
