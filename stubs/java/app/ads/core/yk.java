// Stand-in for Google Mobile Ads' ad manager client factory (what the ad loaders are created from).
package app.ads.core;

public final class yk {
}
