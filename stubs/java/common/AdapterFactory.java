// Stand-in for Google Mobile Ads' mediation adapter creator handed to the SDK client; no adapters.
package common;

public final class AdapterFactory {
}
