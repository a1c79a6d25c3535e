// Stand-in for Play Services' ClientSettings (not served under this name): the settings handed to an API
// client's builder; named only.
package com.google.android.gms.common.internal;

public final class b_2 {
}
