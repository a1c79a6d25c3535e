// Stand-in for Google datatransport's Clock (not served here): getTime = now in ms.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
