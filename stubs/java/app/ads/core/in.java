// Stand-in for Google Mobile Ads' AdRequest builder state: d = test device ids.
package app.ads.core;

import java.util.HashSet;
import java.util.Set;

public final class in {
    public final Set<String> d = new HashSet<>();
}
