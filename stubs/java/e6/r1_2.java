// Stand-in for Firebase Analytics' measurement client (obfuscated name as the app calls it):
// `a` runs tasks at once, `b` records an event.
package e6;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class r1_2 {
    public final Executor a = Runnable::run;
    public final List<String> events = new ArrayList<>();

    public void b(String origin, String name, Bundle params, boolean global, boolean interceptable, Long timestamp) {
        events.add(name);
    }
}
