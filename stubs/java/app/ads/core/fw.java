// Stand-in for Google Mobile Ads' mediation adapter creator passed to an ad loader; no adapters.
package app.ads.core;

public final class fw {
}
