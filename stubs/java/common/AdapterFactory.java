// Stand-in for Google Mobile Ads' mediation adapter creator handed to the SDK client and to the
// app open ad's loader; no adapters.
package common;

public final class AdapterFactory {
}
